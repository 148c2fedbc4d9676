/*
 * Looks up the activity's bottom bar and its four tab buttons under a root view and stores them
 * into the activity's fields, then clears those fields on unbind.
 */
package com.synolix.dyspserver.mvp.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.mRgBottom = Utils.findRequiredViewAsType(source, R.id.radio_bottom, "field 'mRgBottom'", RadioGroup.class);
    target.mRbSign = Utils.findRequiredViewAsType(source, R.id.navigation_sign, "field 'mRbSign'", RadioButton.class);
    target.mRbPolice = Utils.findRequiredViewAsType(source, R.id.navigation_police, "field 'mRbPolice'", RadioButton.class);
    target.mRbInstall = Utils.findRequiredViewAsType(source, R.id.navigation_install, "field 'mRbInstall'", RadioButton.class);
    target.mRbMine = Utils.findRequiredViewAsType(source, R.id.navigation_mine, "field 'mRbMine'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.mRgBottom = null;
    target.mRbSign = null;
    target.mRbPolice = null;
    target.mRbInstall = null;
    target.mRbMine = null;
  }
}
