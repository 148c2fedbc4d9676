/*
 * Binds the activity's progress bar and WebView fields to views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one accepts any root view. Both throw if either id is missing or has the wrong
 * type.
 */
package com.synolix.dyspserver.mvp.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;
import com.tencent.smtt.sdk.WebView;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  @UiThread
  public WebviewActivity_ViewBinding(WebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.about_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind throw instead of silently
    // repeating.
    this.target = null;

    target.mProgressBar = null;
    target.mWebView = null;
  }
}
