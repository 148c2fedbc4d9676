/*
 * Connects the equipment order detail activity's view fields to the views in its layout, and
 * routes clicks on five of them to the activity's onclick method. The constructor looks up each
 * view by id and checks its type. It keeps the clickable views here so unbind can detach their
 * listeners and null every field it set on the activity. Bind once after the layout is in place
 * and unbind once, because a second unbind throws.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class EquipmentOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  private EquipmentOrderDetailActivity target;

  /**
   * The five clickable views are kept so unbind can remove their listeners, each of which captures
   * the activity.
   */
  private View viewExceptBtn;

  private View viewLeftBtn;

  private View viewUserPhone;

  private View viewOtherPhone;

  private View viewLookMap;

  /**
   * Uses the window's decor view as the root, so every view in the activity's content can be
   * found.
   */
  @UiThread
  public EquipmentOrderDetailActivity_ViewBinding(EquipmentOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in sequence, so a missing required view aborts the constructor partway and
   * leaves the earlier fields already set.
   */
  @UiThread
  public EquipmentOrderDetailActivity_ViewBinding(final EquipmentOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view is not of the given
    // class. The quoted text names the field in that error.
    target.mDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_list, "field 'mDetailRecyclerView'", RecyclerView.class);
    // Clickable views are looked up and cast in two steps, so the same view object fills the field
    // and also receives the listener.
    view = Utils.findRequiredView(source, R.id.equipment_order_except_btn, "field 'mBtExcept' and method 'onclick'");
    target.mBtExcept = Utils.castView(view, R.id.equipment_order_except_btn, "field 'mBtExcept'", Button.class);
    viewExceptBtn = view;
    // The debouncing listener drops clicks that arrive in quick succession. Every clickable view
    // calls the same onclick with the view itself, so the activity tells them apart by that view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.equipment_order_left_btn, "field 'mBtLeft' and method 'onclick'");
    target.mBtLeft = Utils.castView(view, R.id.equipment_order_left_btn, "field 'mBtLeft'", Button.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These views are display-only: they get a field but no listener.
    target.mFeedbackLayout = Utils.findRequiredViewAsType(source, R.id.equipment_feedback_layout, "field 'mFeedbackLayout'", LinearLayout.class);
    target.mPictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.equipment_feedback_picture_recyclerview, "field 'mPictureRecyclerView'", RecyclerView.class);
    target.mEquipmentOrderNumber = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_number, "field 'mEquipmentOrderNumber'", TextView.class);
    target.mEquipmentOrderNetworkNumber = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_network_num, "field 'mEquipmentOrderNetworkNumber'", TextView.class);
    target.mEquipmentOrderNetworkName = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_network_name, "field 'mEquipmentOrderNetworkName'", TextView.class);
    target.mEquipmentOrderUserName = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_user_name, "field 'mEquipmentOrderUserName'", TextView.class);
    // The user phone text is clickable, like the other phone text further down, and shares onclick
    // with the two buttons.
    view = Utils.findRequiredView(source, R.id.equipment_order_detail_user_phone, "field 'mEquipmentOrderUserPhone' and method 'onclick'");
    target.mEquipmentOrderUserPhone = Utils.castView(view, R.id.equipment_order_detail_user_phone, "field 'mEquipmentOrderUserPhone'", TextView.class);
    viewUserPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mEquipmentOrderUserAdd = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_user_address, "field 'mEquipmentOrderUserAdd'", TextView.class);
    target.mEquipmentOrderRemark = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_remark, "field 'mEquipmentOrderRemark'", TextView.class);
    target.mEquipmentOrderCreateTs = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_create_time, "field 'mEquipmentOrderCreateTs'", TextView.class);
    target.mEquipmentOrderOtherName = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_other_name, "field 'mEquipmentOrderOtherName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.equipment_order_detail_other_phone, "field 'mEquipmentOrderOtherPhone' and method 'onclick'");
    target.mEquipmentOrderOtherPhone = Utils.castView(view, R.id.equipment_order_detail_other_phone, "field 'mEquipmentOrderOtherPhone'", TextView.class);
    viewOtherPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mFeedbackPoliceName = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_policename, "field 'mFeedbackPoliceName'", TextView.class);
    target.mFeedbackReceiveTs = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_receive_ts, "field 'mFeedbackReceiveTs'", TextView.class);
    target.mFeedbackStartTs = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_start_ts, "field 'mFeedbackStartTs'", TextView.class);
    target.mFeedbackArriveTs = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_arrive_ts, "field 'mFeedbackArriveTs'", TextView.class);
    target.mFeedbackEndTs = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_end_ts, "field 'mFeedbackEndTs'", TextView.class);
    target.mFeedbackFeedback = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_feedback, "field 'mFeedbackFeedback'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    // The phone image is bound for display only; this binding sends no taps from it to onclick.
    target.mPhoneImg = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_other_phone_img, "field 'mPhoneImg'", ImageView.class);
    target.mFeedbackFeedbackOther = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_feedback_other, "field 'mFeedbackFeedbackOther'", TextView.class);
    target.mTvStartAddress = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_start_add, "field 'mTvStartAddress'", TextView.class);
    target.mTvArrivedAddress = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_arrive_add, "field 'mTvArrivedAddress'", TextView.class);
    target.mRepairLayout = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_repair_layout, "field 'mRepairLayout'", LinearLayout.class);
    target.mRepairName = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_repair_name, "field 'mRepairName'", TextView.class);
    target.mRepairNum = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_repair_num, "field 'mRepairNum'", TextView.class);
    target.mRepairContent = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_repair_content, "field 'mRepairContent'", TextView.class);
    target.mRepairRecyclerView = Utils.findRequiredViewAsType(source, R.id.equipment_order_detail_repair_picture, "field 'mRepairRecyclerView'", RecyclerView.class);
    // The map view sets no field on the activity. Only its listener is attached, and the view is
    // kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.equipment_order_look_map, "method 'onclick'");
    viewLookMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and nulling the field before any clearing makes a second unbind throw
    // IllegalStateException rather than clear twice.
    EquipmentOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the activity reads null, so activity code running after
    // unbind must not touch them.
    target.mDetailRecyclerView = null;
    target.mBtExcept = null;
    target.mBtLeft = null;
    target.mFeedbackLayout = null;
    target.mPictureRecyclerView = null;
    target.mEquipmentOrderNumber = null;
    target.mEquipmentOrderNetworkNumber = null;
    target.mEquipmentOrderNetworkName = null;
    target.mEquipmentOrderUserName = null;
    target.mEquipmentOrderUserPhone = null;
    target.mEquipmentOrderUserAdd = null;
    target.mEquipmentOrderRemark = null;
    target.mEquipmentOrderCreateTs = null;
    target.mEquipmentOrderOtherName = null;
    target.mEquipmentOrderOtherPhone = null;
    target.mFeedbackPoliceName = null;
    target.mFeedbackReceiveTs = null;
    target.mFeedbackStartTs = null;
    target.mFeedbackArriveTs = null;
    target.mFeedbackEndTs = null;
    target.mFeedbackFeedback = null;
    target.mNestedScrollView = null;
    target.mPhoneImg = null;
    target.mFeedbackFeedbackOther = null;
    target.mTvStartAddress = null;
    target.mTvArrivedAddress = null;
    target.mRepairLayout = null;
    target.mRepairName = null;
    target.mRepairNum = null;
    target.mRepairContent = null;
    target.mRepairRecyclerView = null;

    // Removing the listeners drops the anonymous listener objects and their hold on the activity.
    viewExceptBtn.setOnClickListener(null);
    viewExceptBtn = null;
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewUserPhone.setOnClickListener(null);
    viewUserPhone = null;
    viewOtherPhone.setOnClickListener(null);
    viewOtherPhone = null;
    viewLookMap.setOnClickListener(null);
    viewLookMap = null;
  }
}
