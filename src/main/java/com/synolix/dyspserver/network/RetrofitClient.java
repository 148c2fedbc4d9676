/*
 * Holds one Retrofit instance for the app and hands out API proxies from it. The instance is built
 * on the first getInstance call through the holder class. Building it sets up an OkHttp client
 * with a logging interceptor, a header interceptor, timeouts and retry, then Retrofit with a Gson
 * converter and an RxJava2 call adapter.
 */
package com.synolix.dyspserver.network;

import com.hengtian.common.base.BaseApplication;
import com.hengtian.common.utils.ApplicationUtil;
import com.synolix.dyspserver.utils.SharePreferencesUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * RetrofitClient 实例化单例类
 */
public class RetrofitClient {
    private Retrofit mRetrofit;

    /**
     * 单例
     */
    public static synchronized RetrofitClient getInstance() {
        return SingletonHolder.mInstance;
    }

    /**
     * 初始化Retrofit
     */
    private void initRetrofit() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        LoggingInterceptor logging = new LoggingInterceptor();
        // 设置日志拦截器级别
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Added first, so logging runs before headerInterceptor and does not see the headers it
        // adds.
        client.addInterceptor(logging);
        //设置 Token
        OkHttpClient mOkHttpClient = client.addInterceptor(headerInterceptor)
                .connectTimeout(20, TimeUnit.SECONDS) //连接超时时间：20秒
                .readTimeout(20, TimeUnit.SECONDS) //读取超时时间：20秒
                .writeTimeout(60, TimeUnit.SECONDS) //写入超时时间：60秒
                .retryOnConnectionFailure(true).build();
        // The base URL comes from the system property dysp.api.url, falling back to the given
        // default when unset.
        mRetrofit = new Retrofit.Builder().baseUrl(System.getProperty("dysp.api.url", "https://www.app-server.example/")) //设置基础URl
                .addConverterFactory(GsonConverterFactory.create()) //添加json转化器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加RxJava2适配器
                .client(mOkHttpClient)
                .build();
    }

    public  <T> T createService(Class<T> serviceClass) {
        // Each call builds a new proxy; the presenters ask for one per request.
        return mRetrofit.create(serviceClass);
    }

    private RetrofitClient() {
        initRetrofit();
    }

    /**
     * 设置公共header
     */
    private Interceptor headerInterceptor = chain -> {
        Request originalRequest = chain.request();
        Request request = originalRequest.newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
                .addHeader("from", "Android")
                .addHeader("version", ApplicationUtil.getVersionName(BaseApplication.getContext()))
                .addHeader("Authorization",(String) SharePreferencesUtil.get(BaseApplication.getContext(), "token", ""))
                .build();
      return chain.proceed(request) ;
    };

    public static class SingletonHolder {
        public static final RetrofitClient mInstance = new RetrofitClient();
    }
}
