/*
 * Connects AddLockEquipmentActivity's five CommonInputLayout fields and its add button to views
 * found under a source view, and sends clicks on the add button and the scan view to the
 * activity's onclick. Each lookup is required and throws if its id is absent, so the constructors
 * need the layout already in place on the UI thread. unbind reverses all of it and can run only
 * once.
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

public class AddLockEquipmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already released.
   */
  private AddLockEquipmentActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners, since the scan view has
   * no field on the activity.
   */
  private View addLockBtnView;
  private View addLockEquipmentScanView;

  @UiThread
  public AddLockEquipmentActivity_ViewBinding(final AddLockEquipmentActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLockEquipmentActivity_ViewBinding(final AddLockEquipmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLockNetworkNumber = Utils.findRequiredViewAsType(source, R.id.add_lock_network_number, "field 'mLockNetworkNumber'", CommonInputLayout.class);
    target.mLockIdNumber = Utils.findRequiredViewAsType(source, R.id.add_lock_id_number, "field 'mLockIdNumber'", CommonInputLayout.class);
    target.mLockFactory = Utils.findRequiredViewAsType(source, R.id.add_lock_factory, "field 'mLockFactory'", CommonInputLayout.class);
    target.mLockVersion = Utils.findRequiredViewAsType(source, R.id.add_lock_version, "field 'mLockVersion'", CommonInputLayout.class);
    target.mLockAddress = Utils.findRequiredViewAsType(source, R.id.add_lock_address, "field 'mLockAddress'", CommonInputLayout.class);
    view = Utils.findRequiredView(source, R.id.add_lock_btn, "field 'mAddBtn' and method 'onclick'");
    target.mAddBtn = Utils.castView(view, R.id.add_lock_btn, "field 'mAddBtn'", Button.class);
    addLockBtnView = view;
    // The debouncing listener filters rapid repeat clicks before they reach onclick. Both views
    // share that one handler, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_lock_equipment_scan, "method 'onclick'");
    addLockEquipmentScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLockEquipmentActivity target = this.target;
    // A second unbind call fails rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLockNetworkNumber = null;
    target.mLockIdNumber = null;
    target.mLockFactory = null;
    target.mLockVersion = null;
    target.mLockAddress = null;
    target.mAddBtn = null;

    addLockBtnView.setOnClickListener(null);
    addLockBtnView = null;
    addLockEquipmentScanView.setOnClickListener(null);
    addLockEquipmentScanView = null;
  }
}
