/*
 * Shows one support work order and lets the user accept it and then set out, driven by a numeric
 * state passed in the launching intent. initView reads the intent's JSON bean and sets up the
 * action button. initData asks the presenter for the full record, and findDetailSuccess swaps in
 * that record and fills the text fields. Each button tap opens a confirmation dialog whose confirm
 * calls the presenter; the success callbacks then either advance mState or open the transfer
 * screen and close this one. Phone taps go through the permission dispatcher, which calls back
 * into callPhone or one of the denial handlers.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.police.SupportBean;
import com.synolix.dyspserver.mvp.police.contract.SupportDetailContract;
import com.synolix.dyspserver.mvp.police.presenter.SupportDetailPresenter;
import com.synolix.dyspserver.uiwidget.CommonDialog;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.CommonUtils;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.UiHelp;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SupportDetailActivity extends NSOBaseActivity<SupportDetailPresenter> implements SupportDetailContract.View {

    @BindView(R.id.support_code)
    TextView mTvSupportCode;
    @BindView(R.id.support_create_name)
    TextView mTvSupportName;
    @BindView(R.id.support_create_phone)
    TextView mTvSupportPhone;
    @BindView(R.id.support_create_address)
    TextView mTvSupportAddress;
    @BindView(R.id.support_remark)
    TextView mTvSupportRemark;
    @BindView(R.id.support_create_time)
    TextView mTvSupportTime;

    @BindView(R.id.support_order_except_btn)
    Button mButton;

    @BindView(R.id.support_feedback_layout)
    LinearLayout mFeedbackLayout;
    @BindView(R.id.support_accept_time)
    TextView mAcceptTime;
    @BindView(R.id.support_setout_time)
    TextView mSetoutTime;
    @BindView(R.id.support_arrived_time)
    TextView mArrivedTime;

    /**
     * Starts as the copy parsed from the intent and is replaced by the presenter's result, so taps
     * made before that result arrives act on the intent copy.
     */
    private SupportBean mSupportBean;
    /**
     * Kept in a field because the dialog's button lambdas dismiss it through this reference at
     * click time; each tap builds a new dialog and overwrites it.
     */
    private Dialog mExceptDialog;
    private int mType;//订单类型 0：一键 1:设备
    /**
     * Only 0, 1 and 3 are checked: any other value keeps the default button look in initView and
     * takes the set-out branch in onclick.
     */
    private int mState;//状态 0：待接收 1：待出发 3：完成
    /**
     * Captured from the intent copy before the fetch, so it holds the read flag as passed in, not
     * the refreshed one.
     */
    private int mIsRead;//是否阅读

    @Override
    protected void createPresenter() {
        mPresenter = new SupportDetailPresenter(this, mContext);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_police_support_detail;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        AppManager.getInstance().addActivity(this);
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("增援详情");
        setBackClickListener(R.mipmap.ic_back_white, view -> finish());

        mType = getIntent().getIntExtra("type", 0);
        mState = getIntent().getIntExtra("state", 0);
        // The "data" extra must hold SupportBean JSON; Gson returns null for a null string, and
        // the getRead call below would then throw.
        String data = getIntent().getStringExtra("data");
        mSupportBean = new Gson().fromJson(data, SupportBean.class);
        mIsRead = mSupportBean.getRead();//是否阅读

        // State 1 gives the button the same label and yellow colour that acceptSuccess applies,
        // and state 3 hides it and shows the feedback block, so a tap on the button never happens
        // in state 3.
        if (mState == 1) {
            mButton.setText("出发");
            mButton.setBackgroundColor(getResources().getColor(R.color.floatbutton_bg_yellow));
        } else if (mState == 3) {
            mButton.setVisibility(View.GONE);
            mFeedbackLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Only the id of the passed bean is sent; the text views stay unfilled until
        // findDetailSuccess runs.
        mPresenter.findDetail(mSupportBean.getId());
    }

    private void initUi() {
        mTvSupportCode.setText(mSupportBean.getCode());
        mTvSupportName.setText(mSupportBean.getCreateBy());
        mTvSupportPhone.setText(mSupportBean.getCreatePhone());
        mTvSupportAddress.setText(mSupportBean.getRegion());
        mTvSupportRemark.setText(mSupportBean.getRemark());
        // The create timestamp must be a decimal long in string form; a null or non-numeric value
        // makes parseLong throw NumberFormatException.
        mTvSupportTime.setText(CommonUtils.getTime(Long.parseLong(mSupportBean.getCreateTs()), "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Called only when mState is 3; all three feedback timestamps must then parse as longs, under
     * the same rule as initUi.
     */
    private void initFeedback() {
        mAcceptTime.setText(CommonUtils.getTime(Long.parseLong(mSupportBean.getReceiveTs()), "yyyy-MM-dd HH:mm:ss"));
        mSetoutTime.setText(CommonUtils.getTime(Long.parseLong(mSupportBean.getSetOutTs()), "yyyy-MM-dd HH:mm:ss"));
        mArrivedTime.setText(CommonUtils.getTime(Long.parseLong(mSupportBean.getArrivedTs()), "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can run the waiting call or one of the denial
        // handlers.
        SupportDetailActivityPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }

    @OnClick({R.id.support_order_except_btn, R.id.support_create_address, R.id.support_create_phone})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.support_order_except_btn://接收或出发增援工单
                // Both branches dismiss the dialog before calling the presenter, passing mType
                // together with the order id and the support id; the outcome comes back through
                // the accept or setOut callbacks below.
                if (mState == 0) {
                    mExceptDialog = new CommonDialog.Builder(mContext)
                            .setTitle("确认接收工单？")
                            .setMessage("工单编号：" + mSupportBean.getCode())
                            .setPositiveButton("确认", (view1) -> {
                                mExceptDialog.dismiss();
                                mPresenter.accept(mType, mSupportBean.getOrderId(), mSupportBean.getId());
                            })
                            .setNegativeButton("返回", (view1) -> {
                                mExceptDialog.dismiss();
                            }).createDialog();
                    mExceptDialog.show();
                } else {
                    mExceptDialog = new CommonDialog.Builder(mContext)
                            .setTitle("确认出发？")
                            .setPositiveButton("确认", (view1) -> {
                                mExceptDialog.dismiss();
                                mPresenter.setOut(mType, mSupportBean.getOrderId(), mSupportBean.getId());
                            })
                            .setNegativeButton("返回", (view1) -> {
                                mExceptDialog.dismiss();
                            }).createDialog();
                    mExceptDialog.show();
                }
                break;
            case R.id.support_create_address:
                // Serializes the current bean, so the transfer screen gets the refreshed record
                // once the fetch has completed.
                UiHelp.gotoSupportTransferActivity(mContext, 0, 1, new Gson().toJson(mSupportBean));
                break;
            case R.id.support_create_phone:
                // Does not dial directly: the dispatcher checks CALL_PHONE first and may hold the
                // number until the permission result arrives.
                SupportDetailActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, mSupportBean.getCreatePhone());
                break;
            default:
                break;
        }
    }

    @Override
    public void acceptSuccess(BaseResponse response) {
        // Setting 1 here makes the next button tap take the set-out branch in onclick.
        mState = 1;
        mButton.setText("出发");
        mButton.setBackgroundColor(getResources().getColor(R.color.floatbutton_bg_yellow));
        //刷新待接收增援列表
        EventUtil.sendEvent("刷新增援列表");
    }

    @Override
    public void acceptFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void setOutSuccess(BaseResponse response) {
        //刷新待出发增援列表
        EventUtil.sendEvent("刷新增援列表");
        //跳转到出发页面
        UiHelp.gotoSupportTransferActivity(mContext, mType, 0, new Gson().toJson(mSupportBean));
        // Closes the detail after starting the transfer screen, so going back does not return
        // here.
        finish();
    }

    @Override
    public void setOutFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void findDetailSuccess(BaseResponse<SupportBean> response) {
        // From here on, taps and serialization use the server record instead of the intent copy.
        mSupportBean = response.getData();
        initUi();
        if (mState == 3) {
            initFeedback();
        }
        // Relies on the flag captured in initView, so an order that arrived unread triggers one
        // list refresh when its detail loads.
        if (mIsRead == 0) {
            //刷新列表
            EventUtil.sendEvent("刷新增援列表");
        }
    }

    @Override
    public void findDetailFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    /**
     * 拨打电话
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone(String phone) {
        // ACTION_CALL places the call without showing the dialer, which is why the CALL_PHONE
        // permission is checked before this runs.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void onCallDenied() {
        // Denial and never-ask-again show the same settings hint, and neither one places a call.
        CustomToast.showShort(mContext, "请到设置界面打开电话权限.");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onCallNeverAskAgain() {
        CustomToast.showShort(mContext, "请到设置界面打开电话权限.");
    }
}
