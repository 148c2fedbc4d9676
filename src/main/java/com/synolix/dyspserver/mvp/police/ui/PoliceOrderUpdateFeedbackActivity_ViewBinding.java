/*
 * Connects the activity's annotated fields to views in its layout, attaches the submit click
 * handler, and detaches both again. The one-argument constructor searches the window's decor view.
 * Each findRequiredViewAsType call fails when the id is missing or the view has another type, and
 * the quoted field text names the field in that error. unbind nulls every bound field, removes the
 * button listener and throws on a second call.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class PoliceOrderUpdateFeedbackActivity_ViewBinding implements Unbinder {
    private PoliceOrderUpdateFeedbackActivity target;

    /**
     * Keeps the submit button so unbind can remove its click listener.
     */
    private View view2131231054;

    @UiThread
    public PoliceOrderUpdateFeedbackActivity_ViewBinding(PoliceOrderUpdateFeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PoliceOrderUpdateFeedbackActivity_ViewBinding(final PoliceOrderUpdateFeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.mAddPictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_picture_recyclerview, "field 'mAddPictureRecyclerView'", RecyclerView.class);
        target.mPoliceEt = Utils.findRequiredViewAsType(source, R.id.police_order_feedback_police, "field 'mPoliceEt'", EditText.class);
        target.mContentEt = Utils.findRequiredViewAsType(source, R.id.police_order_feedback_content, "field 'mContentEt'", EditText.class);
        target.mOtherContentEt = Utils.findRequiredViewAsType(source, R.id.police_order_other_feedback_content, "field 'mOtherContentEt'", EditText.class);
        target.mPoliceTV = Utils.findRequiredViewAsType(source, R.id.police_order_feedback_police_tv, "field 'mPoliceTV'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.police_order_feedback_content_tv, "field 'mContentTv'", TextView.class);
        target.mOtherContentTv = Utils.findRequiredViewAsType(source, R.id.police_order_other_feedback_content_tv, "field 'mOtherContentTv'", TextView.class);
        // The button backs both a field and the onclick method, so it is found once, then cast for
        // the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.feedback_submit_btn, "field 'mBtnSubmit' and method 'onclick'");
        target.mBtnSubmit = Utils.castView(view, R.id.feedback_submit_btn, "field 'mBtnSubmit'", Button.class);
        view2131231054 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onclick.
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
        PoliceOrderUpdateFeedbackActivity target = this.target;
        // A second unbind throws because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddPictureRecyclerView = null;
        target.mPoliceEt = null;
        target.mContentEt = null;
        target.mOtherContentEt = null;
        target.mPoliceTV = null;
        target.mContentTv = null;
        target.mOtherContentTv = null;
        target.mBtnSubmit = null;

        // Removing the listener drops its reference to the activity held through the captured
        // target.
        view2131231054.setOnClickListener(null);
        view2131231054 = null;
    }
}
