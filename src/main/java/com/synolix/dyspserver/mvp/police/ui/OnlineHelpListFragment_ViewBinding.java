/*
 * Binds the RecyclerView and the SmartRefreshLayout of OnlineHelpListFragment to views found under
 * a given root view. unbind clears both fields on the fragment. No click listeners are attached,
 * so this class keeps no view fields of its own.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnlineHelpListFragment_ViewBinding implements Unbinder {
  private OnlineHelpListFragment target;

  @UiThread
  public OnlineHelpListFragment_ViewBinding(OnlineHelpListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.online_order_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mPoliceMessageRefresh = Utils.findRequiredViewAsType(source, R.id.online_order_refresh, "field 'mPoliceMessageRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineHelpListFragment target = this.target;
    // Throws on a second call, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPoliceMessageRefresh = null;
  }
}
