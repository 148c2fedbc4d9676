/*
 * Lets the user pick a location for a support request and returns it to the caller. initView
 * attaches the map, zooms in and starts repeated high-accuracy location updates. Each fix that
 * carries an address updates the label, the stored address and the coordinates, then starts a
 * nearby place search whose results fill the list. The caller gets the address text with "lat" and
 * "lng", taken from a tapped place or, through the now_location control, from the latest fix, both
 * with result code 0. The map view and location client follow the activity's lifecycle callbacks.
 */
package com.synolix.dyspserver.mvp.police.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hengtian.common.utils.StatusBarUtil;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.base.NSOBaseActivity;
import com.synolix.dyspserver.mvp.police.adapter.SearchAddressAdapter;

import java.util.ArrayList;

public class RequestSupportLocationActivity extends NSOBaseActivity implements AMapLocationListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.support_location)
    TextView mLocation;
    @BindView(R.id.search_recyclerview)
    RecyclerView mRecyclerView;

    public AMapLocationClient mLocationClient;
    private AMap mAMap;
    private UiSettings mUiSettings;
    public AMapLocationClientOption mLocationOption = null;

    private String mAddress;
    /**
     * Latest fix coordinates; they stay 0.0, and mAddress stays null, until a fix with a non-empty
     * address arrives.
     */
    private double mLat, mLng;

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_request_support_location;
    }

    private void initMap(){
        mAMap = mMapView.getMap();
        mUiSettings = mAMap.getUiSettings();//实例化UiSettings类对象
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setLogoBottomMargin(-100);//隐藏logo
        startLocation();
    }

    private void startLocation(){
        mAMap.setMyLocationEnabled(true);
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A 2000 ms interval gives an update every two seconds until stopLocation in onDestroy,
        // and each addressed update reruns the place search.
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        // Stopping first turns the start into a restart if the client were already running.
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
        // The progress dialog stays up until the first fix with a non-empty address; fixes with
        // errors or without an address leave it showing.
        showProgress("正在获取定位信息...");
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkMode(mContext);
        setTitle("添加定位");
        setBackClickListener(R.mipmap.ic_back_white, v -> {
            this.finish();
        });
        // The map view must receive onCreate with the saved state before initMap calls getMap.
        mMapView.onCreate(mSavedInstanceState);
        initMap();
    }

    @Override
    protected void initData() {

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
    protected void onDestroy() {
        // The client exists only once startLocation has run, hence the null check; it is stopped
        // and destroyed before the map view.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 marks a successful fix; other codes are only logged and leave the
            // previous address and coordinates in place.
            if (aMapLocation.getErrorCode() == 0) {
                mAddress = aMapLocation.getAddress();
                if (!TextUtils.isEmpty(mAddress)){
                    dismissProgress();
                    mLat = aMapLocation.getLatitude();
                    mLng = aMapLocation.getLongitude();
                    mLocation.setText(mAddress);

                    // Empty keyword, type and city leave the query filtered only by the bound set
                    // below, 20 results per page, first page only.
                    PoiSearch.Query query = new PoiSearch.Query("","","");
                    query.setPageSize(20);
                    query.setPageNum(1);

                    PoiSearch poiSearch = new PoiSearch(mContext, query);
                    // The bound is a 10000 m radius around this fix, so each new fix recenters the
                    // search.
                    poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(aMapLocation.getLatitude(),aMapLocation.getLongitude()),10000));
                    poiSearch.setOnPoiSearchListener(this);
                    poiSearch.searchPOIAsyn();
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
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // On failure the list keeps whatever the previous successful search showed.
        if (i != AMapException.CODE_AMAP_SUCCESS) {
            Log.e("AmapError", "poi search Error, ErrCode:" + i);
            return;
        }
        poiResult.getQuery();
        ArrayList<PoiItem> pois = poiResult.getPois();
        // Each successful search installs a fresh adapter, replacing the earlier list rather than
        // appending to it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        SearchAddressAdapter searchAddressAdapter = new SearchAddressAdapter(R.layout.item_search_address_layout, pois);
        mRecyclerView.setAdapter(searchAddressAdapter);
        searchAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // The place's snippet becomes the returned location text, paired with that place's own
            // coordinates.
            intent.putExtra("location",pois.get(position).getSnippet());
            intent.putExtra("lat",pois.get(position).getLatLonPoint().getLatitude());
            intent.putExtra("lng",pois.get(position).getLatLonPoint().getLongitude());
            setResult(0,intent);
            this.finish();
        });
    }

    @OnClick(R.id.now_location)
    public void onclick(View view) {
        if (view.getId() == R.id.now_location) {
            Intent intent = new Intent();
            // If no addressed fix has arrived yet, this returns a null location with 0.0
            // coordinates.
            intent.putExtra("location",mAddress);
            intent.putExtra("lat",mLat);
            intent.putExtra("lng",mLng);
            setResult(0,intent);
            this.finish();
        }
    }
}
