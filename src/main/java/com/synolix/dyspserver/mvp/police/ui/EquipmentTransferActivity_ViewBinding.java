/*
 * Binds the activity's views and click handlers. The constructor looks up each view by id, stores
 * it in the activity's fields, and attaches listeners that forward taps on the arrival button and
 * the back image to onclick. unbind reverses this by clearing the fields and listeners, and it can
 * succeed only once.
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

public class EquipmentTransferActivity_ViewBinding implements Unbinder {
  private EquipmentTransferActivity target;

  private View view2131230941;

  private View view2131230819;

  @UiThread
  public EquipmentTransferActivity_ViewBinding(EquipmentTransferActivity target) {
    // Searches the window's decor view for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentTransferActivity_ViewBinding(final EquipmentTransferActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or a view has the wrong type, so a layout
    // mismatch fails at bind time rather than at first use.
    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mAMapNaviView'", AMapNaviView.class);
    target.mTvLeftDistance = Utils.findRequiredViewAsType(source, R.id.equipment_left_distance, "field 'mTvLeftDistance'", TextView.class);
    target.mTvLeftTime = Utils.findRequiredViewAsType(source, R.id.equipment_left_time, "field 'mTvLeftTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.equipment_arrived_btn, "field 'mBtnEquipmentArrived' and method 'onclick'");
    target.mBtnEquipmentArrived = Utils.castView(view, R.id.equipment_arrived_btn, "field 'mBtnEquipmentArrived'", Button.class);
    // The view is kept so that unbind can remove its listener later.
    view2131230941 = view;
    // The debouncing listener filters repeated clicks before onclick applies its own double-click
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mEquipmentTransferAdd = Utils.findRequiredViewAsType(source, R.id.equipment_transfer_add, "field 'mEquipmentTransferAdd'", TextView.class);
    // The back image is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onclick'");
    view2131230819 = view;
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
    EquipmentTransferActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAMapNaviView = null;
    target.mTvLeftDistance = null;
    target.mTvLeftTime = null;
    target.mBtnEquipmentArrived = null;
    target.mEquipmentTransferAdd = null;

    view2131230941.setOnClickListener(null);
    view2131230941 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
  }
}
