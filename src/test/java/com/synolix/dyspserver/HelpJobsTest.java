package com.synolix.dyspserver;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.synolix.dyspserver.mqttservice.MqttService;
import com.synolix.dyspserver.utils.UiHelp;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Online help orders (the part-time officer police02) and the message centre. */
@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        Phone.server().reset();
    }

    private Phone openHelp() {
        phone = new Phone().login("police02");
        UiHelp.gotoOnlineHelpActivity(phone.activity());
        return phone.settle(1500);
    }

    private String text(String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    @Test
    public void helpListsDotTheUnreadAndOpenEachOrderInItsState() {
        phone = new Phone().login("police02").tap("navigation_police").row("workbench_recyclerview", 2).settle(1500);
        assertEquals(View.VISIBLE, phone.view("item_online_order_unread").getVisibility());
        phone.tabRow("online_order_recyclerview", 0).settle(1000);
        assertEquals("接单", text("online_order_except_btn"));
        phone.back().settle(1000);
        assertEquals(View.GONE, phone.view("item_online_order_unread").getVisibility());

        phone.tapText("待完成").settle(1000).tabRow("online_order_recyclerview", 2).settle(1000);
        assertEquals("结束", text("online_order_except_btn"));
        assertEquals(View.VISIBLE, phone.view("online_order_pay_action_layout").getVisibility());
    }

    /** What the help's user app hears on the order's status topic. */
    private static List<String> listen(int shuttleOrderId) throws Exception {
        List<String> heard = new CopyOnWriteArrayList<>();
        MqttClient user = new MqttClient("tcp://127.0.0.1:" + Phone.server().mqttPort(), "user" + shuttleOrderId, new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName("MQTT_USERNAME");
        options.setPassword("MQTT_PASSWORD".toCharArray());
        user.connect(options);
        user.subscribe("TOPIC/OFFICER/ORDERSTATUS/" + shuttleOrderId, (topic, message) -> heard.add(message.toString()));
        return heard;
    }

    @Test
    public void helpOrderIsReceivedSetOutArrivedAndPaidTellingTheUser() throws Exception {
        List<String> heard = listen(9601);
        openHelp().tabRow("online_order_recyclerview", 0).settle(1000);
        assertNotNull(phone.service(MqttService.class));
        for (String next : new String[]{"出发", "到达", "结束"}) {
            phone.tap("online_order_except_btn").tapText("确认");
            assertEquals(next, text("online_order_except_btn"));
        }
        phone.tap("online_order_except_btn");
        assertEquals("您还没有收款，不能结束工单", phone.toast());
        phone.tap("online_order_pay_action_layout").tapText("确认");
        assertEquals("收款成功", phone.toast());
        assertTrue(heard.toString(), String.join(" ", heard).matches(".*\"status\":5.*\"status\":9.*"));
    }

    @Test
    public void paidHelpOrderEndsWithFeedbackOnTheFinishedTab() throws Exception {
        List<String> heard = listen(9606);
        openHelp().tapText("待完成").tabRow("online_order_recyclerview", 3).tap("online_order_except_btn").tap("feedback_submit_btn");
        assertEquals("请输入反馈内容", phone.toast());
        phone.tap("police_order_feedback_police_layout").row("recyclerview", 1).tap("repair_order_except_btn");
        phone.type("check_order_feedback_content", "钥匙已交还").tap("feedback_submit_btn").tapText("确定");
        assertEquals("添加反馈成功", text("submit_success_title"));
        phone.tap("login_apply_back");

        assertEquals(2, ((android.support.v4.view.ViewPager) phone.view("online_order_viewpager")).getCurrentItem());
        assertTrue(heard.toString(), String.join(" ", heard).contains("\"status\":6"));
        phone.tabRow("online_order_recyclerview", 0);
        assertEquals("李娜", text("online_order_detail_policename"));
    }

    @Test
    public void finishedHelpOrderTakesASupplement() {
        openHelp().tapText("已完成").tabRow("online_order_recyclerview", 0).tapText("补充").tap("feedback_submit_btn");
        assertEquals("请输入补充反馈内容", phone.toast());
        phone.type("check_order_feedback_other_content", "家属已致谢").tap("feedback_submit_btn");
        assertEquals("补充反馈成功", text("submit_success_title"));

        phone.tap("login_apply_back").tabRow("online_order_recyclerview", 0);
        assertEquals("家属已致谢", text("online_order_detail_feedback_other"));
    }

    @Test
    public void helpNavigationShowsTheDistanceLeftAsTheOfficerMoves() {
        phone = new Phone().login("police02");
        UiHelp.gotoOnlineHelpTransferActivity(phone.activity(), 1, 605);
        phone.settle(1000).allow(true).settle(1500);
        assertEquals("上海市黄浦区南京东路步行街", text("equipment_transfer_end"));
        assertEquals("0.9公里", text("equipment_left_distance"));
        assertEquals("1分钟", text("equipment_left_time"));

        phone.location(31.2330, 121.4740).settle(2500);
        assertEquals("0.7公里", text("equipment_left_distance"));
    }

    @Test
    public void messageCentreSearchesTheLogAndMarksARegistrationMessageViewed() {
        phone = new Phone().login("police01").tap("navigation_police");
        assertEquals("2", text("workbench_msg_count"));
        phone.tap("workbench_msg_layout").settle(1000);
        assertEquals(View.VISIBLE, phone.view("item_system_unread").getVisibility());
        // Typed quickly: the reply for 报警 is still on its way when 一键报警 is asked for.
        ((EditText) phone.view("police_msg_search_edit")).setText("报警");
        phone.type("police_msg_search_edit", "一键报警").settle(1000);
        assertTrue(phone.texts(), phone.texts().contains("BJ2026121503"));
        assertFalse(phone.texts(), phone.texts().contains("SB2026121506"));

        phone.tapText("系统消息").settle(1000);
        assertEquals(View.INVISIBLE, phone.view("item_system_unread").getVisibility());
        phone.tapText("去查看").settle(1500);
        assertEquals("EquipmentRegistSureActivity", phone.describe());
        assertTrue(phone.texts(), phone.texts().contains("外滩源公寓1203"));
        phone.tap("equipment_submit_btn").settle(1000);
        assertTrue(phone.texts(), phone.texts().contains("[police_msg_item_look] 已查看"));
        phone.back().settle(1000);
        assertEquals("1", text("workbench_msg_count"));
    }
}
