/*
 * Wires UpdatePasswordActivity's views to its fields and click handler. The constructor finds the
 * three password EditTexts and the submit button by id and stores them in the activity's fields.
 * It routes clicks on the submit and forget-password views to onclick through debouncing
 * listeners. It also keeps those two views so that unbind can clear their listeners and the
 * activity's fields.
 */
package com.synolix.dyspserver.mvp.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  private View view2131231666;

  private View view2131231665;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.update_oldpwd_et, "field 'mEtOldPassword'", EditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.update_newpwd_et, "field 'mEtNewPassword'", EditText.class);
    target.mEtAgainPassword = Utils.findRequiredViewAsType(source, R.id.update_againpwd_et, "field 'mEtAgainPassword'", EditText.class);
    // The submit view is looked up once and used both as the mBtSubmit field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.update_password_submit, "field 'mBtSubmit' and method 'onclick'");
    target.mBtSubmit = Utils.castView(view, R.id.update_password_submit, "field 'mBtSubmit'", Button.class);
    view2131231666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_password_forget, "method 'onclick'");
    view2131231665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mEtAgainPassword = null;
    target.mBtSubmit = null;

    // The listeners capture the activity, so they are detached here to stop the views from keeping
    // it reachable.
    view2131231666.setOnClickListener(null);
    view2131231666 = null;
    view2131231665.setOnClickListener(null);
    view2131231665 = null;
  }
}
