/*
 * Shows the live track and details of one police order on an AMap map, and lets the officer call
 * the contacts, listen to the room audio and report arrival. Loading is chained: initView reads
 * the intent and starts the MQTT service, initData asks the presenter for the order detail, its
 * success stores mPoliceOrderBean, registers a local broadcast receiver, builds the UI and map,
 * and then requests the trajectory history, whose success draws the line and subscribes to live
 * location pushes. Live MQTT messages come back as local broadcasts and extend the line, add help
 * tags or announce cancellation. Many callbacks read mPoliceOrderBean, so they depend on the
 * detail call having succeeded first.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.police.LatAndLngBean;
import com.synolix.dyspserver.bean.police.PoliceOrderDetailBean;
import com.synolix.dyspserver.inter.YunxinCallback;
import com.synolix.dyspserver.mqttservice.MqttEngine;
import com.synolix.dyspserver.mqttservice.MqttService;
import com.synolix.dyspserver.mvp.police.YunxinManager;
import com.synolix.dyspserver.mvp.police.adapter.TagListAdapter;
import com.synolix.dyspserver.mvp.police.contract.PoliceTransferContract;
import com.synolix.dyspserver.mvp.police.presenter.PoliceTransferPresenter;
import com.synolix.dyspserver.uiwidget.CommonDialog;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.LogUtils;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;
import com.synolix.ht_mqtt.mqttv3.MqttException;
import com.netease.nimlib.sdk.avchat.AVChatManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates PoliceTransferActivityPermissionsDispatcher from these
 * annotations; the WithPermissionCheck calls below go through it, and it runs location or
 * callPhone only once the permission is granted.
 */
@RuntimePermissions
public class PoliceTransferActivity extends NSOBaseActivity<PoliceTransferPresenter>
        implements AMapLocationListener, AMap.InfoWindowAdapter, PoliceTransferContract.View {

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.police_transfer_application_name)
    TextView mTvApplicationName;
    @BindView(R.id.police_transfer_application_phone)
    TextView mTvApplicationPhone;
    @BindView(R.id.police_transfer_emergency_name)
    TextView mTvEmergencyName;
    @BindView(R.id.police_transfer_emergency_phone)
    TextView mTvEmergencyPhone;
    @BindView(R.id.police_tag_recyclerview)
    RecyclerView mTagRecyclerView;
    @BindView(R.id.police_info_layout)
    LinearLayout mLayoutPoliceInfo;
    @BindView(R.id.police_transfer_audio)
    ImageView mAudioImg;
    @BindView(R.id.police_transfer_audio_tv)
    TextView mPoliceTransferAudioTv;

    /**
     * Created either in initUI from the order's help text or in the receiver when the first pushed
     * tag arrives; it is given mTags as its data.
     */
    private TagListAdapter mTagListAdapter;
    /**
     * Tag list shared by initUI and the HELPTEXT broadcast branch, which appends to it and hands
     * it back to the adapter.
     */
    private List<String> mTags;
    /**
     * The current end-point marker; drawLine removes it before adding a new one, so only one end
     * bubble is shown at a time.
     */
    private Marker marker;
    private TextView nameTV;

    /**
     * Null until getPoliceOrderDetailSuccess runs; onDestroy checks it because the load may have
     * failed.
     */
    private PoliceOrderDetailBean mPoliceOrderBean;

    //位置信息
    public AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private MyLocationStyle mMyLocationStyle;
    private UiSettings mUiSettings;
    private AMap mAMap;
    /**
     * False until the first successful fix, which centers the camera once; later fixes leave the
     * camera where the user put it.
     */
    private boolean mIsNoveToCenter = false;


    //轨迹纠偏
    /**
     * 轨迹纠偏接口
     */
    private LBSTraceClient lbsTraceClient;
    /**
     * 线程池
     */
    private final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    // 原始轨迹点
    private List<LatAndLngBean> mLatAndLngBeans;
    // 纠偏后轨迹点
    private List<LatLng> mLatLngs;
    private boolean mIsFirstLocation = true;
    /**
     * Registered in getPoliceOrderDetailSuccess only, so it stays null if the detail never loaded.
     */
    private LocationReceiver mLocationReceiver;

    /**
     * 类型，为1时隐藏报警人信息
     */
    private int mType;

    /**
     * Order id from the intent extra "id" (0 when absent), used only for the first detail request;
     * later calls use the id inside mPoliceOrderBean.
     */
    private int mId;

    //云信
    private AVChatManager mAVChatManager;
    /**
     * Shared by the audio button and onDestroy so join and leave results update the same views and
     * the shared isInRoom flag.
     */
    private YunxinCallback mYunxinCallback;

    /**
     * Parsed from the "personinfo" preference; its center id and user id go into the MQTT service
     * intent and the CANCEL and HELPTEXT topic names.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Holds whichever dialog was built last, the arrival prompt or the cancellation notice; each
     * lambda dismisses through this field.
     */
    private Dialog mDialog;

    /**
     * Preference key under which every successful fix stores its street address, so the arrival
     * button can reuse it without a new fix.
     */
    public static final String POLICE_STREET_ADDRESS = "sp_location";

    private String mNewLocation;

    /**
     * Set when arrival is confirmed; onLocationChanged clears it and sends arrival on the next fix
     * that has a non-empty address.
     */
    private boolean isGetLocation = false;

    /**
     * Built as a field of the activity, so it posts to the main thread; message 0 carries the end
     * address in obj and draws whatever is in mLatLngs at that moment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                drawLine(mLatLngs, (String) msg.obj);
            }
        }
    };

    /**
     * 轨迹纠偏
     */
    private void lbsTrace(List<LatAndLngBean> mLatAndLngBeans, String endAddress) {
        // Building the point list and starting the correction run on the single background thread;
        // results come back through the TraceListener below.
        singleThreadExecutor.execute(() -> {
            List<TraceLocation> traceLocations = new ArrayList<>();
            for (int i = 0; i < mLatAndLngBeans.size(); i++) {
                TraceLocation location = new TraceLocation();
                LatAndLngBean latAndLngBean = PoliceTransferActivity.this.mLatAndLngBeans.get(i);
                // Latitude and longitude are stored as strings and parsed here; a non-numeric
                // value throws NumberFormatException inside the executor task.
                location.setLatitude(Double.parseDouble(latAndLngBean.getLat()));
                location.setLongitude(Double.parseDouble(latAndLngBean.getLng()));
                location.setSpeed(latAndLngBean.getSpeed());
                location.setBearing(latAndLngBean.getBear());
                location.setTime(latAndLngBean.getTime());
                traceLocations.add(location);
            }
            lbsTraceClient.queryProcessedTrace(1, traceLocations, 1, new TraceListener() {
                /**
                 * 轨迹纠偏完成后调用
                 *
                 * @param lineId 请求时轨迹对应的线路id
                 * @param linepoints 纠偏后的轨迹点
                 * @param distance  纠偏后该段轨迹的距离
                 * @param waitTime 纠偏等待时间
                 */
                @Override
                public void onFinished(int lineId, List<LatLng> linepoints, int distance, int waitTime) {
                    dismissProgress();
                    // A corrected result is used only if it has at least two points; otherwise
                    // mLatLngs is rebuilt from the raw points so there is always something to
                    // draw.
                    if (linepoints != null && linepoints.size() >= 2) {
                        PoliceTransferActivity.this.mLatLngs = linepoints;
                    } else {
                        if (PoliceTransferActivity.this.mLatLngs == null) {
                            PoliceTransferActivity.this.mLatLngs = new ArrayList<>();
                        } else {
                            PoliceTransferActivity.this.mLatLngs.clear();
                        }
                        for (int i = 0; i < PoliceTransferActivity.this.mLatAndLngBeans.size(); i++) {
                            PoliceTransferActivity.this.mLatLngs.add(new LatLng(Double.parseDouble(PoliceTransferActivity.this.mLatAndLngBeans.get(i).getLat()), Double.parseDouble(PoliceTransferActivity.this.mLatAndLngBeans.get(i).getLng())));
                        }

                    }

                    // With two or more raw points, the raw first point is put in front and the raw
                    // last point at the end, so a corrected list of 5 from 3 raw points becomes 7
                    // and the line still touches the real start and end.
                    if (PoliceTransferActivity.this.mLatAndLngBeans != null && PoliceTransferActivity.this.mLatAndLngBeans.size() > 1) {
                        LatLng start = new LatLng(Double.parseDouble(PoliceTransferActivity.this.mLatAndLngBeans
                                .get(0).getLat()), Double.parseDouble(PoliceTransferActivity.this.mLatAndLngBeans.get(0).getLng()));
                        PoliceTransferActivity.this.mLatLngs.add(0, start);
                        PoliceTransferActivity.this.mLatLngs.add(new LatLng(Double.parseDouble(PoliceTransferActivity.this.mLatAndLngBeans
                                .get(PoliceTransferActivity.this.mLatAndLngBeans.size() - 1).getLat()), Double.parseDouble(PoliceTransferActivity.this.mLatAndLngBeans
                                .get(PoliceTransferActivity.this.mLatAndLngBeans.size() - 1).getLng())));
                    }

                    // Drawing is handed to mHandler rather than done here so the map is touched
                    // only from the main thread.
                    Message msg = mHandler.obtainMessage();
                    msg.obj = endAddress;
                    msg.what = 0;
                    PoliceTransferActivity.this.mHandler.sendMessage(msg);
                }

                /**
                 * 轨迹纠偏失败后调用
                 * @param errorCode  错误编码
                 * @param errorInfo  错误信息
                 */
                @Override
                public void onRequestFailed(int errorCode, String errorInfo) {
                    dismissProgress();
                    LogUtils.i(TAG, errorInfo);
                    // On failure the raw points are drawn unchanged, so the user still sees the
                    // uncorrected track.
                    PoliceTransferActivity.this.mLatLngs = new ArrayList<>();
                    for (int i = 0; i < PoliceTransferActivity.this.mLatAndLngBeans.size(); i++) {
                        PoliceTransferActivity.this.mLatLngs.add(new LatLng(Double.parseDouble(PoliceTransferActivity.this.mLatAndLngBeans
                                .get(i).getLat()), Double.parseDouble(PoliceTransferActivity.this.mLatAndLngBeans.get(i).getLng())));
                    }
                    Message msg = mHandler.obtainMessage();
                    msg.obj = endAddress;
                    msg.what = 0;
                    PoliceTransferActivity.this.mHandler.sendMessage(msg);
                }

                /**
                 * 轨迹纠偏中步骤执行完后调用
                 * @param lineId 请求时轨迹对应的线路id
                 * @param index 当次处理的轨迹所在总数的位置
                 * @param segments 纠偏后的轨迹
                 */
                @Override
                public void onTraceProcessing(int lineId, int index, List<LatLng> segments) {
                    LogUtils.i(TAG, lineId + ";" + index + ";");
                }
            });

        });
    }

    /**
     * 画线
     *
     * @param linepoints :轨迹点
     */
    private void drawLine(List<LatLng> linepoints, String endAddress) {
        // Only the previous end marker is removed; each call adds another start marker and another
        // polyline on top of the ones already on the map.
        if (marker != null) {
            marker.remove();
        }
        // 添加起点Marker
        MarkerOptions startmarkerOptions = new MarkerOptions();
        // linepoints must hold at least one point or get(0) throws; with one point the start and
        // end markers sit on the same spot.
        startmarkerOptions.position(linepoints.get(0));
        startmarkerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_start_point_logo)));
        startmarkerOptions.setFlat(true);
        startmarkerOptions.anchor(0.5f, 0.5f);
        mAMap.addMarker(startmarkerOptions);

        // 添加终点Marker
        MarkerOptions endmarkerOptions = new MarkerOptions();
        endmarkerOptions.position(linepoints.get(linepoints.size() - 1));
        // The snippet is what getInfoWindow puts in the bubble; an empty address shows the fixed
        // no-address text instead.
        endmarkerOptions.snippet(TextUtils.isEmpty(endAddress) ? "暂无地址信息" : endAddress);
        endmarkerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_end_point)));
        endmarkerOptions.setFlat(true);
        endmarkerOptions.anchor(0.5f, 0.5f);
        marker = mAMap.addMarker(endmarkerOptions);
        // Setting this activity as adapter makes the shown info window use the custom bubble from
        // getInfoWindow.
        mAMap.setInfoWindowAdapter(this);
        marker.showInfoWindow();

        // 添加轨迹线
        mAMap.addPolyline(new PolylineOptions().addAll(linepoints).width(50)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_line)));
    }

    /**
     * Needs mMapView.onCreate to have run in initView first; it is reached only through initUI,
     * after the order detail has loaded.
     */
    private void initMap() {
        mAMap = mMapView.getMap();
        mUiSettings = mAMap.getUiSettings();
        //设置指南针是否显示
        mUiSettings.setCompassEnabled(true);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
        //设置缩放按钮是否显示
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setLogoBottomMargin(-100);
        // Starts the continuous 5-second location updates that keep the cached address fresh and
        // center the map on the first fix.
        startLocation();
    }

    private void initUI() {
        mTvApplicationName.setText(mPoliceOrderBean.getApplicantName());
        mTvApplicationPhone.setText(mPoliceOrderBean.getApplicantPhone());
        mTvEmergencyName.setText(mPoliceOrderBean.getEmergencyContact());
        mTvEmergencyPhone.setText(mPoliceOrderBean.getEmergencyPhone());

        if (!TextUtils.isEmpty(mPoliceOrderBean.getHelpText())) {
            // Help text is a comma-separated list, for example "a,b" gives two tags; a text of
            // only commas such as "," splits to an empty array, which is why the length is
            // checked.
            String[] helpTexts = mPoliceOrderBean.getHelpText().split(",");
            if (helpTexts.length > 0) {
                mTagRecyclerView.setVisibility(View.VISIBLE);
                mTags = new ArrayList<>();
                for (int i = 0; i < helpTexts.length; i++) {
                    mTags.add(helpTexts[i]);
                }
                mTagRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                mTagListAdapter = new TagListAdapter(R.layout.item_layout_helptag, mTags);
                mTagRecyclerView.setAdapter(mTagListAdapter);
            } else {
                mTagRecyclerView.setVisibility(View.GONE);
            }
        } else {
            mTagRecyclerView.setVisibility(View.GONE);
        }

        initMap();

    }

    @OnClick({R.id.police_arrived_btn, R.id.back_img, R.id.police_transfer_application_phone,
            R.id.police_transfer_emergency_phone, R.id.police_transfer_audio})
    public void onclick(View view) {
        // A second tap arriving too quickly after the first is dropped, so one tap cannot open two
        // dialogs or start two calls.
        if (ClickOnUtil.isDoubleClickQuickly()) {
            return;
        }
        switch (view.getId()) {
            case R.id.police_arrived_btn:
                mDialog = new CommonDialog.Builder(mContext)
                        .setTitle("确定到达么？")
                        .setPositiveButton("确认", v -> {
                            mDialog.dismiss();
                            // The flag is raised before the branch, so the next fix that has an
                            // address will also send arrival; with no cached address the request
                            // waits for that fix, via the permission check and a one-shot
                            // location.
                            isGetLocation = true;
                            mNewLocation = (String) SharePreferencesUtil.get(mContext, POLICE_STREET_ADDRESS, "");
                            if (TextUtils.isEmpty(mNewLocation)) {
                                PoliceTransferActivityPermissionsDispatcher.locationWithPermissionCheck(this);
                            } else {
                                mPresenter.arrivePoliceOrder(mPoliceOrderBean.getId(), mNewLocation != null ? mNewLocation : "");
                            }
                        })
                        .setNegativeButton("返回", v -> mDialog.dismiss())
                        .createDialog();
                mDialog.show();
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.police_transfer_application_phone:
                // Dials whatever number the text view currently shows, after the CALL_PHONE check.
                PoliceTransferActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, mTvApplicationPhone.getText().toString());
                break;
            case R.id.police_transfer_emergency_phone:
                PoliceTransferActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, mTvEmergencyPhone.getText().toString());
                break;
            case R.id.police_transfer_audio:
                // Disabled until a YunxinCallback result enables it again, so a join or leave
                // cannot be sent twice while one is pending.
                mAudioImg.setEnabled(false);
                // The static isInRoom flag on PoliceOrderDetailActivity decides between leaving
                // and joining and is updated by the callback, so both screens agree on the room
                // state.
                if (PoliceOrderDetailActivity.isInRoom) {
                    YunxinManager.leaveRoom(mPoliceOrderBean.getRoomId(), mYunxinCallback);
                } else {
                    mAVChatManager = YunxinManager.startRtc(mPoliceOrderBean.getRoomId(), mYunxinCallback);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives every String event posted on the bus; only the two names below change the output,
     * and nothing happens before audio has been started and mAVChatManager set.
     */
    @Subscribe
    public void onEvent(String receverName) {
        if (mAVChatManager == null) {
            return;
        }
        if (receverName.equals("press_close_to")) {
            // "press_close_to" turns the speaker off and "keep_away_from" turns it on.
            mAVChatManager.setSpeaker(false);
        } else if (receverName.equals("keep_away_from")) {
            mAVChatManager.setSpeaker(true);
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_police_transfer;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new PoliceTransferPresenter(this, mContext);
    }

    @Override
    protected void initData() {
        mPresenter.getPoliceOrderDetail(mId);
    }

    @Override
    protected void initView() {
        // Paired with EventUtil.unregister in onDestroy; registration lets onEvent receive the
        // speaker events.
        EventUtil.register(this);
        // Adding the activity to AppManager lets the cancellation dialog close it together with
        // the rest through finishAllActivity.
        AppManager.getInstance().addActivity(this);
        hideActionBar();
        StatusBarUtil.setStatusBarLightMode(mContext);
        // Must run before initMap calls getMap, and mSavedInstanceState restores the map state
        // saved in onSaveInstanceState.
        mMapView.onCreate(mSavedInstanceState);

        mType = getIntent().getIntExtra("type", 0);
        mId = getIntent().getIntExtra("id", 0);
        String personinfo = (String) SharePreferencesUtil.get(mContext, "personinfo", "");
        mUserInfoBean = new Gson().fromJson(personinfo, UserInfoBean.class);

        // Type 1 hides the applicant and emergency contact block.
        if (mType == 1) {
            mLayoutPoliceInfo.setVisibility(View.GONE);
        }

        if (PoliceOrderDetailActivity.isInRoom) {
            mPoliceTransferAudioTv.setText("播放中...");
        } else {
            mPoliceTransferAudioTv.setText("播放语音");
        }

        mYunxinCallback = new YunxinCallback() {
            @Override
            public void joinRoomFailed() {
                mAudioImg.setEnabled(true);
                CustomToast.showShort(mContext, "一键报警设备连接异常，暂时无法获取语音");
            }

            @Override
            public void joinRoomSuccess() {
                mAudioImg.setEnabled(true);
                PoliceOrderDetailActivity.isInRoom = true;
                mPoliceTransferAudioTv.setText("播放中...");
            }

            @Override
            public void leaveRoomFailed() {
                // leaveRoom is also issued from onDestroy, so the leave callbacks check the views
                // for null before touching them.
                if (mAudioImg != null) mAudioImg.setEnabled(true);
            }

            @Override
            public void leaveRoomSuccess() {
                if (mAudioImg != null) mAudioImg.setEnabled(true);
                PoliceOrderDetailActivity.isInRoom = false;
                if (mPoliceTransferAudioTv != null) mPoliceTransferAudioTv.setText("播放语音");
            }
        };

        lbsTraceClient = new LBSTraceClient(getApplicationContext());

        // Starts the MQTT service with the center and user ids; messages for subscribed topics
        // come back as local broadcasts handled by LocationReceiver.
        Intent intent = new Intent(mContext, MqttService.class);
        intent.putExtra("centerid", mUserInfoBean.getCenterId());
        intent.putExtra("userid", mUserInfoBean.getId());
        mContext.startService(intent);

        showProgress("正在获取用户轨迹...");
    }

    @Override
    public void getPoliceOrderDetailSuccess(BaseResponse<PoliceOrderDetailBean> baseResponse) {
        // Stored first because the trajectory request, the topic names, initUI and the receiver
        // all read it.
        mPoliceOrderBean = baseResponse.getData();
        // Its success draws the history and then subscribes to LOCATION, so live points are
        // appended after the history is already in the lists.
        mPresenter.getTrajectoryHistory(mPoliceOrderBean.getId());
        mLocationReceiver = new LocationReceiver();
        // The receiver is registered for all three topic actions before the CANCEL and HELPTEXT
        // subscriptions below, so no forwarded message arrives before it can be handled.
        IntentFilter filter = new IntentFilter();
        filter.addAction("TOPIC/LOCATION/" + mPoliceOrderBean.getId());
        filter.addAction("TOPIC/CANCEL/" + mUserInfoBean.getCenterId() + "/" + mPoliceOrderBean.getId());
        filter.addAction("TOPIC/HELPTEXT/" + mUserInfoBean.getCenterId() + "/" + mPoliceOrderBean.getId());
        LocalBroadcastManager.getInstance(this).registerReceiver(mLocationReceiver, filter);
        initUI();
        try {
            // A subscription failure is only printed; the screen keeps working without those
            // pushes.
            MqttEngine.getInstance().sub("TOPIC/CANCEL/" + mUserInfoBean.getCenterId() + "/" + mPoliceOrderBean.getId());
            MqttEngine.getInstance().sub("TOPIC/HELPTEXT/" + mUserInfoBean.getCenterId() + "/" + mPoliceOrderBean.getId());
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPoliceOrderDetailFailed(BaseResponse<PoliceOrderDetailBean> data) {
        CustomToast.showShort(mContext, data.getMessage());
    }

    /**
     * Run through the permission dispatcher when arrival has no cached address; it asks for a
     * single high-accuracy fix with address, replacing and destroying the continuous client from
     * startLocation.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void location() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否返回最新位置
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationClient.setLocationOption(mLocationOption);
        // Stopped before starting so the new options apply to a fresh request.
        mLocationClient.stopLocation();
        //启动一次定位
        mLocationClient.startLocation();
    }

    /**
     * The blue-dot icon is custom and both accuracy circle colors have alpha 0, so no accuracy
     * ring is drawn around it.
     */
    private void startLocation() {
        mMyLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        mMyLocationStyle.myLocationType(0);
        mMyLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_mine_logo));
        mMyLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        mMyLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        mAMap.setMyLocationEnabled(true);
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setGpsFirst(true);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        mLocationOption.setNeedAddress(true);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }

    /**
     * 定位监听
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            // Error code 0 is the AMap success code; any other code is only logged.
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                mNewLocation = aMapLocation.getAddress();
                // Every successful fix overwrites the cached address, which the arrival button
                // reads later.
                SharePreferencesUtil.put(mContext, POLICE_STREET_ADDRESS, mNewLocation);

                aMapLocation.getSpeed();
                if (!mIsNoveToCenter) {
                    mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
                    mIsNoveToCenter = true;
                    mAMap.setMyLocationStyle(mMyLocationStyle);
                } else {
                    // After the first fix the style is reapplied only when accuracy is under 100
                    // m; a 150 m fix leaves it untouched.
                    if (aMapLocation.getAccuracy() < 100f) {
                        mAMap.setMyLocationStyle(mMyLocationStyle);
                    }
                }

                //操作地址接口
                if (isGetLocation && !TextUtils.isEmpty(mNewLocation)) {
                    isGetLocation = false;
                    mPresenter.arrivePoliceOrder(mPoliceOrderBean.getId(), mNewLocation);
                }

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public View getInfoContents(Marker arg0) {
        // Returning null here leaves getInfoWindow's view as the whole bubble.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new bubble is inflated on every call and filled with the marker's snippet, which
        // drawLine set to the end address.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_endpoint_bubble, null);
        nameTV = view.findViewById(R.id.ic_end_address);
        nameTV.setText(marker.getSnippet());
        return view;
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationDenied() {
        CustomToast.showShort(mContext, "请到设置界面打开定位权限.");
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationNeverAskAgain() {
        CustomToast.showShort(mContext, "请到设置界面打开定位权限.");
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void onCallDenied() {
        CustomToast.showShort(mContext, "请到设置界面打开电话权限.");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onCallNeverAskAgain() {
        CustomToast.showShort(mContext, "请到设置界面打开电话权限.");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the generated dispatcher can run location or callPhone, or the
        // denied and never-ask handlers.
        PoliceTransferActivityPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the location client, receiver and room are released.
        mMapView.onDestroy();
        super.onDestroy();
        // 订单详情未加载成功时定位与广播都未初始化
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }

        if (mPoliceOrderBean != null) {
            // Leaves the audio room when the screen closes; the callback then updates isInRoom.
            YunxinManager.leaveRoom(mPoliceOrderBean.getRoomId(), mYunxinCallback);
        }
        if (mLocationReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mLocationReceiver);
        }
        EventUtil.unregister(this);

        if (mPoliceOrderBean != null) {
            try {
                // Only the LOCATION topic is unsubscribed here.
                MqttEngine.getInstance().unsub("TOPIC/LOCATION/" + mPoliceOrderBean.getId());
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void arrivePoliceOrderSuccess(BaseResponse baseResponse) {
        // Tells other screens to refresh the alarm list, then opens the order detail screen with
        // mode 3 for this order and closes this one.
        EventUtil.sendEvent("刷新一键报警列表");
        UiHelp.gotoPoliceOrderDetailActivity(mContext, 3, mPoliceOrderBean.getId());
        finish();
    }

    @Override
    public void arrivePoliceOrderFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    @Override
    public void getTrajectoryHistorySuccess(BaseResponse<List<LatAndLngBean>> baseResponse) {
        mLatAndLngBeans = baseResponse.getData();
        // History points are drawn as received, not corrected; with 4 points the start marker sits
        // on the first and the end marker on the fourth with that point's address.
        if (mLatAndLngBeans != null && mLatAndLngBeans.size() > 0) {
            mLatLngs = new ArrayList<>();
            for (int i = 0; i < mLatAndLngBeans.size(); i++) {
                mLatLngs.add(new LatLng(Double.parseDouble(mLatAndLngBeans.get(i).getLat()), Double.parseDouble(mLatAndLngBeans.get(i).getLng())));
            }
            drawLine(mLatLngs, mLatAndLngBeans.get(mLatAndLngBeans.size() - 1).getAdd());
        }
        try {
            //订阅位置推送数据
            MqttEngine.getInstance().sub("TOPIC/LOCATION/" + mPoliceOrderBean.getId());
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getTrajectoryHistoryFailed(BaseResponse baseResponse) {
        CustomToast.showShort(mContext, baseResponse.getMessage());
    }

    //接收MQTT推送转发的广播
    class LocationReceiver extends BroadcastReceiver {
        /**
         * Action strings are rebuilt the same way as the IntentFilter in
         * getPoliceOrderDetailSuccess; mPoliceOrderBean is set before registration, so it is
         * non-null here.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("TOPIC/LOCATION/" + mPoliceOrderBean.getId())) {
                String msg = intent.getStringExtra("message");
                Log.e("MqttEngine", "广播接收器接收到的消息: " + action + "[" + msg.toString() + "]");
                Gson gson = new Gson();
                // Each pushed point is added to both the raw list and the drawn list, and the
                // whole line is redrawn with the new point as the end.
                LatAndLngBean latAndLngBean2 = gson.fromJson(msg, LatAndLngBean.class);
                if (mLatAndLngBeans == null) {
                    mLatAndLngBeans = new ArrayList<>();
                }
                mLatAndLngBeans.add(latAndLngBean2);
                if (mLatLngs == null) {
                    mLatLngs = new ArrayList<>();
                }
                mLatLngs.add(new LatLng(Double.parseDouble(latAndLngBean2.getLat()), Double.parseDouble(latAndLngBean2.getLng())));
                drawLine(mLatLngs, latAndLngBean2.getAdd());
            } else if (action.equals("TOPIC/CANCEL/" + mUserInfoBean.getCenterId() + "/" + mPoliceOrderBean.getId())) {
                // A pushed cancellation shows a non-cancelable dialog; confirming sends the
                // refresh and finish events and closes every activity tracked by AppManager.
                mDialog = new CommonDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("当前订单已取消")
                        .setPositiveButton("确认", v -> {
                            mDialog.dismiss();
                            EventUtil.sendEvent("刷新一键报警列表");
                            EventUtil.sendEvent("一键报警完成");
                            AppManager.getInstance().finishAllActivity();
                        }).setCancelable(false)
                        .createDialog();
                mDialog.show();
            } else if (action.equals("TOPIC/HELPTEXT/" + mUserInfoBean.getCenterId() + "/" + mPoliceOrderBean.getId())) {
                // The message is JSON with a "msg" field; its value becomes a new tag at the end
                // of mTags.
                String message = intent.getStringExtra("message");
                JsonParser parser = new JsonParser();  //创建JSON解析器
                JsonObject object = parser.parse(message).getAsJsonObject();  //创建JsonObject对象
                String msg = object.get("msg").getAsString();
                if (mTags == null) {
                    mTags = new ArrayList<>();
                }
                mTags.add(msg);
                // If the order had no help text, initUI never built the adapter, so the first
                // pushed tag creates it and shows the list.
                if (mTagListAdapter == null) {
                    mTagRecyclerView.setVisibility(View.VISIBLE);
                    mTagRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    mTagListAdapter = new TagListAdapter(R.layout.item_layout_helptag, mTags);
                    mTagRecyclerView.setAdapter(mTagListAdapter);
                }
                mTagListAdapter.setNewData(mTags);
                // Other screens are told to refresh the alarm list after a tag is added.
                EventUtil.sendEvent("刷新一键报警列表");
            }
        }
    }

}
