/*
 * Repair work-order screen with three tabs, each an EquipmentRepairListFragment told which list to
 * show by an int "type" argument of 0, 1 or 2. initView registers with EventUtil, sets the title
 * and back button, and then builds the tabs; onDestroy unregisters. String events from the bus
 * switch to a tab or show or hide the unread marker.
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
 * 设备维修
 */

public class EquipmentRepairActivity extends NSOBaseActivity {

  @BindView(R.id.online_order_tablayout)
  TabLayout mTabLayout;

  @BindView(R.id.online_order_viewpager)
  ViewPager mViewPager;

  @BindView(R.id.item_online_order_unread)
  View mUnReadView;

  private List<String> mTitleList;
  private List<Fragment> mFragments;
  private Fragment mNewOrderFragment;
  private Fragment mBacklogOrderFragment;
  private Fragment mCompleteOrderFragment;
  private TabFragmentPagerAdapter mFragmentAdapter;

  @Override
  protected int getContentView() {
    return R.layout.activity_online_help;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void createPresenter() {

  }

  @SuppressLint("ResourceType")
  @Override
  protected void initView() {
    // Pairs with the unregister call in onDestroy, so the bus stops delivering events once the
    // activity is gone.
    EventUtil.register(this);
    StatusBarUtil.setStatusBarDarkMode(mContext);
    setTitle("设备报修");
    setBackClickListener(R.mipmap.ic_back_white, v -> finish());

    initTab();
  }

  private void initTab() {
    mTabLayout.setIndicatorWidthWrapContent(true);
    mTitleList = new ArrayList<>();
    mFragments = new ArrayList<>();
    mNewOrderFragment = new EquipmentRepairListFragment();
    Bundle bundle1 = new Bundle();
    // The type values 0, 1 and 2 follow the tab order, which is also the page index that onEvent
    // selects.
    bundle1.putInt("type", 0);
    mNewOrderFragment.setArguments(bundle1);

    mBacklogOrderFragment = new EquipmentRepairListFragment();
    Bundle bundle2 = new Bundle();
    bundle2.putInt("type", 1);
    mBacklogOrderFragment.setArguments(bundle2);

    mCompleteOrderFragment = new EquipmentRepairListFragment();
    Bundle bundle3 = new Bundle();
    bundle3.putInt("type", 2);
    mCompleteOrderFragment.setArguments(bundle3);

    // Titles and fragments are added in pairs, so index i of both lists describes the same tab.
    mTitleList.add("新工单");
    mFragments.add(mNewOrderFragment);
    mTitleList.add("待完成");
    mFragments.add(mBacklogOrderFragment);
    mTitleList.add("已完成");
    mFragments.add(mCompleteOrderFragment);

    mFragmentAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitleList);
    mViewPager.setAdapter(mFragmentAdapter);
    mViewPager.setCurrentItem(0);
    // The limit equals the tab count (3), so every list page stays alive instead of being rebuilt
    // when the user swipes away and back.
    mViewPager.setOffscreenPageLimit(mTitleList.size());
    // Runs after the adapter is set, so the tabs take their labels from the adapter's titles.
    mTabLayout.setupWithViewPager(mViewPager);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventUtil.unregister(this);
  }

  @Subscribe
  public void onEvent(String event) {
    // Pages 2 and 1 are the completed and pending tabs built in initTab. Strings that match none
    // of the branches are ignored.
    if (event.equals("跳转到设备报修已完成列表")) {
      mViewPager.setCurrentItem(2);
    } else if (event.equals("跳转到设备报修待完成列表")) {
      mViewPager.setCurrentItem(1);
    } else if (event.equals("设备报修有未读增援工单")) {
      mUnReadView.setVisibility(View.VISIBLE);
    } else if (event.equals("设备报修没有未读增援工单")) {
      mUnReadView.setVisibility(View.GONE);
    }
  }
}
