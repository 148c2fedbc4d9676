/*
 * A screen for asking other online officers to help with an order. The "type" extra chooses an
 * alarm order (0) or a device order (anything else). The "data" extra carries that order as JSON,
 * and the user profile is read from shared preferences. initData asks the presenter for online
 * officers, and the result fills a three-column grid where each tap toggles selection. Submitting
 * needs at least one selected officer and a location returned by another screen through
 * onActivityResult. The screen then sends one request per selected officer, and on success opens
 * the support list and finishes. For alarm orders it also listens for a cancel broadcast and
 * answers it with a dialog that closes every activity.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderDetailBean;
import com.synolix.dyspserver.bean.police.PoliceOrderDetailBean;
import com.synolix.dyspserver.bean.police.SupportPoliceBean;
import com.synolix.dyspserver.bean.police.SupportRequestBean;
import com.synolix.dyspserver.mqttservice.MqttEngine;
import com.synolix.dyspserver.mvp.police.adapter.RequestSupportAdapter;
import com.synolix.dyspserver.mvp.police.contract.RequestSupportContract;
import com.synolix.dyspserver.mvp.police.presenter.RequestSupportPresenter;
import com.synolix.dyspserver.uiwidget.CommonDialog;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.CommonUtils;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;
import com.synolix.ht_mqtt.mqttv3.MqttException;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * @desc 请求增援
 */
@RuntimePermissions
public class RequestSupportActivity extends NSOBaseActivity<RequestSupportPresenter> implements RequestSupportContract.View {
    //布局
    @BindView(R.id.order_code)
    TextView mTvOrderCode;
    /**
     * The remark input; its text is sent with each request and drives the counter in mTvLeftMark.
     */
    @BindView(R.id.support_order_other_feedback_content)
    EditText mRemark;
    @BindView(R.id.police_order_other_feedback_content_tv)
    TextView mTvLeftMark;
    @BindView(R.id.item1_remark)
    TextView mItemRemark1;
    @BindView(R.id.item1_content)
    TextView mItemContent1;
    @BindView(R.id.item2_remark)
    TextView mItemRemark2;
    @BindView(R.id.item2_content)
    TextView mItemContent2;
    @BindView(R.id.start_request)
    Button mBtSubmit;
    @BindView(R.id.request_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.request_support_location_tv)
    TextView mTvLocation;

    //数据
    private int mType;//类型 0 报警 1 设备
    /**
     * Assigned when a cancel broadcast arrives; the dialog's own button reads it to dismiss
     * itself.
     */
    private Dialog mDialog;
    private GridLayoutManager mGridLayoutManager;
    private PoliceOrderDetailBean mPoliceOrderBean;
    private EquipmentOrderDetailBean mEquipmentOrderDetailBean;
    private UserInfoBean mUserInfoBean;
    /**
     * Rebuilt from scratch on each submit, with one entry per selected officer.
     */
    private List<SupportRequestBean> mSupportRequestBeans;
    private RequestSupportAdapter mRequestSupportAdapter;
    /**
     * The officer list from the last successful lookup; the grid click handler indexes it by
     * adapter position, so it has to be the list the adapter shows.
     */
    private List<SupportPoliceBean> mSupportPoliceBeans;
    /**
     * Officers in the order they were tapped. Deselection uses List.remove(Object), so it relies
     * on these being the same bean objects held in mSupportPoliceBeans.
     */
    private List<SupportPoliceBean> mSelectBeans;
    private MqttReceiver mMqttReceiver;
    /**
     * Filled from the location screen's result; until then mLat and mLng stay 0.0 and mAddress
     * stays null, which blocks submit.
     */
    private double mLat;
    private double mLng;
    private String mAddress;

    @Override
    protected int getContentView() {
        return R.layout.activity_request_support;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new RequestSupportPresenter(this, mContext);
    }

    @Override
    public void findOnlineOfficerListFailed(BaseResponse response) {
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void findOnlineOfficerListSuccess(BaseResponse<List<SupportPoliceBean>> response) {
        // The same list object goes to the adapter, so selection flags set by the click handler
        // are the ones the grid draws.
        mSupportPoliceBeans = response.getData();
        mRequestSupportAdapter.setNewData(mSupportPoliceBeans);
    }

    @Override
    protected void initData() {
        // Only starts the lookup; the grid is filled later in findOnlineOfficerListSuccess.
        mPresenter.findOnlineOfficerList();
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("请求增援");
        setBackClickListener(R.mipmap.ic_back_white, view -> finish());
        // A missing extra defaults to 0, the alarm path; any other value takes the device path.
        mType = getIntent().getIntExtra("type", 0);
        // The profile is stored as a JSON string; its center id becomes part of the broadcast
        // action names below.
        mUserInfoBean = new Gson().fromJson((String)SharePreferencesUtil.get(mContext,"personinfo","")
                ,UserInfoBean.class);
        String data=getIntent().getStringExtra("data");
        if (mType == 0) {//警情
            mItemRemark1.setText("报警人");
            mItemRemark2.setText("报警位置");

            // The "data" extra must hold JSON for the order kind chosen by mType; the code and two
            // detail fields fill the header rows.
            mPoliceOrderBean = new Gson().fromJson(data,  PoliceOrderDetailBean.class);
            mTvOrderCode.setText(mPoliceOrderBean.getCode());
            mItemContent1.setText(mPoliceOrderBean.getApplicantName());
            mItemContent2.setText(mPoliceOrderBean.getRegion());
            //监听订单取消
            mMqttReceiver=new MqttReceiver();
            // Action names follow TOPIC/<kind>/<centerId>/<orderId>; for example, center 5 and
            // order 12 give TOPIC/CANCEL/5/12.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("TOPIC/CANCEL/"+mUserInfoBean.getCenterId()
                    +"/"+mPoliceOrderBean.getId());
            intentFilter.addAction("TOPIC/HELPTEXT/"+mUserInfoBean.getCenterId()
                    +"/"+mPoliceOrderBean.getId());
            LocalBroadcastManager.getInstance(this).registerReceiver(mMqttReceiver, intentFilter);
            // A failed subscription is only logged, so the screen still opens.
            try {
                MqttEngine.getInstance().sub("TOPIC/CANCEL/"+mUserInfoBean.getCenterId()
                        +"/"+mPoliceOrderBean.getId());
            } catch (MqttException e) {
                e.printStackTrace();
            }
        } else {//设备
            mItemRemark1.setText("房产");
            mItemRemark2.setText("详细地址");

            mEquipmentOrderDetailBean = new Gson().fromJson(data, EquipmentOrderDetailBean.class);
            mTvOrderCode.setText(mEquipmentOrderDetailBean.getCode());
            mItemContent1.setText(mEquipmentOrderDetailBean.getHouseName());
            mItemContent2.setText(mEquipmentOrderDetailBean.getAddr());
        }

        mSelectBeans = new ArrayList<>();
        // Three officers per row.
        mGridLayoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRequestSupportAdapter = new RequestSupportAdapter(R.layout.item_request_support_layout, mSupportPoliceBeans);
        mRecyclerView.setAdapter(mRequestSupportAdapter);
        // Each tap flips the officer's flag and adds it to or removes it from mSelectBeans to
        // match, so tapping the same officer twice leaves both as they were.
        mRequestSupportAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            boolean select = mSupportPoliceBeans.get(position).isSelect();
            if (select) {
                mSelectBeans.remove(mSupportPoliceBeans.get(position));
            } else {
                mSelectBeans.add(mSupportPoliceBeans.get(position));
            }
            mSupportPoliceBeans.get(position).setSelect(!select);
            mRequestSupportAdapter.notifyItemChanged(position);
        });

        mRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 20; for example, 7 characters show as "备注(7/20)".
                // The counter itself does not cut the text.
                mTvLeftMark.setText("备注(" + s.length() + "/20)");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the value startLocation passes to the location screen. A result
        // without data is ignored, which keeps any earlier location.
        if (requestCode == 0 && null != data) {
            mAddress = data.getStringExtra("location");
            mLat = data.getDoubleExtra("lat", 0.0);
            mLng = data.getDoubleExtra("lng", 0.0);
            mTvLocation.setText(mAddress);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is registered only for alarm orders, so it is unregistered only then.
        if(mType==0){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMqttReceiver);
        }

    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION})
    public void onLocationDenied() {
        CustomToast.showShort(mContext, "请到设置界面打开定位权限.");
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION})
    public void onLocationNeverAskAgain() {
        CustomToast.showShort(mContext, "请到设置界面打开定位权限.");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the answer to RequestSupportActivityPermissionsDispatcher, the same class the
        // location button goes through.
        RequestSupportActivityPermissionsDispatcher.onLocationPermissionResult(this, requestCode, grantResults);
    }

    @OnClick({R.id.request_support_location, R.id.start_request})
    public void onclick(View view) {
        // Returns early when ClickOnUtil reports a quick repeat click.
        if (ClickOnUtil.isDoubleClickQuickly()) {
            return;
        }
        switch (view.getId()) {
            case R.id.request_support_location://定位
                RequestSupportActivityPermissionsDispatcher.requestLocationPermission(this);
                break;
            case R.id.start_request:
                // Checks run in order: at least one officer, then a location, then no emoji in the
                // remark. The first failure shows a toast, and nothing is sent.
                if (null == mSelectBeans || mSelectBeans.size() == 0) {
                    CustomToast.showShort(mContext, "请选择区域");
                    return;
                }
                if (TextUtils.isEmpty(mAddress)) {
                    CustomToast.showShort(mContext, "请添加定位");
                    return;
                }
                String tip = mRemark.getText().toString();
                if (CommonUtils.containsEmoji(tip)) {
                    CustomToast.showShort(mContext, "暂不支持表情输入");
                    return;
                }
                // Each selected officer gets a separate request carrying the shared order id,
                // code, location and remark; for example, three selected officers produce a list
                // of three.
                mSupportRequestBeans = new ArrayList<>();
                for (SupportPoliceBean policeBean : mSelectBeans) {
                    SupportRequestBean bean = new SupportRequestBean();
                    if (mType == 0) {
                        bean.setOrderId(mPoliceOrderBean.getId());
                        bean.setCode(mPoliceOrderBean.getCode());
                    } else {
                        bean.setOrderId(mEquipmentOrderDetailBean.getId());
                        bean.setCode(mEquipmentOrderDetailBean.getCode());
                    }
                    bean.setRegion(mAddress);
                    // Coordinates are sent as strings through concatenation, e.g. 30.5 becomes
                    // "30.5".
                    bean.setLat(mLat + "");
                    bean.setLng(mLng + "");
                    bean.setRemark(tip);

                    bean.setOfficerId(policeBean.getId());
                    bean.setOfficerName(policeBean.getName());
                    bean.setOfficerPhone(policeBean.getPhone());
                    bean.setAreaName(policeBean.getAreaName());
                    bean.setType(mType);
                    mSupportRequestBeans.add(bean);
                }
                mPresenter.reinforce(mSupportRequestBeans);
                // Stays disabled until reinforceSuccess or reinforceFailed enables it again, so no
                // second submit can go out in between.
                mBtSubmit.setEnabled(false);
                break;
        }
    }

    @Override
    public void reinforceFailed(BaseResponse response) {
        mBtSubmit.setEnabled(true);
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void reinforceSuccess(BaseResponse response) {
        mBtSubmit.setEnabled(true);
        CustomToast.showShort(mContext, response.getMessage());
        // Passes the same type value and the order as JSON so that the list screen opens for this
        // order.
        if (mType == 0) {
            UiHelp.gotoRequestSupportListActivity(mContext, 0, new Gson().toJson(mPoliceOrderBean));
        } else {
            UiHelp.gotoRequestSupportListActivity(mContext, 1, new Gson().toJson(mEquipmentOrderDetailBean));
        }
        finish();
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    public void startLocation() {
        UiHelp.gotoRequestSupportLocationActivity(mContext, 0);
    }
    class MqttReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Rebuilds the cancel action from the same center id and order id used at
            // registration; any other action received here is ignored.
            if (intent.getAction().equals("TOPIC/CANCEL/"+mUserInfoBean.getCenterId()
                    +"/"+mPoliceOrderBean.getId())){
                mDialog = new CommonDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("当前订单已取消")
                        .setPositiveButton("确认", view -> {
                            // Confirming ends the whole flow: it dismisses the dialog, sends the
                            // event, closes every activity through AppManager, and then finishes
                            // this one.
                            mDialog.dismiss();
                            EventUtil.sendEvent("一键报警完成");
                            AppManager.getInstance().finishAllActivity();
                            finish();
                        })
                        .setCancelable(false)
                        .createDialog();
                mDialog.show();
            }

        }
    }

}
