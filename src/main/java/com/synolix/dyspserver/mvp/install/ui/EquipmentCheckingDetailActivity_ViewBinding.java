/*
 * Connects the equipment-check detail layout to the activity's view fields and sends clicks on
 * seven views to the activity's single onclick method. The constructor finds each view by id under
 * the given root, casting it when the field needs a specific type, and keeps the clickable views
 * in its own fields. unbind undoes this by clearing the activity's fields and removing the
 * listeners. unbind may run only once after construction, and a second call throws.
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

public class EquipmentCheckingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses its null value to detect a repeated
   * call.
   */
  private EquipmentCheckingDetailActivity target;

  /**
   * These view fields exist only so that unbind can remove each click listener later. The close
   * button is kept only here, because the activity has no field for it.
   */
  private View viewEquipmentExpendTv;

  private View viewEquipmentExpendImg;

  private View viewHistoryExpendTv;

  private View viewHistoryExpendImg;

  private View viewPic1Phone;

  private View viewPic2Phone;

  private View viewCloseBtn;

  @UiThread
  public EquipmentCheckingDetailActivity_ViewBinding(EquipmentCheckingDetailActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentCheckingDetailActivity_ViewBinding(final EquipmentCheckingDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is absent or the view has another type, and the quoted field
    // description names the failing binding in the error.
    target.mEquipmentRecycler = Utils.findRequiredViewAsType(source, R.id.check_order_equipment_list, "field 'mEquipmentRecycler'", RecyclerView.class);
    target.mHistoryRecycler = Utils.findRequiredViewAsType(source, R.id.check_order_history_list, "field 'mHistoryRecycler'", RecyclerView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the field and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.check_order_equipment_expend_tv, "field 'mTvCheckEquipmentExpend' and method 'onclick'");
    target.mTvCheckEquipmentExpend = Utils.castView(view, R.id.check_order_equipment_expend_tv, "field 'mTvCheckEquipmentExpend'", TextView.class);
    viewEquipmentExpendTv = view;
    // The debouncing listener drops a click that comes right after another. Because every handler
    // calls the same onclick, the activity must tell the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_order_equipment_expend_img, "field 'mImgCheckEquipmentExpend' and method 'onclick'");
    target.mImgCheckEquipmentExpend = Utils.castView(view, R.id.check_order_equipment_expend_img, "field 'mImgCheckEquipmentExpend'", ImageView.class);
    viewEquipmentExpendImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_order_history_expend_tv, "field 'mTvCheckHistoryExpend' and method 'onclick'");
    target.mTvCheckHistoryExpend = Utils.castView(view, R.id.check_order_history_expend_tv, "field 'mTvCheckHistoryExpend'", TextView.class);
    viewHistoryExpendTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_order_history_expend_img, "field 'mImgCheckHistoryExpend' and method 'onclick'");
    target.mImgCheckHistoryExpend = Utils.castView(view, R.id.check_order_history_expend_img, "field 'mImgCheckHistoryExpend'", ImageView.class);
    viewHistoryExpendImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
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
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mCheckNetworkPic2 = Utils.findRequiredViewAsType(source, R.id.equipment_check_pic2, "field 'mCheckNetworkPic2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.equipment_check_pic2phone, "field 'mCheckNetworkPic2Phone' and method 'onclick'");
    target.mCheckNetworkPic2Phone = Utils.castView(view, R.id.equipment_check_pic2phone, "field 'mCheckNetworkPic2Phone'", TextView.class);
    viewPic2Phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mCheckNetworkAdd = Utils.findRequiredViewAsType(source, R.id.equipment_check_add, "field 'mCheckNetworkAdd'", TextView.class);
    target.mCheckNetworkTime = Utils.findRequiredViewAsType(source, R.id.equipment_check_time, "field 'mCheckNetworkTime'", TextView.class);
    target.mCheckNetwordType = Utils.findRequiredViewAsType(source, R.id.equipment_check_type, "field 'mCheckNetwordType'", TextView.class);
    target.mSignalCountTv = Utils.findRequiredViewAsType(source, R.id.check_order_signal_count_tv, "field 'mSignalCountTv'", TextView.class);
    // The close button has no activity field, so it only gets a listener and is remembered for
    // unbind.
    view = Utils.findRequiredView(source, R.id.check_order_close_btn, "method 'onclick'");
    viewCloseBtn = view;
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
    EquipmentCheckingDetailActivity target = this.target;
    // Clearing target first makes any second call fail here instead of acting on views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and any later use of them in the activity
    // would fail.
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
    target.mSignalCountTv = null;

    // Each listener captures the activity, so removing the listeners stops views that outlive the
    // screen from keeping it reachable.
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
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
  }
}
