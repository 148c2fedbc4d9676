/*
 * Binds RequestSupportLocationActivity's map view, address label and result list from the given
 * root, and routes clicks on the now_location control to the activity's onclick through a
 * debounced listener. unbind runs once, throwing if the bindings were already cleared, and nulls
 * the bound fields and the click listener.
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

import com.amap.api.maps.MapView;
import com.synolix.dyspserver.R;

public class RequestSupportLocationActivity_ViewBinding implements Unbinder {
  private RequestSupportLocationActivity target;

  private View viewNowLocation;

  @UiThread
  public RequestSupportLocationActivity_ViewBinding(RequestSupportLocationActivity target) {
    // With only the activity given, its decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestSupportLocationActivity_ViewBinding(
      final RequestSupportLocationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the expected type,
    // naming the field in the message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.support_location, "field 'mLocation'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.now_location, "method 'onclick'");
    viewNowLocation = view;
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
    RequestSupportLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mLocation = null;
    target.mRecyclerView = null;

    // Clearing the listener keeps the view from holding the activity after unbind.
    viewNowLocation.setOnClickListener(null);
    viewNowLocation = null;
  }
}
