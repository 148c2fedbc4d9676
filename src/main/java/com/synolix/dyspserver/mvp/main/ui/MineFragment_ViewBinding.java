/*
 * Connects MineFragment to its inflated layout. The constructor looks up each view by id, fills
 * the six annotated fields and gives each of the eight clickable rows a debouncing listener that
 * forwards to onclick. Three rows are both fields and click targets, so a single lookup serves
 * each of them. The clickable views are kept so unbind can detach their listeners and null every
 * field, after which the binding cannot be used again.
 */
package com.synolix.dyspserver.mvp.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;
import com.synolix.dyspserver.uiwidget.CircleImageView;
import com.synolix.dyspserver.uiwidget.CommonInfoLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private MineFragment target;

    /**
     * Views that carry listeners, kept only so unbind can detach them.
     */
    private View mineCleanView;
    private View operationPasswordView;
    private View earningView;
    private View aboutView;
    private View exitView;
    private View loginPasswordView;
    private View infoLayoutView;
    private View logoutView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment fragment, View source) {
        this.target = fragment;

        // The quoted text names the field or method in the error raised when a required id is
        // missing or the view has another type.
        fragment.mTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mTvTitle'", TextView.class);
        fragment.mTvMineName = Utils.findRequiredViewAsType(source, R.id.mine_username, "field 'mTvMineName'", TextView.class);
        // One lookup feeds both the field cast and the listener, so the view is reused through
        // this variable rather than found twice.
        View view = Utils.findRequiredView(source, R.id.mine_clean, "field 'mCleanLayout' and method 'onclick'");
        fragment.mCleanLayout = Utils.castView(view, R.id.mine_clean, "field 'mCleanLayout'", CommonInfoLayout.class);
        mineCleanView = view;
        // The debouncing listener ignores clicks that follow too closely, on top of the
        // ClickOnUtil check inside onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                fragment.onclick(clicked);
            }
        });
        fragment.mImgPortrait = Utils.findRequiredViewAsType(source, R.id.mine_user_portrait, "field 'mImgPortrait'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.mine_operation_password, "field 'mCommonOperateLayout' and method 'onclick'");
        fragment.mCommonOperateLayout = Utils.castView(view, R.id.mine_operation_password, "field 'mCommonOperateLayout'", CommonInfoLayout.class);
        operationPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                fragment.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_earning, "field 'mCommonSalaryLayout' and method 'onclick'");
        fragment.mCommonSalaryLayout = Utils.castView(view, R.id.mine_earning, "field 'mCommonSalaryLayout'", CommonInfoLayout.class);
        earningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                fragment.onclick(clicked);
            }
        });
        // The remaining five rows have no field, so only the listener is attached and the view is
        // kept for unbind.
        aboutView = Utils.findRequiredView(source, R.id.mine_about, "method 'onclick'");
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                fragment.onclick(clicked);
            }
        });
        exitView = Utils.findRequiredView(source, R.id.mine_exit, "method 'onclick'");
        exitView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                fragment.onclick(clicked);
            }
        });
        loginPasswordView = Utils.findRequiredView(source, R.id.mine_login_password, "method 'onclick'");
        loginPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                fragment.onclick(clicked);
            }
        });
        infoLayoutView = Utils.findRequiredView(source, R.id.mine_info_layout, "method 'onclick'");
        infoLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                fragment.onclick(clicked);
            }
        });
        logoutView = Utils.findRequiredView(source, R.id.mine_logout, "method 'onclick'");
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                fragment.onclick(clicked);
            }
        });
    }

    @CallSuper
    public void unbind() {
        MineFragment fragment = target;
        // Because target is nulled on the first call, a second unbind throws instead of running
        // again.
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the fields stops the fragment from keeping the old view tree alive after its
        // view is gone.
        fragment.mTvTitle = null;
        fragment.mTvMineName = null;
        fragment.mCleanLayout = null;
        fragment.mImgPortrait = null;
        fragment.mCommonOperateLayout = null;
        fragment.mCommonSalaryLayout = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // the fragment through the anonymous listeners.
        mineCleanView.setOnClickListener(null);
        mineCleanView = null;
        operationPasswordView.setOnClickListener(null);
        operationPasswordView = null;
        earningView.setOnClickListener(null);
        earningView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        exitView.setOnClickListener(null);
        exitView = null;
        loginPasswordView.setOnClickListener(null);
        loginPasswordView = null;
        infoLayoutView.setOnClickListener(null);
        infoLayoutView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
