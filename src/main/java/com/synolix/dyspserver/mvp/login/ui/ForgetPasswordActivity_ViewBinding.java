/*
 * Binds ForgetPasswordActivity's view fields to the views in its layout with ButterKnife and
 * routes clicks on the submit button to the activity's onClick. The constructor must run before
 * the activity reads any bound field; unbind clears those fields and the click listener, and may
 * run only once.
 */
package com.synolix.dyspserver.mvp.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    /**
     * Holds the submit button so unbind can detach its click listener.
     */
    private View view2131231168;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // With only the activity given, views are looked up under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        // findRequiredView fails if the id is missing from the layout; the description string
        // names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.login_apply_commit, "field 'mBtnCommit' and method 'onClick'");
        target.mBtnCommit = Utils.castView(view, R.id.login_apply_commit, "field 'mBtnCommit'", Button.class);
        view2131231168 = view;
        // The debouncing listener filters rapid repeat clicks before they reach onClick, in
        // addition to the activity's own ClickOnUtil check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.forget_username, "field 'mEtUserName'", EditText.class);
        target.mEtUserPhone = Utils.findRequiredViewAsType(source, R.id.forget_userphone, "field 'mEtUserPhone'", EditText.class);
        target.mEtUserIdenty = Utils.findRequiredViewAsType(source, R.id.forget_useridenty, "field 'mEtUserIdenty'", EditText.class);
        target.mEtUserAccount = Utils.findRequiredViewAsType(source, R.id.forget_useraccount, "field 'mEtUserAccount'", EditText.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.forget_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // The target is nulled right after this check, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnCommit = null;
        target.mEtUserName = null;
        target.mEtUserPhone = null;
        target.mEtUserIdenty = null;
        target.mEtUserAccount = null;
        target.mTvTitle = null;

        view2131231168.setOnClickListener(null);
        view2131231168 = null;
    }
}
