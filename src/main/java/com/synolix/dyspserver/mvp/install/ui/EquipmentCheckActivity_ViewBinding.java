/*
 * Connects EquipmentCheckActivity to its layout. The constructor looks up each required view under
 * the source view, stores it in the activity's fields, and attaches click listeners that all
 * forward to the activity's single onclick method. The four clickable views are also kept here so
 * that unbind can detach their listeners. Unbind clears both the activity's fields and these
 * references, and may run only once per binding.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class EquipmentCheckActivity_ViewBinding implements Unbinder {
  private EquipmentCheckActivity target;

  private View viewSearchLayout;

  private View viewSearchForTypeLayout;

  private View viewSearchForEquipmentLayout;

  private View viewSearchForStatuLayout;

  @UiThread
  public EquipmentCheckActivity_ViewBinding(EquipmentCheckActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentCheckActivity_ViewBinding(final EquipmentCheckActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerview, "field 'mSearchRecyclerView'", RecyclerView.class);
    // The search layout is both a field and a click target, so it is found once as a plain View
    // and then cast, letting one instance serve both roles.
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout' and method 'onclick'");
    target.mSearchLayout = Utils.castView(view, R.id.search_layout, "field 'mSearchLayout'", LinearLayout.class);
    viewSearchLayout = view;
    // A debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap reaches onclick once. onclick tells the four clickable layouts apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.mSearchTypeTv = Utils.findRequiredViewAsType(source, R.id.search_for_type_tv, "field 'mSearchTypeTv'", TextView.class);
    target.mSearchEquipmentTv = Utils.findRequiredViewAsType(source, R.id.search_for_equipment_tv, "field 'mSearchEquipmentTv'", TextView.class);
    target.mSearchStatuTv = Utils.findRequiredViewAsType(source, R.id.search_for_statu_tv, "field 'mSearchStatuTv'", TextView.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.police_msg_search_edit, "field 'mSearchEditText'", EditText.class);
    target.mSearchHint = Utils.findRequiredViewAsType(source, R.id.police_msg_search_hint, "field 'mSearchHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_for_type_layout, "method 'onclick'");
    viewSearchForTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_for_equipment_layout, "method 'onclick'");
    viewSearchForEquipmentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_for_statu_layout, "method 'onclick'");
    viewSearchForStatuLayout = view;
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
    EquipmentCheckActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSearchRecyclerView = null;
    target.mSearchLayout = null;
    target.mSearchTypeTv = null;
    target.mSearchEquipmentTv = null;
    target.mSearchStatuTv = null;
    target.mSearchEditText = null;
    target.mSearchHint = null;

    // Removing the listeners drops the views' route back to the activity, which each listener
    // captured as its final target.
    viewSearchLayout.setOnClickListener(null);
    viewSearchLayout = null;
    viewSearchForTypeLayout.setOnClickListener(null);
    viewSearchForTypeLayout = null;
    viewSearchForEquipmentLayout.setOnClickListener(null);
    viewSearchForEquipmentLayout = null;
    viewSearchForStatuLayout.setOnClickListener(null);
    viewSearchForStatuLayout = null;
  }
}
