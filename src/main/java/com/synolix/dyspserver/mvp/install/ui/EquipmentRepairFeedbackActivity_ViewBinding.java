/*
 * Connects the activity's fields to views in its layout by id and routes submit button clicks to
 * onclick. unbind undoes all of it. The binding holds the activity until unbind clears it.
 */
package com.synolix.dyspserver.mvp.install.ui;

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

public class EquipmentRepairFeedbackActivity_ViewBinding implements Unbinder {
  private EquipmentRepairFeedbackActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewSubmitButton;

  @UiThread
  public EquipmentRepairFeedbackActivity_ViewBinding(EquipmentRepairFeedbackActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentRepairFeedbackActivity_ViewBinding(final EquipmentRepairFeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type, and the message names the
    // field.
    target.mAddPictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_picture_recyclerview, "field 'mAddPictureRecyclerView'", RecyclerView.class);
    target.mTvFeedbackCount = Utils.findRequiredViewAsType(source, R.id.police_order_other_feedback_content_tv, "field 'mTvFeedbackCount'", TextView.class);
    target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.check_order_feedback_content, "field 'mEtFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_submit_btn, "field 'mBtnSubmit' and method 'onclick'");
    target.mBtnSubmit = Utils.castView(view, R.id.feedback_submit_btn, "field 'mBtnSubmit'", Button.class);
    viewSubmitButton = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous one has
    // been handled. The activity's own ClickOnUtil check also applies.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.mEtPoliceName = Utils.findRequiredViewAsType(source, R.id.order_feedback_police, "field 'mEtPoliceName'", EditText.class);
    target.mTvPoliceName = Utils.findRequiredViewAsType(source, R.id.order_feedback_police_tv, "field 'mTvPoliceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentRepairFeedbackActivity target = this.target;
    // A second call to unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddPictureRecyclerView = null;
    target.mTvFeedbackCount = null;
    target.mEtFeedback = null;
    target.mBtnSubmit = null;
    target.mEtPoliceName = null;
    target.mTvPoliceName = null;

    // Removes the listener so the button no longer reaches the activity.
    viewSubmitButton.setOnClickListener(null);
    viewSubmitButton = null;
  }
}
