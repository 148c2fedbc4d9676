/*
 * Binds VideoEquipmentFragment's single recycler field to the view with id nb_recyclerview, and
 * nulls it again on unbind; a second unbind throws.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class VideoEquipmentFragment_ViewBinding implements Unbinder {
  private VideoEquipmentFragment target;

  @UiThread
  public VideoEquipmentFragment_ViewBinding(VideoEquipmentFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a RecyclerView.
    target.mNbRecyclerView = Utils.findRequiredViewAsType(source, R.id.nb_recyclerview, "field 'mNbRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEquipmentFragment target = this.target;
    // target was nulled by the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNbRecyclerView = null;
  }
}
