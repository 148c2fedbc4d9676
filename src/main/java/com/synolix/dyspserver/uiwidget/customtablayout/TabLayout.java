package com.synolix.dyspserver.uiwidget.customtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synolix.dyspserver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal-width text tabs with a line under the selected one. The first tab added is
 * selected. Set up with a ViewPager, it takes the pager's page titles as tabs and keeps the
 * selection and the current page in step both ways.
 */
public class TabLayout extends LinearLayout {
    private static final int NORMAL_TEXT_COLOR = 0xFF666666;

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint();
    private final int mSelectedColor;
    private final int mIndicatorHeight;
    private Tab mSelectedTab;
    private boolean mIndicatorWidthWrapContent;
    private ViewPager mViewPager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mSelectedColor = context.getResources().getColor(R.color.colorPrimary);
        mIndicatorPaint.setColor(mSelectedColor);
        mIndicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
    }

    /** true: the line is as wide as the tab's text; false: as wide as the tab. */
    public void setIndicatorWidthWrapContent(boolean wrapContent) {
        mIndicatorWidthWrapContent = wrapContent;
        invalidate();
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        addView(tab.mView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (mSelectedTab == null) {
            selectTab(tab);
        } else {
            tab.mView.setTextColor(NORMAL_TEXT_COLOR);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    /** Replaces the tabs with one per page of the pager's adapter, titled by getPageTitle. */
    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = null;
        mTabs.clear();
        mSelectedTab = null;
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)));
        }
        if (!mTabs.isEmpty() && mSelectedTab != mTabs.get(viewPager.getCurrentItem())) {
            selectTab(mTabs.get(viewPager.getCurrentItem()));
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mSelectedTab == null || mSelectedTab.mPosition != position) {
                    selectTab(mTabs.get(position));
                }
            }
        });
    }

    private void selectTab(Tab tab) {
        if (tab == mSelectedTab) {
            for (OnTabSelectedListener listener : mListeners) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab old = mSelectedTab;
        mSelectedTab = tab;
        for (Tab t : mTabs) {
            t.mView.setTextColor(t == tab ? mSelectedColor : NORMAL_TEXT_COLOR);
        }
        invalidate();
        if (mViewPager != null) {
            mViewPager.setCurrentItem(tab.mPosition);
        }
        if (old != null) {
            for (OnTabSelectedListener listener : mListeners) {
                listener.onTabUnselected(old);
            }
        }
        for (OnTabSelectedListener listener : mListeners) {
            listener.onTabSelected(tab);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSelectedTab == null) {
            return;
        }
        TextView view = mSelectedTab.mView;
        float left = view.getLeft();
        float right = view.getRight();
        if (mIndicatorWidthWrapContent) {
            float textWidth = view.getPaint().measureText(view.getText().toString());
            left += (view.getWidth() - textWidth) / 2;
            right = left + textWidth;
        }
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }

    /** One tab: a text that selects the tab when tapped. */
    public final class Tab {
        private final TextView mView;
        private int mPosition = -1;

        private Tab() {
            mView = new TextView(getContext());
            mView.setGravity(Gravity.CENTER);
            mView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mView.setOnClickListener(v -> selectTab(this));
        }

        public Tab setText(CharSequence text) {
            mView.setText(text);
            return this;
        }

        public int getPosition() {
            return mPosition;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
