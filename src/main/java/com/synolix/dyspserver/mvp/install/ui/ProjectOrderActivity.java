/*
 * Screen for project installation orders. It holds three ProjectOrderListFragment pages with
 * "type" 0, 1 and 2 (new, pending, completed) in a ViewPager tied to the custom TabLayout.
 * initView registers with EventUtil and onDestroy unregisters. In between, string events from
 * onEvent switch to a page or show and hide the unread marker.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.uiwidget.TabFragmentPagerAdapter;
import com.synolix.dyspserver.uiwidget.customtablayout.TabLayout;
import com.synolix.dyspserver.utils.EventUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 项目安装工单 界面
 *
 */
public class ProjectOrderActivity extends NSOBaseActivity {


    @BindView(R.id.project_order_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.project_order_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.item_police_order_unread)
    View mViewUnread;
    private TabFragmentPagerAdapter mFragmentAdapter;
    private List<Fragment> mFragments;
    private List<String> mTitleList;

    /**
     * These three hold the same objects as mFragments, at index 0, 1 and 2.
     */
    private Fragment mNewOrderFragment;
    private Fragment mBacklogOrderFragment;
    private Fragment mCompleteOrderFragment;


    @Override
    protected int getContentView() {
        return R.layout.activity_project_install;
    }


    /**
     * 初始化Tab
     */
    private void initTab() {
        mTabLayout.setIndicatorWidthWrapContent(true);
        mTitleList = new ArrayList<>();
        mFragments = new ArrayList<>();
        //新的工单
        mNewOrderFragment = new ProjectOrderListFragment();
        // The "type" argument is how each page knows which kind of order to list: 0 new, 1
        // pending, 2 completed.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 0);
        mNewOrderFragment.setArguments(bundle1);
        //待完成
        mBacklogOrderFragment = new ProjectOrderListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        mBacklogOrderFragment.setArguments(bundle2);

        //已完成
        mCompleteOrderFragment = new ProjectOrderListFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 2);
        mCompleteOrderFragment.setArguments(bundle3);
        // Titles and fragments are added in pairs, so index i of both lists is the same tab, and
        // onEvent relies on these indices.
        mTitleList.add("新工单");
        mFragments.add(mNewOrderFragment);
        mTitleList.add("待完成");
        mFragments.add(mBacklogOrderFragment);
        mTitleList.add("已完成");
        mFragments.add(mCompleteOrderFragment);
        mFragmentAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.setCurrentItem(0);
        // The limit equals the page count (3), so no page is destroyed when the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(mTitleList.size());
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    @SuppressLint("ResourceType")
    protected void initView() {
        EventUtil.register(this);
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("项目安装");
        // The back icon closes the screen.
        setBackClickListener(R.mipmap.ic_back_white, view -> finish());
        initTab();
    }


    @Override
    protected void createPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView, so a finished activity no longer receives
        // events.
        EventUtil.unregister(this);
    }

    @Subscribe
    public void onEvent(String event) {
        // Calling equals on the literal also copes with a null event, which then matches nothing
        // and is ignored.
        if ("接收项目安装".equals(event)) {
            // Index 1 is the "待完成" pending tab; index 2 below is "已完成" completed.
            mViewPager.setCurrentItem(1);
        } else if ("项目安装完成".equals(event)) {
            mViewPager.setCurrentItem(2);
        } else if ("有未读工单".equals(event)) {
            // Only toggles the marker's visibility; no page changes here.
            mViewUnread.setVisibility(View.VISIBLE);
        } else if ("没有未读工单".equals(event)) {
            mViewUnread.setVisibility(View.GONE);
        }


    }


}
