/*
 * Binds the order fragment's recycler view and refresh layout from its inflated view, and clears
 * both on unbind, which throws if called twice.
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

public class EquipmentOrderFragment_ViewBinding implements Unbinder {
  private EquipmentOrderFragment target;

  @UiThread
  public EquipmentOrderFragment_ViewBinding(EquipmentOrderFragment target, View source) {
    this.target = target;

    // Both views are required; a missing id or a wrong view type throws during construction.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.police_order_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mPoliceMessageRefresh = Utils.findRequiredViewAsType(source, R.id.police_order_refresh, "field 'mPoliceMessageRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind detectable.
    this.target = null;

    target.mRecyclerView = null;
    target.mPoliceMessageRefresh = null;
  }
}
