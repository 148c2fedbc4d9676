/*
 * Builds a centered dialog with an optional title, a text input, a toggle that shows or hides the
 * typed text, and up to two optional buttons. The builder inflates the layout and finds the views
 * when it is constructed. The setters only record texts, listeners and the cancelable flag, and
 * createDialog applies them, so the setters must come before createDialog. getInputStr reads the
 * current input, so a caller keeps the builder to read the value, for example from a button
 * listener.
 */
package com.synolix.dyspserver.uiwidget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.synolix.dyspserver.R;

public class EditInputDialog extends Dialog {

    public EditInputDialog(@NonNull Context context) {
        super(context);
    }

    public EditInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;
        private EditInputDialog mDialog;

        /**
         * A null or empty text leaves its view at whatever visibility the layout gives it.
         */
        private String mTitle, mPositiveButtonText, mNegativeButtonText;
        private boolean isCancelable = true;
        private boolean isVisible = false; //false为隐藏

        private TextView mTvTitle, mBtSure, mBtCancel;
        private ImageView mImgVisible;
        private EditText mEtInput;

        private View mLayout;
        /**
         * Each listener is attached in create only when its matching text is non-empty, so a
         * listener given with empty text is never registered.
         */
        private View.OnClickListener mPositiveButtonClickListener, mNegativeButtonClickListener;

        public Builder(Context context) {
            this.mContext = context;

            mDialog = new EditInputDialog(context, R.style.Dialog);
            mLayout = LayoutInflater.from(context).inflate(R.layout.layout_editinput_dialog, null);
            mTvTitle = mLayout.findViewById(R.id.mine_title_txt);
            mBtSure = mLayout.findViewById(R.id.mine_positive_bt);
            mEtInput = mLayout.findViewById(R.id.edit_input);
            mImgVisible = mLayout.findViewById(R.id.edit_visible);
            mBtCancel = mLayout.findViewById(R.id.mine_negative_bt);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        private void create() {
            if (mTitle != null && !mTitle.isEmpty()) {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(mTitle);
            }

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

            // Compares the exact input type value. If it equals the visible-password variation,
            // the text is hidden. Any other value, including the layout's starting type, makes the
            // text visible, and the icon is swapped to match.
            mImgVisible.setOnClickListener(view -> {
                if (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD == mEtInput.getInputType()) {
                    mEtInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mEtInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mImgVisible.setImageResource(R.mipmap.ic_invisible_logo);
                } else {
                    mEtInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mEtInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mImgVisible.setImageResource(R.mipmap.ic_visible_logo);
                }

                // 切换后将EditText光标置于末尾
                mEtInput.setSelection(mEtInput.getText().toString().length());
            });

            mDialog.getWindow().setWindowAnimations(R.style.Dialog);
            mDialog.setContentView(mLayout);
            // The back key follows setCancelable, which is true by default, but an outside touch
            // never closes this dialog.
            mDialog.setCancelable(isCancelable);
            mDialog.setCanceledOnTouchOutside(false);
        }

        /**
         * Applies the recorded settings, then sizes the layout to the dialog_width_size dimension.
         * Calling it again reapplies the current settings to the same dialog instance.
         */
        public EditInputDialog createDialog() {
            create();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLayout.getLayoutParams();
            layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.dialog_width_size);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mLayout.setLayoutParams(layoutParams);
            mDialog.getWindow().setGravity(Gravity.CENTER);
            return mDialog;
        }

        public Builder setCancelable(boolean cancelable) {
            isCancelable = cancelable;
            return this;
        }

        /**
         * The title is stored for create and is also set at once as the input's hint, so one text
         * serves both.
         */
        public Builder setTitle(String title) {
            mTitle = title;

            // 设置hint
            mEtInput.setHint(title);

            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            mPositiveButtonText = text;
            mPositiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            mNegativeButtonText = text;
            mNegativeButtonClickListener = listener;
            return this;
        }

        /**
         * Reads the live text at the moment of the call, for example inside the positive button's
         * listener.
         */
        public String getInputStr(){
            return mEtInput.getText().toString();
        }
    }
}
