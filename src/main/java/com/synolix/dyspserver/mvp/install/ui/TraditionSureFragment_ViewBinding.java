/*
 * Connects TraditionSureFragment's five annotated view fields to views found by id under a root
 * view, and clears them again on unbind. The constructor runs on the UI thread once the layout
 * exists; unbind may be called only once per binding.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;
import com.synolix.dyspserver.uiwidget.CommonInputLayout;

public class TraditionSureFragment_ViewBinding implements Unbinder {
  private TraditionSureFragment target;

  @UiThread
  public TraditionSureFragment_ViewBinding(TraditionSureFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the requested class; the quoted field name
    // goes into that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tradition_equipment_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mModelTypeLayout = Utils.findRequiredViewAsType(source, R.id.equipment_tradition_model_type_sure, "field 'mModelTypeLayout'", CommonInputLayout.class);
    target.mModelVersionLayout = Utils.findRequiredViewAsType(source, R.id.equipment_tradition_model_version_sure, "field 'mModelVersionLayout'", CommonInputLayout.class);
    target.mModelAddressLayout = Utils.findRequiredViewAsType(source, R.id.equipment_tradition_model_address_sure, "field 'mModelAddressLayout'", CommonInputLayout.class);
    target.mModelIdLayout = Utils.findRequiredViewAsType(source, R.id.equipment_tradition_model_id_sure, "field 'mModelIdLayout'", CommonInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraditionSureFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after teardown.
    target.mRecyclerView = null;
    target.mModelTypeLayout = null;
    target.mModelVersionLayout = null;
    target.mModelAddressLayout = null;
    target.mModelIdLayout = null;
  }
}
