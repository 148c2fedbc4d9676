/*
 * Connects ProjectSubmitActivity's annotated fields and its onclick handler to the views of a
 * layout. The constructor finds each view by id under the source view, casts it to the field's
 * type and stores it on the activity. The submit button and the police row also get a
 * DebouncingOnClickListener that forwards to onclick. unbind later clears those fields and
 * listeners and can run only once per binding.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;

public class ProjectSubmitActivity_ViewBinding implements Unbinder {
    private ProjectSubmitActivity target;

    /**
     * Kept so unbind can detach the click listeners from the two clickable views.
     */
    private View view2131231054;
    private View view2131231420;

    @UiThread
    public ProjectSubmitActivity_ViewBinding(ProjectSubmitActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectSubmitActivity_ViewBinding(final ProjectSubmitActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the id is absent or the view has
        // another type.
        view = Utils.findRequiredView(source, R.id.feedback_submit_btn, "field 'mBtnSubmit' and method 'onclick'");
        target.mBtnSubmit = Utils.castView(view, R.id.feedback_submit_btn, "field 'mBtnSubmit'", Button.class);
        view2131231054 = view;
        // This listener debounces clicks before onclick runs its own ClickOnUtil check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        target.mEtPoliceName = Utils.findRequiredViewAsType(source, R.id.project_submit_policename_et, "field 'mEtPoliceName'", EditText.class);
        target.mEtJoinName = Utils.findRequiredViewAsType(source, R.id.project_submit_joinname_et, "field 'mEtJoinName'", EditText.class);
        target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.project_submit_feedback_et, "field 'mEtFeedback'", EditText.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.project_submit_remark_et, "field 'mEtRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.project_submit_policename_layout, "field 'mLayoutPoliceName' and method 'onclick'");
        target.mLayoutPoliceName = Utils.castView(view, R.id.project_submit_policename_layout, "field 'mLayoutPoliceName'", LinearLayout.class);
        view2131231420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        target.mFeedbackAccount = Utils.findRequiredViewAsType(source, R.id.feedback_account, "field 'mFeedbackAccount'", TextView.class);
        target.mRemarkAccount = Utils.findRequiredViewAsType(source, R.id.remark_account, "field 'mRemarkAccount'", TextView.class);
        target.mJoinAccount = Utils.findRequiredViewAsType(source, R.id.joinname_account, "field 'mJoinAccount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectSubmitActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind these fields read null, so any later code that touches them on the activity
        // must expect that.
        target.mBtnSubmit = null;
        target.mEtPoliceName = null;
        target.mEtJoinName = null;
        target.mEtFeedback = null;
        target.mEtRemark = null;
        target.mLayoutPoliceName = null;
        target.mFeedbackAccount = null;
        target.mRemarkAccount = null;
        target.mJoinAccount = null;

        // Removing the listeners stops the views from holding a callback that refers back to the
        // activity.
        view2131231054.setOnClickListener(null);
        view2131231054 = null;
        view2131231420.setOnClickListener(null);
        view2131231420 = null;
    }
}
