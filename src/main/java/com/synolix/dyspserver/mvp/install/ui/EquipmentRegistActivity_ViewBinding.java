/*
 * Binds the views of the EquipmentRegistActivity layout into that activity's fields and sends
 * clicks on four of those views to its onclick method. The constructor finds each view by id under
 * the source view, casts it to the field's type and stores it on the target. The four clickable
 * views are also kept in this object's own fields so that unbind can remove their listeners.
 * unbind may run only once: it clears the target reference, nulls every bound field and then
 * detaches the four listeners.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;
import com.synolix.dyspserver.uiwidget.CommonInputLayout;
import com.synolix.dyspserver.uiwidget.DragTextView;
import com.synolix.dyspserver.uiwidget.customtablayout.TabLayout;

public class EquipmentRegistActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  private EquipmentRegistActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the matching field on the activity
   * is nulled separately.
   */
  private View updownImgView;
  private View updownTvView;
  private View dragTvView;
  private View registBtnView;

  @UiThread
  public EquipmentRegistActivity_ViewBinding(EquipmentRegistActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentRegistActivity_ViewBinding(final EquipmentRegistActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a LinearLayout; the
    // quoted text names the field in that error.
    target.mOwnerInfoLayout = Utils.findRequiredViewAsType(source, R.id.equipment_owner_info_layout, "field 'mOwnerInfoLayout'", LinearLayout.class);
    View view;
    // Fetched as a plain View first so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.equipment_updown_img, "field 'mImgUpDown' and method 'onclick'");
    target.mImgUpDown = Utils.castView(view, R.id.equipment_updown_img, "field 'mImgUpDown'", ImageView.class);
    updownImgView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share onclick, which has to tell them apart by the id of the
        // view passed in.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.equipment_updown_tv, "field 'mTvIpDown' and method 'onclick'");
    target.mTvIpDown = Utils.castView(view, R.id.equipment_updown_tv, "field 'mTvIpDown'", TextView.class);
    updownTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.equipment_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.equipment_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.equipment_drag_tv, "field 'mDragTextView' and method 'onclick'");
    target.mDragTextView = Utils.castView(view, R.id.equipment_drag_tv, "field 'mDragTextView'", DragTextView.class);
    dragTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mLayoutNetworkNumber = Utils.findRequiredViewAsType(source, R.id.regist_networknum, "field 'mLayoutNetworkNumber'", CommonInputLayout.class);
    target.mLayoutOwner = Utils.findRequiredViewAsType(source, R.id.regist_owner, "field 'mLayoutOwner'", CommonInputLayout.class);
    target.mLayoutPhone = Utils.findRequiredViewAsType(source, R.id.regist_phone, "field 'mLayoutPhone'", CommonInputLayout.class);
    target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.regist_address, "field 'mLayoutAddress'", CommonInputLayout.class);
    target.mLayoutProjectName = Utils.findRequiredViewAsType(source, R.id.regist_project_name, "field 'mLayoutProjectName'", CommonInputLayout.class);
    target.mLayoutRemark = Utils.findRequiredViewAsType(source, R.id.regist_remark, "field 'mLayoutRemark'", CommonInputLayout.class);
    target.mLayoutPeople1 = Utils.findRequiredViewAsType(source, R.id.regist_people1, "field 'mLayoutPeople1'", CommonInputLayout.class);
    target.mLayoutPhone1 = Utils.findRequiredViewAsType(source, R.id.regist_phone1, "field 'mLayoutPhone1'", CommonInputLayout.class);
    target.mLayoutPeople2 = Utils.findRequiredViewAsType(source, R.id.regist_people2, "field 'mLayoutPeople2'", CommonInputLayout.class);
    target.mLayoutPhone2 = Utils.findRequiredViewAsType(source, R.id.regist_phone2, "field 'mLayoutPhone2'", CommonInputLayout.class);
    target.mLayoutNetworkName = Utils.findRequiredViewAsType(source, R.id.regist_networkname, "field 'mLayoutNetworkName'", CommonInputLayout.class);
    // The register button has no field on the activity; only its click is bound, so the only
    // reference to it is the local one kept here.
    view = Utils.findRequiredView(source, R.id.equipment_regist_btn, "method 'onclick'");
    registBtnView = view;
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
    EquipmentRegistActivity target = this.target;
    // A second unbind call fails here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.mOwnerInfoLayout = null;
    target.mImgUpDown = null;
    target.mTvIpDown = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mDragTextView = null;
    target.mLayoutNetworkNumber = null;
    target.mLayoutOwner = null;
    target.mLayoutPhone = null;
    target.mLayoutAddress = null;
    target.mLayoutProjectName = null;
    target.mLayoutRemark = null;
    target.mLayoutPeople1 = null;
    target.mLayoutPhone1 = null;
    target.mLayoutPeople2 = null;
    target.mLayoutPhone2 = null;
    target.mLayoutNetworkName = null;

    // Removing the listeners releases the anonymous listeners, which hold the activity through the
    // final target parameter.
    updownImgView.setOnClickListener(null);
    updownImgView = null;
    updownTvView.setOnClickListener(null);
    updownTvView = null;
    dragTvView.setOnClickListener(null);
    dragTvView = null;
    registBtnView.setOnClickListener(null);
    registBtnView = null;
  }
}
