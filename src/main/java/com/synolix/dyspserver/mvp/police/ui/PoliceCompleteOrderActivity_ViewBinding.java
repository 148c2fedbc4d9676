/*
 * Fills PoliceCompleteOrderActivity's recycler view and sixteen text view fields by looking up
 * their ids in a view hierarchy. This binding attaches no click listeners. The one-argument
 * constructor searches the activity window's decor view. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails at bind time when an id is missing or the view has the
 * wrong type. unbind sets all seventeen fields back to null and can run once per binding.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class PoliceCompleteOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, and this is how a second unbind is detected.
   */
  private PoliceCompleteOrderActivity target;

  @UiThread
  public PoliceCompleteOrderActivity_ViewBinding(PoliceCompleteOrderActivity target) {
    // The decor view covers the whole window, so every id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliceCompleteOrderActivity_ViewBinding(PoliceCompleteOrderActivity target, View source) {
    // Stored first so that unbind can reach the same activity later.
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.mPictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.police_order_complete_picture_recycler, "field 'mPictureRecyclerView'", RecyclerView.class);
    target.mTvCompleteOrderNumber = Utils.findRequiredViewAsType(source, R.id.police_order_complete_number, "field 'mTvCompleteOrderNumber'", TextView.class);
    target.mTvCompleteOrderCreateTs = Utils.findRequiredViewAsType(source, R.id.police_order_complete_create_ts, "field 'mTvCompleteOrderCreateTs'", TextView.class);
    target.mTvCompleteOrderUserName = Utils.findRequiredViewAsType(source, R.id.police_order_complete_user_name, "field 'mTvCompleteOrderUserName'", TextView.class);
    target.mTvCompleteOrderContact = Utils.findRequiredViewAsType(source, R.id.police_order_complete_contact, "field 'mTvCompleteOrderContact'", TextView.class);
    target.mTvCompleteOrderAddress = Utils.findRequiredViewAsType(source, R.id.police_order_complete_address, "field 'mTvCompleteOrderAddress'", TextView.class);
    target.mTvCompleteOrderLevel = Utils.findRequiredViewAsType(source, R.id.police_order_complete_level, "field 'mTvCompleteOrderLevel'", TextView.class);
    target.mTvCompleteOrderHelpText = Utils.findRequiredViewAsType(source, R.id.police_order_complete_help_text, "field 'mTvCompleteOrderHelpText'", TextView.class);
    target.mTvCompleteOrderPoliceName = Utils.findRequiredViewAsType(source, R.id.police_order_complete_police_name, "field 'mTvCompleteOrderPoliceName'", TextView.class);
    target.mTvCompleteOrderAcceptTs = Utils.findRequiredViewAsType(source, R.id.police_order_complete_accept_ts, "field 'mTvCompleteOrderAcceptTs'", TextView.class);
    target.mTvCompleteOrderStartTs = Utils.findRequiredViewAsType(source, R.id.police_order_complete_start_ts, "field 'mTvCompleteOrderStartTs'", TextView.class);
    target.mTvCompleteOrderArriveTs = Utils.findRequiredViewAsType(source, R.id.police_order_complete_arrive_ts, "field 'mTvCompleteOrderArriveTs'", TextView.class);
    target.mTvCompleteOrderCompleteTs = Utils.findRequiredViewAsType(source, R.id.police_order_complete_complete_ts, "field 'mTvCompleteOrderCompleteTs'", TextView.class);
    target.mTvCompleteOrderFeedback = Utils.findRequiredViewAsType(source, R.id.police_order_complete_feedback, "field 'mTvCompleteOrderFeedback'", TextView.class);
    target.mTvCompleteOrderFeedbackOther = Utils.findRequiredViewAsType(source, R.id.police_order_complete_feedback_other, "field 'mTvCompleteOrderFeedbackOther'", TextView.class);
    // The two address views are bound like the others; the activity fills them with "" when the
    // address is empty.
    target.mTvStartAddress = Utils.findRequiredViewAsType(source, R.id.police_order_complete_start_add, "field 'mTvStartAddress'", TextView.class);
    target.mTvArriveAddress = Utils.findRequiredViewAsType(source, R.id.police_order_complete_arrive_add, "field 'mTvArriveAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable because the field is cleared before the activity's fields are
    // reset.
    PoliceCompleteOrderActivity target = this.target;
    // A repeated call fails here before touching the activity, so the fields are never reset
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, so any later initUI call on it would hit
    // null fields.
    target.mPictureRecyclerView = null;
    target.mTvCompleteOrderNumber = null;
    target.mTvCompleteOrderCreateTs = null;
    target.mTvCompleteOrderUserName = null;
    target.mTvCompleteOrderContact = null;
    target.mTvCompleteOrderAddress = null;
    target.mTvCompleteOrderLevel = null;
    target.mTvCompleteOrderHelpText = null;
    target.mTvCompleteOrderPoliceName = null;
    target.mTvCompleteOrderAcceptTs = null;
    target.mTvCompleteOrderStartTs = null;
    target.mTvCompleteOrderArriveTs = null;
    target.mTvCompleteOrderCompleteTs = null;
    target.mTvCompleteOrderFeedback = null;
    target.mTvCompleteOrderFeedbackOther = null;
    target.mTvStartAddress = null;
    target.mTvArriveAddress = null;
  }
}
