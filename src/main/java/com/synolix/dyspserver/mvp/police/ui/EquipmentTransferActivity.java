/*
 * Shows the driving route from the device's position to an equipment order's location and lets the
 * user report arrival there. Startup loads the order detail through the presenter. Its success
 * callback starts a one-shot location fix, whose result plans a drive route, draws it and starts
 * GPS navigation, and navigation updates fill in the remaining distance and time. Confirming
 * arrival sends the cached address and the last remaining distance to the presenter; when no
 * address is cached, it first requests a fresh fix and submits from the location callback. The map
 * view, location client and navigator are released in onDestroy.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.ClickOnUtil;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.police.EquipmentOrderDetailBean;
import com.synolix.dyspserver.log.LogConstant;
import com.synolix.dyspserver.log.UploadLog;
import com.synolix.dyspserver.mvp.police.contract.EquipmentTransferContract;
import com.synolix.dyspserver.mvp.police.presenter.EquipmentTransferPresenter;
import com.synolix.dyspserver.uiwidget.CommonDialog;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.CommonUtils;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The two methods marked as needing fine location are reached through
 * EquipmentTransferActivityPermissionsDispatcher, which runs them at once if the permission is
 * held or requests it first.
 */
@RuntimePermissions
public class EquipmentTransferActivity extends NSOBaseActivity<EquipmentTransferPresenter>
        implements AMapNaviListener, EquipmentTransferContract.View, AMapLocationListener {

    @BindView(R.id.map_view)
    AMapNaviView mAMapNaviView;
    @BindView(R.id.equipment_left_distance)
    TextView mTvLeftDistance;
    @BindView(R.id.equipment_left_time)
    TextView mTvLeftTime;
    @BindView(R.id.equipment_arrived_btn)
    Button mBtnEquipmentArrived;
    @BindView(R.id.equipment_transfer_add)
    TextView mEquipmentTransferAdd;


    private AMap mAMap;
    private UiSettings mUiSettings;
    private Dialog mDialog;

    /**
     * Taken from intent extra "type" with default 0; the value 1 hides the arrival button, and any
     * other value keeps it.
     */
    private int mType;
    /**
     * Taken from intent extra "id" with default 0; used for the detail request, the arrival
     * request and every log entry.
     */
    private int mOrderId;
    private String mHouseName;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private EquipmentOrderDetailBean mEquipmentOrderDetailBean;
    /**
     * Address sent with the arrival. It is seeded from the "sp_location" preference, replaced by
     * the address of each successful fix, and read again from the preference when arrival is
     * confirmed.
     */
    private String mAddress;
    /**
     * Remaining route length in metres as text, written by onNaviInfoUpdate; it stays null until
     * the first navigation update.
     */
    private String mDistance;
    private AMapNavi mAMapNavi;

    // 起点坐标串
    protected final List<NaviLatLng> startPoints = new ArrayList<NaviLatLng>();
    // 终点坐标串
    protected final List<NaviLatLng> endPoints = new ArrayList<NaviLatLng>();
    // 途径点坐标串
    protected List<NaviLatLng> wayPoints;
    // 起点坐标
    protected NaviLatLng startPoint;
    // 终点坐标
    protected NaviLatLng endPoint;
    /**
     * Set only when arrival was confirmed with no cached address. It tells onLocationChanged to
     * submit the arrival once a fix with an address arrives, and is cleared on that submission or
     * on a failed fix.
     */
    private boolean isGetLocation = false;


    @Override
    protected void initView() {
        AppManager.getInstance().addActivity(this);
        hideActionBar();
        StatusBarUtil.setStatusBarLightMode(mContext);
        // The navi view receives its create callback here, before initMap reads its map.
        mAMapNaviView.onCreate(mSavedInstanceState);
        mType = getIntent().getIntExtra("type", 0);
        mOrderId = getIntent().getIntExtra("id", 0);
        mHouseName = getIntent().getStringExtra("houseName");
        if (mType == 1) {
            mBtnEquipmentArrived.setVisibility(View.GONE);
        }
        // An empty string is used when the preference has no value.
        mAddress = (String) SharePreferencesUtil.get(mContext, "sp_location", "");
        initMap();
    }

    /**
     * Fixes the starting camera zoom at 17 and hides the zoom controls; the navigation options
     * applied later set their own zoom and tilt.
     */
    private void initMap() {
        mAMap = mAMapNaviView.getMap();
        mUiSettings = mAMap.getUiSettings();
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setLogoBottomMargin(-100);
    }

    /**
     * Applied on each startNavi call. Automatic route drawing is turned off because
     * onCalculateRouteSuccess draws the route itself with a RouteOverLay and custom start and end
     * icons.
     */
    private void initNaviOption() {
        AMapNaviViewOptions options = mAMapNaviView.getViewOptions();
        options.setAutoDrawRoute(false);
        options.setLayoutVisible(false);
        options.setLeaderLineEnabled(Color.argb(255, 255, 0, 0));
        options.setTrafficBarEnabled(false);
        options.setAutoNaviViewNightMode(true);
        options.setScreenAlwaysBright(true);
        options.setAutoLockCar(true);
        options.setTrafficLine(false);
        options.setCameraBubbleShow(false);
        options.setModeCrossDisplayShow(false);
        options.setTilt(40);
        options.setZoom(18);
        mAMapNaviView.setViewOptions(options);
    }

    /**
     * A route is planned only once the order detail has loaded. A fix requested when arrival is
     * confirmed can arrive before that.
     */
    private void startNavi(double lat, double lng) {
        // The navigator is a shared instance, and this activity registers as its listener each
        // time a route is planned.
        mAMapNavi = AMapNavi.getInstance(this);
        mAMapNavi.addAMapNaviListener(this);
        mAMapNavi.setUseInnerVoice(true);
        initNaviOption();
        startPoint = new NaviLatLng(lat, lng);
        // Without a destination string the route is not planned; a toast is shown instead.
        if (mEquipmentOrderDetailBean != null && !TextUtils.isEmpty(mEquipmentOrderDetailBean.getPoints())) {
            String end = mEquipmentOrderDetailBean.getPoints();
            // points are stored as "lng,lat"
            String[] endArray = end.split(",");
            // For a value "116.40,39.90", index 0 gives longitude 116.40 and index 1 gives
            // latitude 39.90, so the end point becomes (39.90, 116.40).
            endPoint = new NaviLatLng(Double.parseDouble(endArray[1]), Double.parseDouble(endArray[0]));
            // Both lists are cleared so that each fix plans from exactly one start to one end
            // rather than adding to earlier points.
            startPoints.clear();
            endPoints.clear();
            startPoints.add(startPoint);
            endPoints.add(endPoint);
            // The strategy stays 0 if the conversion throws; otherwise it is derived with only the
            // first flag set.
            int strategy = 0;
            try {
                strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The outcome arrives later through onCalculateRouteSuccess or
            // onCalculateRouteFailure.
            mAMapNavi.calculateDriveRoute(startPoints, endPoints, wayPoints, strategy);
        } else {
            CustomToast.showShort(mContext, "未获取到目标位置信息");
        }
    }

    @Override
    public void arrivedEquipmentOrderFalied(BaseResponse msg) {
        // Logs the address and distance that were sent before showing the server message.
        UploadLog.wrirteLog(mContext, LogConstant.EQUIMENT_ARRIVE_FAIL, mOrderId, "{address:" + mAddress + ",distance:" + mDistance + "}");
        CustomToast.showShort(mContext, msg.getMessage());
    }

    @Override
    public void arrivedEquipmentOrderSuccess(BaseResponse msg) {
        UploadLog.wrirteLog(mContext, LogConstant.EQUIMENT_ARRIVE_SUC, mOrderId, "{address:" + mAddress + ",distance:" + mDistance + "}");
        // Broadcasts a refresh event, opens the order detail screen passing 3 with the same order
        // id and house name, then closes this screen.
        EventUtil.sendEvent("刷新设备报警列表");
        UiHelp.gotoEquipmentOrderDetailActivity(mContext, 3, mOrderId, mHouseName);
        finish();
    }

    @Override
    protected void createPresenter() {
        mPresenter = new EquipmentTransferPresenter(this, mContext);
    }

    @Override
    public void getEquipmentOrderDetailFailed(BaseResponse msg) {
        CustomToast.showShort(mContext, msg.getMessage());
    }

    @Override
    public void getEquipmentOrderDetailSuccess(BaseResponse<EquipmentOrderDetailBean> data) {
        // Stored so that startNavi has a destination once the fix started on the next line
        // arrives.
        mEquipmentOrderDetailBean = data.getData();
        mEquipmentTransferAdd.setText(mEquipmentOrderDetailBean.getAddr());
        // Starts the first location fix, requesting the permission first if it is not held.
        EquipmentTransferActivityPermissionsDispatcher.startLocationWithCheck(this);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_equipment_transfer;
    }

    @Override
    protected void initData() {
        // Only the detail request starts here; location and routing follow from its success
        // callback.
        mPresenter.getEquipmentOrderDetail(mOrderId);
    }

    @OnClick({R.id.equipment_arrived_btn, R.id.back_img})
    public void onclick(View v) {
        // Quick repeated taps are ignored so that a second dialog or a second finish is not
        // triggered.
        if (ClickOnUtil.isDoubleClickQuickly()) {
            return;
        }
        switch (v.getId()) {
            case R.id.equipment_arrived_btn:
                mDialog = new CommonDialog.Builder(mContext).setTitle("确定到达吗？")
                        .setPositiveButton("确认", v1 -> {
                            mDialog.dismiss();
                            // Read again at confirm time, replacing any address taken from an
                            // earlier fix on this screen.
                            mAddress = (String) SharePreferencesUtil.get(mContext, "sp_location", "");
                            if (TextUtils.isEmpty(mAddress)) {
                                // Hands the submission over to onLocationChanged; the progress
                                // indicator stays until a fix arrives.
                                isGetLocation = true;
                                UploadLog.wrirteLog(mContext, LogConstant.EQUIMENT_NO_ADDRESS, mOrderId, mDistance);
                                showProgress("正在获取您当前的位置信息");
                                // Uses location(), which discards any existing client before
                                // starting a new one-shot fix.
                                EquipmentTransferActivityPermissionsDispatcher.locationWithCheck(this);
                            } else {
                                UploadLog.wrirteLog(mContext, LogConstant.EQUIMENT_START_ARRIVE, mOrderId, "{address:" + mAddress + ",distance:" + mDistance + "}");
                                // A null address or distance is sent as an empty string; the
                                // distance is still null if no navigation update has arrived.
                                mPresenter.arrivedEquipmentOrder(mOrderId, mAddress == null ? "" : mAddress, mDistance == null ? "" : mDistance);
                            }
                        }).setNegativeButton("返回", v2 -> {
                    mDialog.dismiss();
                }).createDialog();
                mDialog.show();
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view's lifecycle calls follow the activity's so that the map pauses and resumes
        // with the screen.
        mAMapNaviView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mAMapNaviView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super. The location client and navigator are then
        // stopped and destroyed, each only if it was created.
        mAMapNaviView.onDestroy();
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationOption = null;
        if (null != mAMapNavi) {
            mAMapNavi.stopNavi();
            mAMapNavi.destroy();
        }
    }


    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void location() {
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Built on the application context, unlike startLocation, which passes the activity.
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        // Asks for the most recent fix within the one-shot request, an option that startLocation
        // does not set.
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }


    @SuppressLint("MissingPermission")
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //解析定位结果
                double mLat = amapLocation.getLatitude();//获取纬度
                double mLng = amapLocation.getLongitude();//获取经度
                mAddress = amapLocation.getAddress();
                // Each successful fix recentres the map and plans the route again from this
                // position.
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mLat, mLng)));
                startNavi(mLat, mLng);//开始规划路线
                // A pending arrival is submitted only if the fix carried an address; otherwise the
                // flag stays set and the progress indicator stays shown.
                if (isGetLocation && !TextUtils.isEmpty(mAddress)) {
                    dismissProgress();
                    isGetLocation = false;
                    mPresenter.arrivedEquipmentOrder(mOrderId, mAddress, mDistance);
                    UploadLog.wrirteLog(mContext, LogConstant.EQUIMENT_LOCATION_CHANGE, mOrderId, "{address:" + mAddress + ",distance:" + mDistance + "}");
                }
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // Failures are logged. If the arrival is pending, the progress indicator is
                // dismissed and the user can confirm again.
                UploadLog.wrirteLog(mContext, LogConstant.EQUIMENT_LOCATION_ERROR, mOrderId, "{address:" + mAddress + ",distance:" + mDistance + ",mapError:" + amapLocation.getErrorInfo() + "}");
                // Only a pending arrival clears its flag and progress here; a failed first fix
                // leaves the screen without a route.
                if (isGetLocation) {
                    isGetLocation = false;
                    dismissProgress();
                    CustomToast.showShort(mContext, "定位失败，请重试");
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void startLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mLocationClient.setLocationListener(this);
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 单次定位
        mLocationOption.setOnceLocation(true);

        mLocationOption.setNeedAddress(true);
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.stopLocation();
        // 启动定位
        mLocationClient.startLocation();
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationNeverAskAgain() {
        CustomToast.showShort(mContext, "请到设置界面打开定位权限.");
    }

    /**
     * Called from the dispatcher when any requested permission is refused, for either request
     * code.
     */
    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationDenied() {
        CustomToast.showShort(mContext, "请到设置界面打开定位权限.");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher maps the request code back to startLocation or location, or to the denied
        // handler.
        EquipmentTransferActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Most navigation listener callbacks are left empty. Route drawing and the progress display
     * rely only on onCalculateRouteSuccess(int[]) and onNaviInfoUpdate.
     */
    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onGetNavigationText(String text) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // Draws the planned path by hand because automatic drawing is turned off in
        // initNaviOption.
        RouteOverLay routeOverLay = new RouteOverLay(mAMapNaviView.getMap(), mAMapNavi.getNaviPath(), this);
        routeOverLay.setStartPointBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_start_point_logo));
        routeOverLay.setEndPointBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_end_point_logo));
        try {
            // If setting the width throws, the exception is caught so that the route is still
            // added and navigation still starts.
            routeOverLay.setWidth(80f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int[] colors = new int[10];
        colors[0] = 0;
        // The path's way point indices are passed so the overlay can mark any stops on the route.
        routeOverLay.addToMap(colors, mAMapNavi.getNaviPath().getWayPointIndex());
        // Real GPS navigation starts right after drawing; its progress reaches onNaviInfoUpdate.
        mAMapNavi.startNavi(NaviType.GPS);
    }



    /**
     * This result-object variant is empty; drawing happens in the int[] variant above.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    /**
     * A failed plan is not reported, so the distance and time views keep their previous text.
     */
    @Override
    public void onCalculateRouteFailure(int i) {

    }

    /**
     * Left empty; the remaining distance and time come from onNaviInfoUpdate.
     */
    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
        // The field keeps the raw metres as text, for example "12345", for the arrival request and
        // the logs.
        mDistance = naviinfo.getPathRetainDistance() + "";
        // metres to kilometres, one decimal place
        double mDistance = Math.round(naviinfo.getPathRetainDistance() / 100.0) / 10.0;
        mTvLeftDistance.setText(mDistance + "公里");
        // The remaining route time is formatted by CommonUtils.secondFormatString.
        mTvLeftTime.setText(CommonUtils.secondFormatString(naviinfo.getPathRetainTime()));
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }


    /**
     * Left empty like the other camera callbacks, since camera bubbles are hidden in
     * initNaviOption.
     */
    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }
}
