package com.synolix.dyspserver.log;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hengtian.common.base.BaseApplication;
import com.hengtian.common.base.BaseRxManager;
import com.synolix.dyspserver.api.WarningApi;
import com.synolix.dyspserver.network.RetrofitClient;
import com.synolix.dyspserver.network.RxSchedulers;
import com.synolix.dyspserver.utils.LogUtils;

public class UploadLog {

    public static BaseRxManager mRxManager = new BaseRxManager();
    private static Gson mGson = new GsonBuilder().create();


    public static void clear() {
        mRxManager.clear();
    }

    public static void wrirteLog(Context context, String key, int orderid, String object) {
        try {
            Log.e("app埋点", key);
            if(context == null){
                context = BaseApplication.getContext();
            }
            RetrofitClient.getInstance().createService(WarningApi.class)
                    .uploadLog(new LogDto(key,orderid,object))
                    .compose(RxSchedulers.switchThread())
                    .subscribe( response->{
                        LogUtils.i("日志上传成功key:"+key);
                    }, throwable ->{
                        LogUtils.e("日志上传异常key:"+key);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
