/*
 * Builds a bottom-anchored dialog that offers album, take-photo and cancel actions, through the
 * nested Builder. The Builder's constructor inflates the view and wires cancel to dismiss. The add
 * methods attach the caller's handlers, and create attaches the view, applies its sizing and
 * anchors the window to the bottom.
 */
package com.synolix.dyspserver.uiwidget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hengtian.common.utils.ScreenUtil;
import com.synolix.dyspserver.R;

public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
    }

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private View view;
        private BottomDialog dialog;
        private TextView mTvAlbun;
        private TextView mTvCancel;
        private TextView mTvTakePhoto;

        public Builder(Context context) {
            dialog = new BottomDialog(context, R.style.bottomDialog);
            view = LayoutInflater.from(context).inflate(R.layout.view_bottom_dialog, null);
            mTvAlbun = (TextView) view.findViewById(R.id.bottom_dialog_choose_from_album);
            mTvTakePhoto = (TextView) view.findViewById(R.id.bottom_dialog_take_photo);
            mTvCancel = (TextView) view.findViewById(R.id.bottom_dialog_cancel);
            // Cancel always dismisses the dialog. The album and photo options get no listener
            // unless the caller adds one, and the dialog does not dismiss by itself when they are
            // tapped.
            mTvCancel.setOnClickListener(v -> {
                dialog.dismiss();
            });
        }

        public Builder addFromAlbumLinstener(View.OnClickListener onClickListener) {
            mTvAlbun.setOnClickListener(onClickListener);
            return this;
        }

        public Builder addTakePhotoLinstener(View.OnClickListener onClickListener) {
            mTvTakePhoto.setOnClickListener(onClickListener);
            return this;
        }

        public BottomDialog create() {
            // setContentView must run before the view's layout params are read, because the view
            // has none until it is attached to the dialog's content.
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            //设置宽高及位置
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // The width is the screen width less 20dp, and the 10dp bottom margin lifts the card
            // off the bottom edge.
            lp.width = ScreenUtil.getScreenWidth(view.getContext()) - ScreenUtil.dp2px(view.getContext(), 20);
            lp.height = ViewGroup.MarginLayoutParams.WRAP_CONTENT;
            lp.bottomMargin = ScreenUtil.dp2px(view.getContext(), 10);
            view.setLayoutParams(lp);
            //设置显示位置
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            return dialog;
        }
    }
}
