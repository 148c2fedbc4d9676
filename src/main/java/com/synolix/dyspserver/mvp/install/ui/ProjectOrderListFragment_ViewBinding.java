/*
 * Binds two views from ProjectOrderListFragment's layout, a RecyclerView and a SmartRefreshLayout,
 * into the fragment's fields from a given root view, and nulls them again on unbind. No click
 * listeners are attached.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectOrderListFragment_ViewBinding implements Unbinder {
  private ProjectOrderListFragment target;

  /**
   * The root view must be supplied by the caller, since this class has no decor-view default
   * constructor.
   */
  @UiThread
  public ProjectOrderListFragment_ViewBinding(ProjectOrderListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.project_order_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mPoliceMessageRefresh = Utils.findRequiredViewAsType(source, R.id.project_order_refresh, "field 'mPoliceMessageRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectOrderListFragment target = this.target;
    // A second unbind throws because the target reference was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPoliceMessageRefresh = null;
  }
}
