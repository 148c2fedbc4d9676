package com.synolix.dyspserver;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Officer jobs on one-key alarms: home, list, detail, tracking, feedback, audio, and the MQTT relay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlarmJobsTest {

    private Phone phone;
    private MqttClient centre;
    private final List<String> topics = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        Phone.server().reset();
        phone = new Phone();
    }

    @After
    public void tearDown() throws Exception {
        if (centre != null) {
            centre.disconnect();
        }
    }

    @Test
    public void homeShowsCountAndDotsAndOpensEachEntry() {
        phone.login("police01");
        assertTrue(phone.texts(), phone.texts().contains("[workbench_msg_count] 2"));
        assertEquals(View.VISIBLE, dot("workbench_recyclerview", 0));
        assertEquals(View.INVISIBLE, dot("workbench_recyclerview", 2));
        String[] screens = {"PoliceOrderActivity", "EquipmentOrderActivity", "OnlineHelpActivity"};
        for (int i = 0; i < screens.length; i++) {
            phone.row("workbench_recyclerview", i).settle(1000);
            assertEquals(screens[i], phone.describe());
            phone.back();
        }
        phone.tap("workbench_msg_layout").settle(1000);
        assertEquals("MessageCenterActivity", phone.describe());
    }

    @Test
    public void listOpensRowsByStateAndTheDetailCallsAndAsksForSupport() {
        openList();
        assertEquals(View.VISIBLE, phone.view("item_police_order_unread").getVisibility());
        assertEquals(View.VISIBLE, dot("police_order_recyclerview", 0));
        phone.tapText("BJ2026121601").settle(1000);
        assertTrue(phone.texts(), phone.texts().contains("[police_order_except_btn] 接警"));
        phone.tapText("查看地图").allow(true).settle(1000);
        assertFalse("view-only tracking offers no arrival", phone.texts().contains("确定到达"));
        phone.back().back();
        assertEquals(View.GONE, phone.view("item_police_order_unread").getVisibility());
        phone.tapText("BJ2026121504").settle(1500);
        assertEquals("PoliceTransferActivity", phone.describe());
        phone.back();
        phone.tapText("BJ2026121505").settle(1500).tap("police_order_application_phone").allow(true);
        assertEquals("tel:13900000045", phone.outside().get(phone.outside().size() - 1).getDataString());
        phone.tap("police_order_need_btn").settle(1000);
        assertTrue(phone.describe(), phone.describe().startsWith("RequestSupport"));
    }

    @Test
    public void acceptPublishesOnTheCentresTopic() throws Exception {
        openList();
        listen();
        phone.tapText("BJ2026121601").settle(1000).tap("police_order_except_btn").tapText("确认").settle(1000);
        assertTrue(phone.texts(), phone.texts().contains("[police_order_except_btn] 出发"));
        assertTrue(topics.toString(), topics.contains("TOPIC/ACCEPT/1"));
    }

    @Test
    public void centreHelpTextJoinsTheTagsAndItsCancelClosesTheDetail() {
        phone.login("police01");
        phone.row("workbench_recyclerview", 0).settle(1500);
        phone.tapText("BJ2026121601").settle(1500);
        Phone.server().sendHelpText(401, "带急救箱");
        phone.settle(1000);
        assertTrue(phone.texts(), phone.texts().contains("[police_order_tag] 老人摔倒,需要担架,带急救箱"));
        Phone.server().cancelCallOrder(401);
        phone.settle(1000);
        assertTrue(phone.texts(), phone.texts().contains("当前订单已取消"));
        phone.tapText("确认").settle(1000);
        assertEquals("PoliceOrderActivity", phone.describe());
    }

    @Test
    public void settingOutOpensTrackingWithLivePointsAndHelpTextThenArrives() {
        openList();
        phone.tapText("BJ2026121503").settle(1000).tap("police_order_except_btn").allow(true).tapText("确认").settle(2000);
        assertEquals("PoliceTransferActivity", phone.describe());
        Phone.server().publishLocation(403, 31.2375, 121.4840);
        Phone.server().sendHelpText(403, "嫌疑人持刀");
        phone.settle(1000);
        assertTrue(phone.texts(), phone.texts().contains("[ic_end_address] 暂无地址信息"));
        assertTrue(phone.texts(), phone.texts().contains("[item_help_tag] 嫌疑人持刀"));
        phone.tap("police_arrived_btn").tapText("确认").settle(1500);
        assertTrue(phone.texts(), phone.texts().contains("[police_order_except_btn] 结束"));
    }

    @Test
    public void feedbackNeedsOfficersThenUploadsPhotoAndFinishes() throws Exception {
        openList();
        listen();
        phone.tapText("BJ2026121505").settle(1500).tap("police_order_except_btn").settle(1500);
        phone.tap("feedback_submit_btn");
        assertEquals("请选择参与警员", phone.toast());
        phone.tap("police_order_feedback_police_layout").tapText("张伟").tapText("李娜").tapText("确定");
        phone.tap("feedback_submit_btn");
        assertEquals("请输入反馈内容", phone.toast());
        phone.type("police_order_feedback_content", "到场核实😀，误报");
        phone.row("add_picture_recyclerview", 0).allow(true).photo();
        phone.tap("feedback_submit_btn").tapText("确定").settle(2500);
        assertEquals("CommonSubmitSuccessActivity", phone.describe());
        assertTrue(topics.toString(), topics.contains("TOPIC/ARRIVE/405"));
        phone.tap("login_apply_back").tapText("BJ2026121505").settle(1500);
        assertTrue(phone.texts(), phone.texts().contains("[police_order_complete_police_name] 张伟,李娜"));
        assertTrue(phone.texts(), phone.texts().contains("[police_order_complete_feedback] 到场核实，误报"));
        assertEquals(1, ((RecyclerView) phone.view("police_order_complete_picture_recycler")).getAdapter().getItemCount());
        // The closed feedback screen no longer answers its order's cancel.
        Phone.server().cancelCallOrder(405);
        phone.settle(1000);
        assertFalse(phone.texts(), phone.texts().contains("当前订单已取消"));
    }

    @Test
    public void completedOrderTakesOneSupplementAndCancelledOneShowsNoTimes() {
        Phone.server().cancelCallOrder(402);
        openList();
        phone.tapText("BJ2026121602").settle(1500);
        assertEquals("PoliceCompleteOrderActivity", phone.describe());
        assertFalse(phone.texts(), phone.texts().contains("police_order_complete_accept_ts"));
        phone.back().tapText("BJ2026121406").settle(1500).tapText("补充").settle(1000);
        phone.tap("feedback_submit_btn");
        assertEquals("请输入补充反馈内容", phone.toast());
        phone.type("police_order_other_feedback_content", "物业已修复总阀").tap("feedback_submit_btn").settle(1500);
        assertTrue(phone.texts(), phone.texts().contains("补充反馈成功"));
        phone.tap("login_apply_back").tapText("BJ2026121406").settle(1500);
        assertTrue(phone.texts(), phone.texts().contains("[police_order_complete_feedback_other] 物业已修复总阀"));
        assertFalse(phone.texts(), phone.texts().contains("补充\n"));
    }

    @Test
    public void audioPlaysFollowsTheProximitySensorAndStops() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowSensors.addSensor(proximity);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        openList();
        phone.tapText("BJ2026121503").settle(1500).tap("police_order_call").allow(true).settle(500);
        assertTrue(phone.texts(), phone.texts().contains("[police_order_call_tv] 播放中..."));
        assertTrue(audio.isSpeakerphoneOn());
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{0f}).build());
        phone.settle(300);
        assertFalse(audio.isSpeakerphoneOn());
        phone.tap("police_order_call").settle(500);
        assertFalse(phone.texts(), phone.texts().contains("播放中..."));
    }

    private void openList() {
        phone.login("police01").row("workbench_recyclerview", 0).settle(1500);
    }

    /** The centre's side of the broker: records the topics the app publishes. */
    private void listen() throws Exception {
        centre = new MqttClient("tcp://127.0.0.1:" + Phone.server().mqttPort(), "centre" + System.nanoTime(), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName("MQTT_USERNAME");
        options.setPassword("MQTT_PASSWORD".toCharArray());
        centre.connect(options);
        centre.subscribe("TOPIC/#", (topic, message) -> topics.add(topic));
    }

    /** Visibility of the unread dot on row {@code index} of the list. */
    private int dot(String list, int index) {
        return phone.inRow(list, index, R.id.item_police_order_unread).getVisibility();
    }
}
