package com.synolix.dyspserver.mqttservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.hengtian.common.base.BaseApplication;
import com.synolix.dyspserver.R;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.police.LocationBean;
import com.synolix.dyspserver.log.LogConstant;
import com.synolix.dyspserver.log.UploadLog;
import com.synolix.dyspserver.utils.LogUtils;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.ht_mqtt.mqttv3.MqttException;

public class LocationService extends Service implements AMapLocationListener {
    private final static String TAG = "LocationService";
    private static final int SERVICE_ID = 520;
    //声明mlocationClient对象
    public AMapLocationClient mLocationClient;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    private int mUserId;
    private int mCenterId;
    private UserInfoBean mUserInfoBean;

    @Override
    public void onCreate() {
        LogUtils.i(TAG, "onCreate");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initNotification();
        }
        startLocation();
        String s_userinfo = (String) SharePreferencesUtil.get(this, "personinfo", "");
        Gson gson = new Gson();
        mUserInfoBean = gson.fromJson(s_userinfo, UserInfoBean.class);
        super.onCreate();
    }

    private void initNotification() {
        String NOTIFICATION_CHANNEL_ID = "com.synolix.dyspuser-520";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.getApplicationContext(), NOTIFICATION_CHANNEL_ID);//获取构建

        builder.setSmallIcon(R.mipmap.ic_logo) // 设置小图标
                .setContentTitle("北辰科技") // 设置通知标题
                .setContentText("正在运行中"); // 设置通知内容

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            //适配8.0service
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "北辰服务", NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(NOTIFICATION_CHANNEL_ID);//适配android8.0以上start Notification Service
            }
            startForeground(SERVICE_ID, builder.build());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i(TAG, "onDestroy");
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        stopForeground(true);    // 清除掉notification显示
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancel(SERVICE_ID);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i(TAG, "onStartCommand");

        if (intent != null) {
            mCenterId = intent.getIntExtra("centerid", 0);
            mUserId = intent.getIntExtra("userid", 0);
        }
        return Service.START_STICKY;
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
        mLocationOption.setInterval(5000);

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
                    MqttEngine.getInstance().pub("TOPIC/OFFICERLOCATION/HELP/" + mCenterId + "/" + mUserId, content);

                    MqttEngine.getInstance().pub("OFFICE/OFFICERLOCATION/", content);

                    UploadLog.wrirteLog(getApplicationContext(), LogConstant.SEND_LOCATION, 0,"lat" + lat + ",lng" + lng);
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
