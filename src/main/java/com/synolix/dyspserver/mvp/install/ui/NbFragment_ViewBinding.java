/*
 * Binds NbFragment's RecyclerView from the supplied root view with ButterKnife, and unbind sets it
 * back to null.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class NbFragment_ViewBinding implements Unbinder {
  private NbFragment target;

  @UiThread
  public NbFragment_ViewBinding(NbFragment target, View source) {
    this.target = target;

    // Throws when the id is absent or belongs to another view type, and it names the field in the
    // message.
    target.mNbRecyclerView = Utils.findRequiredViewAsType(source, R.id.nb_recyclerview, "field 'mNbRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NbFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNbRecyclerView = null;
  }
}
