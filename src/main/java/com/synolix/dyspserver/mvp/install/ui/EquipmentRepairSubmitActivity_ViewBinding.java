/*
 * Binds the repair-submit activity's layout views to its fields and sends taps on five views to
 * its single onclick(View) method. The constructor looks up each id under one root view, casts the
 * view to the declared type and stores it on the activity. Views that carry a click handler are
 * also kept in this object's own fields. unbind() reverses the work only once: it nulls the
 * activity's fields, detaches each listener and drops the activity reference, so a second call
 * throws.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class EquipmentRepairSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null state is what marks the bindings as
   * cleared.
   */
  private EquipmentRepairSubmitActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on this view.
   */
  private View view2131231017;

  private View view2131231020;

  private View view2131231013;

  private View view2131231463;

  private View view2131231475;

  @UiThread
  public EquipmentRepairSubmitActivity_ViewBinding(EquipmentRepairSubmitActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentRepairSubmitActivity_ViewBinding(final EquipmentRepairSubmitActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup stops binding with an error naming the quoted field if the id is absent or
    // the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.repair_order_submit_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRepairOrderNumber = Utils.findRequiredViewAsType(source, R.id.equipment_repair_order_number, "field 'mRepairOrderNumber'", TextView.class);
    target.mRepairCreateTime = Utils.findRequiredViewAsType(source, R.id.equipment_repair_create_time, "field 'mRepairCreateTime'", TextView.class);
    target.mRepairOwnerName = Utils.findRequiredViewAsType(source, R.id.equipment_repair_owner_name, "field 'mRepairOwnerName'", TextView.class);
    // For a view that is both a field and a click source, one lookup serves both: findRequiredView
    // finds it and castView types it for the field.
    view = Utils.findRequiredView(source, R.id.equipment_repair_owner_phone, "field 'mRepairOwnerPhone' and method 'onclick'");
    target.mRepairOwnerPhone = Utils.castView(view, R.id.equipment_repair_owner_phone, "field 'mRepairOwnerPhone'", TextView.class);
    view2131231017 = view;
    // Each listener captures the final target and forwards the tapped view to onclick; the
    // debouncing base class drops repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mRepairRepairerName = Utils.findRequiredViewAsType(source, R.id.equipment_repair_repairer_name, "field 'mRepairRepairerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.equipment_repair_repairer_phone, "field 'mRepairRepairerPhone' and method 'onclick'");
    target.mRepairRepairerPhone = Utils.castView(view, R.id.equipment_repair_repairer_phone, "field 'mRepairRepairerPhone'", TextView.class);
    view2131231020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.equipment_repair_address, "field 'mRepairAddress' and method 'onclick'");
    target.mRepairAddress = Utils.castView(view, R.id.equipment_repair_address, "field 'mRepairAddress'", TextView.class);
    view2131231013 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mRepairAccount = Utils.findRequiredViewAsType(source, R.id.equipment_repair_account, "field 'mRepairAccount'", TextView.class);
    target.mRepaireFeedbackTv = Utils.findRequiredViewAsType(source, R.id.equipment_repair_repairer_feedback, "field 'mRepaireFeedbackTv'", TextView.class);
    // These two buttons have no field on the activity; they are bound only for their click
    // handler.
    view = Utils.findRequiredView(source, R.id.repair_order_except_btn, "method 'onclick'");
    view2131231463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_submit_add_other, "method 'onclick'");
    view2131231475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentRepairSubmitActivity target = this.target;
    // A second call to unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so the views cannot be reached through the activity
    // after unbinding.
    target.mRecyclerView = null;
    target.mRepairOrderNumber = null;
    target.mRepairCreateTime = null;
    target.mRepairOwnerName = null;
    target.mRepairOwnerPhone = null;
    target.mRepairRepairerName = null;
    target.mRepairRepairerPhone = null;
    target.mRepairAddress = null;
    target.mRepairAccount = null;
    target.mRepaireFeedbackTv = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer reference it.
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    view2131231013.setOnClickListener(null);
    view2131231013 = null;
    view2131231463.setOnClickListener(null);
    view2131231463 = null;
    view2131231475.setOnClickListener(null);
    view2131231475 = null;
  }
}
