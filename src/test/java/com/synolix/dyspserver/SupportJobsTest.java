package com.synolix.dyspserver;

import android.view.View;

import com.synolix.dyspserver.utils.UiHelp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Support (reinforcement): asking for it from an alarm, its status, and answering it from the support tab. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        Phone.server().reset();
        phone = new Phone().login("police01");
    }

    @Test
    public void requestSupportFromAnArrivedEquipmentAlarm() {
        UiHelp.gotoEquipmentOrderDetailActivity(phone.activity(), 3, 305, "外滩源公寓1203室");
        phone.settle(1500);
        assertEquals("请求增援", ((android.widget.TextView) phone.view("equipment_order_left_btn")).getText().toString());
        phone.tap("equipment_order_left_btn").settle(1000);
        assertEquals("RequestSupportActivity", phone.describe());
        phone.tap("start_request");
        assertEquals("请选择区域", phone.toast());

        phone.row("request_recyclerview", 1).tap("request_support_location").allow(true).settle(2500);
        assertEquals("RequestSupportLocationActivity", phone.describe());
        phone.row("search_recyclerview", 1).type("support_order_other_feedback_content", "两人核查");
        assertEquals("黄浦区人民大道", ((android.widget.TextView) phone.view("request_support_location_tv")).getText().toString());
        phone.tap("start_request").settle(1500);

        assertEquals("RequestSupportListActivity", phone.describe());
        assertTrue(phone.texts(), phone.texts().contains("[request_name] 刘洋") && phone.texts().contains("[request_state] 等待中"));
    }

    @Test
    public void supportStatusOfAnOrderShowsEachOfficersState() {
        UiHelp.gotoPoliceOrderDetailActivity(phone.activity(), 3, 405);
        phone.settle(1500).tap("police_order_need_btn").settle(1500);

        assertEquals("RequestSupportListActivity", phone.describe());
        assertTrue(phone.texts(), phone.texts().contains("[request_name] 陈刚") && phone.texts().contains("[request_state] 已接收"));
    }

    @Test
    public void supportTabOpensEachRequestByItsStateAndClearsTheUnreadDot() {
        UiHelp.gotoPoliceSupportNewTask(phone.activity());
        phone.settle(2000);
        assertEquals(View.VISIBLE, phone.view("item_support_order_unread").getVisibility());

        phone.tabRow("police_order_recyclerview", 0).settle(1000);
        assertEquals("SupportTransferActivity", phone.describe());
        phone.tap("back_img").tabRow("police_order_recyclerview", 1).settle(1500);
        assertEquals("SupportDetailActivity", phone.describe());
        assertEquals("接单", ((android.widget.Button) phone.view("support_order_except_btn")).getText().toString());
        phone.back().settle(1000);
        assertEquals(View.GONE, phone.view("item_support_order_unread").getVisibility());
    }

    @Test
    public void supportDetailCallsTheShownPhoneAcceptsAndSetsOut() {
        UiHelp.gotoPoliceSupportNewTask(phone.activity());
        phone.settle(2000).tabRow("police_order_recyclerview", 1).settle(1500);
        String shown = ((android.widget.TextView) phone.view("support_create_phone")).getText().toString();
        phone.tap("support_create_phone").allow(true);
        assertEquals("tel:" + shown, phone.outside().get(phone.outside().size() - 1).getDataString());

        phone.tap("support_order_except_btn").tapText("确认").settle(1000);
        assertEquals("出发", ((android.widget.Button) phone.view("support_order_except_btn")).getText().toString());
        phone.tap("support_order_except_btn").tapText("确认").settle(1000);
        assertEquals("SupportTransferActivity", phone.describe());
    }

    @Test
    public void supportNavigationConfirmsArrival() {
        UiHelp.gotoPoliceSupportNewTask(phone.activity());
        phone.settle(2000).tabRow("police_order_recyclerview", 0).allow(true).settle(1500);
        phone.tap("support_arrived_btn").tapText("确认").settle(1500);

        assertEquals("SupportDetailActivity", phone.describe());
        assertTrue(phone.texts(), phone.texts().contains("[support_setout_time] 2026-12-16 09:07:00"));
        assertTrue(phone.texts(), phone.texts().contains("[support_arrived_time] 20"));
    }
}
