/*
 * Connects a LoginActivity to its views. The constructor looks up each view by id in a source
 * view, stores typed references in the activity's fields, and routes clicks from seven views to
 * the activity's single onClick. unbind reverses this by clearing those fields and detaching the
 * listeners. unbind must follow construction, and a second call throws. The view fields below keep
 * the clickable views reachable so unbind can detach them after the activity's own references are
 * cleared.
 */
package com.synolix.dyspserver.mvp.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private LoginActivity target;

    private View view2131231176;
    private View view2131231173;
    private View view2131231171;
    private View view2131231169;
    private View view2131231649;
    private View view2131231178;
    private View view2131231175;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found untyped so the same object can be cast into
        // a field and also given a listener.
        View view;
        target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'mEtUsername'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mEtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_read_protocol, "field 'mReadProtocol' and method 'onClick'");
        target.mReadProtocol = Utils.castView(view, R.id.login_read_protocol, "field 'mReadProtocol'", ImageView.class);
        view2131231176 = view;
        // DebouncingOnClickListener forwards each click to doClick. All seven listeners call the
        // same target.onClick, passing the clicked view so that method can tell the sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_login, "field 'mTvLogin' and method 'onClick'");
        target.mTvLogin = Utils.castView(view, R.id.login_login, "field 'mTvLogin'", TextView.class);
        view2131231173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_forget_pwd, "field 'mTvForget' and method 'onClick'");
        target.mTvForget = Utils.castView(view, R.id.login_forget_pwd, "field 'mTvForget'", TextView.class);
        view2131231171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_clear_input, "field 'mImgClear' and method 'onClick'");
        target.mImgClear = Utils.castView(view, R.id.login_clear_input, "field 'mImgClear'", ImageView.class);
        view2131231169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // codeLine is kept as a plain View, so no cast or type check is made.
        target.codeLine = Utils.findRequiredView(source, R.id.code_line, "field 'codeLine'");
        target.mEtLoginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'mEtLoginCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        view2131231649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlGetCode = Utils.findRequiredViewAsType(source, R.id.rl_get_code, "field 'rlGetCode'", RelativeLayout.class);
        // The protocol and privacy text views get click handling only; the activity has no field
        // for them, so only this binding's own field keeps a reference for unbind.
        view = Utils.findRequiredView(source, R.id.login_read_protocol_tv, "method 'onClick'");
        view2131231178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_read_privacy_tv, "method 'onClick'");
        view2131231175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Guards against a second unbind, since target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the activity fields, so a repeated call always reaches the check above.
        this.target = null;

        target.mEtUsername = null;
        target.mEtPassword = null;
        target.mReadProtocol = null;
        target.mTvLogin = null;
        target.mTvForget = null;
        target.mImgClear = null;
        target.codeLine = null;
        target.mEtLoginCode = null;
        target.tvGetCode = null;
        target.rlGetCode = null;

        // Each anonymous listener captures target, so leaving a listener set would keep the
        // activity reachable through its view.
        view2131231176.setOnClickListener(null);
        view2131231176 = null;
        view2131231173.setOnClickListener(null);
        view2131231173 = null;
        view2131231171.setOnClickListener(null);
        view2131231171 = null;
        view2131231169.setOnClickListener(null);
        view2131231169 = null;
        view2131231649.setOnClickListener(null);
        view2131231649 = null;
        view2131231178.setOnClickListener(null);
        view2131231178 = null;
        view2131231175.setOnClickListener(null);
        view2131231175 = null;
    }
}
