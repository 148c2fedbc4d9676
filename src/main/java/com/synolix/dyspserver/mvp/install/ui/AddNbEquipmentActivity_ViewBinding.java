/*
 * Connects an AddNbEquipmentActivity to its layout with ButterKnife. The constructor finds nine
 * CommonInputLayout fields and the save Button in the given view tree and assigns them to the
 * activity's fields. It also wires six clickable views to the activity's single onclick handler
 * through debouncing listeners. Each view that gets a listener is also kept in one of the numbered
 * View fields so unbind can detach it later. unbind may run only once after construction; it nulls
 * the activity's view fields and removes every listener installed here.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;
import com.synolix.dyspserver.uiwidget.CommonInputLayout;

public class AddNbEquipmentActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set by the constructor and cleared by unbind, where null marks
     * that the bindings were already released.
     */
    private AddNbEquipmentActivity target;

    /**
     * Each numbered View field holds one clicked view so unbind can remove its listener; these are
     * null only before construction finishes and after unbind.
     */
    private View view2131230781;

    private View view2131230784;

    private View view2131231237;

    private View view2131230777;

    private View view2131230787;

    private View view2131230785;

    @UiThread
    public AddNbEquipmentActivity_ViewBinding(AddNbEquipmentActivity target) {
        // Binds against the window's decor view, so the whole window hierarchy is searched for the
        // ids; the content layout must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddNbEquipmentActivity_ViewBinding(final AddNbEquipmentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a
        // CommonInputLayout; the quoted text names the field in that error.
        target.mCommonEquipmentType = Utils.findRequiredViewAsType(source, R.id.add_nb_equipment_type_common, "field 'mCommonEquipmentType'", CommonInputLayout.class);
        target.mCommonDeviceNum = Utils.findRequiredViewAsType(source, R.id.add_nb_equipment_device_num, "field 'mCommonDeviceNum'", CommonInputLayout.class);
        target.mCommonNum = Utils.findRequiredViewAsType(source, R.id.add_nb_equipment_num, "field 'mCommonNum'", CommonInputLayout.class);
        target.mCommonPosition = Utils.findRequiredViewAsType(source, R.id.add_nb_equipment_position, "field 'mCommonPosition'", CommonInputLayout.class);
        target.mCommonModuleId = Utils.findRequiredViewAsType(source, R.id.add_nb_equipment_module_id, "field 'mCommonModuleId'", CommonInputLayout.class);
        target.mCommonOperator = Utils.findRequiredViewAsType(source, R.id.add_nb_equipment_operator, "field 'mCommonOperator'", CommonInputLayout.class);
        target.mCommonProbVersion = Utils.findRequiredViewAsType(source, R.id.add_nb_equipment_prob_version, "field 'mCommonProbVersion'", CommonInputLayout.class);
        // This scan view gets a click listener but no activity field, so it is reachable later
        // only through its numbered View field.
        view = Utils.findRequiredView(source, R.id.add_nb_equipment_device_num_scan, "method 'onclick'");
        view2131230781 = view;
        // The debouncing listener suppresses rapid repeat clicks. Every bound view forwards to the
        // same onclick, which must branch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mCommonPoliceType = Utils.findRequiredViewAsType(source, R.id.add_nb_police_type_common, "field 'mCommonPoliceType'", CommonInputLayout.class);
        target.mCommonSimNum = Utils.findRequiredViewAsType(source, R.id.add_nb_equipment_sim_num, "field 'mCommonSimNum'", CommonInputLayout.class);
        // The save button is both a field and a click source. It is looked up once as a plain View
        // and then cast, and castView throws if it is not a Button.
        view = Utils.findRequiredView(source, R.id.nb_equipment_save_btn, "field 'mBtSubmit' and method 'onclick'");
        target.mBtSubmit = Utils.castView(view, R.id.nb_equipment_save_btn, "field 'mBtSubmit'", Button.class);
        view2131231237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_nb_equipment_type_img, "method 'onclick'");
        view2131230784 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_nb_police_type_img, "method 'onclick'");
        view2131230787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_nb_equipment_module_id_scan, "method 'onclick'");
        view2131230777 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_nb_police_prob_version_img, "method 'onclick'");
        view2131230785 = view;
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
        AddNbEquipmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be released even if the activity
        // object lives on.
        target.mCommonEquipmentType = null;
        target.mCommonDeviceNum = null;
        target.mCommonNum = null;
        target.mCommonPosition = null;
        target.mCommonModuleId = null;
        target.mCommonOperator = null;
        target.mCommonProbVersion = null;
        target.mCommonPoliceType = null;
        target.mCommonSimNum = null;
        target.mBtSubmit = null;

        // Each listener is detached before its field is cleared; the anonymous listeners hold the
        // activity, so leaving them set would keep it referenced from the views.
        view2131230781.setOnClickListener(null);
        view2131230781 = null;
        view2131231237.setOnClickListener(null);
        view2131231237 = null;
        view2131230784.setOnClickListener(null);
        view2131230784 = null;
        view2131230787.setOnClickListener(null);
        view2131230787 = null;
        view2131230777.setOnClickListener(null);
        view2131230777 = null;
        view2131230785.setOnClickListener(null);
        view2131230785 = null;
    }
}
