package com.hengtian.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.hengtian.common.base.BaseApplication;

public class ApplicationUtil {

    /** The manifest's versionName, or "" if the package cannot be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Closes every screen of the app. */
    public static void exit() {
        BaseApplication.exit();
    }
}
