/*
 * Looks up the views of an EquipmentRegistSureActivity layout, stores them in the activity's
 * fields and attaches click handlers to five of them, then releases all of this in unbind. The
 * constructor resolves each id against the source view through Utils, which throws when a required
 * view is missing or has the wrong type. For each of the five clickable views it also keeps the
 * view in a field of this class and sends its clicks through a DebouncingOnClickListener to
 * target.onclick. Call unbind once after construction: it clears the target's fields and detaches
 * the five listeners, and a second call throws IllegalStateException.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;
import com.synolix.dyspserver.uiwidget.CommonInputLayout;
import com.synolix.dyspserver.uiwidget.customtablayout.TabLayout;

public class EquipmentRegistSureActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings were already
   * cleared.
   */
  private EquipmentRegistSureActivity target;

  /**
   * This field and the four below keep the clickable views so that unbind can still detach their
   * listeners after the target's fields have been nulled.
   */
  private View view2131231450;

  private View view2131231445;

  private View view2131231448;

  private View view2131231027;

  private View view2131231431;

  @UiThread
  public EquipmentRegistSureActivity_ViewBinding(EquipmentRegistSureActivity target) {
    // Uses the window's decor view as the lookup root, so the whole window is searched. The layout
    // must already be set on the activity, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentRegistSureActivity_ViewBinding(final EquipmentRegistSureActivity target,
      View source) {
    this.target = target;

    // One local is reused for each clickable view, so it is both cast into the target field and
    // saved for its listener.
    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.equipment_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.equipment_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mLayoutNetworkNumber = Utils.findRequiredViewAsType(source, R.id.regist_networknum_sure, "field 'mLayoutNetworkNumber'", CommonInputLayout.class);
    target.mLayoutOwner = Utils.findRequiredViewAsType(source, R.id.regist_owner_sure, "field 'mLayoutOwner'", CommonInputLayout.class);
    // The view is looked up and cast in two steps so the same object can also get a listener. The
    // description names both the field and the onclick method so an error message points at both.
    view = Utils.findRequiredView(source, R.id.regist_phone_sure, "field 'mLayoutPhone' and method 'onclick'");
    target.mLayoutPhone = Utils.castView(view, R.id.regist_phone_sure, "field 'mLayoutPhone'", LinearLayout.class);
    view2131231450 = view;
    // All five listeners call the same target.onclick, so onclick must tell the views apart by the
    // id of v. The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.regist_address_sure, "field 'mLayoutAddress'", CommonInputLayout.class);
    target.mLayoutProjectName = Utils.findRequiredViewAsType(source, R.id.regist_project_name_sure, "field 'mLayoutProjectName'", CommonInputLayout.class);
    target.mLayoutRemark = Utils.findRequiredViewAsType(source, R.id.regist_remark_sure, "field 'mLayoutRemark'", CommonInputLayout.class);
    target.mLayoutPeople1 = Utils.findRequiredViewAsType(source, R.id.regist_people1_sure, "field 'mLayoutPeople1'", CommonInputLayout.class);
    view = Utils.findRequiredView(source, R.id.regist_phone1_sure, "field 'mLayoutPhone1' and method 'onclick'");
    target.mLayoutPhone1 = Utils.castView(view, R.id.regist_phone1_sure, "field 'mLayoutPhone1'", LinearLayout.class);
    view2131231445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mLayoutPeople2 = Utils.findRequiredViewAsType(source, R.id.regist_people2_sure, "field 'mLayoutPeople2'", CommonInputLayout.class);
    view = Utils.findRequiredView(source, R.id.regist_phone2_sure, "field 'mLayoutPhone2' and method 'onclick'");
    target.mLayoutPhone2 = Utils.castView(view, R.id.regist_phone2_sure, "field 'mLayoutPhone2'", LinearLayout.class);
    view2131231448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mLayoutNetworkName = Utils.findRequiredViewAsType(source, R.id.regist_networkname_sure, "field 'mLayoutNetworkName'", CommonInputLayout.class);
    view = Utils.findRequiredView(source, R.id.equipment_submit_btn, "field 'mEquipmentSubmitButton' and method 'onclick'");
    target.mEquipmentSubmitButton = Utils.castView(view, R.id.equipment_submit_btn, "field 'mEquipmentSubmitButton'", Button.class);
    view2131231027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.regist_phone_tv_sure, "field 'mTvPhone'", TextView.class);
    target.mTvPhone1 = Utils.findRequiredViewAsType(source, R.id.regist_phone1_tv_sure, "field 'mTvPhone1'", TextView.class);
    target.mTvPhone2 = Utils.findRequiredViewAsType(source, R.id.regist_phone2_tv_sure, "field 'mTvPhone2'", TextView.class);
    target.mInstallName = Utils.findRequiredViewAsType(source, R.id.regist_installer_name, "field 'mInstallName'", CommonInputLayout.class);
    // Unlike the other phone views, which are cast to LinearLayout, this one is cast to TextView.
    // castView throws if the view in the layout is of a different type.
    view = Utils.findRequiredView(source, R.id.regist_installer_phone, "field 'mInstallPhone' and method 'onclick'");
    target.mInstallPhone = Utils.castView(view, R.id.regist_installer_phone, "field 'mInstallPhone'", TextView.class);
    view2131231431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mInstallPhoneLayout = Utils.findRequiredViewAsType(source, R.id.regist_installer_phone_layout, "field 'mInstallPhoneLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentRegistSureActivity target = this.target;
    // A second unbind fails here rather than calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the held target first, so the activity is no longer referenced even if a later step
    // fails.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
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
    target.mEquipmentSubmitButton = null;
    target.mTvPhone = null;
    target.mTvPhone1 = null;
    target.mTvPhone2 = null;
    target.mInstallName = null;
    target.mInstallPhone = null;
    target.mInstallPhoneLayout = null;

    // Removes each listener so that none still calls into the activity after unbind.
    view2131231450.setOnClickListener(null);
    view2131231450 = null;
    view2131231445.setOnClickListener(null);
    view2131231445 = null;
    view2131231448.setOnClickListener(null);
    view2131231448 = null;
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231431.setOnClickListener(null);
    view2131231431 = null;
  }
}
