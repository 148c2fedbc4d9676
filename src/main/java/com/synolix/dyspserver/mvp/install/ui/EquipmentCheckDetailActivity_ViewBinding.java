/*
 * Looks up every view of the equipment check detail screen inside a root view, stores the views in
 * fields of an EquipmentCheckDetailActivity, and routes clicks on seven of those views to that
 * activity's onclick method. The constructor does all the lookups and listener wiring in one pass,
 * and unbind later reverses it. The binding keeps its own reference to the target and to each
 * clicked view, so unbind can null the activity fields and detach the listeners. unbind works once
 * per binding.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class EquipmentCheckDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how unbind detects that the
   * bindings were already cleared.
   */
  private EquipmentCheckDetailActivity target;

  /**
   * Each view that gets a click listener is also held here, so unbind can detach the listener
   * after the target's fields are nulled.
   */
  private View viewEquipmentExpendTv;

  private View viewEquipmentExpendImg;

  private View viewHistoryExpendTv;

  private View viewHistoryExpendImg;

  /**
   * The two phone views are kept for unbind like the expand controls; the target also holds them
   * as fields.
   */
  private View viewPic1Phone;

  private View viewPic2Phone;

  /**
   * The except button has a click handler but no field on the target, so this reference is the
   * only way unbind can reach it.
   */
  private View viewExceptBtn;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or every required lookup fails.
   */
  @UiThread
  public EquipmentCheckDetailActivity_ViewBinding(EquipmentCheckDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and any missing id or wrong view type throws an
   * IllegalStateException whose message includes the quoted description. A failure leaves the
   * target partly bound.
   */
  @UiThread
  public EquipmentCheckDetailActivity_ViewBinding(final EquipmentCheckDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mEquipmentRecycler = Utils.findRequiredViewAsType(source, R.id.check_order_equipment_list, "field 'mEquipmentRecycler'", RecyclerView.class);
    target.mHistoryRecycler = Utils.findRequiredViewAsType(source, R.id.check_order_history_list, "field 'mHistoryRecycler'", RecyclerView.class);
    // The description names both the field and the click method, so an error for this id points at
    // both bindings.
    view = Utils.findRequiredView(source, R.id.check_order_equipment_expend_tv, "field 'mTvCheckEquipmentExpend' and method 'onclick'");
    target.mTvCheckEquipmentExpend = Utils.castView(view, R.id.check_order_equipment_expend_tv, "field 'mTvCheckEquipmentExpend'", TextView.class);
    viewEquipmentExpendTv = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, then calls doClick, which forwards to the shared onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The arrow image shares onclick with the text next to it; onclick tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.check_order_equipment_expend_img, "field 'mImgCheckEquipmentExpend' and method 'onclick'");
    target.mImgCheckEquipmentExpend = Utils.castView(view, R.id.check_order_equipment_expend_img, "field 'mImgCheckEquipmentExpend'", ImageView.class);
    viewEquipmentExpendImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_order_history_expend_tv, "field 'mTvCheckHistoryExpend' and method 'onclick'");
    target.mTvCheckHistoryExpend = Utils.castView(view, R.id.check_order_history_expend_tv, "field 'mTvCheckHistoryExpend'", TextView.class);
    viewHistoryExpendTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_order_history_expend_img, "field 'mImgCheckHistoryExpend' and method 'onclick'");
    target.mImgCheckHistoryExpend = Utils.castView(view, R.id.check_order_history_expend_img, "field 'mImgCheckHistoryExpend'", ImageView.class);
    viewHistoryExpendImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.mCheckNetworkNum = Utils.findRequiredViewAsType(source, R.id.equipment_check_network_num, "field 'mCheckNetworkNum'", TextView.class);
    target.mCheckNetworkName = Utils.findRequiredViewAsType(source, R.id.equipment_check_network_name, "field 'mCheckNetworkName'", TextView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.equipment_check_status_layout, "field 'mStatusLayout'", LinearLayout.class);
    target.mCheckNetworkStatus = Utils.findRequiredViewAsType(source, R.id.equipment_check_status, "field 'mCheckNetworkStatus'", TextView.class);
    target.mCheckNetworkPic1 = Utils.findRequiredViewAsType(source, R.id.equipment_check_pic1, "field 'mCheckNetworkPic1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.equipment_check_pic1phone, "field 'mCheckNetworkPic1Phone' and method 'onclick'");
    target.mCheckNetworkPic1Phone = Utils.castView(view, R.id.equipment_check_pic1phone, "field 'mCheckNetworkPic1Phone'", TextView.class);
    viewPic1Phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mCheckNetworkPic2 = Utils.findRequiredViewAsType(source, R.id.equipment_check_pic2, "field 'mCheckNetworkPic2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.equipment_check_pic2phone, "field 'mCheckNetworkPic2Phone' and method 'onclick'");
    target.mCheckNetworkPic2Phone = Utils.castView(view, R.id.equipment_check_pic2phone, "field 'mCheckNetworkPic2Phone'", TextView.class);
    viewPic2Phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mCheckNetworkAdd = Utils.findRequiredViewAsType(source, R.id.equipment_check_add, "field 'mCheckNetworkAdd'", TextView.class);
    target.mCheckNetworkTime = Utils.findRequiredViewAsType(source, R.id.equipment_check_time, "field 'mCheckNetworkTime'", TextView.class);
    target.mCheckNetwordType = Utils.findRequiredViewAsType(source, R.id.equipment_check_type, "field 'mCheckNetwordType'", TextView.class);
    // Only the click handler is bound here, which is why there is no castView call for this id.
    view = Utils.findRequiredView(source, R.id.check_order_except_btn, "method 'onclick'");
    viewExceptBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  /**
   * Nulls the target first, so a second call throws instead of touching already-cleared
   * references. Subclasses overriding this must call super.
   */
  @CallSuper
  @Override
  public void unbind() {
    EquipmentCheckDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the view tree be released while the activity object lives
    // on.
    target.mEquipmentRecycler = null;
    target.mHistoryRecycler = null;
    target.mTvCheckEquipmentExpend = null;
    target.mImgCheckEquipmentExpend = null;
    target.mTvCheckHistoryExpend = null;
    target.mImgCheckHistoryExpend = null;
    target.mCheckNetworkNum = null;
    target.mCheckNetworkName = null;
    target.mStatusLayout = null;
    target.mCheckNetworkStatus = null;
    target.mCheckNetworkPic1 = null;
    target.mCheckNetworkPic1Phone = null;
    target.mCheckNetworkPic2 = null;
    target.mCheckNetworkPic2Phone = null;
    target.mCheckNetworkAdd = null;
    target.mCheckNetworkTime = null;
    target.mCheckNetwordType = null;

    // Each listener is detached before the reference is cleared, so a later click cannot call
    // onclick on an unbound activity.
    viewEquipmentExpendTv.setOnClickListener(null);
    viewEquipmentExpendTv = null;
    viewEquipmentExpendImg.setOnClickListener(null);
    viewEquipmentExpendImg = null;
    viewHistoryExpendTv.setOnClickListener(null);
    viewHistoryExpendTv = null;
    viewHistoryExpendImg.setOnClickListener(null);
    viewHistoryExpendImg = null;
    viewPic1Phone.setOnClickListener(null);
    viewPic1Phone = null;
    viewPic2Phone.setOnClickListener(null);
    viewPic2Phone = null;
    viewExceptBtn.setOnClickListener(null);
    viewExceptBtn = null;
  }
}
