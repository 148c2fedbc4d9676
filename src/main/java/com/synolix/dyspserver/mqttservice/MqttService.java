package com.synolix.dyspserver.mqttservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.hengtian.common.base.BaseApplication;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.police.LocationBean;
import com.synolix.dyspserver.utils.LogUtils;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.ht_mqtt.connect.MqttManager;
import com.synolix.ht_mqtt.mqttv3.IMqttDeliveryToken;
import com.synolix.ht_mqtt.mqttv3.MqttCallback;
import com.synolix.ht_mqtt.mqttv3.MqttException;
import com.synolix.ht_mqtt.mqttv3.MqttMessage;

public class MqttService extends Service implements MqttCallback, AMapLocationListener {
    private static final String TAG = "MqttEngine";
    //声明mlocationClient对象
    public AMapLocationClient mLocationClient;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    private int mUserId;
    private int mCenterId;
    private UserInfoBean mUserInfoBean;

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.i(TAG, "onUnbind");
        return false;
    }

    @Override
    public void connectionLost(Throwable cause) {
        LogUtils.i(TAG, "connectionLost");
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        LogUtils.i(TAG, "receive_message:" + topic + ":" + message.toString());
        if (topic.contains("TOPIC/OFFICERLOCATION/")) {
            startLocation();
        } else if (topic.contains("TOPIC/LOCATION/") || topic.contains("TOPIC/CANCEL/")
                || topic.contains("TOPIC/HELPTEXT/")) {
            // 转发给订阅该主题的广播接收者
            Intent intent = new Intent();
            intent.setAction(topic);
            intent.putExtra("message", message.toString());
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.i(TAG, "onBind");
        return null;
    }

    @Override
    public void onCreate() {
        LogUtils.i(TAG, "MqttService onCreate");
        String s_userinfo = (String) SharePreferencesUtil.get(this, "personinfo", "");
        Gson gson = new Gson();
        mUserInfoBean = gson.fromJson(s_userinfo, UserInfoBean.class);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        LogUtils.i(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i(TAG, "MqttService onStartCommand");

        if (intent != null) {
            mCenterId = intent.getIntExtra("centerid", 0);
            mUserId = intent.getIntExtra("userid", 0);
        }
        MqttManager.getInstance().registerMessageListener(this);
        return Service.START_STICKY;
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        LogUtils.i(TAG, "deliveryComplete");
    }

    /**
     * 开始定位.
     */
    private void startLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);

        mLocationOption.setGpsFirst(true);
        // 设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.stopLocation();
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                double lat = aMapLocation.getLatitude();
                double lng = aMapLocation.getLongitude();
                String position = aMapLocation.getAddress();
                SharePreferencesUtil.put(BaseApplication.getContext(), "sp_location", position);
                Log.i(TAG, lat + ", " + lng);
                LocationBean locationBean = new LocationBean();
                locationBean.setCenterId(mCenterId);
                locationBean.setUserId(mUserId);
                locationBean.setLat(lat);
                locationBean.setLng(lng);
                Gson gson = new Gson();
                String content = gson.toJson(locationBean);
                try {
                    if (mUserInfoBean.getIsPartTime() != 1 && mUserInfoBean.getType() != 2) {
                        MqttEngine.getInstance().pub("TOPIC/OFFICERLOCATION/" + mCenterId, content);
                    }
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
}
