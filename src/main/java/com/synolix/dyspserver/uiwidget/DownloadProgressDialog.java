/*
 * Builds a fixed-width, centered dialog that shows a download progress bar from an inflated
 * layout. The builder inflates the layout and attaches it when it is constructed. createDialog
 * then applies the window settings, makes the dialog non-cancelable and sizes the layout from a
 * dimension resource. setProgress writes straight to the progress bar, so it can be called through
 * the same builder before or after the dialog is shown.
 */
package com.synolix.dyspserver.uiwidget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.synolix.dyspserver.R;

public class DownloadProgressDialog extends Dialog {

    public DownloadProgressDialog(@NonNull Context context) {
        super(context);
    }

    public DownloadProgressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context mContext;
        private DownloadProgressDialog mDialog;

        private View mLayout;
        private ProgressBar mProgressBar;

        /**
         * The dialog, layout and progress bar are all created here, so setProgress works even
         * before createDialog is called.
         */
        public Builder(Context context) {
            this.mContext = context;

            mDialog = new DownloadProgressDialog(context, R.style.Dialog);
            mLayout = LayoutInflater.from(context).inflate(R.layout.download_dialog, null);
            mProgressBar = mLayout.findViewById(R.id.download_progress);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        private void create() {
            mDialog.getWindow().setWindowAnimations(R.style.Dialog);
            mDialog.setContentView(mLayout);
            // Neither the back key nor an outside touch closes the dialog, so the caller must
            // dismiss it when the download ends.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCanceledOnTouchOutside(false);
        }

        public DownloadProgressDialog createDialog() {
            create();
            // The width comes from the dialog_width_size dimension truncated to whole pixels, and
            // the height wraps the content.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLayout.getLayoutParams();
            layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.dialog_width_size);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mLayout.setLayoutParams(layoutParams);
            mDialog.getWindow().setGravity(Gravity.CENTER);
            return mDialog;
        }

        public Builder setProgress(int progress){
            mProgressBar.setProgress(progress);
            return this;
        }

    }
}
