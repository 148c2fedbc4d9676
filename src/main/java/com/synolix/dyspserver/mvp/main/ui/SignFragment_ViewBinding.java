/*
 * Looks up SignFragment's annotated views in the inflated layout and assigns them to its fields.
 * It also routes clicks on the sign layout to onclick. unbind reverses all of this, clearing the
 * fields and detaching the click listener, and may run only once for each binding.
 */
package com.synolix.dyspserver.mvp.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolix.dyspserver.R;
import com.synolix.dyspserver.uiwidget.banner.Banner;

public class SignFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private SignFragment target;

    /**
     * Holds the clickable sign layout so that unbind can detach its listener.
     */
    private View view2131231547;

    @UiThread
    public SignFragment_ViewBinding(final SignFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field if the view is missing or has
        // the wrong type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mTvTitle'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.sign_banner, "field 'mBanner'", Banner.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.sign_list_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        // One view serves both as the mSignLayout field and as the onclick source, so it is looked
        // up once and then cast.
        view = Utils.findRequiredView(source, R.id.sign_worker_layout, "field 'mSignLayout' and method 'onclick'");
        target.mSignLayout = Utils.castView(view, R.id.sign_worker_layout, "field 'mSignLayout'", LinearLayout.class);
        view2131231547 = view;
        // Debounces repeated clicks before passing the tapped view to onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        target.mTvSign = Utils.findRequiredViewAsType(source, R.id.sign_worker_tv, "field 'mTvSign'", TextView.class);
        target.mImgSign = Utils.findRequiredViewAsType(source, R.id.sign_work_img, "field 'mImgSign'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignFragment target = this.target;
        // A second unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mBanner = null;
        target.mRecyclerView = null;
        target.mSignLayout = null;
        target.mTvSign = null;
        target.mImgSign = null;

        // Detaches the listener so the view no longer holds a reference to the fragment.
        view2131231547.setOnClickListener(null);
        view2131231547 = null;
    }
}
