/*
 * Connects the four view fields of EquipmentOrderActivity to views in its layout by id, and sets
 * them back to null on unbind.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;
import com.synolix.dyspserver.uiwidget.customtablayout.TabLayout;

public class EquipmentOrderActivity_ViewBinding implements Unbinder {
  private EquipmentOrderActivity target;

  @UiThread
  public EquipmentOrderActivity_ViewBinding(EquipmentOrderActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentOrderActivity_ViewBinding(EquipmentOrderActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when a required id is missing or the
    // view has the wrong type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.equipment_order_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.equipment_order_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mUnReadView = Utils.findRequiredView(source, R.id.item_police_order_unread, "field 'mUnReadView'");
    target.mUnReadSupport = Utils.findRequiredView(source, R.id.item_support_order_unread, "field 'mUnReadSupport'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentOrderActivity target = this.target;
    // Because target is cleared before the fields, a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mUnReadView = null;
    target.mUnReadSupport = null;
  }
}
