/*
 * Binds the views of an equipment repair detail screen to fields of EquipmentRepairDetailActivity
 * and sends clicks on nine of them to the activity's onclick method. The constructor looks up each
 * view by resource id under a root view, casts it to the field's widget type and stores it on the
 * target. For clickable views it also keeps its own reference, so that unbind can later detach the
 * listener. unbind may run only once after construction; it nulls the target's fields and then
 * removes every listener it attached.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class EquipmentRepairDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how a repeated unbind call
   * is detected.
   */
  private EquipmentRepairDetailActivity target;

  /**
   * Each of these fields keeps the view that got a click listener, so unbind can detach it after
   * the matching target field has already been nulled.
   */
  private View ownerPhoneClickView;
  private View repairerPhoneClickView;
  private View addressClickView;
  private View repairBtnClickView;
  private View imgUpDownClickView;
  private View tvUpDownClickView;
  private View listImgUpDownClickView;
  private View listTvUpDownClickView;
  private View isReceiveSignalBtnClickView;

  @UiThread
  public EquipmentRepairDetailActivity_ViewBinding(EquipmentRepairDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set before this runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentRepairDetailActivity_ViewBinding(final EquipmentRepairDetailActivity target, View source) {
    // The target is also captured by every anonymous listener below, so the views keep it
    // reachable until unbind removes those listeners.
    this.target = target;

    View view;
    // Finds the view and casts it in one step; the quoted text only names the field in the
    // exception raised when the id is missing or the type does not match.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.repair_order_detail_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRepairOrderNumber = Utils.findRequiredViewAsType(source, R.id.equipment_repair_order_number, "field 'mRepairOrderNumber'", TextView.class);
    target.mRepairCreateTime = Utils.findRequiredViewAsType(source, R.id.equipment_repair_create_time, "field 'mRepairCreateTime'", TextView.class);
    target.mRepairOwnerName = Utils.findRequiredViewAsType(source, R.id.equipment_repair_owner_name, "field 'mRepairOwnerName'", TextView.class);
    // Clickable views are found first and cast afterwards so that the same View instance can be
    // stored, cast and given a listener; the description names both the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.equipment_repair_owner_phone, "field 'mRepairOwnerPhone' and method 'onclick'");
    target.mRepairOwnerPhone = Utils.castView(view, R.id.equipment_repair_owner_phone, "field 'mRepairOwnerPhone'", TextView.class);
    ownerPhoneClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // pending on the main thread, so rapid taps do not call onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that one handler on the activity can serve all
        // nine clickable views.
        target.onclick(p0);
      }
    });
    target.mRepairRepairerName = Utils.findRequiredViewAsType(source, R.id.equipment_repair_repairer_name, "field 'mRepairRepairerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.equipment_repair_repairer_phone, "field 'mRepairRepairerPhone' and method 'onclick'");
    target.mRepairRepairerPhone = Utils.castView(view, R.id.equipment_repair_repairer_phone, "field 'mRepairRepairerPhone'", TextView.class);
    repairerPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.equipment_repair_address, "field 'mRepairAddress' and method 'onclick'");
    target.mRepairAddress = Utils.castView(view, R.id.equipment_repair_address, "field 'mRepairAddress'", TextView.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mRepairAccount = Utils.findRequiredViewAsType(source, R.id.equipment_repair_account, "field 'mRepairAccount'", TextView.class);
    target.mRepairAccountTitle = Utils.findRequiredViewAsType(source, R.id.equipment_repair_account_title, "field 'mRepairAccountTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.repair_order_except_btn, "field 'mRepairBtn' and method 'onclick'");
    target.mRepairBtn = Utils.castView(view, R.id.repair_order_except_btn, "field 'mRepairBtn'", Button.class);
    repairBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mFeedbackLayout = Utils.findRequiredViewAsType(source, R.id.feedback_layout, "field 'mFeedbackLayout'", LinearLayout.class);
    target.mFeedbackJoinOfficer = Utils.findRequiredViewAsType(source, R.id.feedback_join_officer, "field 'mFeedbackJoinOfficer'", TextView.class);
    target.mFeedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'mFeedbackContent'", TextView.class);
    target.mFeedbackRecycler = Utils.findRequiredViewAsType(source, R.id.feedback_picture_list, "field 'mFeedbackRecycler'", RecyclerView.class);
    // The image and text views bound from here on each get their own listener, but all of them
    // call the same onclick as the views above.
    view = Utils.findRequiredView(source, R.id.equipment_updown_img, "field 'mImgUpDown' and method 'onclick'");
    target.mImgUpDown = Utils.castView(view, R.id.equipment_updown_img, "field 'mImgUpDown'", ImageView.class);
    imgUpDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.equipment_updown_tv, "field 'mTvIpDown' and method 'onclick'");
    target.mTvIpDown = Utils.castView(view, R.id.equipment_updown_tv, "field 'mTvIpDown'", TextView.class);
    tvUpDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.equipment_list_updown_img, "field 'mListImgUpDown' and method 'onclick'");
    target.mListImgUpDown = Utils.castView(view, R.id.equipment_list_updown_img, "field 'mListImgUpDown'", ImageView.class);
    listImgUpDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.equipment_list_updown_tv, "field 'mListTvIpDown' and method 'onclick'");
    target.mListTvIpDown = Utils.castView(view, R.id.equipment_list_updown_tv, "field 'mListTvIpDown'", TextView.class);
    listTvUpDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mFeedbackTitleLayout = Utils.findRequiredViewAsType(source, R.id.feedback_title_layout, "field 'mFeedbackTitleLayout'", LinearLayout.class);
    target.mRepaireFeedbackTv = Utils.findRequiredViewAsType(source, R.id.equipment_repair_repairer_feedback, "field 'mRepaireFeedbackTv'", TextView.class);
    // Bound as a Button; a layout element with this id of another type makes castView throw during
    // construction.
    view = Utils.findRequiredView(source, R.id.repair_singal_open_or_close, "field 'mIsReceiveSignalBtn' and method 'onclick'");
    target.mIsReceiveSignalBtn = Utils.castView(view, R.id.repair_singal_open_or_close, "field 'mIsReceiveSignalBtn'", Button.class);
    isReceiveSignalBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The last three views are display-only and get no listener, so unbind only nulls their
    // fields.
    target.mSignalListLayout = Utils.findRequiredViewAsType(source, R.id.repair_signal_list_layout, "field 'mSignalListLayout'", LinearLayout.class);
    target.mSignalAccountTv = Utils.findRequiredViewAsType(source, R.id.equipment_signal_account, "field 'mSignalAccountTv'", TextView.class);
    target.mSignalRecycler = Utils.findRequiredViewAsType(source, R.id.repair_signal_detail_list, "field 'mSignalRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentRepairDetailActivity target = this.target;
    // For example, a second unbind call finds target already null and throws instead of running
    // the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this object no longer refers to the activity once
    // unbind returns.
    this.target = null;

    // Nulling the view fields stops the activity from keeping views of a layout that is being torn
    // down; code in the activity that reads these fields afterwards sees null.
    target.mRecyclerView = null;
    target.mRepairOrderNumber = null;
    target.mRepairCreateTime = null;
    target.mRepairOwnerName = null;
    target.mRepairOwnerPhone = null;
    target.mRepairRepairerName = null;
    target.mRepairRepairerPhone = null;
    target.mRepairAddress = null;
    target.mRepairAccount = null;
    target.mRepairAccountTitle = null;
    target.mRepairBtn = null;
    target.mFeedbackLayout = null;
    target.mFeedbackJoinOfficer = null;
    target.mFeedbackContent = null;
    target.mFeedbackRecycler = null;
    target.mImgUpDown = null;
    target.mTvIpDown = null;
    target.mListImgUpDown = null;
    target.mListTvIpDown = null;
    target.mFeedbackTitleLayout = null;
    target.mRepaireFeedbackTv = null;
    target.mIsReceiveSignalBtn = null;
    target.mSignalListLayout = null;
    target.mSignalAccountTv = null;
    target.mSignalRecycler = null;

    // Removing each listener breaks the path from the view to the anonymous listener and from
    // there to the activity; the fields themselves are then nulled so this object keeps no views
    // either.
    ownerPhoneClickView.setOnClickListener(null);
    ownerPhoneClickView = null;
    repairerPhoneClickView.setOnClickListener(null);
    repairerPhoneClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    repairBtnClickView.setOnClickListener(null);
    repairBtnClickView = null;
    imgUpDownClickView.setOnClickListener(null);
    imgUpDownClickView = null;
    tvUpDownClickView.setOnClickListener(null);
    tvUpDownClickView = null;
    listImgUpDownClickView.setOnClickListener(null);
    listImgUpDownClickView = null;
    listTvUpDownClickView.setOnClickListener(null);
    listTvUpDownClickView = null;
    isReceiveSignalBtnClickView.setOnClickListener(null);
    isReceiveSignalBtnClickView = null;
  }
}
