/*
 * Binds the equipment repair add screen's views and button clicks for ButterKnife. The constructor
 * looks up seven required views by id into the activity's fields, then attaches debounced click
 * listeners to the cancel and sure buttons, both forwarding to the activity's onclick. unbind
 * reverses all of this and may run only once per binding.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;
import com.synolix.dyspserver.uiwidget.customtablayout.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EquipmentRepairAddActivity_ViewBinding implements Unbinder {
  private EquipmentRepairAddActivity target;

  /**
   * Kept here so unbind can detach the listener, since the activity holds no field for this
   * button.
   */
  private View cancelView;

  private View sureView;

  @UiThread
  public EquipmentRepairAddActivity_ViewBinding(EquipmentRepairAddActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentRepairAddActivity_ViewBinding(final EquipmentRepairAddActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted string names the field
    // in that error.
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.repair_order_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mEquipmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.repair_order_list, "field 'mEquipmentRecyclerView'", RecyclerView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.select_count, "field 'mTvCount'", TextView.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.police_msg_search_layout, "field 'mSearchLayout'", RelativeLayout.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.police_msg_search_edit, "field 'mSearchEditText'", EditText.class);
    target.mSearchHint = Utils.findRequiredViewAsType(source, R.id.police_msg_search_hint, "field 'mSearchHint'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onclick'");
    cancelView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap
    // reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both buttons share onclick, which receives the clicked view to tell them apart by id.
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onclick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentRepairAddActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagFlowLayout = null;
    target.mTabLayout = null;
    target.mEquipmentRecyclerView = null;
    target.mTvCount = null;
    target.mSearchLayout = null;
    target.mSearchEditText = null;
    target.mSearchHint = null;

    // Dropping the listeners releases the anonymous classes' reference to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
