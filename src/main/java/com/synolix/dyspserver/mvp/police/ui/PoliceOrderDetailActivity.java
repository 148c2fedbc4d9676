/*
 * Shows one alarm order's details, loaded by the id passed in the intent, and drives its workflow.
 * initView reads the intent's "type" and "id" and sets up the action buttons and the audio-room
 * callback, and initData asks the presenter for the detail. When the detail arrives,
 * getPoliceOrderDetailSuccess stores the bean, listens for cancel and help-text messages on topics
 * keyed by the user's center id and the order id, and fills the views. Clicks do nothing until the
 * bean is set; permission-gated actions go through the generated dispatcher to joinRoom,
 * startLocation or callPhone. Presenter results return through the View callbacks, which advance
 * mType from accept (0) to depart (1) or move to another page.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.hengtian.common.utils.DateUtil;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.police.PoliceOrderDetailBean;
import com.synolix.dyspserver.inter.YunxinCallback;
import com.synolix.dyspserver.mqttservice.MqttEngine;
import com.synolix.dyspserver.mvp.police.YunxinManager;
import com.synolix.dyspserver.mvp.police.contract.PoliceOrderDetailContract;
import com.synolix.dyspserver.mvp.police.presenter.PoliceOrderDetailPresenter;
import com.synolix.dyspserver.uiwidget.CommonDialog;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.LogUtils;
import com.synolix.dyspserver.utils.PermissionUtils;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;
import com.synolix.ht_mqtt.mqttv3.MqttException;
import com.netease.nimlib.sdk.avchat.AVChatManager;

import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * @描述: 报警详情页
 * @类名: PoliceOrderDetailActivity
 */
@RuntimePermissions
public class PoliceOrderDetailActivity extends NSOBaseActivity<PoliceOrderDetailPresenter>
        implements PoliceOrderDetailContract.View ,AMapLocationListener {

    /**
     * Injected from the layout returned by getContentView; the text views stay as laid out until
     * initUi runs after the detail loads.
     */
    @BindView(R.id.police_order_number)
    TextView mTvPoliceOrderNumber;
    @BindView(R.id.police_order_application_name)
    TextView mTvPoliceOrderApplicationName;
    @BindView(R.id.police_order_application_phone)
    TextView mTvPoliceOrderApplicationPhone;
    @BindView(R.id.police_order_create_time)
    TextView mTvPoliceOrderCreateTime;
    @BindView(R.id.police_order_emergency_name)
    TextView mTvPoliceOrderEmergencyName;
    @BindView(R.id.police_order_emergency_phone)
    TextView mTvPoliceOrderEmergencyPhone;
    /**
     * Hidden when the order has no emergency phone, shown otherwise.
     */
    @BindView(R.id.police_order_emergency_phone_img)
    ImageView mEmergPhoneImg;
    @BindView(R.id.police_order_application_address)
    TextView mTvPoliceOrderApplicationAddress;
    /**
     * Its label and action follow mType: 0 accepts the order, 1 departs, 2 hides it, 3 ends a
     * support request.
     */
    @BindView(R.id.police_order_except_btn)
    Button mBtExcept;
    /**
     * Made visible only for type 3, and disabled while the reinforcement check is pending.
     */
    @BindView(R.id.police_order_need_btn)
    Button mBtRequest;
    @BindView(R.id.police_order_level)
    TextView mTvPoliceOrderLevel;
    @BindView(R.id.police_order_tag)
    TextView mTvPoliceOrderTag;
    @BindView(R.id.police_order_tag_layout)
    LinearLayout mLayoutPoliceOrderTag;
    /**
     * Disabled on each tap and re-enabled by every audio-room callback and by the audio permission
     * denial handlers, which blocks repeat taps while a request is in flight.
     */
    @BindView(R.id.police_order_call)
    ImageView mAudioImg;
    @BindView(R.id.police_order_call_tv)
    TextView mPoliceOrderCallTv;



    /**
     * Parsed from the JSON stored under "personinfo"; its center id is part of both topic names
     * this page listens on.
     */
    private UserInfoBean mUserInfoBean;
    private Dialog mDialog;
    private Dialog mExceptDialog;//警单操作弹窗
    private Dialog mCommonDialog;//没有权限弹窗
    private PermissionUtils mPermissionUtils;
    //区分出发确认还是查看地图
    private int mPermissionType;
    //警单状态类型，决定操作按钮的行为
    private int mType;
    /**
     * Null until the detail request succeeds; onclick returns early and the back handlers skip
     * leaving the room while it is null.
     */
    private PoliceOrderDetailBean mPoliceOrderBean;
    /**
     * Created only after the detail loads, which is why onDestroy checks it for null.
     */
    private MqttReceiver mMqttReceiver;

    public AMapLocationClientOption mLocationOption = null;
    /**
     * Recreated by each location() call, with any earlier client destroyed first.
     */
    public AMapLocationClient mLocationClient;

    /**
     * Address sent when starting the order: either the one cached under "sp_location" or the
     * latest location fix.
     */
    private String mNewLocation;
    /**
     * Order id from the intent, default 0; used for the detail request and the cancel check.
     */
    private int mId;
    /**
     * Static, so every instance shares it: set true by joinRoomSuccess and false by
     * leaveRoomSuccess, and read by onclick to choose between leaving and joining.
     */
    public static boolean isInRoom = false;

    /**
     * Set by joinRoom; onEvent ignores speaker events while it is null.
     */
    private AVChatManager mAVChatManager;//语音管理器
    /**
     * Built in initView and passed to every join and leave call, so each result updates the audio
     * button, isInRoom and the status label.
     */
    private YunxinCallback mYunxinCallback;


    /**
     * Fills the views from mPoliceOrderBean, so it must run only after the detail response has set
     * it.
     */
    private void initUi() {
        mTvPoliceOrderNumber.setText(mPoliceOrderBean.getCode());
        mTvPoliceOrderApplicationName.setText(mPoliceOrderBean.getApplicantName());
        mTvPoliceOrderApplicationPhone.setText(mPoliceOrderBean.getApplicantPhone());
        mTvPoliceOrderCreateTime.setText(DateUtil.format(mPoliceOrderBean.getCreateTs()));
        mTvPoliceOrderEmergencyName.setText(mPoliceOrderBean.getEmergencyContact());
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // the phone is missing.
        if (TextUtils.isEmpty(mPoliceOrderBean.getEmergencyPhone())) {
            mEmergPhoneImg.setVisibility(View.INVISIBLE);
        } else {
            mEmergPhoneImg.setVisibility(View.VISIBLE);
        }
        mTvPoliceOrderEmergencyPhone.setText(mPoliceOrderBean.getEmergencyPhone());
        mTvPoliceOrderApplicationAddress.setText(mPoliceOrderBean.getRegion());

        // Level 0 hides the tag row; any other level shows it with the urgent label and color.
        if (mPoliceOrderBean.getLevel() == 0) {//普通警单
            mTvPoliceOrderLevel.setText("一般");
            mTvPoliceOrderLevel.setTextColor(mContext.getResources().getColor(R.color.common_edittext_color));
            mLayoutPoliceOrderTag.setVisibility(View.GONE);
        } else {//紧急警单
            mTvPoliceOrderLevel.setText("紧急");
            mTvPoliceOrderLevel.setTextColor(mContext.getResources().getColor(R.color.police_level_emergency));
            mLayoutPoliceOrderTag.setVisibility(View.VISIBLE);
            // A trailing comma is trimmed, e.g. "a,b," shows as "a,b"; a null help text leaves the
            // tag text as laid out.
            if(mPoliceOrderBean.getHelpText()!=null){
                if(mPoliceOrderBean.getHelpText().endsWith(",")){
                    mTvPoliceOrderTag.setText(mPoliceOrderBean.getHelpText().substring(0,mPoliceOrderBean.getHelpText().length()-1));
                }else {
                    mTvPoliceOrderTag.setText(mPoliceOrderBean.getHelpText());
                }
            }
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_police_order_detail;
    }

    @Override
    protected void createPresenter() {
        // The presenter gets this activity as its view, and its results come back through the
        // contract callbacks below.
        mPresenter = new PoliceOrderDetailPresenter(this, mContext);
    }

    @Override
    @SuppressLint("ResourceType")
    protected void initView() {
        // Registered so onEvent receives speaker events; onDestroy unregisters it.
        EventUtil.register(this);
        AppManager.getInstance().addActivity(this);
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("报警详情");
        setBackClickListener(R.mipmap.ic_back_white, v -> {
            //离开页面时结束音频会话
            if (mPoliceOrderBean != null) {
                YunxinManager.leaveRoom(mPoliceOrderBean.getRoomId(), mYunxinCallback);
            }
            finish();
        });
        // Default -1 matches none of the branches below and none of the button's click branches,
        // so the button keeps its layout state and its taps do nothing.
        mType = getIntent().getIntExtra("type", -1);
        mId = getIntent().getIntExtra("id", 0);
        String userInfo = (String) SharePreferencesUtil.get(mContext, "personinfo", "");
        mUserInfoBean = new Gson().fromJson(userInfo, UserInfoBean.class);
        // Type 1 (accepted, not yet departed) turns the button into "depart", type 2 hides it,
        // type 3 shows the support button and turns it into "end"; type 0 keeps the layout's
        // button and its tap opens the accept dialog.
        if(mType==1){
            mBtExcept.setText("出发");
            mBtExcept.setBackgroundColor(getResources().getColor(R.color.floatbutton_bg_yellow));
        }
        else if (mType == 2) {
            mBtExcept.setVisibility(View.GONE);
        } else if (mType == 3) {
            mBtRequest.setVisibility(View.VISIBLE);
            mBtExcept.setText("结束");
            mBtExcept.setBackgroundColor(getResources().getColor(R.color.botton_green_color));
        }
        mPermissionUtils = new PermissionUtils(mContext);
        //初始化回调
        mYunxinCallback = new YunxinCallback() {
            @Override
            public void joinRoomFailed() {
                if(mAudioImg!=null){
                    mAudioImg.setEnabled(true);
                }

                CustomToast.showShort(mContext,"一键报警设备连接异常，暂时无法获取语音");
                //音频连接异常
            }

            @Override
            public void joinRoomSuccess() {
                if(mAudioImg!=null){
                    mAudioImg.setEnabled(true);
                }
                // Entering the room flips the shared flag so the next tap leaves instead of
                // joining, and labels the call as playing.
                isInRoom = true;
                if(mPoliceOrderCallTv!=null){
                    mPoliceOrderCallTv.setText("播放中...");
                }
            }

            @Override
            public void leaveRoomFailed() {
                if(mAudioImg!=null){
                    mAudioImg.setEnabled(true);
                }
            }

            @Override
            public void leaveRoomSuccess() {
                if(mAudioImg!=null){
                    mAudioImg.setEnabled(true);
                }
                // Leaving clears the flag so the next tap joins again, and empties the status
                // label.
                isInRoom = false;
                if(mPoliceOrderCallTv!=null){
                    mPoliceOrderCallTv.setText("");
                }
            }
        };
    }

    @Override
    protected void initData() {
        // Only starts the fetch; all order-dependent UI and subscriptions wait for
        // getPoliceOrderDetailSuccess.
        mPresenter.getPoliceOrderDetail(mId);
    }

    @OnClick({R.id.police_order_need_btn, R.id.police_order_except_btn,
            R.id.police_order_look_map, R.id.police_order_call,
            R.id.police_order_application_phone,R.id.police_order_emergency_phone,
            R.id.police_order_call_tv})
    public void onclick(View view) {
        // Quick repeat taps and taps before the detail has loaded are dropped, so every branch
        // below can rely on mPoliceOrderBean.
        if (ClickOnUtil.isDoubleClickQuickly()) {
            return;
        }
        if (mPoliceOrderBean == null) {
            return;
        }
        switch (view.getId()) {


            case R.id.police_order_need_btn://请求后援
                //需要判断是否已经申请增援了
                mPresenter.hasReinforced(0, mPoliceOrderBean.getId());
                // Stays disabled until either hasReinforced callback re-enables it, which prevents
                // duplicate checks.
                mBtRequest.setEnabled(false);
                break;
            case R.id.police_order_except_btn://接警
                // Confirming calls acceptPoliceOrder; acceptPoliceOrderSuccess then switches this
                // page to type 1.
                if (mType == 0) {
                    mExceptDialog = new CommonDialog.Builder(mContext)
                            .setTitle("确认接收警情？")
                            .setMessage("工单编号：" + mPoliceOrderBean.getCode())
                            .setPositiveButton("确认", v -> {
                                mExceptDialog.dismiss();
                                mPresenter.acceptPoliceOrder(mPoliceOrderBean.getId());
                            })
                            .setNegativeButton("返回", v -> {
                                mExceptDialog.dismiss();
                            }).createDialog();
                    mExceptDialog.show();
                } else if (mType == 1) {
                    // Departure needs location permission first; startLocation then shows the
                    // confirm dialog because of this value.
                    mPermissionType = 1;
                    PoliceOrderDetailActivityPermissionsDispatcher.startLocationWithPermissionCheck(this);

                } else if (mType == 3) {//支援请求结束
                    // isCancelSuccess either reports that the order is cancelled or opens the
                    // feedback page.
                    mPresenter.isCancel(mId);
                }
                break;

            case R.id.police_order_call:
            case R.id.police_order_call_tv:
                // Disabled until a room callback or a permission handler re-enables it.
                this.mAudioImg.setEnabled(false);
                if(isInRoom){
                    YunxinManager.leaveRoom(mPoliceOrderBean.getRoomId(), mYunxinCallback);
                }else{
                    PoliceOrderDetailActivityPermissionsDispatcher.joinRoomWithPermissionCheck(this);
                }
                break;

            case R.id.police_order_look_map:
                // Value 0 makes startLocation open the map instead of the departure dialog.
                mPermissionType = 0;
                PoliceOrderDetailActivityPermissionsDispatcher.startLocationWithPermissionCheck(this);
                break;

            case R.id.police_order_application_phone:
                // Dials the number as shown in the view, which initUi filled from the bean.
                PoliceOrderDetailActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this,
                        mTvPoliceOrderApplicationPhone.getText().toString());
                break;
            case R.id.police_order_emergency_phone:
                PoliceOrderDetailActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this,
                        mTvPoliceOrderEmergencyPhone.getText().toString());
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //详情加载失败时广播未注册
        if (mMqttReceiver != null) {
            // Unregistered only if it was registered, since it exists only after a successful
            // detail load.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMqttReceiver);
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        EventUtil.unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, which then calls the matching annotated
        // method below.
        PoliceOrderDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @Override
    public void hasReinforcedFailed(BaseResponse response) {
        // Both outcomes re-enable the support button disabled in onclick.
        mBtRequest.setEnabled(true);
        CustomToast.showShort(mContext, response.getMessage());
    }

    @Override
    public void hasReinforcedSuccess(BaseResponse<Boolean> baseResponse) {
        mBtRequest.setEnabled(true);
        // True means a request already exists, so the list of requests opens; false opens the page
        // to create one; both receive the order as JSON.
        if(baseResponse.getData()){
            UiHelp.gotoRequestSupportListActivity(mContext, 0, new Gson().toJson(mPoliceOrderBean));
        }else{
            UiHelp.gotoRequestSupportActivity(mContext, 0, new Gson().toJson(mPoliceOrderBean));
        }
    }

    @Override
    public void getPoliceOrderDetailFailed(BaseResponse<PoliceOrderDetailBean> policeOrderDetailBeanBaseResponse) {
        CustomToast.showShort(mContext, policeOrderDetailBeanBaseResponse.getMessage());
    }

    @Override
    public void getPoliceOrderDetailSuccess(BaseResponse<PoliceOrderDetailBean> response) {
        // The bean must be stored first because the topic names below and initUi both read it.
        mPoliceOrderBean = response.getData();
        //注册mqtt广播
        mMqttReceiver = new MqttReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The filter actions are the exact topic strings, e.g. center id 5 and order id 12 give
        // "TOPIC/CANCEL/5/12"; onReceive matches incoming actions against the same strings.
        intentFilter.addAction("TOPIC/CANCEL/" + mUserInfoBean.getCenterId() + "/" + mPoliceOrderBean.getId());
        intentFilter.addAction("TOPIC/HELPTEXT/" + mUserInfoBean.getCenterId() + "/" + mPoliceOrderBean.getId());
        LocalBroadcastManager.getInstance(this).registerReceiver(mMqttReceiver, intentFilter);


        initUi();
        //监听mqtt取消和helptext
        try {
            // Subscribes to the same two topics the receiver filters on.
            MqttEngine.getInstance().sub("TOPIC/CANCEL/" + mUserInfoBean.getCenterId() +"/"+ mPoliceOrderBean.getId());
            MqttEngine.getInstance().sub("TOPIC/HELPTEXT/" + mUserInfoBean.getCenterId() +"/"+ mPoliceOrderBean.getId());
        } catch (MqttException e) {
            // A subscription failure is only printed; the page still shows the order and the
            // receiver stays registered.
            e.printStackTrace();
        }
    }

    /**
     * Runs only once microphone permission is granted; the returned manager is kept so onEvent can
     * switch between speaker and earpiece.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    public void joinRoom(){
        mAVChatManager = YunxinManager.startRtc(mPoliceOrderBean.getRoomId(), mYunxinCallback);
    }

    /**
     * Reached only with fine location permission; mPermissionType, set just before the check,
     * picks between departure and map.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void startLocation() {
        if (mPermissionType == 1) {
            //出发确认
            mExceptDialog = new CommonDialog.Builder(mContext).setTitle("确定出发吗？")
                    .setPositiveButton("确认", v -> {
                        mExceptDialog.dismiss();
                        // A cached address is sent at once; with none, a one-shot fix is requested
                        // and onLocationChanged sends the start request and dismisses the
                        // progress.
                        mNewLocation = (String) SharePreferencesUtil.get(mContext, "sp_location", "");
                        if (TextUtils.isEmpty(mNewLocation)) {
                            showProgress("正在获取您当前的位置信息");
                            location();
                        }
                        else{
                            mPresenter.startPoliceOrder(mPoliceOrderBean.getId(), mNewLocation);
                        }
                    })
                    .setNegativeButton("返回", v -> {
                        mExceptDialog.dismiss();
                    }).createDialog();
            mExceptDialog.show();
        }
        //查看地图
        else {
            // Map mode 1 opens the transfer page for viewing; startPoliceOrderSuccess opens it
            // with mode 0.
            UiHelp.gotoPoliceTransferActivity(mContext, 1, mPoliceOrderBean.getId());
        }
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone(String phone) {
        // ACTION_CALL places the call directly, which is why this method sits behind the
        // CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Destroys any previous client so only one listener is active, then asks for a single
     * high-accuracy fix with GPS first and an address, which onLocationChanged reads.
     */
    private void location() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);

        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setGpsFirst(true);
        mLocationOption.setNeedAddress(true);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {//定位回调
            // Error code 0 means success: the address is cached under "sp_location", so later
            // departures skip locating, and the start request is sent.
            if (location.getErrorCode() == 0) {//定位成功
                dismissProgress();
                this.mNewLocation = location.getAddress();
                SharePreferencesUtil.put(mContext, "sp_location", mNewLocation);
                LogUtils.i("===================", mNewLocation);
                mPresenter.startPoliceOrder(mPoliceOrderBean.getId(), mNewLocation);
            } else {
                //定位失败
                dismissProgress();
                // On failure no request is sent; the user must tap the button again to retry.
                CustomToast.showShort(mContext, "定位失败，请重试");
                Log.e("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        }
    }

    /**
     * Inner class so it can read the user, the order and the views; it is registered only after
     * the order has loaded, so those fields are already set.
     */
    class MqttReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The dialog cannot be dismissed without confirming; confirming leaves the audio room,
            // posts the completion event and closes the page.
            if (action.equals("TOPIC/CANCEL/" + mUserInfoBean.getCenterId() + "/" + mPoliceOrderBean.getId())) {
                    mDialog = new CommonDialog.Builder(mContext)
                            .setTitle("提示")
                            .setMessage("当前订单已取消")
                            .setPositiveButton("确认", v -> {
                                mDialog.dismiss();
                                YunxinManager.leaveRoom(mPoliceOrderBean.getRoomId(), mYunxinCallback);
                                EventUtil.sendEvent("一键报警完成");
                                PoliceOrderDetailActivity.this.finish();
                            }).setCancelable(false).createDialog();
                    mDialog.show();
            }else if(action.equals("TOPIC/HELPTEXT/" + mUserInfoBean.getCenterId() + "/" + mPoliceOrderBean.getId())){
                // The "message" extra is expected to be a JSON object with a string field "msg",
                // e.g. {"msg":"x"}.
                String message = intent.getStringExtra("message");
                JsonParser jsonParser = new JsonParser();
                String msg = jsonParser.parse(message).getAsJsonObject().get("msg").getAsString();
                // Any help text marks the order urgent in the UI, whatever its original level.
                mTvPoliceOrderLevel.setText("紧急");
                mTvPoliceOrderLevel.setTextColor(mContext.getResources().getColor(R.color.police_level_emergency));
                mLayoutPoliceOrderTag.setVisibility(View.VISIBLE);
                // New texts are appended with a comma: existing "a" plus "b" shows "a,b".
                if(TextUtils.isEmpty(mTvPoliceOrderTag.getText().toString())){
                    mTvPoliceOrderTag.setText(msg);
                }
                else{
                    mTvPoliceOrderTag.setText(mTvPoliceOrderTag.getText().toString()+","+msg);
                }
                EventUtil.sendEvent("刷新一键报警列表");
            }
        }

    }

    @Override
    public void acceptPoliceOrderFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    @Override
    public void acceptPoliceOrderSuccess(BaseResponse baseResponse) {
        // Puts the page into the same state initView sets for type 1, so the next tap starts
        // departure.
        mBtExcept.setText("出发");
        mBtExcept.setBackgroundColor(getResources().getColor(R.color.floatbutton_bg_yellow));
        mType = 1;
        EventUtil.sendEvent("刷新一键报警列表");
        EventUtil.sendEvent("接收报警单");
        try {
            // Publishes an empty payload on the accept topic built from the order's center id.
            MqttEngine.getInstance().pub("TOPIC/ACCEPT/" + mPoliceOrderBean.getCenterId(), "");
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void completePoliceOrderFailed(BaseResponse completePoliceOrderFailed) {
        CustomToast.showShort(mContext, completePoliceOrderFailed.getMessage());
    }

    @Override
    public void completePoliceOrderSuccess(BaseResponse completePoliceOrderSuccess) {
    }

    @Override
    public void startPoliceOrderFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    @Override
    public void startPoliceOrderSuccess(BaseResponse response) {
        // Opens the transfer page in mode 0, refreshes the list and closes this page, which is
        // left after departure.
        UiHelp.gotoPoliceTransferActivity(mContext, 0, mPoliceOrderBean.getId());
        EventUtil.sendEvent("刷新一键报警列表");
        finish();
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    public void onAudioDenied() {
        // Re-enables the audio button that onclick disabled before the permission check.
        mAudioImg.setEnabled(true);
        CustomToast.showShort(mContext, "请到设置界面打开麦克风权限.");
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationDenied() {
        CustomToast.showShort(mContext, "请到设置界面打开定位权限.");
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void onCallDenied() {
        CustomToast.showShort(mContext, "请到设置界面打开电话权限.");
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationNeverAskAgain() {
        // After "never ask again" only the system settings can grant the permission, so the dialog
        // offers a way there.
        showPermissionDialod("打开系统设置，允许”安达通“使用您的位置");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onCallNeverAskAgain() {
        showPermissionDialod("打开系统设置，允许”安达通“使用您的电话");
    }

    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    public void onAudioNeverAskAgain() {
        // Re-enabled here too, since the audio tap disabled it and no room callback will follow.
        mAudioImg.setEnabled(true);
        showPermissionDialod("打开系统设置，允许”安达通“使用您的麦克风");
    }

    /**
     * The positive button opens the app's permission settings page through PermissionUtils; either
     * button closes the dialog.
     */
    private void showPermissionDialod(String title) {
        mCommonDialog = new CommonDialog.Builder(mContext).setTitle(title)
                .setPositiveButton("设置", v -> {
                    mCommonDialog.dismiss();
                    mPermissionUtils.jumpPermissionPage();
                })
                .setNegativeButton("取消", v -> {
                    mCommonDialog.dismiss();
                }).createDialog();
        mCommonDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once the order is loaded, Back also leaves the audio room; in every case the default key
        // handling still runs.
        if(keyCode==KeyEvent.KEYCODE_BACK && mPoliceOrderBean != null){
            YunxinManager.leaveRoom(mPoliceOrderBean.getRoomId(), mYunxinCallback);
         return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void isCancelSuccess(BaseResponse<PoliceOrderDetailBean> response) {
        // Status 3 shows the already-cancelled toast; any other status opens the feedback page in
        // mode 1 for this order.
        if (response.getData().getStatus() == 3) {
            CustomToast.showShort(mContext, "该订单已经取消");
        } else {
            UiHelp.gotoOrderFeedbackActivity(mContext, 1, mPoliceOrderBean.getId());
        }
    }

    @Override
    public void isCancelFailed(BaseResponse<PoliceOrderDetailBean> response) {

    }

    /**
     * 语音事件
     */
    @Subscribe
    public void onEvent(String data){
        // Events before joinRoom are ignored; "press_close_to" turns the speaker off and
        // "keep_away_from" turns it back on.
        LogUtils.i("=================", data);
        if (mAVChatManager == null) {
            return;
        }
        if(data.equals("press_close_to")){
            mAVChatManager.setSpeaker(false);
        }
        else if (data.equals("keep_away_from")){
            mAVChatManager.setSpeaker(true);
        }
    }


}
