package com.synolix.dyspserver;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.synolix.dyspserver.mvp.install.ui.EquipmentCheckActivity;
import com.synolix.dyspserver.mvp.install.ui.EquipmentCheckDetailActivity;
import com.synolix.dyspserver.mvp.install.ui.EquipmentCheckingDetailActivity;
import com.synolix.dyspserver.mvp.login.ui.CommonSubmitSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The installer's inspections (seed, area 11: 902 running, 901 not yet, 903 and 904 inspected). */
@RunWith(RobolectricTestRunner.class)
public class InspectionJobsTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        Phone.server().reset();
        phone = new Phone().login("install01").tap("navigation_install").row("workbench_recyclerview", 1).settle(800);
    }

    @Test
    public void listFiltersByStatusTypeAndKeywordAndOpensByFlag() {
        assertEquals(2, rows());
        phone.tap("search_for_statu_layout").row("search_recyclerview", 0).settle(500);
        assertEquals(2, rows());
        phone.tap("search_for_type_layout").row("search_recyclerview", 2).settle(500);
        assertEquals(1, rows());
        assertEquals("滇池路画廊", text("check_order_network_name"));
        phone.tap("search_for_type_layout").row("search_recyclerview", 0)
                .tap("search_for_statu_layout").row("search_recyclerview", 1).type("police_msg_search_edit", "黄浦区").settle(500);
        assertEquals(2, rows());
        phone.row("recyclerview", 0).settle(500);
        assertEquals(EquipmentCheckingDetailActivity.class, phone.activity().getClass());
        phone.back().row("recyclerview", 1).settle(500);
        assertEquals(EquipmentCheckDetailActivity.class, phone.activity().getClass());
    }

    @Test
    public void startNeedsTheOperatingPasswordThenRuns() {
        phone.row("recyclerview", 1).settle(500).tap("check_order_history_expend_tv");
        assertTrue(phone.texts(), phone.texts().contains("设备正常"));
        phone.tap("check_order_except_btn").type("edit_input", "111111").tap("mine_positive_bt").settle(500);
        assertEquals("操作密码错误", phone.toast());
        phone.tap("check_order_except_btn").type("edit_input", "666666").tap("mine_positive_bt").settle(1000);
        assertEquals(EquipmentCheckingDetailActivity.class, phone.activity().getClass());
        assertEquals("信号记录(共0条)", text("check_order_signal_count_tv"));
        phone.back().row("recyclerview", 1).settle(500);
        assertEquals(EquipmentCheckingDetailActivity.class, phone.activity().getClass());
    }

    @Test
    public void runningInspectionRequeriesSignalsOnItsPush() {
        phone.row("recyclerview", 0).settle(800);
        assertEquals("信号记录(共3条)", text("check_order_signal_count_tv"));
        Phone.server().deviceSignal("3101010104");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "{\"type\":\"3\",\"id\":\"902\"}"));
        phone.settle(6500);
        assertEquals("信号记录(共4条)", text("check_order_signal_count_tv"));
    }

    @Test
    public void closingAnInspectionStoresTheRecordWithItsPhotos() {
        phone.row("recyclerview", 0).settle(800).tap("check_order_close_btn")
                .type("order_feedback_police", "王强🙂").type("check_order_feedback_content", "主机正常").tap("feedback_submit_btn");
        assertEquals("暂不支持表情输入", phone.toast());
        phone.type("order_feedback_police", "王强,孙亮")
                .row("add_picture_recyclerview", 0).tap("bottom_dialog_choose_from_album").allow(true).photo()
                .row("add_picture_recyclerview", 1).tap("bottom_dialog_take_photo").allow(true).photo()
                .tap("feedback_submit_btn").tap("mine_positive_bt").settle(1500);
        assertEquals(CommonSubmitSuccessActivity.class, phone.activity().getClass());
        phone.tap("login_apply_back").settle(800);
        assertEquals(EquipmentCheckActivity.class, phone.activity().getClass());
        assertEquals(1, rows());
        phone.tap("search_for_statu_layout").row("search_recyclerview", 0).row("recyclerview", 0).settle(800)
                .tap("check_order_history_expend_tv");
        assertEquals("王强,孙亮", text("equipment_feedback_username"));
        assertEquals(2, ((RecyclerView) phone.view("recyclerview")).getAdapter().getItemCount());
    }

    private int rows() {
        return ((RecyclerView) phone.view("recyclerview")).getAdapter().getItemCount();
    }

    private String text(String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }
}
