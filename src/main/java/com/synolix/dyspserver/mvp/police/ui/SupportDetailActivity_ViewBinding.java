/*
 * Binds the activity's layout views to its fields and sends clicks on the phone, address and
 * action-button views to onclick. The constructor looks up every view from the given root, so the
 * layout must already be set. unbind reverses the binding by nulling the fields and removing the
 * three listeners, and may be called only once.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class SupportDetailActivity_ViewBinding implements Unbinder {
  private SupportDetailActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131231582;

  private View view2131231580;

  private View view2131231592;

  @UiThread
  public SupportDetailActivity_ViewBinding(SupportDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's content is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportDetailActivity_ViewBinding(final SupportDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, and the quoted
    // text names the field in that error.
    target.mTvSupportCode = Utils.findRequiredViewAsType(source, R.id.support_code, "field 'mTvSupportCode'", TextView.class);
    target.mTvSupportName = Utils.findRequiredViewAsType(source, R.id.support_create_name, "field 'mTvSupportName'", TextView.class);
    // Where a view also gets a listener, the untyped view is kept from findRequiredView and the
    // cast happens separately.
    view = Utils.findRequiredView(source, R.id.support_create_phone, "field 'mTvSupportPhone' and method 'onclick'");
    target.mTvSupportPhone = Utils.castView(view, R.id.support_create_phone, "field 'mTvSupportPhone'", TextView.class);
    view2131231582 = view;
    // The debouncing listener drops a second click that comes before the first is released, so a
    // double tap does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.support_create_address, "field 'mTvSupportAddress' and method 'onclick'");
    target.mTvSupportAddress = Utils.castView(view, R.id.support_create_address, "field 'mTvSupportAddress'", TextView.class);
    view2131231580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvSupportRemark = Utils.findRequiredViewAsType(source, R.id.support_remark, "field 'mTvSupportRemark'", TextView.class);
    target.mTvSupportTime = Utils.findRequiredViewAsType(source, R.id.support_create_time, "field 'mTvSupportTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.support_order_except_btn, "field 'mButton' and method 'onclick'");
    target.mButton = Utils.castView(view, R.id.support_order_except_btn, "field 'mButton'", Button.class);
    view2131231592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mFeedbackLayout = Utils.findRequiredViewAsType(source, R.id.support_feedback_layout, "field 'mFeedbackLayout'", LinearLayout.class);
    target.mAcceptTime = Utils.findRequiredViewAsType(source, R.id.support_accept_time, "field 'mAcceptTime'", TextView.class);
    target.mSetoutTime = Utils.findRequiredViewAsType(source, R.id.support_setout_time, "field 'mSetoutTime'", TextView.class);
    target.mArrivedTime = Utils.findRequiredViewAsType(source, R.id.support_arrived_time, "field 'mArrivedTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSupportCode = null;
    target.mTvSupportName = null;
    target.mTvSupportPhone = null;
    target.mTvSupportAddress = null;
    target.mTvSupportRemark = null;
    target.mTvSupportTime = null;
    target.mButton = null;
    target.mFeedbackLayout = null;
    target.mAcceptTime = null;
    target.mSetoutTime = null;
    target.mArrivedTime = null;

    // The listeners capture the activity, so removing them, along with nulling the fields, drops
    // every reference this binding holds.
    view2131231582.setOnClickListener(null);
    view2131231582 = null;
    view2131231580.setOnClickListener(null);
    view2131231580 = null;
    view2131231592.setOnClickListener(null);
    view2131231592 = null;
  }
}
