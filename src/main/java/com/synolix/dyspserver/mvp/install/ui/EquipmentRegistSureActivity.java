/*
 * Shows one installation work order read-only and lets the user dial its phone numbers or confirm
 * or submit the order. initView parses the order from the "data" intent extra and reads "position"
 * and "viewflag". initData and initTab both read that parsed order, so they depend on initView
 * having filled it first. Phone taps go through the permissions dispatcher, which calls callPhone
 * either at once or after CALL_PHONE is granted. On submit, a system order (position -1) opens the
 * submission screen. Otherwise two presenter calls are made, and only viewPoliceSysMsgSuccess
 * returns a result and closes the activity.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hengtian.common.utils.ClickOnUtil;
import com.hengtian.common.utils.StatusBarUtil;
import com.hengtian.common.utils.ToastUtils;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.mvp.install.contract.EquipmentRegisterSureContract;
import com.synolix.dyspserver.mvp.install.presenter.EquipmentRegisterSurePresenter;
import com.synolix.dyspserver.uiwidget.CommonInputLayout;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.TabFragmentPagerAdapter;
import com.synolix.dyspserver.uiwidget.customtablayout.TabLayout;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class EquipmentRegistSureActivity extends NSOBaseActivity<EquipmentRegisterSurePresenter> implements EquipmentRegisterSureContract.View {

    @BindView(R.id.equipment_tablayout)
    TabLayout mTabLayout;

    @BindView(R.id.equipment_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.regist_networknum_sure)
    CommonInputLayout mLayoutNetworkNumber; //用户号

    @BindView(R.id.regist_owner_sure)
    CommonInputLayout mLayoutOwner; //户主姓名

    @BindView(R.id.regist_phone_tv_sure)
    TextView mTvPhone; //户主联系电话

    @BindView(R.id.regist_phone_sure)
    LinearLayout mLayoutPhone; //户主联系电话layout

    @BindView(R.id.regist_address_sure)
    CommonInputLayout mLayoutAddress;  //户主地址

    @BindView(R.id.regist_project_name_sure)
    CommonInputLayout mLayoutProjectName;  //工程名称

    @BindView(R.id.regist_remark_sure)
    CommonInputLayout mLayoutRemark;  //备注

    @BindView(R.id.regist_people1_sure)
    CommonInputLayout mLayoutPeople1;  //联系人1

    @BindView(R.id.regist_phone1_tv_sure)
    TextView mTvPhone1;  //联系人1电话

    @BindView(R.id.regist_phone1_sure)
    LinearLayout mLayoutPhone1;  //联系人1电话layout

    @BindView(R.id.regist_people2_sure)
    CommonInputLayout mLayoutPeople2;  //联系人2

    @BindView(R.id.regist_phone2_tv_sure)
    TextView mTvPhone2;  //联系人2电话

    @BindView(R.id.regist_phone2_sure)
    LinearLayout mLayoutPhone2;  //联系人2电话layout

    @BindView(R.id.regist_networkname_sure)
    CommonInputLayout mLayoutNetworkName;  //显示网络用户号

    @BindView(R.id.equipment_submit_btn)
    Button mEquipmentSubmitButton;  //上传信息按钮

    @BindView(R.id.regist_installer_name)
    CommonInputLayout mInstallName;  //安装工名字（抢单工单用）

    @BindView(R.id.regist_installer_phone)
    TextView mInstallPhone; //安装工电话（抢单工单用）

    @BindView(R.id.regist_installer_phone_layout)
    LinearLayout mInstallPhoneLayout;

    /**
     * mFragments and mTitleList are parallel lists: index i of each holds a page and its tab
     * title, so both must be added to in the same order.
     */
    private List<Fragment> mFragments;
    private Fragment mTraditionFragment;
    private Fragment mNbFragment;
    private Fragment mVideoFragment;
    private Fragment mLockFragment;

    private TabFragmentPagerAdapter mFragmentAdapter;
    private List<String> mTitleList;

    private ProjectOrderDetailBean mProjectOrderDetailBean;
    private int position;   //区分抢单工单还是系统工单position=-1为系统工单
    private int viewFlag;   //区分工单撤单后查看  1为撤单后查看

    /**
     * Builds four pages that each receive the same order, converted back to JSON under the
     * "detail" key.
     */
    private void initTab(){
        mTabLayout.setIndicatorWidthWrapContent(true);

        mTitleList = new ArrayList<>();
        mFragments = new ArrayList<>();

        // One Bundle is passed to all four fragments, so they all read the same "detail" JSON.
        Bundle bundle = new Bundle();
        bundle.putString("detail",new Gson().toJson(mProjectOrderDetailBean));

        mTraditionFragment = new TraditionSureFragment();  //传统报警器
        mTraditionFragment.setArguments(bundle);

        mNbFragment = new NbSureFragment(); //NB设备Fragment
        mNbFragment.setArguments(bundle);

        mVideoFragment = new VideoEquipmentSureFragment();  // 视频监控Fragment
        mVideoFragment.setArguments(bundle);

        mLockFragment = new LockEquipmentSureFragment();  //智能锁Fragment
        mLockFragment.setArguments(bundle);

        mTitleList.add("传统报警器");
        mFragments.add(mTraditionFragment);
        mTitleList.add("NB设备");
        mFragments.add(mNbFragment);
        mTitleList.add("视频监控");
        mFragments.add(mVideoFragment);
        mTitleList.add("智能锁");
        mFragments.add(mLockFragment);

        // The adapter takes both parallel lists; their order fixes the tab order, from traditional
        // alarm at 0 through smart lock at 3.
        mFragmentAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(),mFragments,mTitleList);
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.setCurrentItem(0);
        // An offscreen limit equal to the page count (4) keeps every page alive once it has been
        // created, so switching tabs never rebuilds a fragment.
        mViewPager.setOffscreenPageLimit(mTitleList.size());

        mTabLayout.setupWithViewPager(mViewPager);
    }
    @Override
    protected void createPresenter() {
        // The presenter gets this activity as its view, so its success and fail callbacks below
        // come back here.
        mPresenter = new EquipmentRegisterSurePresenter(this,mContext);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_equipment_regist_sure;
    }

    @Override
    protected void initData() {
        // String concatenation turns the network number into text before it is shown.
        mLayoutNetworkNumber.setEditMessage(mProjectOrderDetailBean.getNetworkNum()+"");//用户号
        mLayoutOwner.setEditMessage(mProjectOrderDetailBean.getUserName());//户主姓名
        mTvPhone.setText(mProjectOrderDetailBean.getPhone());   //电话

        mLayoutAddress.setEditMessage(mProjectOrderDetailBean.getAddr());   //户主地址
        mLayoutProjectName.setEditMessage(mProjectOrderDetailBean.getNetworkName());    //网络名称
        mLayoutProjectName.setEditMessage(mProjectOrderDetailBean.getHouseName());  //房号
        mLayoutRemark.setEditMessage(mProjectOrderDetailBean.getStates());  //备注
        mLayoutNetworkName.setEditMessage(mProjectOrderDetailBean.getNetworkName());

        // For grab orders the installer rows are made visible and filled in; for system orders
        // they are left as the layout defines them.
        if (position !=-1){ //对于抢单的工单显示安装工信息
            mInstallName.setVisibility(View.VISIBLE);
            mInstallPhoneLayout.setVisibility(View.VISIBLE);

            mInstallName.setEditMessage(mProjectOrderDetailBean.getOrderInstaller());
            mInstallPhone.setText(mProjectOrderDetailBean.getOrderInstallerPhone());
        }

        // Each contact field is written only when the order has a non-empty value; otherwise the
        // field keeps whatever the layout shows.
        if (!TextUtils.isEmpty(mProjectOrderDetailBean.getPic1())){
            mLayoutPeople1.setEditMessage(mProjectOrderDetailBean.getPic1());
        }
        if (!TextUtils.isEmpty(mProjectOrderDetailBean.getPic1Phone())){
            mTvPhone1.setText(mProjectOrderDetailBean.getPic1Phone());
        }
        if (!TextUtils.isEmpty(mProjectOrderDetailBean.getPic2())){
            mLayoutPeople2.setEditMessage(mProjectOrderDetailBean.getPic2());
        }
        if (!TextUtils.isEmpty(mProjectOrderDetailBean.getPic2Phone())){
            mTvPhone2.setText(mProjectOrderDetailBean.getPic2Phone());
        }
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        AppManager.getInstance().addActivity(this);
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("工单详情");
        setBackClickListener(R.mipmap.ic_back_white, view -> finish());

        // If neither extra is present, "position" defaults to -1 (system order) and "viewflag"
        // defaults to 0, so the intent behaves as a submittable system order.
        mProjectOrderDetailBean = new Gson().fromJson(getIntent().getStringExtra("data"), ProjectOrderDetailBean.class);
        position = getIntent().getIntExtra("position",-1);
        viewFlag = getIntent().getIntExtra("viewflag",0);

        if (position != -1) //如果是抢单界面的工单需将提交按钮的显示文字改为：确认
        {
            mEquipmentSubmitButton.setText("确认");
        }

        // Viewing after cancellation hides the button entirely, so neither submit path in onclick
        // can be reached.
        if (viewFlag == 1){
            mEquipmentSubmitButton.setVisibility(View.GONE);
        }

        // Runs last because it serializes mProjectOrderDetailBean, which must already have been
        // parsed above.
        initTab();
    }

    @OnClick({R.id.regist_phone_sure,R.id.regist_installer_phone,R.id.regist_phone1_sure, R.id.regist_phone2_sure, R.id.equipment_submit_btn})
    public void onclick(View view) {
        // Quick repeated taps are dropped before any dialing or submitting starts.
        if (ClickOnUtil.isDoubleClickQuickly())
            return;
        switch (view.getId()) {
            case R.id.regist_installer_phone:  //安装工电话
                // The number is read from the text view, so the number dialed is exactly what is
                // on screen; an empty view means no call and no permission prompt.
                if (!TextUtils.isEmpty(mInstallPhone.getText().toString())) {
                    // Goes through the dispatcher rather than calling callPhone directly, so
                    // CALL_PHONE is requested first when it is not already held.
                    EquipmentRegistSureActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, mInstallPhone.getText().toString());
                }
                break;

            case R.id.regist_phone_sure: //户主电话
                if (!TextUtils.isEmpty(mTvPhone.getText().toString())) {
                    EquipmentRegistSureActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, mTvPhone.getText().toString());
                }
                break;

            case R.id.regist_phone1_sure: //联系人一电话
                if (!TextUtils.isEmpty(mTvPhone1.getText().toString())) {
                    EquipmentRegistSureActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, mTvPhone1.getText().toString());
                }
                break;

            case R.id.regist_phone2_sure:  //联系人二电话
                if (!TextUtils.isEmpty(mTvPhone2.getText().toString())) {
                    EquipmentRegistSureActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, mTvPhone2.getText().toString());
                }
                break;

            case R.id.equipment_submit_btn: //确认/提交按钮
                // The two branches differ: position -1 hands the order to the submission screen.
                // Any other position starts two presenter calls back to back, and the screen
                // closes only when viewPoliceSysMsgSuccess fires.
                if (position==-1) { //直接提交
                    UiHelp.gotoProjectSubmitActivity(mContext,mProjectOrderDetailBean);
                }else { //抢单前上传系统信息
                    mPresenter.updateSceneTs(mProjectOrderDetailBean.getId());
                    // The "id" extra, which defaults to -1, is read separately from the order's
                    // own id that is passed to updateSceneTs.
                    mPresenter.viewPoliceSystemMessage(getIntent().getIntExtra("id",-1));
                }
                break;
        }
    }

    @Override
    public void updateSceneTsSuccess() {

    }

    /**
     * Reached only through the dispatcher once CALL_PHONE is held; ACTION_CALL places the call
     * directly rather than opening the dialer.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // Builds a tel: URI from the number exactly as it was shown in the tapped text view.
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to the dispatcher, which checks the request code and then either dials
        // the pending number or reports the denial.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EquipmentRegistSureActivityPermissionsDispatcher.onRequestPermissionsResult(
                this, requestCode, grantResults);
    }

    /**
     * Called after a plain denial, and also on targets below API 23 when the permission is still
     * missing.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void onCallDenied() {
        CustomToast.showShort(mContext, "请到设置界面打开电话权限.");
    }

    /**
     * Called when the request is refused without a rationale to show; it displays the same
     * settings hint as a plain denial.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onCallNeverAskAgain() {
        CustomToast.showShort(mContext, "请到设置界面打开电话权限.");
    }

    @Override
    public void viewPoliceSysMsgSuccess() {
        // Returns the list position from the launching intent with RESULT_OK, so the caller can
        // find which grab order was confirmed.
        Intent intent = new Intent();
        intent.putExtra("position",getIntent().getIntExtra("position",0));
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void viewPoliceSysMsgFail(String tishi) {
        // Shows the presenter's message and leaves the screen open, so the submit button can be
        // pressed again.
        ToastUtils.show(tishi,mContext);
    }

    @Override
    public void updateSceneTsFail(String tishi) {
        ToastUtils.show(tishi,mContext);
    }

}
