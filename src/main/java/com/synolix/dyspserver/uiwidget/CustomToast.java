/*
 * Shows a toast built from a custom layout, with the message written into a text view found in
 * that layout. Every show call cancels the current toast, then rebuilds the toast and its view
 * before setting the duration and text, so only the latest message stays on screen. The static
 * fields hold that one shared toast and its views between calls.
 */
package com.synolix.dyspserver.uiwidget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.synolix.dyspserver.R;

public class CustomToast {

    public static Toast mToast;
    public static Context mContext;
    public static TextView mTvContext;
    public static View mView;

    /**
     * Takes the application context from the argument, so the static field keeps that context
     * rather than the one passed in. The short duration set here is overwritten by show.
     */
    public static void initToast(Context context) {
        mContext = context.getApplicationContext();
        mToast = new Toast(mContext);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mView = View.inflate(mContext, R.layout.layout_toast, null);
        mTvContext = mView.findViewById(R.id.toast_txt);
        mToast.setView(mView);
    }

    public static void cancel() {
        // mToast is null until the first initToast, so a cancel before any show does nothing.
        if (mToast != null) {
            mToast.cancel();
        }
    }

    public static void showShort(Context context, String msg) {
        CustomToast.show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        CustomToast.show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, String msg, int duration) {
        CustomToast.show(context, msg, duration);
    }

    public static void show(Context context, String msg, int time) {
        // Cancel must run before initToast, because initToast replaces mToast and the old toast
        // could then no longer be reached to cancel it.
        CustomToast.cancel();
        CustomToast.initToast(context);
        mToast.setDuration(time);
        mTvContext.setText(msg);
        mToast.show();
    }
}
