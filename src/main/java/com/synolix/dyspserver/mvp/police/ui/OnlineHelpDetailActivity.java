/*
 * Shows one online help order and steps the officer through its stages with a single action button
 * whose label and behaviour follow the integer stage in mType. initView sets the starting stage
 * from the launching intent, and initData asks the presenter for the order. The presenter answers
 * through the success and failure callbacks, which either render the order or move it to the next
 * stage. Each confirmed step (receive, depart, arrive, collect payment) goes through the
 * presenter; its success callback relabels the button, sets the next stage and posts a list
 * refresh event. onResume makes sure the MQTT and location services are running for the logged-in
 * user.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.adaptermodule.BaseQuickAdapter;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.police.OnlineHelpDetailBean;
import com.synolix.dyspserver.bean.police.OnlineToUserBean;
import com.synolix.dyspserver.mqttservice.LocationService;
import com.synolix.dyspserver.mqttservice.MqttEngine;
import com.synolix.dyspserver.mqttservice.MqttService;
import com.synolix.dyspserver.mvp.install.adapter.ShowPictureAdapter;
import com.synolix.dyspserver.mvp.police.contract.OnlineHelpDetailContract;
import com.synolix.dyspserver.mvp.police.presenter.OnlineHelpDetailPresenter;
import com.synolix.dyspserver.uiwidget.CommonDialog;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.uiwidget.PictureDialog;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.CommonUtils;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;
import com.synolix.ht_mqtt.connect.MqttManager;
import com.synolix.ht_mqtt.mqttv3.MqttException;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class OnlineHelpDetailActivity extends NSOBaseActivity<OnlineHelpDetailPresenter> implements OnlineHelpDetailContract.View {

    @BindView(R.id.online_order_except_btn)
    Button mBtnSubmit;
    @BindView(R.id.online_order_type)
    TextView mOnlineHelpType;
    @BindView(R.id.online_order_number)
    TextView mOnlineHelpNumber;
    @BindView(R.id.online_order_help_ts)
    TextView mOnlineHelpTs;
    @BindView(R.id.online_order_meet_time)
    TextView mOnlineMeetTs;
    @BindView(R.id.online_order_origin_location)
    TextView mOnlineOriginLocation;
    @BindView(R.id.online_order_des_location)
    TextView mOnlineDesLocation;
    @BindView(R.id.online_order_people_account)
    TextView mOnlinePeopleAccount;
    @BindView(R.id.online_order_car_type)
    TextView mOnlineCarType;
    @BindView(R.id.online_order_police_name)
    TextView mOnlinePoliceName;
    @BindView(R.id.online_order_phone1)
    TextView mOnlinePhone1;
    @BindView(R.id.online_order_phone2)
    TextView mOnlinePhone2;
    @BindView(R.id.online_order_out_ts)
    TextView mOnlineOutTs;
    @BindView(R.id.police_order_picture)
    RecyclerView mPictureRecyclerview;
    @BindView(R.id.police_order_remark)
    TextView mOnlineRemark;
    @BindView(R.id.online_order_people_account_layout)
    LinearLayout mOnlinePeopleAccountLayout;
    @BindView(R.id.tv_pick_time)
    TextView tvPickTime;
    @BindView(R.id.tv_phone1)
    TextView tvPhone1;
    @BindView(R.id.tv_phone2)
    TextView tvPhone2;
    /**
     * Stage code that decides what the action button does: 0 asks to receive, 5 to depart, 6 to
     * arrive, 7 refuses until payment is collected, and 8 opens the closing screen. Stage 2 is the
     * view-only feedback mode, where the button is hidden and phone and address taps do nothing.
     */
    private int mType;
    /**
     * Order id from the intent extra "id" (-1 if absent). It is used to fetch the detail and to
     * open the transfer and closing screens, while the presenter's receive, depart, arrive and pay
     * calls use the id inside the fetched detail.
     */
    private int mOrderId;
    private int mIsPartTime;
    /**
     * Logged-in user, parsed again from the "personinfo" preference on every onResume. Its center
     * id and user id go into the service extras and into the MQTT status messages.
     */
    private UserInfoBean mUserInfoBean;
    @BindView(R.id.online_order_detail_receive_ts)
    TextView mOnlineReceiveTs;
    @BindView(R.id.online_order_detail_start_ts)
    TextView mOnlineStartTs;
    @BindView(R.id.online_order_detail_arrive_ts)
    TextView mOnlineArrivedTs;
    @BindView(R.id.online_order_detail_end_ts)
    TextView mOnlineEndTs;
    @BindView(R.id.online_order_detail_policename)
    TextView mOnlineJoinPoliceName;
    @BindView(R.id.online_order_detail_feedback)
    TextView mOnlineFeedback;
    @BindView(R.id.online_order_detail_feedback_other)
    TextView mOnlineFeedbackOther;
    @BindView(R.id.online_feedback_picture_recyclerview)
    RecyclerView mFeedbackPictureRecycler;

    @BindView(R.id.online_feedback_layout)
    LinearLayout mFeedbackLayout;

    @BindView(R.id.online_order_parttime_layout)
    RelativeLayout mPartTimeLayout;
    @BindView(R.id.online_order_pay_salary_layout)
    LinearLayout mPaySalaryLayout;
    @BindView(R.id.online_order_pay_salary)
    TextView mOnlinePaySalary;
    @BindView(R.id.online_order_pay_type_layout)
    LinearLayout mPayTypeLayout;
    @BindView(R.id.online_order_pay_type)
    TextView mOnlinePayType;
    @BindView(R.id.online_order_pay_all_salary)
    TextView mOnlinePayAllSalary;
    @BindView(R.id.online_order_pay_action_layout)
    LinearLayout mOnlinePayActionLayout;
    /**
     * Created once and reused across resumes, so each start of the location service uses the same
     * intent with refreshed extras.
     */
    private Intent mLocationIntent;
    /**
     * Null until findOrderDetailSuccess runs. The button and payment clicks return early while it
     * is null, because the detail request is asynchronous.
     */
    private OnlineHelpDetailBean mOnlineHelpDetailBean;

    @BindView(R.id.ll_tv_phone2)
    LinearLayout llTvPhone2;
    /**
     * Kept in a field so the dialog's own button lambdas can dismiss it. It is assigned before
     * show, so the lambdas always see the dialog currently on screen.
     */
    private Dialog mExceptDialog;

    /**
     * Each failure callback only shows the server message and leaves the stage and button
     * untouched, so the user can tap the same action again.
     */
    @Override
    public void arrivedOnlineOrderFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    /**
     * Called after the arrive request succeeds; the loaded order's pay type picks the next stage.
     * Pay types 1 and 2 go to 8 with the collect-payment row hidden, so the button ends the order
     * directly. Pay type 3 goes to 7 with the row shown, so payment must be collected before
     * ending.
     */
    @Override
    public void arrivedOnlineOrderSuccess(BaseResponse baseResponse) {
        if (mOnlineHelpDetailBean.getShuttleOrder().getPayType() == 1) {
            mType = 8;
            mOnlinePayActionLayout.setVisibility(View.GONE);
        } else if (mOnlineHelpDetailBean.getShuttleOrder().getPayType() == 2) {
            mType = 8;
            mOnlinePayActionLayout.setVisibility(View.GONE);
        } else if (mOnlineHelpDetailBean.getShuttleOrder().getPayType() == 3) {
            mType = 7;
            mOnlinePayActionLayout.setVisibility(View.VISIBLE);
        }

        mBtnSubmit.setText("结束");
        mBtnSubmit.setBackgroundColor(getResources().getColor(R.color.botton_green_color));
        EventUtil.sendEvent("刷新在线求助列表");
        // Publishes status 9 with the center and officer ids as JSON on the topic built from the
        // shuttle order id. A publish failure is only printed, and the screen keeps its new stage.
        try {
            OnlineToUserBean onlineToUserBean = new OnlineToUserBean();
            onlineToUserBean.setCenterId(mUserInfoBean.getCenterId());

            onlineToUserBean.setOfficerId(mUserInfoBean.getId());
            onlineToUserBean.setStatus(9);
            MqttEngine.getInstance().pub("TOPIC/OFFICER/ORDERSTATUS/" + mOnlineHelpDetailBean.getShuttleOrder().getId(), new Gson().toJson(onlineToUserBean));
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter = new OnlineHelpDetailPresenter(this, mContext);
    }

    @Override
    public void findOrderDetailFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    /**
     * Stores the order and renders it. The feedback block is filled only in stage 2, the only
     * stage in which initView makes that block visible.
     */
    @Override
    public void findOrderDetailSuccess(BaseResponse<OnlineHelpDetailBean> baseResponse) {
        mOnlineHelpDetailBean = baseResponse.getData();
        initUi();
        if (mType == 2)
            initFeedback();
    }

    /**
     * Starts the detail request. The stage set in initView stays in effect until the response
     * arrives, and initUi may then still turn 7 into 8.
     */
    @Override
    protected void initData() {
        mPresenter.findOrderDetail(mOrderId);
    }

    /**
     * Reads the stage from the "type" extra (-1 if absent) and sets the button label, button
     * colour and payment row to match. Values not listed here, such as 0, keep the button exactly
     * as the layout defines it.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        AppManager.getInstance().addActivity(this);
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("求助详情");
        setBackClickListener(R.mipmap.ic_back_white, view -> finish());
        mIsPartTime = (int) SharePreferencesUtil.get(mContext, "is_part_time", 0);
        mType = getIntent().getIntExtra("type", -1);
        mOrderId = getIntent().getIntExtra("id", -1);
        if (mType == 5) {
            mOnlinePayActionLayout.setVisibility(View.GONE);
            mBtnSubmit.setText("出发");
            mBtnSubmit.setBackgroundColor(getResources().getColor(R.color.floatbutton_bg_yellow));
        } else if (mType == 8) {
            mOnlinePayActionLayout.setVisibility(View.VISIBLE);
            mBtnSubmit.setText("结束");
            mBtnSubmit.setBackgroundColor(getResources().getColor(R.color.botton_green_color));
        } else if (mType == 7) {
            mOnlinePayActionLayout.setVisibility(View.VISIBLE);
            mBtnSubmit.setText("结束");
            mBtnSubmit.setBackgroundColor(getResources().getColor(R.color.botton_green_color));
        } else if (mType == 6) {
            mOnlinePayActionLayout.setVisibility(View.GONE);
            mBtnSubmit.setText("到达");
            mBtnSubmit.setBackgroundColor(getResources().getColor(R.color.botton_green_color));
        } else if (mType == 2) {
            mOnlinePayActionLayout.setVisibility(View.GONE);
            mFeedbackLayout.setVisibility(View.VISIBLE);
            mBtnSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_online_help_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Passes the permission result to the PermissionsDispatcher-generated helper. On a grant it
     * calls callPhone; on a denial it calls one of the two toast methods at the bottom.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OnlineHelpDetailActivityPermissionsDispatcher.onCallPhonePermissionResult(OnlineHelpDetailActivity.this, requestCode, grantResults);
    }

    @Override
    public void payOnlineOrderFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    /**
     * After payment is collected the order moves to stage 8: the button reads "end" and is visible
     * again, and the payment row is hidden. The detail is then fetched again, and because mType is
     * no longer 7, that reload keeps the payment row hidden.
     */
    @Override
    public void payOnlineOrderSuccess(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, "收款成功");
        mType = 8;
        mBtnSubmit.setText("结束");
        mBtnSubmit.setVisibility(View.VISIBLE);
        mOnlinePayActionLayout.setVisibility(View.GONE);
        mBtnSubmit.setBackgroundColor(getResources().getColor(R.color.botton_green_color));
        mPresenter.findOrderDetail(mOrderId);
        EventUtil.sendEvent("刷新在线求助列表");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取登录的用户信息
        String personStr = (String) SharePreferencesUtil.get(mContext, "personinfo", "");
        mUserInfoBean = new Gson().fromJson(personStr, UserInfoBean.class);
        //启动MQTT的服务
        if (!CommonUtils.isServiceRunning(mContext, "com.synolix.dyspserver.mqttservice.MqttService")) {
            Intent intent = new Intent(mContext, MqttService.class);
            intent.putExtra("centerid", mUserInfoBean.getCenterId());
            intent.putExtra("userid", mUserInfoBean.getId());
            mContext.startService(intent);
        }
        if (!CommonUtils.isServiceRunning(mContext, "com.synolix.dyspserver.mqttservice.LocationService")) {
            if (mLocationIntent == null) {
                mLocationIntent = new Intent(mContext, LocationService.class);
            }
            // Location reporting starts only when the user's clock status is non-zero. Before
            // starting it, the MQTT connection is reopened with the stored "user_id" (default 0)
            // if it is not being kept alive. If connect throws, the exception is printed and the
            // location service is not started on this resume; the next resume tries again.
            if (mUserInfoBean.getClockStatus() != 0)
                //启动上报地理位置的服务
                try {
                    if (!MqttManager.getInstance().isKeepConnect()) {
                        Integer user_id = (Integer) SharePreferencesUtil.get(mContext, "user_id", 0);
                        MqttEngine.getInstance().connect(user_id);
                    }
                    mLocationIntent.putExtra("centerid", mUserInfoBean.getCenterId());
                    mLocationIntent.putExtra("userid", mUserInfoBean.getId());
                    mContext.startService(mLocationIntent);
                } catch (MqttException e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public void receiveOnlineOrderFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    /**
     * The receive request succeeded, so the order moves to stage 5 and the button asks to depart.
     * The method posts a refresh event and an event to jump to the pending list, then publishes
     * status 5 on the order's MQTT topic.
     */
    @Override
    public void receiveOnlineOrderSuccess(BaseResponse baseResponse) {
        mOnlinePayActionLayout.setVisibility(View.GONE);
        mBtnSubmit.setText("出发");
        mBtnSubmit.setBackgroundColor(getResources().getColor(R.color.floatbutton_bg_yellow));
        mType = 5;
        EventUtil.sendEvent("刷新在线求助列表");
        EventUtil.sendEvent("跳转到在线求助待完成列表");
        try {
            OnlineToUserBean onlineToUserBean = new OnlineToUserBean();
            onlineToUserBean.setCenterId(mUserInfoBean.getCenterId());

            onlineToUserBean.setOfficerId(mUserInfoBean.getId());
            onlineToUserBean.setStatus(5);
            MqttEngine.getInstance().pub("TOPIC/OFFICER/ORDERSTATUS/" + mOnlineHelpDetailBean.getShuttleOrder().getId(), new Gson().toJson(onlineToUserBean));
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startOnlineOrderFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    /**
     * The depart request succeeded, so the stage becomes 6 and the next tap confirms arrival. No
     * MQTT message is published at this step.
     */
    @Override
    public void startOnlineOrderSuccess(BaseResponse baseResponse) {
        mOnlinePayActionLayout.setVisibility(View.GONE);
        mBtnSubmit.setText("到达");
        mBtnSubmit.setBackgroundColor(getResources().getColor(R.color.botton_green_color));
        mType = 6;
        EventUtil.sendEvent("刷新在线求助列表");
    }

    /**
     * One handler serves the action button, both phone numbers, both addresses and the
     * collect-payment row.
     */
    @OnClick({R.id.online_order_phone1, R.id.online_order_phone2, R.id.online_order_except_btn
            , R.id.online_order_des_location, R.id.online_order_origin_location, R.id.online_order_pay_action_layout
    })
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.online_order_except_btn:
                if (mOnlineHelpDetailBean == null) return;
                // In stages 0, 5 and 6 a confirm dialog opens; its positive button dismisses it
                // and calls the matching presenter request. The stage changes only in that
                // request's success callback, so a failed request leaves the button as it was.
                // Stage 8 opens the closing screen with mode 7, the order id, 0 and the whole
                // detail as JSON, and stage 7 only shows a refusal toast.
                if (mType == 0) {
                    mExceptDialog = new CommonDialog.Builder(mContext)
                            .setTitle("确认接收工单？")
                            .setMessage("工单编号：" + mOnlineHelpDetailBean.getShuttleOrder().getOrderCode())
                            .setPositiveButton("确认", view1 -> {
                                //确认接收工单的接口
                                mExceptDialog.dismiss();
                                mPresenter.receiveOnlineOrder(mOnlineHelpDetailBean.getId());

                            })
                            .setNegativeButton("返回", view1 -> mExceptDialog.dismiss())
                            .createDialog();
                    mExceptDialog.show();
                } else if (mType == 5) {
                    mExceptDialog = new CommonDialog.Builder(mContext)
                            .setTitle("确定出发吗？")
                            .setPositiveButton("确认", view1 -> {
                                //确认出发的接口
                                mExceptDialog.dismiss();
                                mPresenter.startOnlineOrder(mOnlineHelpDetailBean.getId());
                            })
                            .setNegativeButton("返回", view1 -> mExceptDialog.dismiss())
                            .createDialog();
                    mExceptDialog.show();
                } else if (mType == 8) {
                    //跳转到确认工单结束
                    UiHelp.gotoCloseEquipmentCheckActivity(mContext, 7, mOrderId, 0, new Gson().toJson(mOnlineHelpDetailBean));
                } else if (mType == 7) {
                    CustomToast.showShort(mContext, "您还没有收款，不能结束工单");
                } else if (mType == 6) {
                    mExceptDialog = new CommonDialog.Builder(mContext)
                            .setTitle("确定到达吗？")
                            .setPositiveButton("确认", view1 -> {
                                //确认到达的接口
                                mExceptDialog.dismiss();
                                mPresenter.arrivedOnlineOrder(mOnlineHelpDetailBean.getId());
                            })
                            .setNegativeButton("返回", view1 -> mExceptDialog.dismiss())
                            .createDialog();
                    mExceptDialog.show();
                }
                break;
            case R.id.online_order_phone1:
                // In stage 2 phone taps are ignored. Otherwise the number currently shown is
                // dialled after the CALL_PHONE permission check.
                if (mType == 2) return;
                OnlineHelpDetailActivityPermissionsDispatcher.callPhoneWithPermissionCheck(OnlineHelpDetailActivity.this, mOnlinePhone1.getText().toString());
                break;
            case R.id.online_order_phone2:
                if (mType == 2) return;
                OnlineHelpDetailActivityPermissionsDispatcher.callPhoneWithPermissionCheck(OnlineHelpDetailActivity.this, mOnlinePhone2.getText().toString());
                break;
            case R.id.online_order_des_location:
                if (mType == 2) return;
                // The transfer screen gets 2 for the destination and 1 for the origin, together
                // with the intent's order id.
                UiHelp.gotoOnlineHelpTransferActivity(mContext, 2, mOrderId);
                break;
            case R.id.online_order_origin_location:
                if (mType == 2) return;
                UiHelp.gotoOnlineHelpTransferActivity(mContext, 1, mOrderId);
                break;
            case R.id.online_order_pay_action_layout:
                // Asks for confirmation, then requests payment for this order; on success
                // payOnlineOrderSuccess moves the order to stage 8.
                if (mOnlineHelpDetailBean == null) return;
                mExceptDialog = new CommonDialog.Builder(mContext)
                        .setTitle("确定收款吗？")
                        .setPositiveButton("确认", view1 -> {
                            mExceptDialog.dismiss();
                            mPresenter.payOnlineOrder(mOnlineHelpDetailBean.getId());
                        })
                        .setNegativeButton("返回", view1 -> mExceptDialog.dismiss())
                        .createDialog();
                mExceptDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void finishOnlineOrderFailed(BaseResponse baseResponse) {

    }

    @Override
    public void finishOnlineOrderSuccess(BaseResponse baseResponse) {

    }

    /**
     * Fills the stage 2 feedback block with the joining officer, the receive, depart, arrive and
     * end times, and the feedback text.
     */
    private void initFeedback() {
        mOnlineJoinPoliceName.setText(mOnlineHelpDetailBean.getJoinOfficer());
        mOnlineReceiveTs.setText(mOnlineHelpDetailBean.getConfirmTime());
        mOnlineStartTs.setText(mOnlineHelpDetailBean.getSetOutTime());
        mOnlineArrivedTs.setText(mOnlineHelpDetailBean.getArriveTime());
        mOnlineEndTs.setText(mOnlineHelpDetailBean.getEndTime());
        mOnlineFeedback.setText(mOnlineHelpDetailBean.getFeedback());
        // When the order status is not 2 and no supplement time is recorded yet, a "supplement"
        // action is added to the title bar; it opens the closing screen in mode 8 with flag 1.
        // Once a supplement time exists, the supplement text is shown instead. Orders with status
        // 2 get neither.
        if (mOnlineHelpDetailBean.getShuttleOrder().getStatus() != 2) {
            if (TextUtils.isEmpty(mOnlineHelpDetailBean.getSupplementTs())) {
                setRightEvent("补充", view -> {
                    //跳转到补充反馈界面
                    UiHelp.gotoCloseEquipmentCheckActivity(mContext, 8, mOrderId, 1, new Gson().toJson(mOnlineHelpDetailBean));
                });
            } else {
                mOnlineFeedbackOther.setText(mOnlineHelpDetailBean.getSupplementFeedback());
            }
        }
        // The picture field is a comma-separated list of image URLs, so "a.jpg,b.jpg" becomes two
        // thumbnails in a horizontal list. Tapping a thumbnail opens that URL in a picture dialog,
        // and an empty field hides the list.
        if (TextUtils.isEmpty(mOnlineHelpDetailBean.getPicture())) {
            mFeedbackPictureRecycler.setVisibility(View.GONE);
        } else {
            mFeedbackPictureRecycler.setVisibility(View.VISIBLE);
            String[] ss = mOnlineHelpDetailBean.getPicture().split(",");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < ss.length; i++) {
                list.add(ss[i]);
            }
            mFeedbackPictureRecycler.setLayoutManager(new LinearLayoutManager(mContext, 0, false));
            BaseQuickAdapter adapter = new ShowPictureAdapter(R.layout.item_picture_layout, list);
            mFeedbackPictureRecycler.setAdapter(adapter);
            adapter.setOnItemClickListener((quickAdapter, view, i) -> new PictureDialog.Builder(mContext).setImageUrl(list.get(i)).createDialog().show());
        }
    }

    /**
     * Copies the nested shuttle order's fields into the views and relabels the screen for item
     * delivery. It also builds the order's own picture list the same way initFeedback does, and
     * sets up the payment section from the pay type.
     */
    private void initUi() {
        mOnlineHelpNumber.setText(mOnlineHelpDetailBean.getShuttleOrder().getOrderCode());
        mOnlineHelpType.setText(mOnlineHelpDetailBean.getShuttleOrder().getOrderType());
        mOnlineHelpTs.setText(mOnlineHelpDetailBean.getShuttleOrder().getCreateTs());
        mOnlineMeetTs.setText(mOnlineHelpDetailBean.getShuttleOrder().getAppointmentTime());
        mOnlineOriginLocation.setText(mOnlineHelpDetailBean.getShuttleOrder().getPickUpStart());
        mOnlineDesLocation.setText(mOnlineHelpDetailBean.getShuttleOrder().getPickUpEnd());
        // This check reads the detail's own order type. For "small item pickup" it hides the
        // passenger count and relabels the time and the two phones as pickup time, pickup phone
        // and receiving phone.
        if ("小物品接送".equals(mOnlineHelpDetailBean.getOrderType())) {
            mOnlinePeopleAccountLayout.setVisibility(View.GONE);
            tvPickTime.setText("预约取件时间");
            tvPhone1.setText("取件电话");
            tvPhone2.setText("收件电话");
        } else {
            // Concatenating with "" hands setText a String, so the passenger count is shown as
            // text.
            mOnlinePeopleAccount.setText(mOnlineHelpDetailBean.getShuttleOrder().getPickUpNumber() + "");
        }
        mOnlineCarType.setText(mOnlineHelpDetailBean.getShuttleOrder().getModelsType());
        mOnlinePoliceName.setText(mOnlineHelpDetailBean.getShuttleOrder().getPickUpName());
        mOnlinePhone1.setText(mOnlineHelpDetailBean.getShuttleOrder().getPickUpPhone());
        mOnlinePhone2.setText(mOnlineHelpDetailBean.getShuttleOrder().getPickUpPhone2());
        mOnlineRemark.setText(mOnlineHelpDetailBean.getShuttleOrder().getNote());

        if (!TextUtils.isEmpty(mOnlineHelpDetailBean.getShuttleOrder().getPictureUrl())) {
            mPictureRecyclerview.setVisibility(View.VISIBLE);
            String[] ss = mOnlineHelpDetailBean.getShuttleOrder().getPictureUrl().split(",");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < ss.length; i++) {
                list.add(ss[i]);
            }
            mPictureRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, 0, false));
            BaseQuickAdapter adapter = new ShowPictureAdapter(R.layout.item_picture_layout, list);
            mPictureRecyclerview.setAdapter(adapter);
            adapter.setOnItemClickListener((quickAdapter, view, i) -> new PictureDialog.Builder(mContext).setImageUrl(list.get(i)).createDialog().show());
        } else {
            mPictureRecyclerview.setVisibility(View.GONE);
        }
        mPartTimeLayout.setVisibility(View.VISIBLE);
        // Pay types 1 and 2 need no collection: the part-time block is hidden, and a stage 7 from
        // the intent becomes 8, so the button ends the order directly. Other pay types show the
        // block and the total price, and show the collect row only in stage 7.
        if (mOnlineHelpDetailBean.getShuttleOrder().getPayType() == 1 || mOnlineHelpDetailBean.getShuttleOrder().getPayType() == 2) {
            mPartTimeLayout.setVisibility(View.GONE);
            if (mType == 7) {
                mType = 8;
            }
        } else {
            mPartTimeLayout.setVisibility(View.VISIBLE);

            if (mType == 7)
                mOnlinePayActionLayout.setVisibility(View.VISIBLE);
            else
                mOnlinePayActionLayout.setVisibility(View.GONE);
            // The (int) cast drops any fraction, so a price of 35.8 would show as ¥35.
            mOnlinePayAllSalary.setText("¥" + (int) mOnlineHelpDetailBean.getShuttleOrder().getPrice());
        }

    }

    /**
     * Places the call at once with ACTION_CALL rather than opening the dialer, which is why
     * CALL_PHONE is required. The number is the displayed text, passed unchanged after "tel:".
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * A one-time denial and "never ask again" both show the same toast asking the user to enable
     * the phone permission in settings.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void onCallDenied() {
        CustomToast.showShort(mContext, "请到设置界面打开电话权限.");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onCallNeverAskAgain() {
        CustomToast.showShort(mContext, "请到设置界面打开电话权限.");
    }
}
