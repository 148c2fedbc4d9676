/*
 * Looks up the transfer activity's views in a root view and stores them in its fields, wiring five
 * clickable views to the activity's single onclick handler. The ButterKnife helpers fail when a
 * required id is missing or the view has the wrong type. The one-argument constructor binds
 * against the window's decor view. The clickable views are also kept here so that unbind can
 * detach their listeners. unbind clears the activity fields and the stored views, and it works
 * only once.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.synolix.dyspserver.R;

public class PoliceTransferActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private PoliceTransferActivity target;

  /**
   * These five view fields exist only so that unbind can remove the listeners; they are set during
   * construction and nulled in unbind.
   */
  private View viewApplicationPhone;

  private View viewEmergencyPhone;

  private View viewAudio;

  private View viewArrivedBtn;

  private View viewBackImg;

  @UiThread
  public PoliceTransferActivity_ViewBinding(PoliceTransferActivity target) {
    // The decor view contains the whole activity layout, so every id below can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliceTransferActivity_ViewBinding(final PoliceTransferActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target: found once, cast to the
    // field's type, then given a listener.
    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mTagRecyclerView = Utils.findRequiredViewAsType(source, R.id.police_tag_recyclerview, "field 'mTagRecyclerView'", RecyclerView.class);
    target.mLayoutPoliceInfo = Utils.findRequiredViewAsType(source, R.id.police_info_layout, "field 'mLayoutPoliceInfo'", LinearLayout.class);
    target.mTvApplicationName = Utils.findRequiredViewAsType(source, R.id.police_transfer_application_name, "field 'mTvApplicationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.police_transfer_application_phone, "field 'mTvApplicationPhone' and method 'onclick'");
    target.mTvApplicationPhone = Utils.castView(view, R.id.police_transfer_application_phone, "field 'mTvApplicationPhone'", TextView.class);
    viewApplicationPhone = view;
    // DebouncingOnClickListener filters out rapid repeat clicks. Every target routes to the same
    // onclick, so the activity must switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvEmergencyName = Utils.findRequiredViewAsType(source, R.id.police_transfer_emergency_name, "field 'mTvEmergencyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.police_transfer_emergency_phone, "field 'mTvEmergencyPhone' and method 'onclick'");
    target.mTvEmergencyPhone = Utils.castView(view, R.id.police_transfer_emergency_phone, "field 'mTvEmergencyPhone'", TextView.class);
    viewEmergencyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mPoliceTransferAudioTv = Utils.findRequiredViewAsType(source, R.id.police_transfer_audio_tv, "field 'mPoliceTransferAudioTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.police_transfer_audio, "field 'mAudioImg' and method 'onclick'");
    target.mAudioImg = Utils.castView(view, R.id.police_transfer_audio, "field 'mAudioImg'", ImageView.class);
    viewAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The arrive button and the back image have no activity field; they are looked up only to
    // attach their listener.
    view = Utils.findRequiredView(source, R.id.police_arrived_btn, "method 'onclick'");
    viewArrivedBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onclick'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliceTransferActivity target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTagRecyclerView = null;
    target.mLayoutPoliceInfo = null;
    target.mTvApplicationName = null;
    target.mTvApplicationPhone = null;
    target.mTvEmergencyName = null;
    target.mTvEmergencyPhone = null;
    target.mPoliceTransferAudioTv = null;
    target.mAudioImg = null;

    // Removing the listeners matters because each anonymous listener captures the activity;
    // dropping them lets the views stop referring to it.
    viewApplicationPhone.setOnClickListener(null);
    viewApplicationPhone = null;
    viewEmergencyPhone.setOnClickListener(null);
    viewEmergencyPhone = null;
    viewAudio.setOnClickListener(null);
    viewAudio = null;
    viewArrivedBtn.setOnClickListener(null);
    viewArrivedBtn = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
