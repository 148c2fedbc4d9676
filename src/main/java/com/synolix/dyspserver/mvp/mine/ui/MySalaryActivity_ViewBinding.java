package com.synolix.dyspserver.mvp.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

/**
 * Binds the salary list. unbind() clears it.
 */
public class MySalaryActivity_ViewBinding implements Unbinder {
  private MySalaryActivity target;

  @UiThread
  public MySalaryActivity_ViewBinding(MySalaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySalaryActivity_ViewBinding(MySalaryActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySalaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
