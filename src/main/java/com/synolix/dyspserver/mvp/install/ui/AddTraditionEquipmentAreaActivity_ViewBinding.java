/*
 * Connects AddTraditionEquipmentAreaActivity to its layout with ButterKnife. It assigns the five
 * CommonInputLayout fields, the submit Button and the alarm-type ImageView from the given view
 * tree. It also routes clicks on three views to the activity's onclick through debouncing
 * listeners. The three clicked views are kept in fields so unbind can detach their listeners;
 * unbind may run only once, and it clears every bound field.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;
import com.synolix.dyspserver.uiwidget.CommonInputLayout;

public class AddTraditionEquipmentAreaActivity_ViewBinding implements Unbinder{
    /**
     * Set in the constructor and nulled by unbind; null means the bindings were already released.
     */
    private AddTraditionEquipmentAreaActivity target;

    private View view2131230796;

    private View view2131230794;

    private View view2131231631;

    @UiThread
    public AddTraditionEquipmentAreaActivity_ViewBinding(AddTraditionEquipmentAreaActivity target) {
        // Searches the window's decor view, so the content layout must already be set, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddTraditionEquipmentAreaActivity_ViewBinding(final AddTraditionEquipmentAreaActivity target, View source) {
        this.target = target;

        View view;
        // The alarm-type icon is both a field and a click source. It is found as a View, then cast
        // with castView, which throws if it is not an ImageView.
        view = Utils.findRequiredView(source, R.id.add_tradition_police_type_img, "field 'mImgPoliceType' and method 'onclick'");
        target.mImgPoliceType = Utils.castView(view, R.id.add_tradition_police_type_img, "field 'mImgPoliceType'", ImageView.class);
        view2131230796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mCommonPoliceType = Utils.findRequiredViewAsType(source, R.id.add_tradition_police_type, "field 'mCommonPoliceType'", CommonInputLayout.class);
        target.mCommonAreaNumber = Utils.findRequiredViewAsType(source, R.id.add_traditional_area_number, "field 'mCommonAreaNumber'", CommonInputLayout.class);
        target.mCommonAreaAddress = Utils.findRequiredViewAsType(source, R.id.add_traditional_area_address, "field 'mCommonAreaAddress'", CommonInputLayout.class);
        target.mCommonAreaVersion = Utils.findRequiredViewAsType(source, R.id.add_traditional_area_version, "field 'mCommonAreaVersion'", CommonInputLayout.class);
        target.mCommonAreaAmount = Utils.findRequiredViewAsType(source, R.id.add_traditional_area_amount, "field 'mCommonAreaAmount'", CommonInputLayout.class);
        view = Utils.findRequiredView(source, R.id.tradition_equipment_save_btn, "field 'mBtnSubmit' and method 'onclick'");
        target.mBtnSubmit = Utils.castView(view, R.id.tradition_equipment_save_btn, "field 'mBtnSubmit'", Button.class);
        view2131231631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The model picker icon has no field in the activity; only its listener is bound, and
        // onclick tells it apart by its id.
        view = Utils.findRequiredView(source, R.id.add_tradition_area_version_img, "method 'onclick'");
        view2131230794 = view;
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
        AddTraditionEquipmentAreaActivity target = this.target;
        // A second unbind throws IllegalStateException, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared before listeners. Each listener holds the activity, so detaching them
        // stops the views from referencing it.
        target.mImgPoliceType = null;
        target.mCommonPoliceType = null;
        target.mCommonAreaNumber = null;
        target.mCommonAreaAddress = null;
        target.mCommonAreaVersion = null;
        target.mCommonAreaAmount = null;
        target.mBtnSubmit = null;

        view2131230796.setOnClickListener(null);
        view2131230796 = null;
        view2131231631.setOnClickListener(null);
        view2131231631 = null;
        view2131230794.setOnClickListener(null);
        view2131230794 = null;
    }
}
