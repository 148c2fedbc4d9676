package com.synolix.dyspserver.help;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.hengtian.common.utils.SharedPreferencesUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 初始化帮助类
 */

public class InitHelper {

    /**
     * 初始化极光推送、bugly、网易云信
     * @param context
     */
    public static void init(Context context) {
        initJPush(context);
        initBugly(context);
        initNim(context);
    }

    /**
     * bugly初始化
     * @param context
     */
    private static void initBugly(Context context) {
        CrashReport.initCrashReport(context, "BUGLY_APP_ID", false);
    }

    /**
     * 极光推送初始化
     * @param context
     */
    private static void initJPush(Context context) {
        // 调试的时候使用
        JPushInterface.setDebugMode(true);
        // 注册
        JPushInterface.init(context);
    }


    /**
     * 网易云信
     * @param context
     */
    public static void initNim(Context context){
        // sdk初始化
        NIMClient.init(context, null, null);
    }

    /**
     * 判断是否同意协议
     * @param context
     * @return
     */
    public static boolean isAgree(Context context) {
        SharedPreferencesUtil sp = new SharedPreferencesUtil(context);
        boolean isAgree = sp.getBoolean("is_agree", false);
        return isAgree;
    }
}
