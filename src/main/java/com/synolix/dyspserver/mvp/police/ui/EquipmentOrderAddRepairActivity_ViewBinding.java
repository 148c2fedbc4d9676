/*
 * Connects EquipmentOrderAddRepairActivity to its layout. The constructor looks up each required
 * view by id, stores it in the matching activity field, and attaches debounced listeners that send
 * taps on the equipment-picker row and the submit button to onclick. unbind undoes all of this and
 * may run once.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class EquipmentOrderAddRepairActivity_ViewBinding implements Unbinder {
    private EquipmentOrderAddRepairActivity target;

    private View view2131231528;
    private View view2131231000;

    @UiThread
    public EquipmentOrderAddRepairActivity_ViewBinding(EquipmentOrderAddRepairActivity target) {
        // The window's decor view is the search root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EquipmentOrderAddRepairActivity_ViewBinding(final EquipmentOrderAddRepairActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.mAddPictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.repair_add_picture_recyclerview, "field 'mAddPictureRecyclerView'", RecyclerView.class);
        target.mAddRepairNum = Utils.findRequiredViewAsType(source, R.id.add_repair_number, "field 'mAddRepairNum'", TextView.class);
        target.mAddRepairTime = Utils.findRequiredViewAsType(source, R.id.add_repair_time, "field 'mAddRepairTime'", TextView.class);
        target.mAddRepairName = Utils.findRequiredViewAsType(source, R.id.add_repair_name, "field 'mAddRepairName'", TextView.class);
        target.mAddRepairPhone = Utils.findRequiredViewAsType(source, R.id.add_repair_phone, "field 'mAddRepairPhone'", TextView.class);
        target.mAddRepairAddress = Utils.findRequiredViewAsType(source, R.id.add_repair_address, "field 'mAddRepairAddress'", TextView.class);
        target.mSelectEquipmentName = Utils.findRequiredViewAsType(source, R.id.select_repair_equipment_name, "field 'mSelectEquipmentName'", TextView.class);
        target.mCauseEt = Utils.findRequiredViewAsType(source, R.id.police_order_feedback_content, "field 'mCauseEt'", EditText.class);
        view2131231528 = Utils.findRequiredView(source, R.id.select_repair_equipment_layout, "method 'onclick'");
        // The debouncing listener drops a repeated tap that arrives before the first has been
        // handled.
        view2131231528.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
        view2131231000 = Utils.findRequiredView(source, R.id.equipment_order_except_btn, "method 'onclick'");
        view2131231000.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onclick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EquipmentOrderAddRepairActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddPictureRecyclerView = null;
        target.mAddRepairNum = null;
        target.mAddRepairTime = null;
        target.mAddRepairName = null;
        target.mAddRepairPhone = null;
        target.mAddRepairAddress = null;
        target.mSelectEquipmentName = null;
        target.mCauseEt = null;

        // Listeners are detached so the views stop holding the activity through their click
        // handlers.
        view2131231528.setOnClickListener(null);
        view2131231528 = null;
        view2131231000.setOnClickListener(null);
        view2131231000 = null;
    }
}
