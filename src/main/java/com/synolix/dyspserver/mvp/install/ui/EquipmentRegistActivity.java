/*
 * Device-registration screen for a project order received as JSON in the "bean" extra. It shows
 * editable owner and contact fields above a four-tab pager of device-type fragments. initView
 * parses the order before initTab gives a copy to each fragment, and initData later copies the
 * order into the inputs, so it relies on that parse. Event-bus string messages record the host id,
 * whether a defence area exists and the NB device list. The register button checks these, writes
 * the contact fields back into the order and opens the confirmation screen with it as JSON.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hengtian.common.utils.ClickOnUtil;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.install.NbEquipmentBean;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.uiwidget.CommonInputLayout;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.DragTextView;
import com.synolix.dyspserver.uiwidget.TabFragmentPagerAdapter;
import com.synolix.dyspserver.uiwidget.customtablayout.TabLayout;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 设备注册界面
 */
public class EquipmentRegistActivity extends NSOBaseActivity
{
    @BindView(R.id.regist_project_name)
    CommonInputLayout mLayoutProjectName;

    @BindView(R.id.regist_networknum)
    CommonInputLayout mLayoutNetworkNumber;

    @BindView(R.id.regist_networkname)
    CommonInputLayout mLayoutNetworkName;

    @BindView(R.id.regist_address)
    CommonInputLayout mLayoutAddress;

    @BindView(R.id.regist_people1)
    CommonInputLayout mLayoutPeople1;

    @BindView(R.id.regist_phone1)
    CommonInputLayout mLayoutPhone1;

    @BindView(R.id.regist_people2)
    CommonInputLayout mLayoutPeople2;

    @BindView(R.id.regist_phone2)
    CommonInputLayout mLayoutPhone2;

    @BindView(R.id.regist_owner)
    CommonInputLayout mLayoutOwner;

    @BindView(R.id.regist_phone)
    CommonInputLayout mLayoutPhone;

    @BindView(R.id.regist_remark)
    CommonInputLayout mLayoutRemark;

    @BindView(R.id.equipment_drag_tv)
    DragTextView mDragTextView;

    @BindView(R.id.equipment_tablayout)
    TabLayout mTabLayout;

    @BindView(R.id.equipment_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.equipment_updown_img)
    ImageView mImgUpDown;
    @BindView(R.id.equipment_updown_tv)
    TextView mTvIpDown;

    @BindView(R.id.equipment_owner_info_layout)
    LinearLayout mOwnerInfoLayout;

    /**
     * Starts false, which the toggle treats as collapsed, and the toggle flips it on each tap.
     */
    private boolean mOwnerInfoDisplay = false;

    private List<String> mTitleList;
    private List<Fragment> mFragments;
    private Fragment mTraditionFragment;
    private Fragment mNbFragment;
    private Fragment mVideoFragment;
    private Fragment mLockFragment;

    private TabFragmentPagerAdapter mFragmentAdapter;

    private ProjectOrderDetailBean mProjectOrderDetailBean;

    /**
     * Index of the selected tab, 0 to 3 in the order initTab adds them. The add button uses it to
     * choose which add screen to open.
     */
    private int mViewPagerPosition = 0;

    /**
     * Stays 0 until an event reports a host. The add action and the area check both treat 0 or
     * less as no host.
     */
    private int mHostId = 0;
    /**
     * Set only by an event and never reset while the screen lives.
     */
    private boolean mIsHaveArea = false;
    /**
     * Null until an NB device-list event arrives, and a null list passes the position check.
     */
    private List<NbEquipmentBean> mNbEquipmentBeans;

    /**
     * 设置tab
     */
    private void initTab()
    {
        mTabLayout.setIndicatorWidthWrapContent(true);
        mTitleList = new ArrayList<>();
        mFragments = new ArrayList<>();
        // All four fragments receive the same Bundle, which holds one JSON copy of the order taken
        // at this moment.
        Bundle bd = new Bundle();
        bd.putString("detail", new Gson().toJson(mProjectOrderDetailBean));
        mTraditionFragment = new TraditionFragment();
        mTraditionFragment.setArguments(bd);
        mNbFragment = new NbFragment();
        mNbFragment.setArguments(bd);
        mVideoFragment = new VideoEquipmentFragment();
        mVideoFragment.setArguments(bd);
        mLockFragment = new LockEquipmentFragment();
        mLockFragment.setArguments(bd);
        mTitleList.add("传统报警器");
        mFragments.add(mTraditionFragment);

        mTitleList.add("NB设备");
        mFragments.add(mNbFragment);

        mTitleList.add("视频监控");
        mFragments.add(mVideoFragment);

        mTitleList.add("智能锁");
        mFragments.add(mLockFragment);

        mFragmentAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.setCurrentItem(0);
        // A limit equal to the tab count, here 4, keeps every fragment alive, so none is destroyed
        // when switching tabs.
        mViewPager.setOffscreenPageLimit(mTitleList.size());
        mTabLayout.setupWithViewPager(mViewPager);

        // The drag button's label follows the selected tab. For example, selecting position 2
        // makes it read "新增" over "视频监控".
        mDragTextView.setText("新增\n" + mTitleList.get(0));

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mViewPagerPosition = position;
                mDragTextView.setText("新增\n" + mTitleList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * nb设备位置栏位的验证，有任一设备的位置为空时返回true
     */
    private boolean isPositionEmpty(List<NbEquipmentBean> datas)
    {
        // A null or empty list returns false, so registering with no NB devices is allowed.
        if (datas != null && datas.size() > 0)
        {
            for (int i = 0; i < datas.size();i++)
            {
                if (TextUtils.isEmpty(datas.get(i).getDefenceArea()))
                    return true;
            }
        }
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_equipment_regist;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initData() {
        mLayoutNetworkNumber.setEditMessage(mProjectOrderDetailBean.getNetworkNum()+"");
        mLayoutOwner.setEditMessage(mProjectOrderDetailBean.getUserName());
        mLayoutPhone.setEditMessage(mProjectOrderDetailBean.getPhone());
        mLayoutAddress.setEditMessage(mProjectOrderDetailBean.getAddr());
        mLayoutProjectName.setEditMessage(mProjectOrderDetailBean.getNetworkName());
        mLayoutProjectName.setEditMessage(mProjectOrderDetailBean.getHouseName());
        mLayoutRemark.setEditMessage(mProjectOrderDetailBean.getStates());

        mLayoutNetworkName.setEditMessage(mProjectOrderDetailBean.getNetworkName());

        // Contact fields are filled only when the order has a value, so empty values leave the
        // input as the layout shows it.
        if (!TextUtils.isEmpty(mProjectOrderDetailBean.getPic1())){
            mLayoutPeople1.setEditMessage(mProjectOrderDetailBean.getPic1());
        }
        if (!TextUtils.isEmpty(mProjectOrderDetailBean.getPic1Phone())){
            mLayoutPhone1.setEditMessage(mProjectOrderDetailBean.getPic1Phone());
        }
        if (!TextUtils.isEmpty(mProjectOrderDetailBean.getPic2())){
            mLayoutPeople2.setEditMessage(mProjectOrderDetailBean.getPic2());
        }
        if (!TextUtils.isEmpty(mProjectOrderDetailBean.getPic2Phone())){
            mLayoutPhone2.setEditMessage(mProjectOrderDetailBean.getPic2Phone());
        }


    }

    @Override
    @SuppressLint("ResourceType")
    protected void initView() {
        EventUtil.register(this);
        AppManager.getInstance().addActivity(this);
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("设备注册");
        setBackClickListener(R.mipmap.ic_back_white, v -> finish());

        // Parsed here, before initTab, because each fragment's arguments are built from this
        // order.
        mProjectOrderDetailBean = new Gson().fromJson(getIntent().getStringExtra("bean"), ProjectOrderDetailBean.class);

        initTab();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops delivering messages to a
        // destroyed screen.
        EventUtil.unregister(this);
    }

    @Subscribe
    public void onEvent(String message){
        // Three message forms are handled. A message containing the host marker carries the id
        // after it, for example "hava_equpment_host42" gives 42. An exact "hava_equpment_area"
        // sets the area flag. A JSON array is the NB device list; other events are not for this
        // screen.
        if (message.contains("hava_equpment_host")){
            //消息中携带主机id
            mHostId = Integer.parseInt(message.replace("hava_equpment_host",""));
        }else if (message.equals("hava_equpment_area")){
            mIsHaveArea = true;
        }else if (message.startsWith("[")) {
            //其余消息为NB设备列表的json
            mNbEquipmentBeans = new Gson().fromJson(message,new TypeToken<List<NbEquipmentBean>>(){}.getType());
        }
    }

    @OnClick({R.id.equipment_drag_tv,R.id.equipment_regist_btn,R.id.equipment_updown_img,R.id.equipment_updown_tv})
    public void onclick(View view)
    {
        // The quick-double-click guard covers the add and register buttons only, so every tap on
        // the expand toggle still counts.
        if (ClickOnUtil.isDoubleClickQuickly() && view.getId() != R.id.equipment_updown_img && view.getId() != R.id.equipment_updown_tv)
            return;
        switch (view.getId())
        {
            case R.id.equipment_drag_tv:
                //新增时 根据不同的tab 跳转不同界面
                if (mViewPagerPosition == 0){
                    //传统报警器设备信息
                    if (mHostId <= 0){
                        CustomToast.showShort(mContext,"请先添加主机信息");
                    }else{
                        UiHelp.gotoAddTraditionEquipmentActivity(mContext,"",mHostId);
                    }
                }else if (mViewPagerPosition == 1){
                    // The other device types need no host and get the whole order instead.
                    UiHelp.gotoAddNbEquipmentActivity(mContext,"",mProjectOrderDetailBean);
                }else if (mViewPagerPosition == 2){
                    //视频监控设备
                    UiHelp.gotoAddVideoEquipmentActivity(mContext,"",mProjectOrderDetailBean);
                }else if (mViewPagerPosition == 3){
                    //智能锁设备
                    UiHelp.gotoAddLockEquipmentActivity(mContext,"",mProjectOrderDetailBean);
                }
                break;
            case R.id.equipment_regist_btn:
                // Checks run in a fixed order: network name, then NB positions, then the host's
                // defence area. The first failing check shows its toast and stops the
                // registration.
                if (TextUtils.isEmpty(mLayoutNetworkName.getEditMessage())){
                    CustomToast.showShort(mContext,"请输入联网名称");
                    return;
                }
                if (isPositionEmpty(mNbEquipmentBeans)){
                    CustomToast.showShort(mContext,"请输入NB设备中的位置信息");
                    return;
                }
                // Applies only when a host exists. For example, mHostId 42 with no area event
                // blocks registration, while mHostId 0 skips this check.
                if (mHostId > 0 && !mIsHaveArea){
                    CustomToast.showShort(mContext,"请为传统报警器主机添加防区信息");
                    return;
                }

                //校验通过 把用户新输入的内容赋值给相对应的bean
                mProjectOrderDetailBean.setPic1(mLayoutPeople1.getEditMessage());
                mProjectOrderDetailBean.setPic1Phone(mLayoutPhone1.getEditMessage());
                mProjectOrderDetailBean.setPic2(mLayoutPeople2.getEditMessage());
                mProjectOrderDetailBean.setPic2Phone(mLayoutPhone2.getEditMessage());
                // Only the four contact fields and the network name are written back. The owner,
                // phone, address and remark inputs on this screen are not copied into the order.
                mProjectOrderDetailBean.setNetworkName(mLayoutNetworkName.getEditMessage());

                UiHelp.gotoEquipmentRegistSureActivity(mContext,new Gson().toJson(mProjectOrderDetailBean));
                break;

            case R.id.equipment_updown_img:
            case R.id.equipment_updown_tv:
                // The arrow, the label and the block's visibility change together, and then the
                // flag flips so the next tap does the opposite.
                if (mOwnerInfoDisplay)
                {
                    mImgUpDown.setImageResource(R.mipmap.ic_arrow_down_gray);
                    mTvIpDown.setText("展开");
                    mOwnerInfoLayout.setVisibility(View.GONE);
                }
                else
                {
                    mImgUpDown.setImageResource(R.mipmap.ic_arrow_up_gray);
                    mTvIpDown.setText("收起");
                    mOwnerInfoLayout.setVisibility(View.VISIBLE);
                }
                mOwnerInfoDisplay = !mOwnerInfoDisplay;
                break;
        }

    }


}
