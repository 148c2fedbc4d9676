/*
 * Connects the feedback activity's fields to its layout views and routes three views' clicks to
 * its onclick method. The two-argument constructor looks up each required view in source by id,
 * casts it to the field's type and stores it in the activity, then attaches click listeners to the
 * submit button, the result layout and the police layout. The one-argument constructor uses the
 * window's decor view as source. unbind reverses this once: it nulls every field, removes the
 * listeners and clears target, so a second call throws.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class PoliceOrderFeedbackActivity_ViewBinding implements Unbinder {
  private PoliceOrderFeedbackActivity target;

  /**
   * Holds the submit button that got a click listener so unbind can detach it; the other two view
   * fields play the same role for their views.
   */
  private View view2131231054;

  private View view2131231362;

  private View view2131231352;

  @UiThread
  public PoliceOrderFeedbackActivity_ViewBinding(PoliceOrderFeedbackActivity target) {
    // The decor view is the window's root, so the lookups find ids anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliceOrderFeedbackActivity_ViewBinding(final PoliceOrderFeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mAddPictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_picture_recyclerview, "field 'mAddPictureRecyclerView'", RecyclerView.class);
    target.mPoliceEt = Utils.findRequiredViewAsType(source, R.id.police_order_feedback_police, "field 'mPoliceEt'", EditText.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.police_order_feedback_content, "field 'mContentEt'", EditText.class);
    target.mPoliceTV = Utils.findRequiredViewAsType(source, R.id.police_order_feedback_police_tv, "field 'mPoliceTV'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.police_order_feedback_content_tv, "field 'mContentTv'", TextView.class);
    // One lookup serves both the field and the click listener, so the button is found only once.
    view = Utils.findRequiredView(source, R.id.feedback_submit_btn, "field 'mBtnSubmit' and method 'onclick'");
    target.mBtnSubmit = Utils.castView(view, R.id.feedback_submit_btn, "field 'mBtnSubmit'", Button.class);
    view2131231054 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so onclick is not run
    // twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvFeedbackOther = Utils.findRequiredViewAsType(source, R.id.police_order_other_feedback_content_tv, "field 'mTvFeedbackOther'", TextView.class);
    target.mEtFeedbackOther = Utils.findRequiredViewAsType(source, R.id.police_order_other_feedback_content, "field 'mEtFeedbackOther'", EditText.class);
    target.mPoliceResultTv = Utils.findRequiredViewAsType(source, R.id.police_order_other_feedback_result_tv, "field 'mPoliceResultTv'", TextView.class);
    target.mPoliceResultEt = Utils.findRequiredViewAsType(source, R.id.police_order_other_feedback_result_et, "field 'mPoliceResultEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.police_order_other_feedback_result_layout, "field 'mPoliceResultLayout' and method 'onclick'");
    target.mPoliceResultLayout = Utils.castView(view, R.id.police_order_other_feedback_result_layout, "field 'mPoliceResultLayout'", LinearLayout.class);
    view2131231362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // This view gets a click listener but no field, so view2131231352 is its only reference and
    // unbind depends on it.
    view = Utils.findRequiredView(source, R.id.police_order_feedback_police_layout, "method 'onclick'");
    view2131231352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for the nulling below after this.target is
    // cleared.
    PoliceOrderFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddPictureRecyclerView = null;
    target.mPoliceEt = null;
    target.mContentEt = null;
    target.mPoliceTV = null;
    target.mContentTv = null;
    target.mBtnSubmit = null;
    target.mTvFeedbackOther = null;
    target.mEtFeedbackOther = null;
    target.mPoliceResultTv = null;
    target.mPoliceResultEt = null;
    target.mPoliceResultLayout = null;

    // The listeners are removed because each anonymous listener refers to the activity and would
    // keep it reachable from the views.
    view2131231054.setOnClickListener(null);
    view2131231054 = null;
    view2131231362.setOnClickListener(null);
    view2131231362 = null;
    view2131231352.setOnClickListener(null);
    view2131231352 = null;
  }
}
