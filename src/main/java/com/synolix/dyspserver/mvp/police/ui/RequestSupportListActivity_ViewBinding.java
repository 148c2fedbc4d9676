/*
 * Binds RequestSupportListActivity's recycler view and four text views from the given root, and
 * routes clicks on the back control to the activity's onclick through a debounced listener. The
 * back view is kept so unbind can remove its listener. unbind may run only once, throwing if the
 * bindings were already cleared, and it nulls every bound field so the views stop referencing the
 * activity.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class RequestSupportListActivity_ViewBinding implements Unbinder {
  private RequestSupportListActivity target;

  private View viewRequestApplyBack;

  @UiThread
  public RequestSupportListActivity_ViewBinding(RequestSupportListActivity target) {
    // Without an explicit root, lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestSupportListActivity_ViewBinding(final RequestSupportListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type here throws, naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.suppor_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mItemRemark1 = Utils.findRequiredViewAsType(source, R.id.item1_remark, "field 'mItemRemark1'", TextView.class);
    target.mItemRemark2 = Utils.findRequiredViewAsType(source, R.id.item2_remark, "field 'mItemRemark2'", TextView.class);
    target.mItemContent1 = Utils.findRequiredViewAsType(source, R.id.item1_content, "field 'mItemContent1'", TextView.class);
    target.mItemContent2 = Utils.findRequiredViewAsType(source, R.id.item2_content, "field 'mItemContent2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.request_apply_back, "method 'onclick'");
    viewRequestApplyBack = view;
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
    RequestSupportListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mItemRemark1 = null;
    target.mItemRemark2 = null;
    target.mItemContent1 = null;
    target.mItemContent2 = null;

    // Removing the listener drops the reference to the activity that the view held through the
    // anonymous listener.
    viewRequestApplyBack.setOnClickListener(null);
    viewRequestApplyBack = null;
  }
}
