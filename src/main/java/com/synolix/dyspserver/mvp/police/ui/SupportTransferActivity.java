/*
 * Shows one reinforcement order passed in as JSON and guides the driver to its location. initView
 * fills the detail texts and prepares the map, which asks for fine location through the generated
 * permission dispatcher; the single high-accuracy fix arrives in onLocationChanged, which centers
 * the map and calls startNavi. startNavi builds start and end points from the fix and the order's
 * coordinates and asks AMapNavi for a driving route; onCalculateRouteSuccess draws that route and
 * starts guidance. The arrived button confirms in a dialog and reports to the presenter, whose
 * arrivedSuccess or arrivedFailed callbacks move on or show a message. Lifecycle methods pass each
 * event to the map view and release the location and navigation clients.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.google.gson.Gson;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.police.SupportBean;
import com.synolix.dyspserver.mvp.police.contract.SupportTransferContract;
import com.synolix.dyspserver.mvp.police.presenter.SupportTransferPresenter;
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
 * 增援订单信息及导航界面
 */
@RuntimePermissions
public class SupportTransferActivity extends NSOBaseActivity<SupportTransferPresenter> implements AMapLocationListener, AMapNaviListener, SupportTransferContract.View {


    @BindView(R.id.map_view)
    AMapNaviView mAMapNaviView;
    @BindView(R.id.support_detail_name)
    TextView mTvName;
    @BindView(R.id.support_detail_phone)
    TextView mTvPhone;
    @BindView(R.id.support_detail_time)
    TextView mTvTime;
    @BindView(R.id.support_detail_remark)
    TextView mTvRemark;
    @BindView(R.id.support_arrived_btn)
    Button mArrivedBtn;
    /**
     * Route endpoints for the navigation request, set in startNavi from the location fix and from
     * the order.
     */
    protected NaviLatLng startPoint;
    protected NaviLatLng endPoint;
    protected List<NaviLatLng> wayPoints;
    private AMap mAMap;
    private UiSettings mUiSettings;
    private AMapNavi mAMapNavi;
    /**
     * Order parsed from the "data" extra in initView; later read for the route end, the phone
     * number and the arrived request, and turned back into JSON for the detail screen.
     */
    private SupportBean mSupportBean;
    /**
     * Location client and its options, created in startLocation; onDestroy stops and destroys the
     * client only when one was created.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Lists handed to calculateDriveRoute; they are final, so each startNavi call appends to the
     * same two lists.
     */
    protected final List<NaviLatLng> startPoints = new ArrayList<>();
    protected final List<NaviLatLng> endPoints = new ArrayList<>();
    /**
     * Starts as the saved "sp_location" preference in initView and is replaced by the fix's
     * address in onLocationChanged.
     */
    private String mAddress;
    private boolean isGetLocation = false;
    /**
     * mType and mRoute come from intent extras and default to 0 when absent; mType is passed on to
     * the arrived request and to the detail screen.
     */
    private int mType, mOrderId, mRoute;
    /**
     * Kept in a field so the dialog's own button lambdas can dismiss it.
     */
    private Dialog mExceptDialog;
    private String mDistance;

    @Override
    protected int getContentView() {
        return R.layout.activity_support_transfer;
    }

    @Override
    protected void createPresenter() {
        // The presenter gets this activity as its view, so arrivedSuccess and arrivedFailed are
        // called back here.
        mPresenter = new SupportTransferPresenter(this, mContext);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        AppManager.getInstance().addActivity(this);
        hideActionBar();
        StatusBarUtil.setStatusBarLightMode(mContext);
        // The map view receives the saved state before initMap calls getMap, and the lifecycle
        // methods below keep passing events to it.
        mAMapNaviView.onCreate(mSavedInstanceState);
        mType = getIntent().getIntExtra("type", 0);
        mRoute = getIntent().getIntExtra("route", 0);
        // Route 1 hides the arrived button, so the route is shown without a way to confirm
        // arrival; any other value, including the default 0, keeps it visible.
        if (mRoute == 1) {
            mArrivedBtn.setVisibility(View.GONE);
        }
        String data = getIntent().getStringExtra("data");
        // The detail lines below read the parsed order directly, so they expect the "data" extra
        // to hold a valid order.
        mSupportBean = new Gson().fromJson(data, SupportBean.class);
        mTvName.setText(mSupportBean.getCreateBy());
        mTvPhone.setText(mSupportBean.getCreatePhone());

        // createTs is a numeric string; parseLong throws NumberFormatException if it is not, and
        // the value is formatted with the pattern given.
        mTvTime.setText(CommonUtils.getTime(Long.parseLong(mSupportBean.getCreateTs()), "yyyy-MM-dd HH:mm:ss"));
        mTvRemark.setText(mSupportBean.getRemark());
        mAddress = (String) SharePreferencesUtil.get(mContext, "sp_location", "");

        // initMap ends with the location request, so navigation starts only once a fix arrives.
        initMap();
    }

    /**
     * Fixed zoom, no zoom buttons and a moved logo; then the permission dispatcher either calls
     * startLocation at once or waits for the user's answer.
     */
    private void initMap() {
        mAMap = mAMapNaviView.getMap();
        mUiSettings = mAMap.getUiSettings();
        //设置高德地图地图缩放级别
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        mUiSettings.setZoomControlsEnabled(false);
        //设置高德地图logo距离底部的距离
        mUiSettings.setLogoBottomMargin(-100);
        //开启定位
        SupportTransferActivityPermissionsDispatcher.startLocationWithCheck(this);
    }

    /**
     * 初始化导航界面控件配置
     */
    private void initNaviOption() {
        // Options are read from the view, changed and written back at the end with setViewOptions;
        // automatic route drawing is off because onCalculateRouteSuccess draws its own overlay
        // with custom start and end icons.
        AMapNaviViewOptions viewOptions = mAMapNaviView.getViewOptions();
        // 设置是否自动绘制路线
        viewOptions.setAutoDrawRoute(false);
        // 设置导航界面布局是否显示
        viewOptions.setLayoutVisible(false);
        //设置引导线颜色
        viewOptions.setLeaderLineEnabled(Color.argb(0XFF, 0XFF, 0X00, 0X00));
        //设置是否显示路况光柱
        viewOptions.setTrafficBarEnabled(false);
        //设置开启自动夜间模式
        viewOptions.setAutoNaviViewNightMode(true);
        //设置导航界面显示设备常亮
        viewOptions.setScreenAlwaysBright(true);
        //设置自动锁车
        viewOptions.setAutoLockCar(true);
        //设置true时候 显示拥堵车道线
        viewOptions.setTrafficLine(false);
        //设置是否显示电子眼气泡
        viewOptions.setCameraBubbleShow(false);
        //设置是否显示模型路口放大图
        viewOptions.setModeCrossDisplayShow(false);
        //设置地图倾斜角度
        viewOptions.setTilt(40);
        //设置默认的缩放等级
        viewOptions.setZoom(18);
        //设置viewOptions
        mAMapNaviView.setViewOptions(viewOptions);
    }

    /**
     * 请求获取定位
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void startLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(this);

        //设置定位模式，高精度
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //是否只定位一次
        mLocationOption.setOnceLocation(true);
        //是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //停止定位
        mLocationClient.stopLocation();
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 初始化定位（优先使用GPS）
     */
    private void location() {
        // Same one-shot, address-returning request as startLocation, but built on the application
        // context and with GPS preferred.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setGpsFirst(true);
        mLocationOption.setNeedAddress(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }

    /**
     * 定位权限被拒绝
     */
    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationDenied() {
        // Only a toast: this class makes no further location request, so the fix that starts
        // navigation never arrives.
        CustomToast.showShort(mContext, "请到设置界面打开定位权限.");
    }


    /**
     * 已被拒绝授权，并勾选了不再提示
     */
    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationNeverAskAgain() {
        // Chosen by the dispatcher when no rationale should be shown after a denial; the outcome
        // is the same as a plain denial.
        CustomToast.showShort(mContext, "请到设置界面打开定位权限.");
    }

    /**
     * 开启 驾车导航
     *
     * @param startLatitude  起点纬度
     * @param startLongitude 起点经度
     */
    private void startNavi(double startLatitude, double startLongitude) {
        //创建AMapNavi并添加导航监听
        mAMapNavi = AMapNavi.getInstance(this);

        // Registering the listener is what routes onCalculateRouteSuccess and the other navigation
        // callbacks to this activity.
        mAMapNavi.addAMapNaviListener(this);

        //设置SDK自带语音播报
        mAMapNavi.setUseInnerVoice(true);
        //初始化导航界面配置
        initNaviOption();
        //设置导航起点
        startPoint = new NaviLatLng(startLatitude, startLongitude);
        //设置导航终点
        endPoint = new NaviLatLng(Double.parseDouble(mSupportBean.getLat()), Double.parseDouble(mSupportBean.getLng()));
        // With setOnceLocation(true) one fix arrives, so each list holds one point when the route
        // is requested; the order's lat and lng strings must parse as doubles or parseDouble
        // throws above.
        startPoints.add(startPoint);
        endPoints.add(endPoint);
        //计算路径
        int strategy = 0;
        try {
            // Only the first preference flag is set; if strategyConvert throws, strategy stays 0
            // and the route is still requested.
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result comes back through onCalculateRouteSuccess or one of the failure callbacks,
        // not as a return value.
        mAMapNavi.calculateDriveRoute(startPoints, endPoints, wayPoints, strategy);

    }

    /**
     * One handler for the three clickable views, chosen by view id.
     */
    @OnClick({R.id.back_img, R.id.support_detail_phone, R.id.support_arrived_btn})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.support_detail_phone:
                // Dials the shown phone through the CALL_PHONE permission check. Without the
                // permission, the number waits in the dispatcher until the user answers.
                SupportTransferActivityPermissionsDispatcher.callPhoneWithCheck(this, mSupportBean.getCreatePhone());
                break;
            case R.id.support_arrived_btn:
                // Arrival is reported only after the user confirms; the negative button just
                // closes the dialog.
                mExceptDialog = new CommonDialog.Builder(mContext)
                        .setTitle("确认到达？")
                        .setPositiveButton("确认", view -> {
                            mExceptDialog.dismiss();
                            // Sends type, order id and record id; the answer comes back through
                            // arrivedSuccess or arrivedFailed.
                            mPresenter.arrived(mType, mSupportBean.getOrderId(), mSupportBean.getId());

                        })
                        .setNegativeButton("返回", view -> {
                            mExceptDialog.dismiss();
                        })
                        .createDialog();
                mExceptDialog.show();
                break;
        }
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone(String phoneNumber) {
        // ACTION_CALL dials at once without going through the dialer, which is why this method
        // needs CALL_PHONE and runs only through the dispatcher.
        Intent phone = new Intent(Intent.ACTION_CALL);
        // The number is appended as is, for example "12345" becomes the URI tel:12345.
        phone.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(phone);
    }

    /**
     * 电话权限被拒绝
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void onCallDenied() {
        // Shown when the user denies but could be asked again; the dispatcher drops the waiting
        // number afterwards.
        CustomToast.showShort(mContext, "请到设置界面打开电话权限.");
    }

    /**
     * 电话权限被拒绝，并勾选了不再提示
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onCallNeverAskAgain() {
        CustomToast.showShort(mContext, "请到设置界面打开电话权限.");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher matches the request code to location or call and runs the granted method
        // or a denial handler; without this forward neither would run after the dialog.
        SupportTransferActivityPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the activity lifecycle; onResume, onPause, onDestroy and
        // onSaveInstanceState each pass the same event to it.
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super; the location client and navigator are released
        // after it, each guarded because a denied permission or a failed fix leaves them
        // uncreated.
        mAMapNaviView.onDestroy();
        super.onDestroy();
        //停止定位，并销毁定位客户端
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationOption = null;
        if (mAMapNavi != null) {
            // Guidance is stopped before the navigator is destroyed.
            mAMapNavi.stopNavi();
            mAMapNavi.destroy();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mAMapNaviView.onSaveInstanceState(outState);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Only error code 0 counts as a fix; any other code is logged and navigation never
            // starts.
            if (aMapLocation.getErrorCode() == 0) {
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                mAddress = aMapLocation.getAddress();
                // Centers the map on the fix at the zoom set in initMap, then uses the same
                // coordinates as the route start.
                mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
                startNavi(latitude, longitude);
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Most listener callbacks below are empty; only onCalculateRouteSuccess(int[]) acts, so route
     * failures, rerouting and arrival events from navigation change nothing on screen.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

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
    public void onCalculateRouteSuccess(int[] ints) {
        // Draws the path AMapNavi has just calculated, with custom start and end icons.
        RouteOverLay routeOverLay = new RouteOverLay(mAMapNaviView.getMap(), mAMapNavi.getNaviPath(), this);
        Bitmap startBit = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_start_point_logo);
        routeOverLay.setStartPointBitmap(startBit);
        Bitmap end = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_end_point_logo);
        routeOverLay.setEndPointBitmap(end);
        // If setWidth throws, the stack trace is printed and the overlay is still added to the
        // map.
        try {
            routeOverLay.setWidth(80);
        } catch (Exception e) {
            e.printStackTrace();
        }

        routeOverLay.addToMap(new int[10], mAMapNavi.getNaviPath().getWayPointIndex());
        // Guidance starts on the calculated path right after it is drawn, with no user action.
        mAMapNavi.startNavi(1);
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onPlayRing(int i) {

    }


    @Override
    public void arrivedSuccess(BaseResponse response) {
        // Posts an event through EventUtil so other screens can reload the reinforcement list
        // before this one closes.
        EventUtil.sendEvent("刷新增援列表");
        // Opens the detail screen with the same type, a fixed 3 and the order as JSON, then closes
        // this screen.
        UiHelp.gotoSupportDetailActivity(mContext, mType, 3, new Gson().toJson(mSupportBean));
        finish();
    }

    @Override
    public void arrivedFailed(BaseResponse response) {
        // Failure only shows the server message; the screen stays open, so the user can press
        // arrived again.
        CustomToast.showShort(mContext, response.getMessage());

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
