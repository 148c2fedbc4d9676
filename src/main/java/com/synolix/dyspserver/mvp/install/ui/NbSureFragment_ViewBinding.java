/*
 * Binds the RecyclerView of NbSureFragment. The constructor finds nb_recyclerview under the given
 * root view and stores it in the fragment's field, failing if it is missing or of another type.
 * unbind nulls the field and the target.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class NbSureFragment_ViewBinding implements Unbinder {
  private NbSureFragment target;

  @UiThread
  public NbSureFragment_ViewBinding(NbSureFragment target, View source) {
    this.target = target;

    target.mNbRecyclerView = Utils.findRequiredViewAsType(source, R.id.nb_recyclerview, "field 'mNbRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NbSureFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNbRecyclerView = null;
  }
}
