/*
 * Connects the activity's annotated fields to views in its layout and routes taps on the submit
 * button to onclick. The constructor looks up each id under a root view, by default the window's
 * decor view, and assigns the cast view. unbind later clears those fields and the listener, and it
 * may be called only once.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class EquipmentOrderUpdateFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear it; it is null after unbind.
   */
  private EquipmentOrderUpdateFeedbackActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View feedbackSubmitView;

  @UiThread
  public EquipmentOrderUpdateFeedbackActivity_ViewBinding(EquipmentOrderUpdateFeedbackActivity target) {
    // Uses the whole window as the lookup root, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentOrderUpdateFeedbackActivity_ViewBinding(final EquipmentOrderUpdateFeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the layout lacks the id or the view has a
    // different type.
    target.mAddPictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_picture_recyclerview, "field 'mAddPictureRecyclerView'", RecyclerView.class);
    target.mPoliceEt = Utils.findRequiredViewAsType(source, R.id.police_order_feedback_police, "field 'mPoliceEt'", EditText.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.police_order_feedback_content, "field 'mContentEt'", EditText.class);
    target.mOtherContentEt = Utils.findRequiredViewAsType(source, R.id.police_order_other_feedback_content, "field 'mOtherContentEt'", EditText.class);
    target.mPoliceTV = Utils.findRequiredViewAsType(source, R.id.police_order_feedback_police_tv, "field 'mPoliceTV'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.police_order_feedback_content_tv, "field 'mContentTv'", TextView.class);
    target.mOtherContentTv = Utils.findRequiredViewAsType(source, R.id.police_order_other_feedback_content_tv, "field 'mOtherContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback_submit_btn, "field 'mBtnSubmit' and method 'onclick'");
    target.mBtnSubmit = Utils.castView(view, R.id.feedback_submit_btn, "field 'mBtnSubmit'", Button.class);
    feedbackSubmitView = view;
    // The debouncing wrapper drops rapid repeat clicks before they reach onclick, which also runs
    // its own double-tap check.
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
    EquipmentOrderUpdateFeedbackActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddPictureRecyclerView = null;
    target.mPoliceEt = null;
    target.mContentEt = null;
    target.mOtherContentEt = null;
    target.mPoliceTV = null;
    target.mContentTv = null;
    target.mOtherContentTv = null;
    target.mBtnSubmit = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    feedbackSubmitView.setOnClickListener(null);
    feedbackSubmitView = null;
  }
}
