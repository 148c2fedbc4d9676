package com.synolix.dyspserver;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synolix.dyspserver.mqttservice.LocationService;
import com.synolix.dyspserver.mvp.install.ui.EquipmentRepairActivity;
import com.synolix.dyspserver.mvp.install.ui.ProjectOrderActivity;
import com.synolix.dyspserver.mvp.main.ui.MainActivity;
import com.synolix.dyspserver.mvp.main.ui.WebviewActivity;
import com.synolix.dyspserver.mvp.police.ui.EquipmentOrderActivity;
import com.synolix.dyspserver.mvp.police.ui.MessageCenterActivity;
import com.synolix.dyspserver.mvp.police.ui.OnlineHelpActivity;
import com.synolix.dyspserver.mvp.police.ui.PoliceOrderActivity;
import com.synolix.dyspserver.service.PushJobService;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.IntStream;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's own jobs: sign in and out, sign history and banners, version check, battery report, push. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainJobsTest {

    private final List<String> got = Collections.synchronizedList(new ArrayList<>());

    /** Takes the app's EventBus events into {@link #got}. */
    public class Events {
        @Subscribe
        public void on(String event) {
            got.add(event);
        }
    }

    @Before
    public void setUp() throws Exception {
        Phone.server().reset();
    }

    @Test
    public void officerSignsInAndOutWithStatusAndPosition() throws Exception {
        MqttClient centre = new MqttClient("tcp://127.0.0.1:" + Phone.server().mqttPort(), "centre", new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName("MQTT_USERNAME");
        options.setPassword("MQTT_PASSWORD".toCharArray());
        centre.connect(options);
        centre.subscribe(new String[]{"TOPIC/OFFICERSTATUS/1", "TOPIC/OFFICERLOCATION/1"},
                new org.eclipse.paho.client.mqttv3.IMqttMessageListener[]{
                        (t, m) -> got.add(t + new String(m.getPayload())), (t, m) -> got.add(t + new String(m.getPayload()))});
        Phone phone = new Phone().login("police01").tap("navigation_sign").allow(true);
        assertNotNull("location service started after the grant", phone.service(LocationService.class));

        phone.tap("sign_worker_layout").settle(1500);
        assertEquals("上班签到成功", phone.toast());
        String texts = phone.texts();
        assertTrue(texts, texts.contains("[sign_worker_tv] 下班签到"));
        assertTrue(texts, texts.indexOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < texts.indexOf("2026-12-15"));
        String onDuty = "TOPIC/OFFICERSTATUS/1{\"userid\":1,\"username\":\"张伟\",\"phone\":\"13800000001\",\"statu\":1}";
        String position = "TOPIC/OFFICERLOCATION/1{\"centerId\":1,\"userId\":1,\"lat\":31.2304";
        for (int i = 0; i < 40 && !(got.contains(onDuty) && got.stream().anyMatch(m -> m.startsWith(position))); i++) {
            phone.settle(200);
        }
        assertTrue(got.toString(), got.contains(onDuty) && got.stream().anyMatch(m -> m.startsWith(position)));

        phone.tap("sign_worker_layout").settle(1000);
        assertEquals("下班签到成功", phone.toast());
        assertTrue(got.toString(), got.contains("TOPIC/OFFICERSTATUS/1{\"userid\":1,\"username\":\"张伟\",\"phone\":\"13800000001\",\"statu\":0}"));
        assertNull(phone.service(LocationService.class));
        centre.disconnect();
    }

    @Test
    public void signHistoryPagesAndExpandsAndBannersOpenTheirLink() {
        Phone phone = new Phone().login("13800000070");
        RecyclerView days = (RecyclerView) phone.view("sign_list_recyclerview");
        assertEquals("five days and the load-more row", 6, days.getAdapter().getItemCount());
        assertFalse(phone.texts().split("2026-12-13")[0].contains("08:50:00"));

        phone.tapText("展开");
        String first = phone.texts().split("2026-12-13")[0];
        assertTrue(first, first.contains("[sign_updown_tv] 收起") && first.contains("08:50:00"));
        phone.allow(true).tap("sign_worker_layout").settle(1500).row("sign_list_recyclerview", 0).settle(500);
        assertEquals("today, the seven days and the load-more row", 9, days.getAdapter().getItemCount());
        assertEquals("only the day opened stays open", 1, IntStream.range(0, 8).filter(i -> "收起".contentEquals(
                ((TextView) phone.inRow("sign_list_recyclerview", i, R.id.sign_updown_tv)).getText())).count());
        phone.tapText("收起");
        assertFalse(phone.texts().split("2026-12-13")[0].contains("08:50:00"));

        ViewGroup banner = (ViewGroup) phone.view("sign_banner");
        int shown = banner.getChildAt(0).getVisibility() == View.VISIBLE ? 0 : 1;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("banners in turn", View.VISIBLE, banner.getChildAt(1 - shown).getVisibility());
        banner.getChildAt(0).performClick();
        phone.settle(1000);
        assertEquals(WebviewActivity.class, phone.activity().getClass());
        assertTrue(phone.texts(), phone.texts().contains("签到须知"));
    }

    @Test
    public void newerVersionDownloadsAndInstallsAndTheUserIsReported() {
        Phone.server().setAppVersion("1.6.0", 0, Phone.server().baseUrl() + "files/sample.png");
        // The app's download folder and FileProvider's roots are statics made by an earlier test's device.
        ShadowEnvironment.setExternalStorageDirectory(new File(MainActivity.fileBasePath).toPath());
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        Phone phone = new Phone().login("police02");
        assertTrue(phone.texts(), phone.texts().contains("[mine_title_txt] 版本更新"));
        assertEquals(false, Phone.server().deviceRecord(2).get("inWhiteList").getAsBoolean());

        phone.tap("mine_positive_bt").allow(true).settle(1000);
        Intent install = phone.outside().get(phone.outside().size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.synolix.dyspserver", install.getData().getAuthority());
        assertTrue(new File(MainActivity.fileBasePath + "sample.png").length() > 0);
    }

    @Test
    public void pushOpensScreensAndPostsEvents() {
        Phone phone = new Phone().login("admin01");
        Object[][] opened = {{"0", PoliceOrderActivity.class}, {"1", MessageCenterActivity.class}, {"2", ProjectOrderActivity.class},
                {"3", MessageCenterActivity.class}, {"4", EquipmentOrderActivity.class}, {"6", EquipmentRepairActivity.class},
                {"7", OnlineHelpActivity.class}, {"11", EquipmentOrderActivity.class}, {"12", PoliceOrderActivity.class}};
        for (Object[] o : opened) {
            phone.push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"" + o[0] + "\"}");
            assertEquals("type " + o[0], o[1], phone.activity().getClass());
        }
        assertTrue(phone.activity().getIntent().getBooleanExtra("support", false));

        Events listener = new Events();
        EventBus.getDefault().register(listener);
        phone.push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"6\"}");
        phone.push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"3\",\"id\":\"9\"}").settle(5500);
        EventBus.getDefault().unregister(listener);
        assertTrue(got.toString(), got.containsAll(Arrays.asList("receive_repair_message",
                "receive_messageCenter_message", "new_equipment_message_for_check{\"type\":\"3\",\"id\":\"9\"}")));

        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(PushJobService.class.getName(), jobs.getPendingJob(0).getService().getClassName());
        Robolectric.buildService(PushJobService.class).create().get().onStartJob(null);
        assertEquals(PushService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
