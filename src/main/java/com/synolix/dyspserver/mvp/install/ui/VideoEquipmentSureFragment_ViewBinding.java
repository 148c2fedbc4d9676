/*
 * Binds VideoEquipmentSureFragment's single recycler field to the view with id nb_recyclerview,
 * and clears it on unbind; unbind may run only once.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class VideoEquipmentSureFragment_ViewBinding implements Unbinder {
  private VideoEquipmentSureFragment target;

  @UiThread
  public VideoEquipmentSureFragment_ViewBinding(VideoEquipmentSureFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView, and names the field in that
    // error.
    target.mNbRecyclerView = Utils.findRequiredViewAsType(source, R.id.nb_recyclerview, "field 'mNbRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEquipmentSureFragment target = this.target;
    // A repeat unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNbRecyclerView = null;
  }
}
