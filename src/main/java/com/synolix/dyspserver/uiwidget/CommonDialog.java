/*
 * Builds a centered message dialog with an optional title, message and two buttons, configured
 * through the nested Builder. The setters only record values, except setNegativeButton, which also
 * reveals the cancel button and divider at once. createDialog then applies the recorded texts and
 * listeners, sets the cancel behaviour, sizes the layout from a dimension resource and centers the
 * window.
 */
package com.synolix.dyspserver.uiwidget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synolix.dyspserver.R;

public class CommonDialog extends Dialog {
    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    public CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 通用Dialog Builder（带标题）
     */
    public static class Builder {

        /**
         * Defaults to true. In effect it only controls cancelling with the back key, because
         * create then turns off cancelling on an outside touch.
         */
        private boolean isCancelable = true;
        private CommonDialog mDialog;
        private String mTitle;
        private String mMessage;
        private String mPositiveButtonText;
        private String mNegativeButtonText;
        private Context mContext;
        private View mLayout;
        private TextView mTvTitle;
        private TextView mTvMessage;
        private TextView mBtSure;
        private TextView mBtCancel;
        private LinearLayout mDivide;
        private View.OnClickListener mPositiveButtonClickListener;
        private View.OnClickListener mNegativeButtonClickListener;

        public Builder(Context context) {
            mContext = context;
            mDialog = new CommonDialog(context, R.style.Dialog);
            mLayout = LayoutInflater.from(context).inflate(R.layout.layout_common_dialog, null);
            mTvTitle = (TextView) mLayout.findViewById(R.id.mine_title_txt);
            mTvMessage = (TextView) mLayout.findViewById(R.id.mine_messsage_txt);
            mBtSure = (TextView) mLayout.findViewById(R.id.mine_positive_bt);
            mBtCancel = (TextView) mLayout.findViewById(R.id.mine_negative_bt);
            mDivide = (LinearLayout) mLayout.findViewById(R.id.divide);
            // The layout is added here and set again in create, where setContentView replaces this
            // first attachment.
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        private void create() {
            // A null or empty title leaves the title view at whatever visibility the layout gives
            // it. The message and button blocks below follow the same rule.
            if (mTitle != null && !mTitle.isEmpty()) {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(mTitle);
            }

            if (mMessage != null && !mMessage.isEmpty()) {
                mTvMessage.setVisibility(View.VISIBLE);
                mTvMessage.setText(mMessage);
            }
            // The positive listener is attached only when the button text is set, and a null
            // listener leaves a tap doing nothing.
            if (mPositiveButtonText != null && !mPositiveButtonText.isEmpty()) {
                mBtSure.setVisibility(View.VISIBLE);
                mBtSure.setText(mPositiveButtonText);
                mBtSure.setOnClickListener(mPositiveButtonClickListener);
            }
            if (mNegativeButtonText != null && !mNegativeButtonText.isEmpty()) {
                mBtCancel.setVisibility(View.VISIBLE);
                mBtCancel.setText(mNegativeButtonText);
                mBtCancel.setOnClickListener(mNegativeButtonClickListener);
            }

            mDialog.getWindow().setWindowAnimations(R.style.Dialog);
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(isCancelable);
            // The second call wins, so touching outside never cancels, whatever isCancelable
            // holds. setCancelable above still governs the back key.
            mDialog.setCanceledOnTouchOutside(isCancelable);
            mDialog.setCanceledOnTouchOutside(false);
        }

        public CommonDialog createDialog() {
            create();
            // Reads the params assigned by setContentView in create, so create must run first. The
            // width comes from the dialog_width_size dimension, and the height wraps the content.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mLayout.getLayoutParams();
            lp.width = (int) mContext.getResources().getDimension(R.dimen.dialog_width_size);
            lp.height = ViewGroup.MarginLayoutParams.WRAP_CONTENT;
            mLayout.setLayoutParams(lp);
            mDialog.getWindow().setGravity(Gravity.CENTER);
            return mDialog;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setMessage(String message) {
            this.mMessage = message;
            return this;
        }

        public Builder setNegativeButton(String negativeText,
                                         View.OnClickListener onClickListener) {
            // Unlike the other setters, this one changes views immediately. The cancel button and
            // divider show even if negativeText is empty, though the text and listener are applied
            // only for non-empty text.
            mBtCancel.setVisibility(View.VISIBLE);
            mDivide.setVisibility(View.VISIBLE);
            this.mNegativeButtonText = negativeText;
            this.mNegativeButtonClickListener = onClickListener;
            return this;
        }

        public Builder setPositiveButton(String positiveText,
                                         View.OnClickListener onClickListener) {
            this.mPositiveButtonText = positiveText;
            this.mPositiveButtonClickListener = onClickListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }
    }
}
