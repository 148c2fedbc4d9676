/*
 * A text view the user can drag by touch, kept inside the screen, that still counts as a click
 * when the finger never moves more than 3 pixels on either axis. Positions use raw screen
 * coordinates and are applied with layout while moving. On release, the final left and top are
 * stored as RelativeLayout margins so that a later layout pass keeps the view where it was
 * dropped. Every touch event is consumed.
 */
package com.synolix.dyspserver.uiwidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hengtian.common.utils.ScreenUtil;

/**
 * 手机的位置是从屏幕左上角开始算起
 */

@SuppressLint("AppCompatCustomView")
public class DragTextView extends TextView {
    /**
     * These hold the raw screen point of the last applied step, so each move is measured from
     * there and not from the first touch.
     */
    private int startX, startY;
    /**
     * Set once a move passes the threshold and cleared on release; it decides whether the release
     * counts as a click.
     */
    private boolean isScroll = false;

    public DragTextView(Context context) {
        this(context, null);
    }

    public DragTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getRawX();
                startY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int movex = (int) event.getRawX();
                int movey = (int) event.getRawY();

                int distanceX = movex - startX;
                int distanceY = movey - startY;

                // A move of 2 px right and 3 px down stays inside the dead zone, so the view does
                // not move and a later release still counts as a click.
                if (Math.abs(distanceX) > 3 || Math.abs(distanceY) > 3) {
                    // 该触摸事件，不是一个点击事件，是一个拖动事件
                    isScroll = true;
                    int aimLeft = getLeft() + distanceX;
                    int aimTop = getTop() + distanceY;

                    // 上下左右不能出屏幕
                    if (aimTop < 0) {
                        aimTop = 0;
                    }

                    if (aimLeft < 0) {
                        aimLeft = 0;
                    }

                    int aimRight = aimLeft + getWidth();
                    int aimBottom = aimTop + getHeight();

                    // The bottom limit is the screen height minus twice the measured width. When
                    // that limit is passed, the top is moved to three widths above the screen
                    // bottom. For example, a screen height of 1920 and a width of 100 give a top
                    // of 1620 and a bottom of 1720.
                    if (aimBottom > ScreenUtil.getScreenHeight(getContext()) - getMeasuredWidth() * 2) {
                        aimTop = ScreenUtil.getScreenHeight(getContext()) - getMeasuredWidth() * 3;
                        aimBottom = ScreenUtil.getScreenHeight(getContext()) - getMeasuredWidth() * 2;
                    }

                    // When the right edge passes the screen width, the view is placed flush
                    // against it, with its left edge at the screen width minus the measured width.
                    if (aimRight > ScreenUtil.getScreenWidth(getContext())) {
                        aimLeft = ScreenUtil.getScreenWidth(getContext()) - getMeasuredWidth();
                        aimRight = ScreenUtil.getScreenWidth(getContext());
                    }

                    // 让控件在手的拖动下，达到新的位置
                    layout(aimLeft, aimTop, aimRight, aimBottom);

                    // The start point advances only after a move is applied, so small movements
                    // add up until they cross the threshold.
                    startX = (int) event.getRawX();
                    startY = (int) event.getRawY();
                }

                break;
            case MotionEvent.ACTION_UP:
                // Fixes the view at its measured size and records the final position as margins,
                // which keeps it in place after the parent lays it out again.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getMeasuredWidth(), getMeasuredHeight());
                layoutParams.leftMargin = getLeft();
                layoutParams.topMargin = getTop();

                setLayoutParams(layoutParams);

                if (!isScroll) {
                    performClick();
                }
                isScroll = false;
                break;
        }

        // 消费touch事件

        return true;
    }

}
