/*
 * Binds the tab layout, view pager and unread marker of an EquipmentRepairActivity to its fields,
 * and unbind clears them. No listeners are attached, so the target is the only reference this
 * class keeps, and a second unbind throws IllegalStateException.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;
import com.synolix.dyspserver.uiwidget.customtablayout.TabLayout;

public class EquipmentRepairActivity_ViewBinding implements Unbinder {
  private EquipmentRepairActivity target;

  @UiThread
  public EquipmentRepairActivity_ViewBinding(EquipmentRepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentRepairActivity_ViewBinding(EquipmentRepairActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.online_order_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.online_order_viewpager, "field 'mViewPager'", ViewPager.class);
    // Found as a plain View with no cast, matching the field's type.
    target.mUnReadView = Utils.findRequiredView(source, R.id.item_online_order_unread, "field 'mUnReadView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentRepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mUnReadView = null;
  }
}
