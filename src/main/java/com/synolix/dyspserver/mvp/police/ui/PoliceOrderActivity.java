/*
 * Hosts four tabs in a ViewPager: three PoliceOrderFragment instances with "type" 0, 1 and 2, plus
 * a SupportFragment with "type" 0. It reacts to String events from EventUtil by switching tabs or
 * toggling two unread badges. initView registers for events, builds the tabs, and connects
 * MqttEngine with the stored user id; onDestroy unregisters. No presenter is created, and initData
 * does nothing.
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
import com.synolix.dyspserver.mqttservice.MqttEngine;
import com.synolix.dyspserver.uiwidget.TabFragmentPagerAdapter;
import com.synolix.dyspserver.uiwidget.customtablayout.TabLayout;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.ht_mqtt.mqttv3.MqttException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PoliceOrderActivity extends NSOBaseActivity {

  private Fragment mNewOrderFragment;
  private Fragment mBacklogOrderFragment;
  private Fragment mCompleteOrderFragment;
  private Fragment mSupportFragment;

  @BindView(R.id.police_order_viewpager)
  ViewPager mViewPager;
  @BindView(R.id.police_order_tablayout)
  TabLayout mTabLayout;
  @BindView(R.id.item_police_order_unread)
  View mUnReadView;
  @BindView(R.id.item_support_order_unread)
  View mUnReadSupport;

  /**
   * Filled in the same order as mTitleList, so the title at index i labels the fragment at index
   * i.
   */
  private List<Fragment> mFragments;
  private List<String> mTitleList;

  private TabFragmentPagerAdapter mFragmentAdapter;


  @Override
  protected void createPresenter() {

  }

  @Override
  protected void initData() {

  }

  @Override
  @SuppressLint("ResourceType")
  protected void initView() {
    EventUtil.register(this);
    StatusBarUtil.setStatusBarDarkMode(mContext);
    setTitle("一键报警");
    setBackClickListener(R.mipmap.ic_back_white, v -> finish());

    initTab();

    // Falls back to 0 when no user id is stored; the cast needs the stored value to be an int.
    int userId = (Integer) SharePreferencesUtil.get(mContext, "user_id", 0);
    try {
      MqttEngine.getInstance().connect(userId);
    } catch (MqttException e) {
      // A failed connect is only printed, and the screen still opens with its tabs.
      e.printStackTrace();
    }

  }

  private void initTab(){
    mTabLayout.setIndicatorWidthWrapContent(true);

    mTitleList = new ArrayList<>();
    mFragments = new ArrayList<>();

    mNewOrderFragment = new PoliceOrderFragment();
    Bundle newBundle = new Bundle();
    newBundle.putInt("type", 0);
    mNewOrderFragment.setArguments(newBundle);

    mBacklogOrderFragment = new PoliceOrderFragment();
    Bundle backlogBundle = new Bundle();
    backlogBundle.putInt("type", 1);
    mBacklogOrderFragment.setArguments(backlogBundle);

    mCompleteOrderFragment = new PoliceOrderFragment();
    Bundle completeBundle = new Bundle();
    completeBundle.putInt("type", 2);
    mCompleteOrderFragment.setArguments(completeBundle);

    mSupportFragment = new SupportFragment();
    Bundle supportBundle = new Bundle();
    supportBundle.putInt("type", 0);
    mSupportFragment.setArguments(supportBundle);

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
    // The "support" extra opens index 3, the SupportFragment tab; without it, index 0 opens.
    if (getIntent().getBooleanExtra("support", false)){
      mViewPager.setCurrentItem(3);
    }else {
      mViewPager.setCurrentItem(0);
    }
    // The limit is the tab count, 4, so every fragment stays alive while the user swipes between
    // tabs.
    mViewPager.setOffscreenPageLimit(mTitleList.size());
    mTabLayout.setupWithViewPager(mViewPager);
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_police_order;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregistering here stops onEvent from touching the views after the activity is destroyed.
    EventUtil.unregister(this);
  }

  @Subscribe
  public void onEvent(String msg) {
    if ("一键报警完成".equals(msg)){
      mViewPager.setCurrentItem(2);
    }else if ("有未读工单".equals(msg)){
      mUnReadView.setVisibility(View.VISIBLE);
    }else if ("没有未读工单".equals(msg)){
      mUnReadView.setVisibility(View.GONE);
    }else if ("接收报警单".equals(msg)){
      mViewPager.setCurrentItem(1);
    } else if ("一键报警有未读增援工单".equals(msg)){
      mUnReadSupport.setVisibility(View.VISIBLE);
    } else if ("一键报警没有未读增援工单".equals(msg)){
      mUnReadSupport.setVisibility(View.GONE);
    }
  }

}
