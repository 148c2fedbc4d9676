package com.synolix.dyspserver.uiwidget.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of images one at a time, turning to the next every delay, with a row of dots
 * marking the current one. A tap reports the position of the image shown.
 */
public class Banner extends FrameLayout {
    /** Indicator gravities: dots on the left, in the middle or on the right. */
    private static final int LEFT = 5;
    private static final int CENTER = 6;
    private static final int RIGHT = 7;

    private final List<ImageView> mImageViews = new ArrayList<>();
    private final LinearLayout mIndicator;
    private final Runnable mTurn = this::turn;
    private List<?> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mDelayTime = 2000;
    private int mCurrent;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIndicator = new LinearLayout(context);
        int padding = dp(8);
        mIndicator.setPadding(padding, padding, padding, padding);
        setIndicatorGravity(CENTER);
    }

    public void setDelayTime(int delayTime) {
        mDelayTime = delayTime;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setIndicatorGravity(int gravity) {
        int horizontal = gravity == LEFT ? Gravity.LEFT : gravity == RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        mIndicator.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | horizontal));
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
    }

    public void setImages(List<?> images) {
        mImages = images;
    }

    /**
     * Builds one image view per image with the loader and shows the first. With two or more
     * images it turns to the next every delay.
     */
    public void start() {
        removeCallbacks(mTurn);
        removeAllViews();
        mImageViews.clear();
        mIndicator.removeAllViews();
        mCurrent = 0;
        for (int i = 0; i < mImages.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageLoader.displayImage(getContext(), mImages.get(i), imageView);
            if (mListener != null) {
                int position = i;
                imageView.setOnClickListener(v -> mListener.OnBannerClick(position));
            }
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mImageViews.add(imageView);

            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            mIndicator.addView(dot, params);
        }
        addView(mIndicator);
        show();
        scheduleTurn();
    }

    private void turn() {
        mCurrent = (mCurrent + 1) % mImageViews.size();
        show();
        scheduleTurn();
    }

    private void show() {
        for (int i = 0; i < mImageViews.size(); i++) {
            mImageViews.get(i).setVisibility(i == mCurrent ? VISIBLE : INVISIBLE);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == mCurrent ? 0xFFFFFFFF : 0x88FFFFFF);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    private void scheduleTurn() {
        removeCallbacks(mTurn);
        if (mImageViews.size() > 1) {
            postDelayed(mTurn, mDelayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Loads one of the banner's images into an image view. */
    public interface ImageLoader {
        void displayImage(Context context, Object image, ImageView imageView);
    }

    public interface OnBannerListener {
        void OnBannerClick(int position);
    }
}
