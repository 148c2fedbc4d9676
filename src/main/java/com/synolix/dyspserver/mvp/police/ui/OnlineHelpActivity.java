/*
 * Shows the online help screen with three OnlineHelpListFragment tabs for new, pending and
 * completed work orders, told apart by a "type" argument of 0, 1 and 2. initView registers with
 * the event bus, builds the tabs, then connects the MQTT engine for the user id stored in shared
 * preferences. String events on the bus switch to the pending or completed tab, or show and hide
 * the unread marker. onDestroy unregisters, so the activity stops receiving events once destroyed.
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

/**
 * 在线求助
 */

public class OnlineHelpActivity extends NSOBaseActivity {
    @BindView(R.id.online_order_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.online_order_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.item_online_order_unread)
    View mUnReadView;
    /**
     * Each fragment receives a different "type" argument, 0, 1 or 2, which matches its tab
     * position.
     */
    private Fragment mNewOrderFragment, mBacklogOrderFragment, mCompleteOrderFragment;
    private TabFragmentPagerAdapter mFragmentAdapter;
    private List<String> mTitleList;
    private List<Fragment> mFragments;

    private void initTab() {
        mTabLayout.setIndicatorWidthWrapContent(true);
        mTitleList = new ArrayList<>();
        mFragments = new ArrayList<>();

        mNewOrderFragment = new OnlineHelpListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 0);
        mNewOrderFragment.setArguments(bundle1);

        mBacklogOrderFragment = new OnlineHelpListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        mBacklogOrderFragment.setArguments(bundle2);

        mCompleteOrderFragment = new OnlineHelpListFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 2);
        mCompleteOrderFragment.setArguments(bundle3);

        // Titles and fragments are added in pairs, so index 1 is the pending tab and index 2 the
        // completed tab; onEvent's setCurrentItem calls rely on this order.
        mTitleList.add("新工单");
        mFragments.add(mNewOrderFragment);
        mTitleList.add("待完成");
        mFragments.add(mBacklogOrderFragment);
        mTitleList.add("已完成");
        mFragments.add(mCompleteOrderFragment);
        mFragmentAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.setCurrentItem(0);
        // The limit of 3 keeps all three lists alive across tab switches.
        mViewPager.setOffscreenPageLimit(mTitleList.size());
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_online_help;
    }

    @Override
    protected void createPresenter() {

    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; after this point string events reach onEvent.
        EventUtil.register(this);
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("在线求助");
        setBackClickListener(R.mipmap.ic_back_white, v -> finish());
        initTab();
        // user_id defaults to 0 when nothing is stored; a connect failure is only printed, and the
        // screen still opens.
        int userId = (Integer) SharePreferencesUtil.get(mContext, "user_id", 0);
        try {
            MqttEngine.getInstance().connect(userId);
        } catch (MqttException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * Strings that match none of the four values are ignored; hiding the marker uses GONE, so it
     * also gives up its layout space.
     */
    @Subscribe
    public void onEvent(String event) {
        if (event.equals("跳转到在线求助待完成列表")) {
            mViewPager.setCurrentItem(1);
        } else if (event.equals("跳转到在线求助已完成列表")) {
            mViewPager.setCurrentItem(2);
        } else if (event.equals("在线求助有未读增援工单")) {
            mUnReadView.setVisibility(View.VISIBLE);
        } else if (event.equals("在线求助没有未读增援工单")) {
            mUnReadView.setVisibility(View.GONE);
        }
    }
}
