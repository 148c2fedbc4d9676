/*
 * Wires the close-equipment check activity to its layout. The constructor looks up each required
 * view by id, stores it in the activity's fields and attaches click handlers that forward to the
 * activity's onclick. Two of those views are also kept here so that unbind can detach their
 * listeners. unbind may be called once, and afterwards the activity's view fields are null.
 */
package com.synolix.dyspserver.mvp.install.ui;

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

public class CloseEquipmentCheckActivity_ViewBinding implements Unbinder {
  private CloseEquipmentCheckActivity target;

  private View submitView;

  private View joinPoliceLayoutView;

  @UiThread
  public CloseEquipmentCheckActivity_ViewBinding(CloseEquipmentCheckActivity target) {
    // With no source view given, views are searched under the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseEquipmentCheckActivity_ViewBinding(final CloseEquipmentCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type. A layout
    // that drops one of these ids therefore fails here, at bind time, not later on first use.
    target.mAddPictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_picture_recyclerview, "field 'mAddPictureRecyclerView'", RecyclerView.class);
    target.mTvFeedbackCount = Utils.findRequiredViewAsType(source, R.id.police_order_other_feedback_content_tv, "field 'mTvFeedbackCount'", TextView.class);
    target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.check_order_feedback_content, "field 'mEtFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_submit_btn, "field 'mBtnSubmit' and method 'onclick'");
    target.mBtnSubmit = Utils.castView(view, R.id.feedback_submit_btn, "field 'mBtnSubmit'", Button.class);
    // The view gets a field of its own because unbind nulls the activity's field before it removes
    // the listeners.
    submitView = view;
    // The debouncing listener drops rapid repeat clicks and hands the clicked view to the
    // activity's onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mEtPoliceName = Utils.findRequiredViewAsType(source, R.id.order_feedback_police, "field 'mEtPoliceName'", EditText.class);
    target.mTvPoliceName = Utils.findRequiredViewAsType(source, R.id.order_feedback_police_tv, "field 'mTvPoliceName'", TextView.class);
    target.mOtherFeedbacTv = Utils.findRequiredViewAsType(source, R.id.police_order_other_feedback_other_content_tv, "field 'mOtherFeedbacTv'", TextView.class);
    target.mEtOtherFeedback = Utils.findRequiredViewAsType(source, R.id.check_order_feedback_other_content, "field 'mEtOtherFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.police_order_feedback_police_layout, "field 'mJoinPoliceLayout' and method 'onclick'");
    target.mJoinPoliceLayout = Utils.castView(view, R.id.police_order_feedback_police_layout, "field 'mJoinPoliceLayout'", LinearLayout.class);
    joinPoliceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mSelectPoliceName = Utils.findRequiredViewAsType(source, R.id.police_order_feedback_police, "field 'mSelectPoliceName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseEquipmentCheckActivity target = this.target;
    // A second unbind call throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddPictureRecyclerView = null;
    target.mTvFeedbackCount = null;
    target.mEtFeedback = null;
    target.mBtnSubmit = null;
    target.mEtPoliceName = null;
    target.mTvPoliceName = null;
    target.mOtherFeedbacTv = null;
    target.mEtOtherFeedback = null;
    target.mJoinPoliceLayout = null;
    target.mSelectPoliceName = null;

    // Removing the listeners drops the anonymous handlers, each of which holds a reference to the
    // activity.
    submitView.setOnClickListener(null);
    submitView = null;
    joinPoliceLayoutView.setOnClickListener(null);
    joinPoliceLayoutView = null;
  }
}
