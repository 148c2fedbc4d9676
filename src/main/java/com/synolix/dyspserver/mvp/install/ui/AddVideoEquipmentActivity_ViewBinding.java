/*
 * Connects AddVideoEquipmentActivity's annotated fields and click handler to views in its layout,
 * and undoes that on unbind. The one-argument constructor searches the window's decor view, and
 * each required lookup throws with the field or method name if the id is missing or the view has
 * the wrong type. The submit button, scan icon and model-picker icon all send clicks through a
 * debouncing listener to the activity's onclick, which then switches on the view id.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;
import com.synolix.dyspserver.uiwidget.CommonInputLayout;

public class AddVideoEquipmentActivity_ViewBinding implements Unbinder {
  private AddVideoEquipmentActivity target;

  /**
   * Held so that unbind can detach the listener; the three click views are kept here because only
   * the submit button is also an activity field.
   */
  private View addVideoBtnView;

  private View scanView;

  private View versionImgView;

  @UiThread
  public AddVideoEquipmentActivity_ViewBinding(AddVideoEquipmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVideoEquipmentActivity_ViewBinding(final AddVideoEquipmentActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoNumber = Utils.findRequiredViewAsType(source, R.id.add_video_equipment_number, "field 'mVideoNumber'", CommonInputLayout.class);
    // The submit button is looked up once and serves both as the mAddBtn field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.add_video_btn, "field 'mAddBtn' and method 'onclick'");
    target.mAddBtn = Utils.castView(view, R.id.add_video_btn, "field 'mAddBtn'", Button.class);
    addVideoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.mLayoutChannel = Utils.findRequiredViewAsType(source, R.id.add_video_equipment_channel, "field 'mLayoutChannel'", CommonInputLayout.class);
    target.mLayoutVersion = Utils.findRequiredViewAsType(source, R.id.add_video_equipment_version, "field 'mLayoutVersion'", CommonInputLayout.class);
    target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.add_video_equipment_address, "field 'mLayoutAddress'", CommonInputLayout.class);
    view = Utils.findRequiredView(source, R.id.add_video_equipment_scan, "method 'onclick'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_video_equipment_version_img, "method 'onclick'");
    versionImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVideoEquipmentActivity target = this.target;
    // Unbinding twice throws, because the target is cleared first and any later call fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoNumber = null;
    target.mAddBtn = null;
    target.mLayoutChannel = null;
    target.mLayoutVersion = null;
    target.mLayoutAddress = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity.
    addVideoBtnView.setOnClickListener(null);
    addVideoBtnView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    versionImgView.setOnClickListener(null);
    versionImgView = null;
  }
}
