/*
 * Hosts the device alarm screen, a ViewPager with four tabs. Three tabs are EquipmentOrderFragment
 * pages told apart by an int "type" argument of 0, 1 or 2, and the fourth is a SupportFragment
 * page. initView registers the activity with EventUtil and builds the tabs. onEvent then reacts to
 * plain string messages by switching tabs or by showing and hiding two unread markers, until
 * onDestroy unregisters the activity. No presenter is created, so the screen itself makes no
 * requests.
 */
package com.synolix.dyspserver.mvp.police.ui;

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

public class EquipmentOrderActivity extends NSOBaseActivity {

    @BindView(R.id.equipment_order_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.equipment_order_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.item_police_order_unread)
    View mUnReadView;
    @BindView(R.id.item_support_order_unread)
    View mUnReadSupport;

    private List<String> mTitleList;
    private List<Fragment> mFragments;
    private Fragment mNewOrderFragment;
    private Fragment mBacklogOrderFragment;
    private Fragment mCompleteOrderFragment;
    private Fragment mSupportFragment;
    private TabFragmentPagerAdapter mFragmentAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_equipment_order;
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    protected void initData() {
    }

    /**
     * The add order below fixes the page indexes: mNewOrderFragment is 0, mBacklogOrderFragment 1,
     * mCompleteOrderFragment 2 and mSupportFragment 3. setCurrentItem(3) and the jumps to 1 and 2
     * in onEvent depend on this order.
     */
    private void initTab() {
        mTabLayout.setIndicatorWidthWrapContent(true);
        mTitleList = new ArrayList<>();
        mFragments = new ArrayList<>();
        mNewOrderFragment = new EquipmentOrderFragment();
        Bundle newBundle = new Bundle();
        newBundle.putInt("type", 0);
        mNewOrderFragment.setArguments(newBundle);
        mBacklogOrderFragment = new EquipmentOrderFragment();
        Bundle backlogBundle = new Bundle();
        backlogBundle.putInt("type", 1);
        mBacklogOrderFragment.setArguments(backlogBundle);
        mCompleteOrderFragment = new EquipmentOrderFragment();
        Bundle finishBundle = new Bundle();
        finishBundle.putInt("type", 2);
        mCompleteOrderFragment.setArguments(finishBundle);
        mSupportFragment = new SupportFragment();
        Bundle bundle = new Bundle();
        // SupportFragment receives its own "type" of 1, which is unrelated to the
        // EquipmentOrderFragment values above.
        bundle.putInt("type", 1);
        mSupportFragment.setArguments(bundle);
        mTitleList.add("新警情");
        mFragments.add(mNewOrderFragment);
        mTitleList.add("待完成");
        mFragments.add(mBacklogOrderFragment);
        mTitleList.add("已完成");
        mFragments.add(mCompleteOrderFragment);
        mTitleList.add("增援");
        mFragments.add(mSupportFragment);
        mFragmentAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        mViewPager.setAdapter(mFragmentAdapter);
        // The extra defaults to false when the intent lacks it. A plain launch therefore opens
        // page 0, and a launch with support set to true opens page 3, the SupportFragment.
        boolean support = getIntent().getBooleanExtra("support", false);
        if (support) {
            mViewPager.setCurrentItem(3);
        } else {
            mViewPager.setCurrentItem(0);
        }
        // With four titles the limit is 4, which is more than the three other pages any page can
        // have. Every fragment therefore stays attached while the user switches tabs.
        mViewPager.setOffscreenPageLimit(mTitleList.size());
        // Called after setAdapter so that the tab layout attaches to a pager that already holds
        // its four pages.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        EventUtil.register(this);
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("设备报警");
        setBackClickListener(R.mipmap.ic_back_white, view -> finish());
        initTab();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with EventUtil.register in initView so the activity stops receiving onEvent once
        // it is destroyed.
        EventUtil.unregister(this);
    }

    @Subscribe
    public void onEvent(String message) {
        if ("设备报警完成".equals(message)) {
           mViewPager.setCurrentItem(2);
        } else if("有未读工单".equals(message)){
            mUnReadView.setVisibility(View.VISIBLE);
        } else if("没有未读工单".equals(message)){
            mUnReadView.setVisibility(View.GONE);
        } else if("接收报警单".equals(message)){
            mViewPager.setCurrentItem(1);
        } else if("设备报警有未读增援工单".equals(message)){
            mUnReadSupport.setVisibility(View.VISIBLE);
        } else if("设备报警没有未读增援工单".equals(message)){
            mUnReadSupport.setVisibility(View.GONE);
        }
    }

}
