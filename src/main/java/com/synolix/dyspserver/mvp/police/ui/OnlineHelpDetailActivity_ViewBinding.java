/*
 * Connects the view fields of OnlineHelpDetailActivity to views in its layout and sends clicks on
 * six of those views to target.onclick. The constructor looks up each view by id under the source
 * view and fails if a required view is missing or has the wrong type. It keeps the six clickable
 * views in its own fields. unbind reverses this once: it nulls the activity's view fields and
 * detaches the click listeners.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class OnlineHelpDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null target marks this binding as already cleared.
   */
  private OnlineHelpDetailActivity target;

  /**
   * The clickable views are also kept here, not only on the activity, so unbind can still remove
   * their listeners after it has nulled the activity's fields.
   */
  private View view2131231261;

  private View view2131231278;

  private View view2131231279;

  private View view2131231266;

  private View view2131231252;

  private View view2131231269;

  @UiThread
  public OnlineHelpDetailActivity_ViewBinding(OnlineHelpDetailActivity target) {
    // With only the activity given, the window's decor view is the lookup root, so ids are
    // searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineHelpDetailActivity_ViewBinding(final OnlineHelpDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and the method in that error message.
    view = Utils.findRequiredView(source, R.id.online_order_except_btn, "field 'mBtnSubmit' and method 'onclick'");
    // castView checks that the found view is a Button; a view of another type fails with an error
    // that names mBtnSubmit.
    target.mBtnSubmit = Utils.castView(view, R.id.online_order_except_btn, "field 'mBtnSubmit'", Button.class);
    view2131231261 = view;
    // DebouncingOnClickListener ignores further clicks until the reset it posts to the main thread
    // has run, so a rapid double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners share the one handler and pass the clicked view as v.
        target.onclick(v);
      }
    });
    // Views with no listener are found and cast in a single step, and no reference to them is kept
    // in this class.
    target.mFeedbackLayout = Utils.findRequiredViewAsType(source, R.id.online_feedback_layout, "field 'mFeedbackLayout'", LinearLayout.class);
    target.mPictureRecyclerview = Utils.findRequiredViewAsType(source, R.id.police_order_picture, "field 'mPictureRecyclerview'", RecyclerView.class);
    target.mFeedbackPictureRecycler = Utils.findRequiredViewAsType(source, R.id.online_feedback_picture_recyclerview, "field 'mFeedbackPictureRecycler'", RecyclerView.class);
    target.mOnlineHelpNumber = Utils.findRequiredViewAsType(source, R.id.online_order_number, "field 'mOnlineHelpNumber'", TextView.class);
    target.mOnlineHelpType = Utils.findRequiredViewAsType(source, R.id.online_order_type, "field 'mOnlineHelpType'", TextView.class);
    target.mOnlineHelpTs = Utils.findRequiredViewAsType(source, R.id.online_order_help_ts, "field 'mOnlineHelpTs'", TextView.class);
    target.mOnlineMeetTs = Utils.findRequiredViewAsType(source, R.id.online_order_meet_time, "field 'mOnlineMeetTs'", TextView.class);
    // The origin location text is both a bound field and a click target, so its view is found
    // first and then cast separately.
    view = Utils.findRequiredView(source, R.id.online_order_origin_location, "field 'mOnlineOriginLocation' and method 'onclick'");
    target.mOnlineOriginLocation = Utils.castView(view, R.id.online_order_origin_location, "field 'mOnlineOriginLocation'", TextView.class);
    view2131231266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_order_des_location, "field 'mOnlineDesLocation' and method 'onclick'");
    target.mOnlineDesLocation = Utils.castView(view, R.id.online_order_des_location, "field 'mOnlineDesLocation'", TextView.class);
    view2131231252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mOnlinePeopleAccount = Utils.findRequiredViewAsType(source, R.id.online_order_people_account, "field 'mOnlinePeopleAccount'", TextView.class);
    target.mOnlinePeopleAccountLayout = Utils.findRequiredViewAsType(source, R.id.online_order_people_account_layout, "field 'mOnlinePeopleAccountLayout'", LinearLayout.class);
    target.mOnlineCarType = Utils.findRequiredViewAsType(source, R.id.online_order_car_type, "field 'mOnlineCarType'", TextView.class);
    target.mOnlinePoliceName = Utils.findRequiredViewAsType(source, R.id.online_order_police_name, "field 'mOnlinePoliceName'", TextView.class);
    // Both phone number views send their clicks to the same onclick as the other four clickable
    // views.
    view = Utils.findRequiredView(source, R.id.online_order_phone1, "field 'mOnlinePhone1' and method 'onclick'");
    target.mOnlinePhone1 = Utils.castView(view, R.id.online_order_phone1, "field 'mOnlinePhone1'", TextView.class);
    view2131231278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_order_phone2, "field 'mOnlinePhone2' and method 'onclick'");
    target.mOnlinePhone2 = Utils.castView(view, R.id.online_order_phone2, "field 'mOnlinePhone2'", TextView.class);
    view2131231279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mOnlineOutTs = Utils.findRequiredViewAsType(source, R.id.online_order_out_ts, "field 'mOnlineOutTs'", TextView.class);
    target.mOnlineRemark = Utils.findRequiredViewAsType(source, R.id.police_order_remark, "field 'mOnlineRemark'", TextView.class);
    target.mOnlinePaySalary = Utils.findRequiredViewAsType(source, R.id.online_order_pay_salary, "field 'mOnlinePaySalary'", TextView.class);
    target.mOnlinePayAllSalary = Utils.findRequiredViewAsType(source, R.id.online_order_pay_all_salary, "field 'mOnlinePayAllSalary'", TextView.class);
    target.mOnlinePayType = Utils.findRequiredViewAsType(source, R.id.online_order_pay_type, "field 'mOnlinePayType'", TextView.class);
    target.mPayTypeLayout = Utils.findRequiredViewAsType(source, R.id.online_order_pay_type_layout, "field 'mPayTypeLayout'", LinearLayout.class);
    target.mPaySalaryLayout = Utils.findRequiredViewAsType(source, R.id.online_order_pay_salary_layout, "field 'mPaySalaryLayout'", LinearLayout.class);
    target.mOnlineJoinPoliceName = Utils.findRequiredViewAsType(source, R.id.online_order_detail_policename, "field 'mOnlineJoinPoliceName'", TextView.class);
    target.mOnlineReceiveTs = Utils.findRequiredViewAsType(source, R.id.online_order_detail_receive_ts, "field 'mOnlineReceiveTs'", TextView.class);
    target.mOnlineStartTs = Utils.findRequiredViewAsType(source, R.id.online_order_detail_start_ts, "field 'mOnlineStartTs'", TextView.class);
    target.mOnlineArrivedTs = Utils.findRequiredViewAsType(source, R.id.online_order_detail_arrive_ts, "field 'mOnlineArrivedTs'", TextView.class);
    target.mOnlineEndTs = Utils.findRequiredViewAsType(source, R.id.online_order_detail_end_ts, "field 'mOnlineEndTs'", TextView.class);
    target.mOnlineFeedback = Utils.findRequiredViewAsType(source, R.id.online_order_detail_feedback, "field 'mOnlineFeedback'", TextView.class);
    target.mOnlineFeedbackOther = Utils.findRequiredViewAsType(source, R.id.online_order_detail_feedback_other, "field 'mOnlineFeedbackOther'", TextView.class);
    // The pay action container is a LinearLayout, yet it takes clicks like the button and the text
    // views.
    view = Utils.findRequiredView(source, R.id.online_order_pay_action_layout, "field 'mOnlinePayActionLayout' and method 'onclick'");
    target.mOnlinePayActionLayout = Utils.castView(view, R.id.online_order_pay_action_layout, "field 'mOnlinePayActionLayout'", LinearLayout.class);
    view2131231269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // This field expects a RelativeLayout; a different layout class at this id fails the cast with
    // an error that names mPartTimeLayout.
    target.mPartTimeLayout = Utils.findRequiredViewAsType(source, R.id.online_order_parttime_layout, "field 'mPartTimeLayout'", RelativeLayout.class);
    target.tvPickTime = Utils.findRequiredViewAsType(source, R.id.tv_pick_time, "field 'tvPickTime'", TextView.class);
    target.tvPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'tvPhone1'", TextView.class);
    target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
    target.llTvPhone2 = Utils.findRequiredViewAsType(source, R.id.ll_tv_phone2, "field 'llTvPhone2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is cleared, so the nulling steps below can
    // still reach the activity.
    OnlineHelpDetailActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.mBtnSubmit = null;
    target.mFeedbackLayout = null;
    target.mPictureRecyclerview = null;
    target.mFeedbackPictureRecycler = null;
    target.mOnlineHelpNumber = null;
    target.mOnlineHelpType = null;
    target.mOnlineHelpTs = null;
    target.mOnlineMeetTs = null;
    target.mOnlineOriginLocation = null;
    target.mOnlineDesLocation = null;
    target.mOnlinePeopleAccount = null;
    target.mOnlinePeopleAccountLayout = null;
    target.mOnlineCarType = null;
    target.mOnlinePoliceName = null;
    target.mOnlinePhone1 = null;
    target.mOnlinePhone2 = null;
    target.mOnlineOutTs = null;
    target.mOnlineRemark = null;
    target.mOnlinePaySalary = null;
    target.mOnlinePayAllSalary = null;
    target.mOnlinePayType = null;
    target.mPayTypeLayout = null;
    target.mPaySalaryLayout = null;
    target.mOnlineJoinPoliceName = null;
    target.mOnlineReceiveTs = null;
    target.mOnlineStartTs = null;
    target.mOnlineArrivedTs = null;
    target.mOnlineEndTs = null;
    target.mOnlineFeedback = null;
    target.mOnlineFeedbackOther = null;
    target.mOnlinePayActionLayout = null;
    target.mPartTimeLayout = null;
    target.tvPickTime = null;
    target.tvPhone1 = null;
    target.tvPhone2 = null;
    target.llTvPhone2 = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // refers to the activity through the captured target.
    view2131231261.setOnClickListener(null);
    view2131231261 = null;
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
    view2131231278.setOnClickListener(null);
    view2131231278 = null;
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
  }
}
