package com.synolix.dyspserver;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.synolix.dyspserver.mvp.install.ui.EquipmentRepairDetailActivity;
import com.synolix.dyspserver.mvp.install.ui.EquipmentRepairSubmitActivity;
import com.synolix.dyspserver.mvp.police.ui.EquipmentOrderAddRepairActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The installer's repair orders (seed: 701 new, 702 taken, 703 repairing, 704 done, all of
 * install01; 701-703 at house 201, whose devices the pick screen lists).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RepairJobsTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        Phone.server().reset();
        phone = new Phone();
    }

    @Test
    public void repairListDotGoesWhenTheNewOrderIsRead() {
        phone.login("install01").tap("navigation_install").row("workbench_recyclerview", 2).settle(1000);
        assertEquals(View.VISIBLE, phone.view("item_online_order_unread").getVisibility());
        phone.row("online_order_recyclerview", 0).settle(800);
        assertEquals("WX2026121401", text("equipment_repair_order_number"));
        phone.back();
        assertEquals(View.GONE, phone.view("item_online_order_unread").getVisibility());
    }

    @Test
    public void acceptedOrderSwitchesSignalsOnAndGoesToTheSubmitScreen() {
        detail(701, 0).tap("equipment_repair_owner_phone").allow(true);
        assertEquals("tel:13900000021", last().getDataString());
        phone.tap("repair_order_except_btn").tap("mine_positive_bt").settle(500);
        assertEquals("提交维修记录", text("repair_order_except_btn"));
        phone.tap("repair_singal_open_or_close").settle(300);
        assertEquals("关闭", text("repair_singal_open_or_close"));
        Phone.server().deviceSignal("3101010104");
        push("{\"type\":\"4\",\"id\":\"801\"}");
        assertEquals("(共1条)", text("equipment_signal_account"));
        phone.tap("repair_order_except_btn").settle(800);
        assertEquals(EquipmentRepairSubmitActivity.class, phone.activity().getClass());
    }

    @Test
    public void navigationShowsRemainingDistanceAndTime() {
        detail(702, 1).tap("equipment_repair_address").allow(false);
        assertEquals("请到设置界面打开定位权限.", phone.toast());
        phone.back().tap("equipment_repair_address").allow(true).settle(1500);
        assertEquals("2.0公里", text("equipment_left_distance"));
        assertEquals("2分钟", text("equipment_left_time"));
        phone.location(31.2380, 121.4850).settle(2000);
        assertEquals("0.6公里", text("equipment_left_distance"));
    }

    @Test
    public void repairResultsAreRecordedPerItemAndTheOrderFinished() {
        detail(702, 1).tap("repair_order_except_btn").settle(800).tap("repair_order_except_btn");
        assertEquals("您有设备未提交", phone.toast());
        phone.type("repair_submit_feedback_et", "重新配置摄像头网络")
                .row("add_picture_recyclerview", 0).tap("bottom_dialog_choose_from_album").allow(true).photo().settle(1000)
                .row("add_picture_recyclerview", 1).tap("bottom_dialog_choose_from_album").photo().settle(1000);
        phone.inRow("add_picture_recyclerview", 0, R.id.delete).performClick();
        phone.settle(1000).row("add_picture_recyclerview", 1).tap("bottom_dialog_choose_from_album").photo().settle(1000);
        phone.inRow("add_picture_recyclerview", 1, R.id.delete).performClick();
        assertEquals(2, ((RecyclerView) phone.settle(300).view("add_picture_recyclerview")).getAdapter().getItemCount());
        phone.tap("repair_submit");
        assertEquals("提交成功", phone.toast());
        phone.tap("repair_submit_add_other").settle(800).tapText("智能锁").row("repair_order_list", 0).tap("sure").settle(800);
        assertEquals("报修设备反馈 (共2条)", text("equipment_repair_account"));
        phone.inRow("repair_order_submit_list", 1, R.id.repair_delete).performClick();
        phone.tap("mine_positive_bt").settle(800);
        assertEquals("报修设备反馈 (共1条)", text("equipment_repair_account"));
        phone.tap("repair_order_except_btn").tap("mine_positive_bt").settle(800);
        assertEquals("维修记录反馈成功", text("submit_success_title"));
        detail(702, 2).tap("equipment_list_updown_tv");
        assertTrue(phone.texts(), phone.texts().contains("重新配置摄像头网络"));
    }

    @Test
    public void pickedDevicesGoBackToTheRepairRequest() {
        phone.login("police01").tap("navigation_police").row("workbench_recyclerview", 1).settle(800)
                .tapText("待完成").settle(800).tapText("SB2026121505").settle(800).tapText("提交维修").settle(500)
                .tap("select_repair_equipment_layout").settle(800).tap("sure");
        assertEquals("没有选择设备", phone.toast());
        phone.tapText("NB设备").type("police_msg_search_edit", "水侵").settle(500);
        assertEquals(1, ((RecyclerView) phone.view("repair_order_list")).getChildCount());
        assertEquals("水侵 867530020001042", text("equipment_select_tv"));
        phone.row("repair_order_list", 0).type("police_msg_search_edit", "").tapText("视频监控").row("repair_order_list", 0);
        assertEquals("已选 2", text("select_count"));
        phone.tap("tag_del").tap("sure");
        assertEquals(EquipmentOrderAddRepairActivity.class, phone.activity().getClass());
        assertEquals("DS-2CD2346 半球 D12345104", text("select_repair_equipment_name"));
    }

    @Test
    public void finishedOrderTakesASupplementaryFeedback() {
        detail(704, 2).tapText("补充").settle(300).type("order_feedback_police", "王强").tap("feedback_submit_btn");
        assertEquals("请输入反馈内容", phone.toast());
        phone.type("check_order_feedback_content", "复查温感，运行正常")
                .row("add_picture_recyclerview", 0).tap("bottom_dialog_take_photo").allow(true).photo()
                .tap("feedback_submit_btn").tap("mine_positive_bt").settle(800);
        assertEquals("维修记录反馈成功", text("submit_success_title"));
        detail(704, 2).tap("equipment_updown_tv");
        assertEquals("王强", text("feedback_join_officer"));
        assertEquals(1, ((RecyclerView) phone.view("feedback_picture_list")).getAdapter().getItemCount());
    }

    /** The order's detail as a list row opens it (UiHelp.gotoEquipmentRepairDetailActivity), after logging in. */
    private Phone detail(int id, int type) {
        if (phone.activity() == null) {
            phone.login("install01");
        }
        return phone.open(new Intent(RuntimeEnvironment.getApplication(), EquipmentRepairDetailActivity.class)
                .putExtra("id", id).putExtra("type", type)).settle(800);
    }

    private void push(String message) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, message));
        phone.settle(6500);
    }

    private Intent last() {
        return phone.outside().get(phone.outside().size() - 1);
    }

    private String text(String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }
}
