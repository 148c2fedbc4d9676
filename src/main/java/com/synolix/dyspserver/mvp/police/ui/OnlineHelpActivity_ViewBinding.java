/*
 * Fills OnlineHelpActivity's tab layout, pager and unread marker by id from a root view, using the
 * window's decor view when only the activity is given. A missing view or wrong type makes Utils
 * throw. unbind clears the three fields and the target, so a binding can be released only once.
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

public class OnlineHelpActivity_ViewBinding implements Unbinder {
  private OnlineHelpActivity target;

  @UiThread
  public OnlineHelpActivity_ViewBinding(OnlineHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineHelpActivity_ViewBinding(OnlineHelpActivity target, View source) {
    this.target = target;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.online_order_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.online_order_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mUnReadView = Utils.findRequiredView(source, R.id.item_online_order_unread, "field 'mUnReadView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineHelpActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mUnReadView = null;
  }
}
