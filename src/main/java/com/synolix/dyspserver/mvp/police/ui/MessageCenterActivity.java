/*
 * Shows a two-tab message center whose pages are MessageListFragment instances, an operation log
 * tab and a system message tab. The launching intent's "type" extra picks which list kinds the
 * fragments load: 0 gives -1 and -2, and 1 gives -3 and -4. Its "UNREAD_SYSTEM" extra decides
 * whether the system tab's unread marker starts visible. initView reads both extras before calling
 * initTab, which builds the fragments and wires them to the ViewPager and TabLayout. Selecting any
 * page other than the first hides the marker and posts a read event.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.hengtian.common.widget.ViewPagerSlide;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.uiwidget.TabFragmentPagerAdapter;
import com.synolix.dyspserver.uiwidget.customtablayout.TabLayout;
import com.synolix.dyspserver.utils.EventUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */

public class MessageCenterActivity extends NSOBaseActivity {
    @BindView(R.id.police_msg_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.police_msg_viewPager)
    ViewPagerSlide mViewPager;

    /**
     * Unread marker for the system tab; only initView can show it, and selecting the second page
     * hides it.
     */
    @BindView(R.id.item_system_unread)
    View mItemSystemUnread;

    private TabFragmentPagerAdapter mFragmentAdapter;
    private List<String> mTitleList;
    private List<Fragment> mFragments;

    private Fragment operaFragment, systemFragment;

    /**
     * Copied from the intent in initView; values other than 0 and 1 leave both fragment bundles
     * empty, so each fragment reads type 0 and requests nothing.
     */
    private int type;

    private void initTab() {
        mTabLayout.setIndicatorWidthWrapContent(true);
        mViewPager.setSlide(true);
        mTitleList = new ArrayList<>();
        mFragments = new ArrayList<>();
        mTitleList.add("操作日志");
        mTitleList.add("系统消息");
        operaFragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        if (type == 0) {
            bundle.putInt("type", -1);
        } else if (type == 1) {
            bundle.putInt("type", -3);
        }
        operaFragment.setArguments(bundle);
        mFragments.add(operaFragment);
        systemFragment = new MessageListFragment();
        Bundle bundle1 = new Bundle();
        if (type == 0) {
            bundle1.putInt("type", -2);
        } else if (type == 1) {
            bundle1.putInt("type", -4);
        }
        systemFragment.setArguments(bundle1);
        mFragments.add(systemFragment);
        mFragmentAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.setCurrentItem(0);
        // The limit equals the page count (2), so neither list fragment is torn down when the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(mTitleList.size());
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is the system tab; the read event name depends on type, and no event
                // is sent for any other type.
                if (position != 0) {
                    mItemSystemUnread.setVisibility(View.INVISIBLE);
                    if (type == 0) {
                        EventUtil.sendEvent("police_message_read");
                    } else if (type == 1) {
                        EventUtil.sendEvent("install_message_read");
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_police_msg_center;
    }

    @Override
    protected void createPresenter() {

    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        setTitle("消息中心");
        setBackClickListener(R.mipmap.ic_back_white, v -> finish());
        Intent intent = getIntent();
        // The default of -10 matches neither 0 nor 1.
        type = intent.getIntExtra("type", -10);
        // A missing extra defaults to 1, which keeps the marker hidden; only an explicit 0 shows
        // it.
        int system = intent.getIntExtra("UNREAD_SYSTEM", 1);
        mItemSystemUnread.setVisibility(system == 0 ? View.VISIBLE : View.INVISIBLE);

        // Must run after type is set, because initTab branches on it when filling the fragment
        // arguments.
        initTab();
    }

    @Override
    protected void initData() {
    }
}
