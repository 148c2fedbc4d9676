/*
 * Binds an OnlineHelpTransferActivity's map view, submit button and four text views from a view
 * hierarchy into the activity's fields. It also routes clicks on the submit button and on the back
 * image to the activity's onclick method. The one-argument constructor passes the window's decor
 * view to the two-argument one, which does all the lookups. unbind clears those fields and
 * detaches both listeners; it can run once per binding, and a second call throws
 * IllegalStateException.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.synolix.dyspserver.R;

public class OnlineHelpTransferActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private OnlineHelpTransferActivity target;

  /**
   * Kept only so unbind can remove the submit button's click listener.
   */
  private View viewOnlineTransferBtn;

  /**
   * The back image has no field on the activity, so this reference is the only handle unbind has
   * for clearing its listener.
   */
  private View viewBackImg;

  @UiThread
  public OnlineHelpTransferActivity_ViewBinding(OnlineHelpTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineHelpTransferActivity_ViewBinding(final OnlineHelpTransferActivity target,
      View source) {
    this.target = target;

    View view;
    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mAMapNaviView'", AMapNaviView.class);
    // A single lookup serves both the mBtnSubmit field and the click listener, so the same view
    // receives both.
    view = Utils.findRequiredView(source, R.id.online_transfer_btn, "field 'mBtnSubmit' and method 'onclick'");
    target.mBtnSubmit = Utils.castView(view, R.id.online_transfer_btn, "field 'mBtnSubmit'", Button.class);
    viewOnlineTransferBtn = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs, so onclick is
    // not fired twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.equipment_transfer_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.equipment_transfer_end, "field 'mTvEnd'", TextView.class);
    target.mTvLeftDistance = Utils.findRequiredViewAsType(source, R.id.equipment_left_distance, "field 'mTvLeftDistance'", TextView.class);
    target.mTvLeftTime = Utils.findRequiredViewAsType(source, R.id.equipment_left_time, "field 'mTvLeftTime'", TextView.class);
    // Both listeners call the same onclick, so the activity has to tell the two views apart by the
    // view it is given.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onclick'");
    viewBackImg = view;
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
    OnlineHelpTransferActivity target = this.target;
    // Checked before anything is cleared, so a failed second call leaves no partial state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAMapNaviView = null;
    target.mBtnSubmit = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mTvLeftDistance = null;
    target.mTvLeftTime = null;

    // Removing the listeners drops the anonymous classes that hold the activity through the final
    // target reference.
    viewOnlineTransferBtn.setOnClickListener(null);
    viewOnlineTransferBtn = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
