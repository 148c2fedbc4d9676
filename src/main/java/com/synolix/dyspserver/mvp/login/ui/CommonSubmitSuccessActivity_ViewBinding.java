/*
 * Binds CommonSubmitSuccessActivity's view fields and the back label's click handler to views
 * found by id, and clears them again in unbind. The constructor looks up each view by id with
 * Butter Knife's required lookups. It keeps the clickable view in view2131231167 so that unbind
 * can later detach its listener.
 */
package com.synolix.dyspserver.mvp.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class CommonSubmitSuccessActivity_ViewBinding implements Unbinder {
  private CommonSubmitSuccessActivity target;

  private View view2131231167;

  @UiThread
  public CommonSubmitSuccessActivity_ViewBinding(CommonSubmitSuccessActivity target) {
    // Without an explicit source view, binding runs against the activity window's decor view, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonSubmitSuccessActivity_ViewBinding(final CommonSubmitSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_apply_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, R.id.login_apply_back, "field 'mTvBack'", TextView.class);
    view2131231167 = view;
    // Clicks on the back label reach the activity's onClick through DebouncingOnClickListener,
    // which adds Butter Knife's own debounce ahead of the activity's quick-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSubmitTitle = Utils.findRequiredViewAsType(source, R.id.submit_success_title, "field 'mTvSubmitTitle'", TextView.class);
    target.mTvSubmitMessage = Utils.findRequiredViewAsType(source, R.id.submit_success_message, "field 'mTvSubmitMessage'", TextView.class);
    target.mImgSubmit = Utils.findRequiredViewAsType(source, R.id.submit_success_logo, "field 'mImgSubmit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSubmitSuccessActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvSubmitTitle = null;
    target.mTvSubmitMessage = null;
    target.mImgSubmit = null;

    // The listener is detached before the stored reference is dropped, so the label no longer
    // points back at the activity.
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
  }
}
