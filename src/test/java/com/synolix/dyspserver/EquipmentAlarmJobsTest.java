package com.synolix.dyspserver;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Officer jobs on equipment alarms: list, detail, navigation and arrival, feedback, repair order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EquipmentAlarmJobsTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        Phone.server().reset();
        phone = new Phone();
    }

    @Test
    public void listMarksARowReadAndOpensRowsByTheirState() {
        openList();
        assertEquals(View.VISIBLE, phone.view("item_police_order_unread").getVisibility());
        phone.tapText("SB2026121601").settle(1500);
        assertTrue(phone.texts(), phone.texts().contains("[equipment_order_except_btn] 接单"));
        phone.back().settle(500);
        assertEquals(View.GONE, phone.view("item_police_order_unread").getVisibility());
        phone.tapText("SB2026121503").settle(1500);
        assertTrue(phone.texts(), phone.texts().contains("[equipment_order_except_btn] 出发"));
        phone.back().tapText("SB2026121504").settle(1500);
        assertEquals("EquipmentTransferActivity", phone.describe());
    }

    @Test
    public void detailExpandsItsAlarmsThenIsReceivedAndSetOut() {
        openList();
        phone.tapText("SB2026121601").settle(1500).tap("equipment_expand_img").settle(1000);
        assertTrue(phone.texts(), phone.texts().contains("[equipment_alarm_account] (共4条)"));
        assertTrue(phone.texts(), phone.texts().contains("[equipment_alarm_area] 主卧床头"));
        phone.tap("equipment_order_except_btn").tapText("确认").settle(1000);
        assertTrue(phone.texts(), phone.texts().contains("[equipment_order_except_btn] 出发"));
        phone.tap("equipment_order_except_btn").allow(true).tapText("确认").settle(2000);
        assertEquals("EquipmentTransferActivity", phone.describe());
    }

    @Test
    public void navigationAsksForLocationThenRoutesAndArrives() {
        openList();
        phone.tapText("SB2026121504").settle(1500).allow(false);
        assertEquals("请到设置界面打开定位权限.", phone.toast());
        phone.back().tapText("SB2026121504").settle(1500).allow(true).settle(1000);
        assertTrue(phone.texts(), phone.texts().contains("[equipment_left_distance] 2.0公里"));
        phone.tap("equipment_arrived_btn").tapText("确认").settle(2000);
        assertTrue(phone.texts(), phone.texts().contains("[equipment_order_except_btn] 结束"));
    }

    @Test
    public void feedbackNeedsAPoliceResultAndClosesTheOrder() {
        openList();
        phone.tapText("SB2026121505").settle(1500).tap("equipment_order_except_btn").settle(1500);
        phone.type("police_order_feedback_content", "设备误报，已复位");
        phone.tap("police_order_feedback_police_layout").tapText("张伟").tapText("确定");
        phone.tap("feedback_submit_btn");
        assertEquals("请选择出警结果", phone.toast());
        phone.tap("police_order_other_feedback_result_layout").tapText("设备故障").tapText("确定");
        phone.tap("feedback_submit_btn").tapText("确定").settle(1500);
        assertTrue(phone.texts(), phone.texts().contains("添加反馈成功"));
        phone.tap("login_apply_back").tapText("SB2026121505").settle(1500);
        assertTrue(phone.texts(), phone.texts().contains("[equipment_order_detail_feedback] 设备误报，已复位"));
    }

    @Test
    public void completedAlarmShowsItsFeedbackAndTakesASupplement() {
        openList();
        phone.tapText("SB2026121406").settle(1500);
        assertTrue(phone.texts(), phone.texts().contains("[equipment_order_detail_feedback] 主机备用电池老化，已通知维修"));
        phone.tapText("补充").settle(1000).type("police_order_other_feedback_content", "用户确认设备正常");
        phone.tap("feedback_submit_btn").tap("login_apply_back").tapText("SB2026121406").settle(1500);
        assertTrue(phone.texts(), phone.texts().contains("[equipment_order_detail_feedback_other] 用户确认设备正常"));
    }

    @Test
    public void repairOrderFromAnAlarmNeedsADeviceAndShowsInTheDetail() {
        openList();
        phone.tapText("SB2026121505").settle(1500).tapText("提交维修").settle(1000);
        phone.tap("equipment_order_except_btn");
        assertEquals("暂未选择任何设备", phone.toast());
        phone.tap("select_repair_equipment_layout").settle(1500);
        phone.tapText("01防区 客厅 DS-PDP15P-EG2 红外探测器").tap("sure").settle(1000);
        phone.type("police_order_feedback_content", "红外探测器误报频繁，需更换");
        phone.row("repair_add_picture_recyclerview", 0).tap("bottom_dialog_take_photo").allow(true).photo();
        phone.tap("equipment_order_except_btn").tapText("确定").settle(2500);
        assertTrue(phone.texts(), phone.texts().contains("提交维修成功"));
        phone.tap("login_apply_back").settle(1000);
        assertTrue(phone.texts(), phone.texts().contains("[equipment_order_detail_repair_content] 红外探测器误报频繁，需更换"));
    }

    private void openList() {
        phone.login("police01").row("workbench_recyclerview", 1).settle(1500);
    }
}
