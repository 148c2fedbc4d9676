/*
 * Shows a driving-navigation map for one help order and lets the user confirm arrival. Startup
 * runs as a chain. initView reads the order id and route mode from the intent, initData asks the
 * presenter for the order detail, and findOrderDetailSuccess stores it and calls initMap. initMap
 * requests fine-location permission through the dispatcher, and once location runs, the first
 * successful fix with an address fills the labels and calls startNavi. startNavi picks the
 * endpoints for the route mode and requests a drive route; onCalculateRouteSuccess draws it and
 * starts guidance, and onNaviInfoUpdate then refreshes the remaining distance and time. The order
 * detail bean is shared state read by the location, navigation and click handlers; location
 * handling only starts after it has loaded.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.Manifest;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.police.OnlineHelpDetailBean;
import com.synolix.dyspserver.mvp.police.contract.OnlineHelpDetailContract;
import com.synolix.dyspserver.mvp.police.presenter.OnlineHelpDetailPresenter;
import com.synolix.dyspserver.uiwidget.CommonDialog;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.CommonUtils;
import com.synolix.dyspserver.utils.EventUtil;
import com.synolix.dyspserver.utils.UiHelp;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 订单导航页
 */
@RuntimePermissions
public class OnlineHelpTransferActivity extends NSOBaseActivity<OnlineHelpDetailPresenter> implements AMapLocationListener,  AMapNaviListener, OnlineHelpDetailContract.View {
    /**
     * Created in startLocation and released in onDestroy; it stays null when permission is never
     * granted, hence the null check there.
     */
    public AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption = null;
    @BindView(R.id.equipment_transfer_start)
    TextView mTvStart; //起点
    @BindView(R.id.equipment_transfer_end)
    TextView mTvEnd; //终点
    @BindView(R.id.online_transfer_btn)
    Button mBtnSubmit; //确认到达
    @BindView(R.id.equipment_left_distance)
    TextView mTvLeftDistance; //剩余距离
    @BindView(R.id.equipment_left_time)
    TextView mTvLeftTime; //剩余时间
    @BindView(R.id.map_view)
    AMapNaviView mAMapNaviView; //地图
    private UiSettings mUiSettings;
    private AMap mAMap;
    private AMapNavi mAMapNavi;
    protected NaviLatLng startPoint;//起点
    protected NaviLatLng endPoint;  //终点
    protected List<NaviLatLng> wayPoints; //途经点
    /**
     * startNavi appends one point to each list. It runs once per activity because of the
     * isGetLocation gate, so each list holds the single pair used for the calculation.
     */
    protected final List<NaviLatLng> startPoints = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> endPoints = new ArrayList<NaviLatLng>();
    /**
     * Lets only the first successful fix with a non-empty address set the labels and start
     * navigation. Fixes keep arriving every 2000 ms afterwards but are ignored once this is false.
     */
    private boolean isGetLocation = true;
    private OnlineHelpDetailBean mOnlineHelpDetailBean;
    /**
     * Order id from the "id" extra, 0 when absent; initData sends it to the presenter.
     */
    private int mOrderId;
    private Dialog mExceptDialog;
    private String mDistance;
    /**
     * Route mode from the "route" extra. startNavi and onLocationChanged both branch on it, and
     * only mode 0 shows the arrival button.
     */
    private int mRoute = 0;
    private String mAddress;

    //初始化地图获取布局控件对象.
    private void initMap() {
        mAMap = mAMapNaviView.getMap();
        mUiSettings = mAMap.getUiSettings();
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setLogoBottomMargin(-100);
        // Location is requested here, after the order detail has arrived, so onLocationChanged can
        // read mOnlineHelpDetailBean. With permission already held, location starts at once;
        // otherwise the answer comes back through onRequestPermissionsResult.
        OnlineHelpTransferActivityPermissionsDispatcher.requestLocationWithPermissionCheck(this);
    }

    //初始化导航视图属性
    private void initNaviOption() {
        // Called from startNavi before the route is calculated, so these options are in place when
        // guidance starts. Automatic route drawing is off because onCalculateRouteSuccess draws
        // its own overlay with custom start and end icons.
        AMapNaviViewOptions viewOptions = mAMapNaviView.getViewOptions();
        viewOptions.setAutoDrawRoute(false);
        viewOptions.setLayoutVisible(false);
        viewOptions.setLeaderLineEnabled(Color.argb(255, 255, 0, 0));
        viewOptions.setTrafficBarEnabled(Boolean.FALSE);
        viewOptions.setAutoNaviViewNightMode(true);
        viewOptions.setScreenAlwaysBright(true);
        viewOptions.setAutoLockCar(true);
        viewOptions.setTrafficLine(false);
        viewOptions.setCameraBubbleShow(false);
        viewOptions.setModeCrossDisplayShow(false);
        viewOptions.setTilt(40);
        viewOptions.setZoom(18);
        mAMapNaviView.setViewOptions(viewOptions);
    }

    //启动导航
    private void startNavi(double lat, double lng) {
        // Registers this activity as the navigation listener, so route results and guidance
        // updates come back to onCalculateRouteSuccess and onNaviInfoUpdate. lat and lng are the
        // current fix and are used only in modes 1 and 2.
        mAMapNavi = AMapNavi.getInstance(this);
        mAMapNavi.addAMapNaviListener(this);
        mAMapNavi.setUseInnerVoice(true); //开启导航播报
        initNaviOption();
        if (mRoute == 0) {
            // Mode 0 runs from the order's set-out coordinates to its arrive coordinates and needs
            // all four strings. Any empty one shows a toast and returns before a route is
            // requested. Non-empty values must be numeric text, since Double.parseDouble throws
            // otherwise.
            if (TextUtils.isEmpty(mOnlineHelpDetailBean.getShuttleOrder().getSetOutLat()) || TextUtils.isEmpty(mOnlineHelpDetailBean.getShuttleOrder().getSetOutLng())
                    || TextUtils.isEmpty(mOnlineHelpDetailBean.getShuttleOrder().getArriveLat()) || TextUtils.isEmpty(mOnlineHelpDetailBean.getShuttleOrder().getArriveLng())) {
                CustomToast.showShort(mContext, "没有经纬度信息，无法导航");
                return;
            }
            startPoint = new NaviLatLng(Double.parseDouble(mOnlineHelpDetailBean.getShuttleOrder().getSetOutLat()), Double.parseDouble(mOnlineHelpDetailBean.getShuttleOrder().getSetOutLng()));
            endPoint = new NaviLatLng(Double.parseDouble(mOnlineHelpDetailBean.getShuttleOrder().getArriveLat()), Double.parseDouble(mOnlineHelpDetailBean.getShuttleOrder().getArriveLng()));
        } else if (mRoute == 1) {
            // Mode 1 starts at the current fix and ends at the set-out point, so only the set-out
            // pair is checked.
            if (TextUtils.isEmpty(mOnlineHelpDetailBean.getShuttleOrder().getSetOutLat()) || TextUtils.isEmpty(mOnlineHelpDetailBean.getShuttleOrder().getSetOutLng())) {
                CustomToast.showShort(mContext, "没有经纬度信息，无法导航");
                return;
            }
            startPoint = new NaviLatLng(lat, lng);
            endPoint = new NaviLatLng(Double.parseDouble(mOnlineHelpDetailBean.getShuttleOrder().getSetOutLat()), Double.parseDouble(mOnlineHelpDetailBean.getShuttleOrder().getSetOutLng()));
        } else if (mRoute == 2) {
            // Mode 2 starts at the current fix and ends at the arrive point, so only the arrive
            // pair is checked.
            if (TextUtils.isEmpty(mOnlineHelpDetailBean.getShuttleOrder().getArriveLat()) || TextUtils.isEmpty(mOnlineHelpDetailBean.getShuttleOrder().getArriveLng())) {
                CustomToast.showShort(mContext, "没有经纬度信息，无法导航");
                return;
            }
            startPoint = new NaviLatLng(lat, lng);
            endPoint = new NaviLatLng(Double.parseDouble(mOnlineHelpDetailBean.getShuttleOrder().getArriveLat()), Double.parseDouble(mOnlineHelpDetailBean.getShuttleOrder().getArriveLng()));
        }
        startPoints.add(startPoint);
        endPoints.add(endPoint);
        //计算路线
        int strategy = 0;
        // If strategyConvert throws, the strategy stays 0 and the route is still requested.
        try {
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The calculation is asynchronous; its result arrives through the listener callbacks
        // registered above.
        mAMapNavi.calculateDriveRoute(startPoints, endPoints, wayPoints, strategy);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_online_help_transfer;
    }

    @Override
    public void arrivedOnlineOrderFailed(BaseResponse bean) {
        // Shows the server's message; the screen stays open so the user can confirm again.
        CustomToast.showShort(mContext, bean.getMessage());
    }

    @Override
    public void arrivedOnlineOrderSuccess(BaseResponse bean) {
        // Tells other listeners to refresh the help list, then opens the detail screen for this
        // order with the value 4 and closes this screen.
        EventUtil.sendEvent("刷新在线求助列表");
        UiHelp.gotoOnlineHelpDetailActivity(mContext, mOnlineHelpDetailBean.getId(), 4);
        finish();
    }

    @Override
    protected void createPresenter() {
        mPresenter = new OnlineHelpDetailPresenter(this, mContext);
    }

    @Override
    public void findOrderDetailFailed(BaseResponse bean) {
        // Dismisses the progress shown in initData, because without order detail initMap never
        // runs and no location fix will dismiss it.
        dismissProgress();
        CustomToast.showShort(mContext, bean.getMessage());
    }

    @Override
    public void findOrderDetailSuccess(BaseResponse<OnlineHelpDetailBean> bean) {
        // Stored before initMap because the labels, coordinates and arrival request all read this
        // bean.
        mOnlineHelpDetailBean = bean.getData();
        initMap();
    }

    @Override
    protected void initData() {
        // This progress stays up until the first usable fix in onLocationChanged or a detail
        // failure dismisses it.
        showProgress("正在获取位置信息");
        mPresenter.findOrderDetail(mOrderId);
    }

    @Override
    protected void initView() {
        AppManager.getInstance().addActivity(this);
        hideActionBar();
        StatusBarUtil.setStatusBarLightMode(mContext);
        // AMapNaviView needs onCreate with the saved state before use. Its other lifecycle calls
        // are forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        mAMapNaviView.onCreate(mSavedInstanceState);
        mOrderId = getIntent().getIntExtra("id", 0);
        //0表示出发点到到达点，1表示当前位置到出发点，2表示当前位置到到达点
        mRoute = getIntent().getIntExtra("route", 0);
        // Only the set-out-to-arrival route can be confirmed as arrived from this screen.
        if (mRoute == 0) {
            mBtnSubmit.setVisibility(View.VISIBLE);
        } else {
            mBtnSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // Draws the calculated path with the custom start and end icons, because automatic drawing
        // was turned off in initNaviOption.
        RouteOverLay routeOverLay = new RouteOverLay(mAMapNaviView.getMap(), mAMapNavi
                .getNaviPath(), OnlineHelpTransferActivity.this);
        routeOverLay.setStartPointBitmap(BitmapFactory.decodeResource(
                OnlineHelpTransferActivity.this.getResources(),
                R.mipmap.ic_start_point_logo));
        routeOverLay.setEndPointBitmap(BitmapFactory.decodeResource(
                OnlineHelpTransferActivity.this.getResources(),
                R.mipmap.ic_end_point_logo));
        // A failure to set the width is swallowed, so the overlay is still added with its default
        // width.
        try {
            routeOverLay.setWidth(80);
        } catch (Exception e) {
            e.printStackTrace();
        }
        routeOverLay.addToMap(new int[10], mAMapNavi.getNaviPath().getWayPointIndex());
        // Guidance begins right after the route is drawn; its progress then arrives in
        // onNaviInfoUpdate.
        mAMapNavi.startNavi(1);
    }

    @Override
    protected void onDestroy() {
        // mAMapNavi is assigned only in startNavi, so it is null when no usable fix ever arrived;
        // its stop and destroy calls are guarded for that case.
        mAMapNaviView.onDestroy();
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (mLocationOption != null) {
            mLocationOption = null;
        }
        if (null != mAMapNavi) {
            mAMapNavi.stopNavi();
            mAMapNavi.destroy();
        }
    }

    //定位信息
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            // Error code 0 is the success branch; any other code is only logged and the gate stays
            // open for the next fix.
            if (aMapLocation.getErrorCode() == 0) {
                // Because && short-circuits, mAddress is updated only while isGetLocation is still
                // true. A fix without an address leaves the gate open, so the next fix is tried.
                if (isGetLocation && !TextUtils.isEmpty(mAddress = aMapLocation.getAddress())) {
                    dismissProgress();
                    isGetLocation = false;
                    // The labels follow the route mode. Mode 0 shows the order's pickup start and
                    // end; modes 1 and 2 show the current address as the start.
                    if (mRoute == 0) {
                        mTvStart.setText(mOnlineHelpDetailBean.getShuttleOrder().getPickUpStart());
                        mTvEnd.setText(mOnlineHelpDetailBean.getShuttleOrder().getPickUpEnd());
                    } else if (mRoute == 1) {
                        mTvStart.setText(mAddress);
                        mTvEnd.setText(mOnlineHelpDetailBean.getShuttleOrder().getPickUpStart());
                    } else if (mRoute == 2) {
                        mTvStart.setText(mAddress);
                        mTvEnd.setText(mOnlineHelpDetailBean.getShuttleOrder().getPickUpEnd());
                    }
                    double lat = aMapLocation.getLatitude();
                    double lng = aMapLocation.getLongitude();
                    // Centres the camera on the fix before the route is calculated, so the map is
                    // not left at its default position while waiting.
                    mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));
                    //启动导航
                    startNavi(lat, lng);
                }
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationDenied() {
        CustomToast.showShort(mContext, "请到设置界面打开定位权限.");
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationNeverAskAgain() {
        CustomToast.showShort(mContext, "请到设置界面打开定位权限.");
    }

    //导航主要播报
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        //剩余距离
        mDistance = naviInfo.getPathRetainDistance() + "";
        //换算为公里，保留1位小数
        double distance = (double) Math.round(naviInfo.getPathRetainDistance() / 100.0) / 10D;
        // Worked example: 12345 m gives 12345/100.0 = 123.45, which rounds to 123 and is divided
        // by 10, giving "12.3公里". Anything under 50 m shows "0.0公里".
        mTvLeftDistance.setText(distance + "公里");
        //剩余时间
        mTvLeftTime.setText(CommonUtils.secondFormatString(naviInfo.getPathRetainTime()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can call startLocation, onLocationDenied or
        // onLocationNeverAskAgain.
        OnlineHelpTransferActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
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

    //点击事件集合
    @OnClick({R.id.online_transfer_btn, R.id.back_img})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.online_transfer_btn:
                // The dialog is stored in a field before show() so both button lambdas can dismiss
                // it. Only the positive button sends the arrival request, whose outcome arrives in
                // arrivedOnlineOrderSuccess or arrivedOnlineOrderFailed.
                mExceptDialog = new CommonDialog.Builder(mContext)
                        .setTitle("确定到达吗？")
                        .setPositiveButton("确认", view1 -> {
                            mExceptDialog.dismiss();
                            //确认到达
                            mPresenter.arrivedOnlineOrder(mOnlineHelpDetailBean.getId());
                        }).setNegativeButton("返回", view1 -> {
                            mExceptDialog.dismiss();
                        }).createDialog();
                mExceptDialog.show();
                break;
            default:
                break;
        }
    }

    //开始定位
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void startLocation() {
        // Reached only through the dispatcher once fine-location permission is held. Address
        // lookup is enabled because onLocationChanged waits for a non-empty address before
        // starting navigation.
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位结果监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        //先停后起
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }

    /**
     * From here on, the empty overrides take navigation, presenter and view events that this
     * screen ignores.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
    }

    /**
     * The finish, pay, receive and start order results of the shared presenter contract have no
     * handling on this screen.
     */
    @Override
    public void finishOnlineOrderFailed(BaseResponse bean) {

    }

    @Override
    public void finishOnlineOrderSuccess(BaseResponse bean) {

    }

    @Override
    public void hideCross() {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void notifyParallelRoad(int i) {
    }

    /**
     * Reaching the destination does nothing here; arrival is recorded only through the confirm
     * button.
     */
    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onArrivedWayPoint(int i) {
    }

    @Override
    public void onCalculateRouteFailure(int i) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    /**
     * This overload is empty; drawing the route and starting guidance happen in the int[]
     * overload.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onGetNavigationText(int i, String s) {
    }

    @Override
    public void onGetNavigationText(String s) {
    }


    @Override
    public void onGpsOpenStatus(boolean b) {
    }

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
    }

    @Override
    public void onPlayRing(int i) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
    }

    @Override
    public void onStartNavi(int i) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void payOnlineOrderFailed(BaseResponse bean) {
    }

    @Override
    public void payOnlineOrderSuccess(BaseResponse bean) {
    }

    @Override
    public void receiveOnlineOrderFailed(BaseResponse bean) {
    }

    @Override
    public void receiveOnlineOrderSuccess(BaseResponse bean) {
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
    }

    @Override
    public void startOnlineOrderFailed(BaseResponse bean) {
    }

    @Override
    public void startOnlineOrderSuccess(BaseResponse bean) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {
    }
}
