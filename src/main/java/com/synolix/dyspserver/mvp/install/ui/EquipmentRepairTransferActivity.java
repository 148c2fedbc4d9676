/*
 * Shows in-app driving navigation from the device's current position to the address of a repair
 * order that arrives as JSON. initView parses the intent extra, shows the address and prepares the
 * map. initData asks for fine location through the permissions dispatcher, whose granted path runs
 * startLocation for a single fix. onLocationChanged centres the map on that fix and calls
 * startNavi, which plans a drive route to the order's coordinates; on success the route is drawn,
 * GPS navigation starts, and each onNaviInfoUpdate refreshes the remaining distance and time. The
 * activity passes its lifecycle calls on to the map view, and onDestroy releases the location
 * client and the navigation instance when they exist.
 */
package com.synolix.dyspserver.mvp.install.ui;

import android.Manifest;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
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
import com.google.gson.Gson;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.bean.install.EquipmentRepairDetailBean;
import com.synolix.dyspserver.uiwidget.CustomToast;
import com.synolix.dyspserver.utils.AppManager;
import com.synolix.dyspserver.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Marked for the permissions library, whose dispatcher this class calls from initData and
 * onRequestPermissionsResult.
 */
@RuntimePermissions
public class EquipmentRepairTransferActivity extends NSOBaseActivity implements AMapLocationListener,
    AMapNaviListener{

  /**
   * The map and the navigation UI share this one view, which gets onCreate, onResume, onPause,
   * onSaveInstanceState and onDestroy from the matching activity methods.
   */
  @BindView(R.id.map_view)
  AMapNaviView mAMapNaviView;

  @BindView(R.id.equipment_left_distance)
  TextView mTvLeftDistance;

  @BindView(R.id.equipment_left_time)
  TextView mTvLeftTime;

  @BindView(R.id.equipment_transfer_add)
  TextView mEquipmentTransferAdd;

  //导航页面的地图
  private AMap mAMap;
  private UiSettings mUiSettings;

  //声明AMapLocationClient类对象
  public AMapLocationClient mLocationClient = null;

  //声明mLocationOption对象
  public AMapLocationClientOption mLocationOption = null;
  /**
   * Null until the first good location fix reaches startNavi, so onDestroy stops and destroys it
   * only when it was set.
   */
  private AMapNavi mAMapNavi;
  protected NaviLatLng startPoint;
  protected NaviLatLng endPoint;
  /**
   * startNavi appends to both lists without clearing them, then passes them to
   * calculateDriveRoute.
   */
  protected final List<NaviLatLng> startPoints = new ArrayList<NaviLatLng>();
  protected final List<NaviLatLng> endPoints = new ArrayList<NaviLatLng>();
  /**
   * Never assigned in this class, so calculateDriveRoute receives null for the way points.
   */
  protected List<NaviLatLng> wayPoints;
  private String mAddress;
  /**
   * Remaining route distance in metres, kept as a string and rewritten on each navigation update.
   */
  private String mDistance;

  //传递过来的数据
  private EquipmentRepairDetailBean mEquipmentRepairDetailBean;
  private int mType;
  private int mOrderId;
  private Dialog mDialog;
  private String mHouseName;
  private boolean isGetLocation = false;

  /**
   * Reads the map from the navigation view, so it must run after mAMapNaviView.onCreate in
   * initView; onLocationChanged later moves this map's camera.
   */
  private void initMap() {
    mAMap = mAMapNaviView.getMap();
    mUiSettings = mAMap.getUiSettings();//实例化UiSettings类
    mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));//地图放大级别
    mUiSettings.setZoomControlsEnabled(false);//隐藏缩放控制器
    mUiSettings.setLogoBottomMargin(-100);//隐藏logo
  }

  /**
   * 配置导航图的属性
   */
  private void initNaviOption() {
    // The options object is edited here and written back at the end; nothing changes on screen
    // until setViewOptions is called.
    AMapNaviViewOptions naviViewOptions = mAMapNaviView.getViewOptions();
    //不自动绘制路线
    naviViewOptions.setAutoDrawRoute(false);
    //设置导航界面上面底部触摸条的显示
    naviViewOptions.setLayoutVisible(false);
    //设置路径引导线的default样式
    naviViewOptions.setLeaderLineEnabled(Color.argb(255, 255, 0, 0));
    //去掉路况条
    naviViewOptions.setTrafficBarEnabled(Boolean.FALSE);
    //设置界面昼夜模式
    naviViewOptions.setAutoNaviViewNightMode(true);
    //设置屏幕是否常亮
    naviViewOptions.setScreenAlwaysBright(true);
    //设置导航是否会自动锁车图标状态
    naviViewOptions.setAutoLockCar(true);
    //不显示路况线
    naviViewOptions.setTrafficLine(false);
    naviViewOptions.setCameraBubbleShow(false);
    //隐藏路口放大图
    naviViewOptions.setModeCrossDisplayShow(false);
    //地图倾斜角度与缩放级别
    naviViewOptions.setTilt(40);
    // The navigation zoom is 18, one level closer than the 17 set on the plain map in initMap.
    naviViewOptions.setZoom(18);

    mAMapNaviView.setViewOptions(naviViewOptions);
  }

  /**
   * 导航规划路线
   */
  private void startNavi(double startlatitude, double startlongtitude) {
    // getInstance returns the shared navigation object; registering this listener is what routes
    // route results and progress back to this activity.
    mAMapNavi = AMapNavi.getInstance(this);
    mAMapNavi.addAMapNaviListener(this);//监听算路过程和导航过程
    mAMapNavi.setUseInnerVoice(true);   //导航语音是否由高德处理

    initNaviOption();

    startPoint = new NaviLatLng(startlatitude, startlongtitude);
    // The order stores its coordinates as strings; a non-numeric value makes parseDouble throw
    // here, before any route is requested.
    endPoint = new NaviLatLng(Double.parseDouble(mEquipmentRepairDetailBean.getMaintainerOrder()
        .getLat()), Double.parseDouble(mEquipmentRepairDetailBean.getMaintainerOrder()
        .getLng()));
    startPoints.add(startPoint);
    endPoints.add(endPoint);

    // If strategyConvert throws, strategy stays 0 and the route is still requested.
    int strategy = 0;
    try {
      strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Route calculation is asynchronous; the result comes back through onCalculateRouteSuccess or
    // onCalculateRouteFailure.
    mAMapNavi.calculateDriveRoute(startPoints, endPoints, wayPoints, strategy);
  }


  @Override
  protected void createPresenter() {

  }

  @Override
  protected int getContentView() {
    return R.layout.activity_equipment_repair_transfer;
  }

  @Override
  protected void initData() {
    // Location is requested only through the dispatcher, so startLocation runs at once if the
    // permission is held and otherwise after the grant result.
    EquipmentRepairTransferActivityPermissionsDispatcher.requestStartLocation(this);
  }

  @Override
  protected void initView() {
    AppManager.getInstance().addActivity(this);
    //隐藏ActionBar
    this.hideActionBar();
    //支持亮色状态栏，黑色字体
    StatusBarUtil.setStatusBarLightMode(mContext);

    // The saved state must reach the map view before initMap reads its map.
    mAMapNaviView.onCreate(mSavedInstanceState);


    String data = getIntent().getStringExtra("data");
    // The order JSON from the "data" extra is the only source of the address shown here and of the
    // destination that startNavi uses later.
    mEquipmentRepairDetailBean = new Gson().fromJson(data, EquipmentRepairDetailBean.class);
    mEquipmentTransferAdd.setText(mEquipmentRepairDetailBean.getMaintainerOrder().getAddress());

    //初始化导航页面的地图控件
    initMap();

  }

  @Override
  public void onCalculateRouteSuccess(int[] ints) {
    //在地图上绘制导航路径，包括起点和终点图标
    RouteOverLay routeOverlay = new RouteOverLay(mAMapNaviView.getMap(), mAMapNavi.getNaviPath(),
        this);

    routeOverlay.setStartPointBitmap(
        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_start_point_logo));
    routeOverlay.setEndPointBitmap(
        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_end_point_logo));
    try {
      //设置绘制线的宽度
      routeOverlay.setWidth(80f);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Ten colour entries, all zero, are passed along with the path's way-point indexes.
    int[] colors = new int[10];
    colors[0] = 0;
    routeOverlay.addToMap(colors, mAMapNavi.getNaviPath().getWayPointIndex());
    //开始GPS导航
    mAMapNavi.startNavi(NaviType.GPS);

  }

  @Override
  protected void onDestroy() {
    // The view is destroyed before super.onDestroy; location and navigation resources are released
    // after it.
    mAMapNaviView.onDestroy();
    super.onDestroy();
    //销毁定位客户端，同时销毁本地定位服务。
    if (mLocationClient != null) {
      mLocationClient.stopLocation();
      mLocationClient.onDestroy();
    }
    mLocationOption = null;

    if (mAMapNavi != null) {
      mAMapNavi.stopNavi();//停止导航
      mAMapNavi.destroy();//回收导航实例，释放导航资源
    }
  }

  @Override
  public void onLocationChanged(final AMapLocation aMapLocation) {
    // An error code of 0 means a good fix; any other code is only logged, and because
    // startLocation asks for a single fix, no route is planned after a failure.
    if (aMapLocation != null) {
      if (aMapLocation.getErrorCode() == 0) {

        double lat = aMapLocation.getLatitude();
        double lon = aMapLocation.getLongitude();

        mAddress = aMapLocation.getAddress();
        // The camera moves to the fix first, so the map shows the start point while the route is
        // computed.
        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lon)));
        startNavi(lat, lon);
      } else {
        Log.e("AmapError", "location Error, ErrCode:"
            + aMapLocation.getErrorCode() + ", errInfo:"
            + aMapLocation.getErrorInfo());
      }
    }
  }

  /**
   * Both denial paths show the same prompt to enable location in settings, and neither plans a
   * route.
   */
  @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
  public void onLocationDenied() {
    CustomToast.showShort(mContext, "请到设置界面打开定位权限.");
  }

  @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
  public void onLocationNeverAskAgain() {
    CustomToast.showShort(mContext, "请到设置界面打开定位权限.");
  }

  @Override
  public void onNaviInfoUpdate(NaviInfo naviInfo) {
    // The distance arrives in metres; mDistance keeps the raw value, while the screen shows
    // kilometres.
    int pathRetainDistance = naviInfo.getPathRetainDistance();
    mDistance = pathRetainDistance + "";
    int pathRetainTime = naviInfo.getPathRetainTime();
    //剩余距离换算为公里，保留一位小数
    double pathRetain = Math.round(naviInfo.getPathRetainDistance() / 100.0) / 10.0;
    mTvLeftDistance.setText(pathRetain + "公里");
    // The remaining time goes through CommonUtils.secondFormatString before display.
    mTvLeftTime.setText(CommonUtils.secondFormatString(pathRetainTime));
  }

  /**
   * This callback and the remaining listener callbacks down to updateCameraInfo are empty, so
   * route failure, arrival and recalculation events cause no action in this class.
   */
  @Override
  public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo,
      AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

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
  public void onCalculateRouteFailure(int i) {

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
  public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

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
  public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

  }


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
  public void onArriveDestination() {

  }

  @Override
  public void onArrivedWayPoint(int i) {

  }

  @Override
  public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

  }

  @Override
  public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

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
  public void onStartNavi(int i) {

  }

  @Override
  public void onTrafficStatusUpdate() {

  }

  @Override
  public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

  }

  /**
   * Pause and resume are passed on to the map view to keep it in step with the activity.
   */
  @Override
  protected void onPause() {
    super.onPause();
    mAMapNaviView.onPause();
  }

  /**
   * 将权限请求结果交给权限分发器处理
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    // The result is forwarded with its code, so the dispatcher can run startLocation or one of the
    // denial handlers.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    EquipmentRepairTransferActivityPermissionsDispatcher
        .onStartLocationPermissionResult(this, requestCode, grantResults);
  }

  @Override
  protected void onResume() {
    super.onResume();
    mAMapNaviView.onResume();
  }

  @Override
  protected void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    // The map view's state is saved into the same bundle as the activity's own state.
    mAMapNaviView.onSaveInstanceState(bundle);
  }

  /**
   * Only the back button is bound here; it closes the screen, and onDestroy then releases
   * navigation.
   */
  @OnClick({R.id.back_img})
  public void onclick(View view) {
    switch (view.getId()) {
      case R.id.back_img:
        finish();
        break;
    }
  }


  /**
   * 定位权限获取成功后，开始定位业务
   */
  @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
  public void startLocation() {
    //初始化定位
    mLocationClient = new AMapLocationClient(this);
    //初始化定位参数
    mLocationOption = new AMapLocationClientOption();
    //设置定位监听
    mLocationClient.setLocationListener(this);
    //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    //设置是否只定位一次,默认为false
    //如果设置为true 客户端定位一次之后会自动停止定位
    //如果设置为false，sdk会按照设定的时间不间断地定位，并且每次定位都会返回一个定位结果
    mLocationOption.setOnceLocation(true);
    // The address returned with the fix is what onLocationChanged stores in mAddress.
    mLocationOption.setNeedAddress(true);//设置是否返回地址信息（默认返回地址信息）
    //给定位客户端对象设置定位参数
    mLocationClient.setLocationOption(mLocationOption);

    //先停止再启动定位
    mLocationClient.stopLocation();
    //启动定位
    mLocationClient.startLocation();
  }


}
