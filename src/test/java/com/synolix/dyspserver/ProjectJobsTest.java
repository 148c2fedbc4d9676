package com.synolix.dyspserver;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.synolix.dyspserver.utils.UiHelp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Installer jobs: project orders, the device registration hub and its add screens, confirm and submit. */
@RunWith(RobolectricTestRunner.class)
public class ProjectJobsTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        Phone.server().reset();
        phone = new Phone();
    }

    @Test
    public void installHomeShowsUnreadAndDotsAndOpensItsEntries() {
        phone.login("install01").tap("navigation_install").settle(500);
        assertEquals("2", text("workbench_msg_count"));
        assertEquals(View.VISIBLE, phone.inRow("workbench_recyclerview", 0, R.id.item_police_order_unread).getVisibility());
        assertEquals(View.INVISIBLE, phone.inRow("workbench_recyclerview", 1, R.id.item_police_order_unread).getVisibility());
        assertEquals(View.VISIBLE, phone.inRow("workbench_recyclerview", 2, R.id.item_police_order_unread).getVisibility());
        String[][] entries = {{"消息", "MessageCenterActivity"}, {"设备巡检", "EquipmentCheckActivity"},
                {"设备报修", "EquipmentRepairActivity"}, {"项目安装", "ProjectOrderActivity"}};
        for (String[] e : entries) {
            assertEquals(e[1], phone.tapText(e[0]).settle(500).describe());
            phone.back();
        }
    }

    @Test
    public void ordersListByTabAndKeepTheirTabsOnANewOrderPush() {
        orders();
        assertEquals(View.VISIBLE, phone.view("item_police_order_unread").getVisibility());
        phone.tapText("AZ2026121001").settle(500).back();
        assertEquals(View.GONE, phone.view("item_police_order_unread").getVisibility());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"2\"}"));
        phone.settle(1000);
        String texts = phone.texts();
        assertTrue(texts, texts.contains("AZ2026121002") && texts.contains("AZ2026121003") && texts.contains("AZ2026121004"));
    }

    @Test
    public void orderDetailShowsFeedbackAndPhotosAndCallsAContact() {
        phone.login("install01");
        detail(2, "AZ2026121004");
        assertEquals("张伟", text("project_order_detail_police_name"));
        assertEquals("网线20米", text("project_order_detail_other"));
        phone.row("project_picture_recyclerview", 1);
        assertTrue(phone.texts().contains("-- dialog --"));
        phone.back().back();

        detail(1, "AZ2026121003");
        phone.tap("project_order_detail_phone1").allow(false);
        assertEquals("请到设置界面打开电话权限.", phone.toast());
        phone.back();
        detail(1, "AZ2026121003");
        phone.tap("project_order_detail_phone1").allow(true);
        Intent call = phone.outside().get(phone.outside().size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000122", call.getDataString());
    }

    @Test
    public void acceptingANewOrderMovesItToTheSecondTab() {
        orders();
        phone.tapText("AZ2026121001").settle(500).tap("project_order_except_btn");
        assertTrue(phone.texts().contains("确认接收工单？"));
        phone.tap("mine_positive_bt").settle(1000);
        assertEquals("ProjectOrderActivity", phone.describe());
        assertEquals(1, ((ViewPager) phone.view("project_order_viewpager")).getCurrentItem());
        phone.tapText("AZ2026121001").settle(500);
        assertEquals("设备注册", text("project_order_except_btn"));
    }

    @Test
    public void registrationStartsOnlyWithTheOperatingPassword() {
        phone.login("install01");
        detail(1, "AZ2026121003");
        phone.tap("project_order_except_btn").type("edit_input", "123123").tap("mine_positive_bt");
        assertEquals("操作密码错误", phone.toast());
        assertEquals("ProjectOrderDetailActivity", phone.describe());
        phone.tap("project_order_except_btn").type("edit_input", "666666").tap("mine_positive_bt").settle(1000);
        assertEquals("EquipmentRegistActivity", phone.describe());
        assertTrue(phone.texts().contains("860000000000103"));
    }

    @Test
    public void hubChecksNameAndNbPositionsThenOpensTheConfirmScreen() {
        phone.login("install01");
        register("AZ2026121003");
        phone.tap("equipment_updown_tv").type("regist_networkname", "").tap("equipment_regist_btn");
        assertEquals("请输入联网名称", phone.toast());
        phone.type("regist_networkname", "宏伊二期店").type("regist_people2", "吴军军").tap("equipment_updown_tv")
                .tap("equipment_regist_btn");
        assertEquals("请输入NB设备中的位置信息", phone.toast());
        phone.tapText("NB设备").type("nb_alarm_position", "吧台").tap("nb_alarm_submit");
        assertEquals("提交成功", phone.toast());
        phone.tap("equipment_regist_btn").settle(1000);
        assertEquals("EquipmentRegistSureActivity", phone.describe());
        String texts = phone.texts();
        assertTrue(texts, texts.contains("宏伊二期店") && texts.contains("吴军军") && texts.contains("吧台"));
        assertTrue("the host's zones show", phone.view("tradition_equipment_recyclerview").getHeight() > 0);
    }

    @Test
    public void traditionalHostIsAddedAndItsZonesAddedAndDeleted() {
        phone.login("admin01");
        register("AZ2026121005");
        phone.type("tradition_host_type", "1").view("tradition_host_version").findViewById(R.id.base_message_et).performClick();
        phone.tapText("CK238").tapText("确定").type("tradition_host_address", "前台下")
                .type("tradition_host_module_id", "860000000000105").tap("tradition_host_save_btn")
                .tap("equipment_drag_tv").type("add_traditional_area_number", "01").type("add_traditional_area_address", "大门")
                .tap("add_tradition_area_version_img").tapText("DS-PDMC-EG2 门磁").tapText("确定")
                .type("add_traditional_area_amount", "2").tap("add_tradition_police_type_img").tapText("盗警").tapText("确定")
                .tap("tradition_equipment_save_btn");
        assertEquals("提交成功", phone.toast());
        assertEquals("大门", ((TextView) phone.inRow("tradition_equipment_recyclerview", 0, R.id.traditional_area_position)).getText());
        phone.tap("traditional_area_delete");
        assertEquals("暂无防区", ((TextView) phone.inRow("tradition_equipment_recyclerview", 0, R.id.empty_tv)).getText());
    }

    @Test
    public void nbDeviceIsEditedWithBothScansAndDeleted() {
        phone.login("install01");
        register("AZ2026121003");
        phone.tapText("NB设备");
        phone.inRow("nb_recyclerview", 1, R.id.nb_alarm_edit_owner).performClick();
        phone.settle(800).tap("add_nb_equipment_type_img").tapText("烟感").tapText("确定")
                .tap("add_nb_equipment_device_num_scan").allow(true).scan("867530020009999;X")
                .tap("add_nb_equipment_module_id_scan").scan("NB0009999;abc");
        String texts = phone.texts();
        assertTrue(texts, texts.contains("867530020009999") && texts.contains("NB0009999"));
        phone.tap("nb_equipment_save_btn");
        assertEquals("修改成功", phone.toast());
        phone.tap("nb_alarm_delete_other");
        assertEquals("867530020009999", text("nb_alarm_network_number"));
        assertEquals("烟感", text("nb_alarm_network_name"));
    }

    @Test
    public void videoDevicesAreAddedWithAScanEditedAndDeleted() {
        phone.login("install01");
        register("AZ2026121003");
        phone.tapText("视频监控").tap("equipment_drag_tv").tap("add_video_equipment_scan").allow(true).scan("D99990001;xyz")
                .type("add_video_equipment_channel", "3").tap("add_video_equipment_version_img").tapText("DS-2DE4425 球机")
                .tapText("确定").type("add_video_equipment_address", "收银台上方").tap("add_video_btn");
        assertEquals("提交成功", phone.toast());
        phone.tap("video_alarm_edit_owner").type("add_video_equipment_address", "店门口右侧").tap("add_video_btn");
        assertEquals("店门口右侧", text("video_alarm_position"));
        phone.tap("video_alarm_delete_owner");
        assertEquals("D99990001", text("video_alarm_network_name"));
        assertEquals("DS-2DE4425 球机", text("video_alarm_probversion"));
    }

    @Test
    public void smartLocksAreAddedWithAScanEditedAndDeleted() {
        phone.login("install01");
        register("AZ2026121003");
        phone.tapText("智能锁").tap("equipment_drag_tv").tap("add_lock_btn");
        assertEquals("请输入网关号", phone.toast());
        phone.tap("add_lock_equipment_scan").allow(true).scan("GW0009999;abc").type("add_lock_id_number", "12345678901")
                .type("add_lock_factory", "凯迪仕").type("add_lock_version", "K20").type("add_lock_address", "仓库门")
                .tap("add_lock_btn");
        assertEquals("请输入正确的ID号", phone.toast());
        phone.type("add_lock_id_number", "9").tap("add_lock_btn");
        assertEquals("提交成功", phone.toast());
        phone.tap("lock_alarm_edit_owner").type("add_lock_address", "后门内侧").tap("add_lock_btn");
        assertEquals("后门内侧", text("lock_equipment_position"));
        phone.tap("lock_alarm_delete_owner");
        assertEquals("GW0009999", text("lock_equipment_network_name"));
    }

    @Test
    public void submittingTheOrderEndsOnTheFinishedTab() {
        phone.login("admin01").tap("navigation_install").tapText("项目安装").tapText("AZ2026121005")
                .tap("project_order_except_btn").type("edit_input", "666666").tap("mine_positive_bt").settle(1000)
                .tap("equipment_regist_btn").tap("equipment_submit_btn")
                .tap("project_submit_policename_layout").tapText("刘洋").tapText("确定")
                .type("project_submit_joinname_et", "赵敏,孙亮😀").type("project_submit_feedback_et", "网线30米");
        assertEquals("赵敏,孙亮", text("project_submit_joinname_et"));
        phone.tap("feedback_submit_btn");
        assertEquals("请输入备注", phone.toast());
        phone.type("project_submit_remark_et", "已调试").tap("feedback_submit_btn");
        assertEquals("设备注册成功", text("submit_success_title"));

        phone.tap("login_apply_back").settle(500);
        assertEquals("ProjectOrderActivity", phone.describe());
        assertEquals(2, ((ViewPager) phone.view("project_order_viewpager")).getCurrentItem());
        phone.tapText("AZ2026121005");
        assertEquals("刘洋", text("project_order_detail_police_name"));
        assertFalse(text("project_order_detail_regist_ts").isEmpty());
    }

    private void orders() {
        phone.login("install01").tap("navigation_install").tapText("项目安装").settle(500);
    }

    /** Opens a project order as a row of the list's tab {@code type} does. */
    private void detail(int type, String orderNum) {
        UiHelp.gotoProjectOrderDetailActivity(phone.activity(), type, orderNum);
        phone.settle(500);
    }

    private void register(String orderNum) {
        detail(1, orderNum);
        phone.tap("project_order_except_btn").type("edit_input", "666666").tap("mine_positive_bt").settle(1000);
    }

    private String text(String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }
}
