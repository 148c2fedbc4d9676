/*
 * Binds PoliceOrderActivity's tab strip, view pager and two unread indicators. It looks each one
 * up by id under a root view and writes it into the activity's fields, and unbind later sets those
 * fields back to null. The one-argument constructor takes the window's decor view as the root, so
 * the activity's content view must be set before binding.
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

public class PoliceOrderActivity_ViewBinding implements Unbinder {
  private PoliceOrderActivity target;

  @UiThread
  public PoliceOrderActivity_ViewBinding(PoliceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliceOrderActivity_ViewBinding(PoliceOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type. A
    // layout change that drops or retypes one of these views therefore fails at bind time rather
    // than later.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.police_order_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.police_order_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mUnReadView = Utils.findRequiredView(source, R.id.item_police_order_unread, "field 'mUnReadView'");
    target.mUnReadSupport = Utils.findRequiredView(source, R.id.item_support_order_unread, "field 'mUnReadSupport'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mUnReadView = null;
    target.mUnReadSupport = null;
  }
}
