/*
 * Connects an EquipmentRepairTransferActivity to its layout with ButterKnife. The constructor
 * finds the navigation map view and three text views by id and stores them in the activity's
 * fields, and it routes taps on the back image to the activity's onclick. unbind clears those
 * fields and removes the listener.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.synolix.dyspserver.R;

public class EquipmentRepairTransferActivity_ViewBinding implements Unbinder {
  private EquipmentRepairTransferActivity target;

  private View backImgView;

  @UiThread
  public EquipmentRepairTransferActivity_ViewBinding(EquipmentRepairTransferActivity target) {
    // With no root given, lookups search the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentRepairTransferActivity_ViewBinding(EquipmentRepairTransferActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and it names the field
    // in the message.
    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mAMapNaviView'", AMapNaviView.class);
    target.mTvLeftDistance = Utils.findRequiredViewAsType(source, R.id.equipment_left_distance, "field 'mTvLeftDistance'", TextView.class);
    target.mTvLeftTime = Utils.findRequiredViewAsType(source, R.id.equipment_left_time, "field 'mTvLeftTime'", TextView.class);
    target.mEquipmentTransferAdd = Utils.findRequiredViewAsType(source, R.id.equipment_transfer_add, "field 'mEquipmentTransferAdd'", TextView.class);

    View view;
    // 返回
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onclick'");
    // Kept so that unbind can remove the click listener later.
    backImgView = view;
    // The debouncing listener drops a tap that closely follows another before forwarding it to
    // onclick.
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
    EquipmentRepairTransferActivity target = this.target;
    // Only one unbind is allowed per binding: the first call clears target, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAMapNaviView = null;
    target.mTvLeftDistance = null;
    target.mTvLeftTime = null;
    target.mEquipmentTransferAdd = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
