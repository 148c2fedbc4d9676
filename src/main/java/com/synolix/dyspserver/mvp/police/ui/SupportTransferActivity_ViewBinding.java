/*
 * Wires an activity's view fields and click handling to a view tree, then undoes it. The
 * constructor looks each required view up by ID, casts it, and stores it in the activity's fields.
 * Three clickable views get debouncing listeners that all call the activity's onclick, which must
 * tell them apart by the view passed in. Those three views are also kept here so unbind can detach
 * their listeners after the activity's fields are nulled; unbind works once only.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.synolix.dyspserver.R;

public class SupportTransferActivity_ViewBinding implements Unbinder {
  private SupportTransferActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewSupportArrivedBtn;

  private View viewSupportDetailPhone;

  private View viewBackImg;

  @UiThread
  public SupportTransferActivity_ViewBinding(SupportTransferActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportTransferActivity_ViewBinding(final SupportTransferActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup raises an error naming the quoted field if the ID is absent or the view
    // is of another type.
    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mAMapNaviView'", AMapNaviView.class);
    view = Utils.findRequiredView(source, R.id.support_arrived_btn, "field 'mArrivedBtn' and method 'onclick'");
    target.mArrivedBtn = Utils.castView(view, R.id.support_arrived_btn, "field 'mArrivedBtn'", Button.class);
    viewSupportArrivedBtn = view;
    // Repeated quick taps are dropped by the debouncing listener before they reach onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.support_detail_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.support_detail_phone, "field 'mTvPhone' and method 'onclick'");
    target.mTvPhone = Utils.castView(view, R.id.support_detail_phone, "field 'mTvPhone'", TextView.class);
    viewSupportDetailPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.support_detail_time, "field 'mTvTime'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.support_detail_remark, "field 'mTvRemark'", TextView.class);
    // The back image gets a click handler but no field.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onclick'");
    viewBackImg = view;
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
    SupportTransferActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAMapNaviView = null;
    target.mArrivedBtn = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvTime = null;
    target.mTvRemark = null;

    viewSupportArrivedBtn.setOnClickListener(null);
    viewSupportArrivedBtn = null;
    viewSupportDetailPhone.setOnClickListener(null);
    viewSupportDetailPhone = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
