/*
 * Application subclass that keeps a static reference to itself. On creation it sets a VM policy,
 * installs multidex, hands the application context to the MQTT manager and calls
 * InitHelper.initNim. Full setup through InitHelper.init runs only when InitHelper.isAgree returns
 * true. It then starts a background thread that reads assets/color.json through the class loader,
 * parses it with Gson into ColorBean objects and publishes them in the static sColorBeanMap, keyed
 * by code.
 */
package com.synolix.dyspserver;

import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hengtian.common.base.BaseApplication;
import com.synolix.dyspserver.bean.install.ColorBean;
import com.synolix.dyspserver.help.InitHelper;
import com.synolix.ht_mqtt.connect.MqttManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplication extends BaseApplication {
    private static MyApplication application;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return application;
    }

    public static Map<String, ColorBean> sColorBeanMap;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        MultiDex.install(this);
        MqttManager.getInstance().setContext(getApplicationContext());
        InitHelper.initNim(this);
        if (InitHelper.isAgree(this)) {
            InitHelper.init(this);
        }

        new Thread(() -> {
            //在这里执行长耗时方法，或者你也可以扔进线程池中执行
            InputStream inputStream = null;
            try {
                inputStream = this.getClass().getClassLoader().getResourceAsStream("assets/color.json");
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder str = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    str.append(line);
                }
                inputStream.close();
                bufferedReader.close();
                // The map stays null until the loader thread gets here. While the loop below fills
                // it, other threads can already see it only partly filled.
                sColorBeanMap = new HashMap<>();

                List<ColorBean> list = new Gson().fromJson(str.toString(), new TypeToken<List<ColorBean>>() {
                }.getType());
                for (ColorBean bean : list) {
                    // A later bean with the same code replaces an earlier one.
                    sColorBeanMap.put(bean.getCode(), bean);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
