package com.hengtian.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the app's preferences file "config", the one com.synolix.dyspserver.utils
 * .SharePreferencesUtil writes.
 */
public class SharedPreferencesUtil {
    private final SharedPreferences mPreferences;

    public SharedPreferencesUtil(Context context) {
        mPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public String getToken() {
        return mPreferences.getString("token", "");
    }
}
