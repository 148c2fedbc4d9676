/*
 * Copies views from the activity's layout into fields of ProjectOrderDetailActivity, and sends
 * clicks on four of those views to the activity's onclick method. The constructor looks up each
 * view by id under a root view, casts it to the expected widget type and assigns it to the target.
 * The four clickable views are also kept in fields here so that their listeners can be removed
 * later. unbind is meant to run once after binding. It nulls the target's fields and detaches
 * those listeners.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class ProjectOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs. A null value marks the bindings as cleared, which is how a second
   * unbind call is detected.
   */
  private ProjectOrderDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the except button. The next three view
   * fields play the same role for the three phone views.
   */
  private View view2131231407;

  private View view2131231397;

  private View view2131231398;

  private View view2131231400;

  /**
   * Uses the activity's decor view as the lookup root, so the activity's layout must already be
   * set or the required lookups fail.
   */
  @UiThread
  public ProjectOrderDetailActivity_ViewBinding(ProjectOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectOrderDetailActivity_ViewBinding(final ProjectOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Uses findRequiredView plus castView instead of findRequiredViewAsType because the untyped
    // view is also stored and given a listener. The quoted description identifies the field and
    // method in any lookup error.
    view = Utils.findRequiredView(source, R.id.project_order_except_btn, "field 'mBtExcept' and method 'onclick'");
    target.mBtExcept = Utils.castView(view, R.id.project_order_except_btn, "field 'mBtExcept'", Button.class);
    view2131231407 = view;
    // The debouncing listener filters out clicks arriving in quick succession before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views delegate to the same onclick method. The clicked view is passed
        // through so the activity can tell which one was tapped.
        target.onclick(p0);
      }
    });
    // Display-only bindings have no listener, so they are written to the target and not kept here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.project_picture_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mFeedbackLayout = Utils.findRequiredViewAsType(source, R.id.project_feedback_layout, "field 'mFeedbackLayout'", LinearLayout.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.project_order_detail_number, "field 'mOrderNumber'", TextView.class);
    target.mOrderNetworkNumber = Utils.findRequiredViewAsType(source, R.id.project_order_detail_networknumber, "field 'mOrderNetworkNumber'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.project_order_detail_time, "field 'mOrderTime'", TextView.class);
    target.mOrderOwner = Utils.findRequiredViewAsType(source, R.id.project_order_detail_owner, "field 'mOrderOwner'", TextView.class);
    // Same pattern as the except button: typed field, stored view and shared onclick handler.
    view = Utils.findRequiredView(source, R.id.project_order_detail_phone, "field 'mOrderPhone' and method 'onclick'");
    target.mOrderPhone = Utils.castView(view, R.id.project_order_detail_phone, "field 'mOrderPhone'", TextView.class);
    view2131231397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mOrderAddress = Utils.findRequiredViewAsType(source, R.id.project_order_detail_address, "field 'mOrderAddress'", TextView.class);
    target.mOrderPeople1 = Utils.findRequiredViewAsType(source, R.id.project_order_detail_people1, "field 'mOrderPeople1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.project_order_detail_phone1, "field 'mOrderPhone1' and method 'onclick'");
    target.mOrderPhone1 = Utils.castView(view, R.id.project_order_detail_phone1, "field 'mOrderPhone1'", TextView.class);
    view2131231398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mOrderPeople2 = Utils.findRequiredViewAsType(source, R.id.project_order_detail_people2, "field 'mOrderPeople2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.project_order_detail_phone2, "field 'mOrderPhone2' and method 'onclick'");
    target.mOrderPhone2 = Utils.castView(view, R.id.project_order_detail_phone2, "field 'mOrderPhone2'", TextView.class);
    view2131231400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The remaining remark, logo and feedback bindings are also display-only.
    target.mOrderRemark = Utils.findRequiredViewAsType(source, R.id.project_order_detail_remark, "field 'mOrderRemark'", TextView.class);
    target.mPhone1Logo = Utils.findRequiredViewAsType(source, R.id.project_order_detail_phone1_logo, "field 'mPhone1Logo'", ImageView.class);
    target.mPhone2Logo = Utils.findRequiredViewAsType(source, R.id.project_order_detail_phone2_logo, "field 'mPhone2Logo'", ImageView.class);
    target.mOrderFeedbackPar = Utils.findRequiredViewAsType(source, R.id.project_order_detail_participant, "field 'mOrderFeedbackPar'", TextView.class);
    target.mOrderFeedbackPoliceName = Utils.findRequiredViewAsType(source, R.id.project_order_detail_police_name, "field 'mOrderFeedbackPoliceName'", TextView.class);
    target.mOrderFeedbackReceiveTs = Utils.findRequiredViewAsType(source, R.id.project_order_detail_receive_ts, "field 'mOrderFeedbackReceiveTs'", TextView.class);
    target.mOrderFeedbackRegistTs = Utils.findRequiredViewAsType(source, R.id.project_order_detail_regist_ts, "field 'mOrderFeedbackRegistTs'", TextView.class);
    target.mOrderFeedbackCompleteTs = Utils.findRequiredViewAsType(source, R.id.project_order_detail_complete_ts, "field 'mOrderFeedbackCompleteTs'", TextView.class);
    target.mOrderFeedbackOther = Utils.findRequiredViewAsType(source, R.id.project_order_detail_other, "field 'mOrderFeedbackOther'", TextView.class);
    target.mOrderFeedbackMark = Utils.findRequiredViewAsType(source, R.id.project_order_detail_mark, "field 'mOrderFeedbackMark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the stored target before touching any field, so a repeated call throws
    // instead of running on a null target.
    ProjectOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field keeps the activity from holding the views after unbind.
    target.mBtExcept = null;
    target.mRecyclerView = null;
    target.mFeedbackLayout = null;
    target.mOrderNumber = null;
    target.mOrderNetworkNumber = null;
    target.mOrderTime = null;
    target.mOrderOwner = null;
    target.mOrderPhone = null;
    target.mOrderAddress = null;
    target.mOrderPeople1 = null;
    target.mOrderPhone1 = null;
    target.mOrderPeople2 = null;
    target.mOrderPhone2 = null;
    target.mOrderRemark = null;
    target.mPhone1Logo = null;
    target.mPhone2Logo = null;
    target.mOrderFeedbackPar = null;
    target.mOrderFeedbackPoliceName = null;
    target.mOrderFeedbackReceiveTs = null;
    target.mOrderFeedbackRegistTs = null;
    target.mOrderFeedbackCompleteTs = null;
    target.mOrderFeedbackOther = null;
    target.mOrderFeedbackMark = null;

    // The anonymous listeners capture the target, so they are removed from each view before the
    // view reference is dropped. After this the binding object cannot be reused.
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
    view2131231397.setOnClickListener(null);
    view2131231397 = null;
    view2131231398.setOnClickListener(null);
    view2131231398 = null;
    view2131231400.setOnClickListener(null);
    view2131231400 = null;
  }
}
