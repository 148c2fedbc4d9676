package com.synolix.dyspserver.uiwidget.picker.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog at the bottom of the screen listing options, built in code. A top bar holds 取消 and
 * 确定; a tap on an option selects it, and 确定 answers the selected option's index and text.
 * At most five rows show at once, the rest scroll.
 */
public class OptionPicker {
    private static final int ROW_HEIGHT_DP = 44;
    private static final int VISIBLE_ROWS = 5;

    private final Activity mActivity;
    private final List<String> mItems;
    private final List<TextView> mRows = new ArrayList<>();
    private boolean mCanceledOnTouchOutside = true;
    private float mDividerRatio;
    private int mShadowColor = Color.TRANSPARENT;
    private int mSelectedIndex;
    private boolean mTopLineVisible = true;
    private int mTopBackgroundColor = Color.WHITE;
    private int mTopHeight = 40;
    private int mDividerColor = 0xFFE5E5E5;
    private int mSubmitTextColor = Color.BLACK;
    private int mCancelTextColor = Color.BLACK;
    private int mTextSize = 16;
    private int mTextColorFocus = Color.BLACK;
    private int mTextColorNormal = Color.GRAY;
    private int mAnimationStyle;
    private OnOptionPickListener mListener;

    public OptionPicker(Activity activity, List<String> items) {
        mActivity = activity;
        mItems = items;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
    }

    /** The share of each divider's width left blank, half at each end: 0 draws full-width lines. */
    public void setDividerRatio(float ratio) {
        mDividerRatio = ratio;
    }

    /** The band behind the selected row: the colour with the given alpha (0-255). */
    public void setShadowColor(int color, int alpha) {
        mShadowColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
    }

    /** A list never wraps round from its last row to its first, so there is nothing to turn off. */
    public void setCycleDisable(boolean disable) {
    }

    public void setTopLineVisible(boolean visible) {
        mTopLineVisible = visible;
    }

    public void setTopBackgroundColor(int color) {
        mTopBackgroundColor = color;
    }

    /** Height of the top bar in dp. */
    public void setTopHeight(int height) {
        mTopHeight = height;
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
    }

    public void setSubmitTextColor(int color) {
        mSubmitTextColor = color;
    }

    public void setCancelTextColor(int color) {
        mCancelTextColor = color;
    }

    /** Text size of the rows in sp. */
    public void setTextSize(int size) {
        mTextSize = size;
    }

    public void setTextColor(int focusColor, int normalColor) {
        mTextColorFocus = focusColor;
        mTextColorNormal = normalColor;
    }

    public void setAnimationStyle(int animationStyle) {
        mAnimationStyle = animationStyle;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        mListener = listener;
    }

    public void show() {
        Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(mActivity);
        top.setBackgroundColor(mTopBackgroundColor);
        TextView cancel = topButton("取消", mCancelTextColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView submit = topButton("确定", mSubmitTextColor);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (mListener != null) {
                mListener.onOptionPicked(mSelectedIndex, mItems.get(mSelectedIndex));
            }
        });
        top.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        top.addView(new View(mActivity), new LinearLayout.LayoutParams(0, 0, 1));
        top.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(mTopHeight)));
        if (mTopLineVisible) {
            root.addView(line(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        LinearLayout list = new LinearLayout(mActivity);
        list.setOrientation(LinearLayout.VERTICAL);
        mRows.clear();
        for (int i = 0; i < mItems.size(); i++) {
            if (i > 0) {
                list.addView(line(), dividerParams());
            }
            TextView row = new TextView(mActivity);
            row.setText(mItems.get(i));
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            int index = i;
            row.setOnClickListener(v -> select(index));
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(ROW_HEIGHT_DP)));
            mRows.add(row);
        }
        select(mSelectedIndex);
        ScrollView scroll = new ScrollView(mActivity);
        scroll.addView(list);
        int visibleRows = Math.min(mItems.size(), VISIBLE_ROWS);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(ROW_HEIGHT_DP) * visibleRows + visibleRows));

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        if (mAnimationStyle != 0) {
            window.setWindowAnimations(mAnimationStyle);
        }
        dialog.show();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The selected row is brought into view, in the middle where the list allows.
        scroll.post(() -> scroll.scrollTo(0, (dp(ROW_HEIGHT_DP) + 1) * (mSelectedIndex - VISIBLE_ROWS / 2)));
    }

    private void select(int index) {
        mSelectedIndex = index;
        for (int i = 0; i < mRows.size(); i++) {
            TextView row = mRows.get(i);
            row.setTextColor(i == index ? mTextColorFocus : mTextColorNormal);
            row.setBackgroundColor(i == index ? mShadowColor : Color.TRANSPARENT);
        }
    }

    private TextView topButton(String text, int color) {
        TextView button = new TextView(mActivity);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(15), 0, dp(15), 0);
        return button;
    }

    private View line() {
        View line = new View(mActivity);
        line.setBackgroundColor(mDividerColor);
        return line;
    }

    private LinearLayout.LayoutParams dividerParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        int margin = Math.round(mActivity.getResources().getDisplayMetrics().widthPixels * mDividerRatio / 2);
        params.leftMargin = margin;
        params.rightMargin = margin;
        return params;
    }

    private int dp(int value) {
        return Math.round(value * mActivity.getResources().getDisplayMetrics().density);
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
