package com.hengtian.common.utils;

import android.content.Context;

import com.synolix.dyspserver.utils.SharePreferencesUtil;

/**
 * Reads the app's preferences through com.synolix.dyspserver.utils.SharePreferencesUtil, the
 * helper that writes them (file "config").
 */
public class SharedPreferencesUtil {
    private final Context mContext;

    public SharedPreferencesUtil(Context context) {
        mContext = context;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return (Boolean) SharePreferencesUtil.get(mContext, key, defValue);
    }

    public String getToken() {
        return (String) SharePreferencesUtil.get(mContext, "token", "");
    }
}
