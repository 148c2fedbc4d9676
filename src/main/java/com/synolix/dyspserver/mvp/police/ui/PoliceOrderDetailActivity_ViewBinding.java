/*
 * Wires up the order detail screen of PoliceOrderDetailActivity. It finds each view by id under a
 * root view and stores fifteen of them in the activity's fields. Clicks from seven views are
 * routed to the activity's single onclick method, which must tell them apart by the view it
 * receives. The views that get a click handler are also kept in this binding's own fields, so that
 * unbind can detach their listeners; unbind may run only once.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class PoliceOrderDetailActivity_ViewBinding implements Unbinder {
  private PoliceOrderDetailActivity target;

  /**
   * References to every view that was given a listener, kept only so that unbind can remove those
   * listeners; all of them are null after unbind.
   */
  private View exceptBtnView;
  private View needBtnView;
  private View applicationPhoneView;
  private View emergencyPhoneView;
  private View callTvView;
  private View callView;
  private View lookMapView;

  @UiThread
  public PoliceOrderDetailActivity_ViewBinding(PoliceOrderDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliceOrderDetailActivity_ViewBinding(final PoliceOrderDetailActivity target, View source) {
    this.target = target;

    // The variable view is reused for each clickable widget. Each widget is found once, cast into
    // the activity's field, remembered for unbind and given a listener, in that order.
    View view;
    // The lookup throws when the id is absent, and castView throws when the view is not a Button.
    // Layout edits that remove or retype this view therefore fail here at bind time.
    view = Utils.findRequiredView(source, R.id.police_order_except_btn, "field 'mBtExcept' and method 'onclick'");
    target.mBtExcept = Utils.castView(view, R.id.police_order_except_btn, "field 'mBtExcept'", Button.class);
    exceptBtnView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
    // double tap on one of these controls reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.police_order_need_btn, "field 'mBtRequest' and method 'onclick'");
    target.mBtRequest = Utils.castView(view, R.id.police_order_need_btn, "field 'mBtRequest'", Button.class);
    needBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // Display-only views are found and typed in a single step because they receive no listener.
    target.mTvPoliceOrderNumber = Utils.findRequiredViewAsType(source, R.id.police_order_number, "field 'mTvPoliceOrderNumber'", TextView.class);
    target.mTvPoliceOrderApplicationName = Utils.findRequiredViewAsType(source, R.id.police_order_application_name, "field 'mTvPoliceOrderApplicationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.police_order_application_phone, "field 'mTvPoliceOrderApplicationPhone' and method 'onclick'");
    target.mTvPoliceOrderApplicationPhone = Utils.castView(view, R.id.police_order_application_phone, "field 'mTvPoliceOrderApplicationPhone'", TextView.class);
    applicationPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.mTvPoliceOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.police_order_create_time, "field 'mTvPoliceOrderCreateTime'", TextView.class);
    target.mTvPoliceOrderEmergencyName = Utils.findRequiredViewAsType(source, R.id.police_order_emergency_name, "field 'mTvPoliceOrderEmergencyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.police_order_emergency_phone, "field 'mTvPoliceOrderEmergencyPhone' and method 'onclick'");
    target.mTvPoliceOrderEmergencyPhone = Utils.castView(view, R.id.police_order_emergency_phone, "field 'mTvPoliceOrderEmergencyPhone'", TextView.class);
    emergencyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.mTvPoliceOrderApplicationAddress = Utils.findRequiredViewAsType(source, R.id.police_order_application_address, "field 'mTvPoliceOrderApplicationAddress'", TextView.class);
    target.mTvPoliceOrderLevel = Utils.findRequiredViewAsType(source, R.id.police_order_level, "field 'mTvPoliceOrderLevel'", TextView.class);
    target.mTvPoliceOrderTag = Utils.findRequiredViewAsType(source, R.id.police_order_tag, "field 'mTvPoliceOrderTag'", TextView.class);
    target.mLayoutPoliceOrderTag = Utils.findRequiredViewAsType(source, R.id.police_order_tag_layout, "field 'mLayoutPoliceOrderTag'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.police_order_call_tv, "field 'mPoliceOrderCallTv' and method 'onclick'");
    target.mPoliceOrderCallTv = Utils.castView(view, R.id.police_order_call_tv, "field 'mPoliceOrderCallTv'", TextView.class);
    callTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.police_order_call, "field 'mAudioImg' and method 'onclick'");
    target.mAudioImg = Utils.castView(view, R.id.police_order_call, "field 'mAudioImg'", ImageView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.mEmergPhoneImg = Utils.findRequiredViewAsType(source, R.id.police_order_emergency_phone_img, "field 'mEmergPhoneImg'", ImageView.class);
    // The map control has a click handler but no field in the activity, so it can be reached only
    // through lookMapView.
    view = Utils.findRequiredView(source, R.id.police_order_look_map, "method 'onclick'");
    lookMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local variable and nulls the field first, so a second unbind finds null
    // and throws instead of clearing everything again.
    PoliceOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtExcept = null;
    target.mBtRequest = null;
    target.mTvPoliceOrderNumber = null;
    target.mTvPoliceOrderApplicationName = null;
    target.mTvPoliceOrderApplicationPhone = null;
    target.mTvPoliceOrderCreateTime = null;
    target.mTvPoliceOrderEmergencyName = null;
    target.mTvPoliceOrderEmergencyPhone = null;
    target.mTvPoliceOrderApplicationAddress = null;
    target.mTvPoliceOrderLevel = null;
    target.mTvPoliceOrderTag = null;
    target.mLayoutPoliceOrderTag = null;
    target.mPoliceOrderCallTv = null;
    target.mAudioImg = null;
    target.mEmergPhoneImg = null;

    // Listeners are removed because each one holds the activity through the captured target.
    // Leaving them on views that outlive the binding would keep the activity reachable.
    exceptBtnView.setOnClickListener(null);
    exceptBtnView = null;
    needBtnView.setOnClickListener(null);
    needBtnView = null;
    applicationPhoneView.setOnClickListener(null);
    applicationPhoneView = null;
    emergencyPhoneView.setOnClickListener(null);
    emergencyPhoneView = null;
    callTvView.setOnClickListener(null);
    callTvView = null;
    callView.setOnClickListener(null);
    callView = null;
    lookMapView.setOnClickListener(null);
    lookMapView = null;
  }
}
