/*
 * Binds RequestSupportActivity's views and click handlers to its fields, and later releases them.
 * The constructor looks up each view under the given root and keeps the two clickable views so
 * unbind can detach their listeners. Both clicks go to the same onclick method, which must tell
 * them apart by view id. unbind may run only once and only after binding; it clears the activity's
 * fields and listeners so the views no longer reference the activity.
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

public class RequestSupportActivity_ViewBinding implements Unbinder {
  private RequestSupportActivity target;

  private View viewStartRequest;

  private View viewRequestSupportLocation;

  @UiThread
  public RequestSupportActivity_ViewBinding(RequestSupportActivity target) {
    // With no root given, the activity's decor view is searched, which covers the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestSupportActivity_ViewBinding(final RequestSupportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.request_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.request_support_location_tv, "field 'mTvLocation'", TextView.class);
    target.mItemRemark1 = Utils.findRequiredViewAsType(source, R.id.item1_remark, "field 'mItemRemark1'", TextView.class);
    target.mItemRemark2 = Utils.findRequiredViewAsType(source, R.id.item2_remark, "field 'mItemRemark2'", TextView.class);
    target.mItemContent1 = Utils.findRequiredViewAsType(source, R.id.item1_content, "field 'mItemContent1'", TextView.class);
    target.mItemContent2 = Utils.findRequiredViewAsType(source, R.id.item2_content, "field 'mItemContent2'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.support_order_other_feedback_content, "field 'mRemark'", EditText.class);
    target.mTvLeftMark = Utils.findRequiredViewAsType(source, R.id.police_order_other_feedback_content_tv, "field 'mTvLeftMark'", TextView.class);
    target.mTvOrderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'mTvOrderCode'", TextView.class);
    // The submit button is both stored in a field and wired to onclick, so one lookup serves both,
    // and the description string names both uses.
    view = Utils.findRequiredView(source, R.id.start_request, "field 'mBtSubmit' and method 'onclick'");
    target.mBtSubmit = Utils.castView(view, R.id.start_request, "field 'mBtSubmit'", Button.class);
    viewStartRequest = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.request_support_location, "method 'onclick'");
    viewRequestSupportLocation = view;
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
    RequestSupportActivity target = this.target;
    // A second unbind call lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvLocation = null;
    target.mItemRemark1 = null;
    target.mItemRemark2 = null;
    target.mItemContent1 = null;
    target.mItemContent2 = null;
    target.mRemark = null;
    target.mTvLeftMark = null;
    target.mTvOrderCode = null;
    target.mBtSubmit = null;

    viewStartRequest.setOnClickListener(null);
    viewStartRequest = null;
    viewRequestSupportLocation.setOnClickListener(null);
    viewRequestSupportLocation = null;
  }
}
