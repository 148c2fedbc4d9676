/*
 * Fills the police order fragment's recycler view and SmartRefreshLayout fields from views found
 * in source, throwing if either id is missing or has the wrong type. Only a source-view
 * constructor exists, so the caller must pass the fragment's inflated root view.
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

public class PoliceOrderFragment_ViewBinding implements Unbinder {
  private PoliceOrderFragment target;

  @UiThread
  public PoliceOrderFragment_ViewBinding(PoliceOrderFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.police_order_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mPoliceMessageRefresh = Utils.findRequiredViewAsType(source, R.id.police_order_refresh, "field 'mPoliceMessageRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliceOrderFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both fields stops the fragment from holding views after they are released.
    target.mRecyclerView = null;
    target.mPoliceMessageRefresh = null;
  }
}
