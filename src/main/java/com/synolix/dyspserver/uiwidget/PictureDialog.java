/*
 * Shows a full-screen preview of an image loaded from a URL into a zoomable PhotoView. The preview
 * closes on a double tap, the back key or an outside touch. The builder inflates the preview
 * layout at construction. setImageUrl only records the URL; createDialog starts the load and
 * installs the double-tap handling, so the URL must be set before createDialog. show stretches the
 * window to fill the screen after the base show runs.
 */
package com.synolix.dyspserver.uiwidget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.hengtian.common.utils.ImageUtil;
import com.synolix.dyspserver.R;

import uk.co.senab.photoview.PhotoView;

public class PictureDialog extends Dialog {
    public PictureDialog(@NonNull Context context) {
        super(context);
    }

    public PictureDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        super.show();
        // These attributes are set after super.show, once the window exists with its theme values,
        // so the full-screen size and center gravity override them.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    public static class Builder {
        private Context mContext;

        private String mUrl;

        private View mLayout;
        private PhotoView mImageView;
        private PictureDialog mPictureDialog;

        public Builder(Context context) {
            this.mContext = context;
            mPictureDialog = new PictureDialog(context, R.style.Dialog);
            mLayout = LayoutInflater.from(context).inflate(R.layout.picture_preview_layout, null);
            mImageView = mLayout.findViewById(R.id.picture_preview_img);

            mPictureDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        private void create() {
            // Loading starts here and not in setImageUrl, so the image shown is the URL held when
            // createDialog runs.
            ImageUtil.loadImgWithPhotoview(mContext, mUrl, mImageView);
            mPictureDialog.setCancelable(true);
            mPictureDialog.setCanceledOnTouchOutside(true);

            // This listener takes over double taps from the view's own handling, so a double tap
            // closes the preview instead of acting on the image.
            mImageView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // Returning false leaves single taps unhandled here.
                    return false;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                    // A null event is reported as handled and does nothing.
                    if (e == null) {
                        return true;
                    }

                    // Dismisses only on the release of the second tap, not on its down or move
                    // events.
                    if (e.getAction() == MotionEvent.ACTION_UP) {
                        mPictureDialog.dismiss();
                    }
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    return false;
                }
            });
        }

        public PictureDialog createDialog() {
            create();
            return mPictureDialog;
        }

        public Builder setImageUrl(String url) {
            this.mUrl = url;
            return this;
        }

    }

}
