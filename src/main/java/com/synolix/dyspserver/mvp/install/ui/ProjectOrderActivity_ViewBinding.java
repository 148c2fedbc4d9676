/*
 * Binds the tab layout, view pager and unread marker of ProjectOrderActivity. The one-argument
 * constructor uses the window's decor view as the root for the lookups. Each lookup fails if its
 * id is missing, and a wrong type also fails for the two typed fields. unbind clears all three
 * fields and the target reference.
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

public class ProjectOrderActivity_ViewBinding implements Unbinder {
  private ProjectOrderActivity target;

  @UiThread
  public ProjectOrderActivity_ViewBinding(ProjectOrderActivity target) {
    // getWindow() must return a window with content, so the activity's layout has to be set before
    // this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectOrderActivity_ViewBinding(ProjectOrderActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.project_order_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.project_order_viewpager, "field 'mViewPager'", ViewPager.class);
    // The field's type is plain View, so no type check is needed, only that the view exists.
    target.mViewUnread = Utils.findRequiredView(source, R.id.item_police_order_unread, "field 'mViewUnread'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectOrderActivity target = this.target;
    // Guards against unbinding twice: target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mViewUnread = null;
  }
}
