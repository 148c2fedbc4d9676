/*
 * Repeats the activity base class's session teardown for fragments built on the common
 * BaseFragment. Here the login screen is opened directly with a plain Intent to LoginActivity,
 * started from mContext.
 */
package com.synolix.dyspserver.base;

import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.hengtian.common.base.BaseApplication;
import com.hengtian.common.base.BaseFragment;
import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.utils.SharedPreferencesUtil;
import com.synolix.dyspserver.mvp.login.ui.LoginActivity;
import com.synolix.dyspserver.utils.SharePreferencesUtil;

public abstract class NSOBaseFragment<P extends BasePresenterImpl> extends BaseFragment<P> {

    @Override
    public void logoutAndLogin() {
        JPushInterface.stopPush(mContext);
        // Read before clear() below, since after the wipe this lookup would return the default 0.
        int userId = (Integer) SharePreferencesUtil.get(mContext, "user_id", 0);
        JPushInterface.deleteAlias(mContext, userId);
        SharePreferencesUtil.clear(mContext);
        // Put back after clear() so this flag is not lost with the rest of the preferences.
        SharePreferencesUtil.put(mContext, "is_first", false);
        BaseApplication.exit();
        // No flags are added to the intent, so mContext must be able to start an activity without
        // FLAG_ACTIVITY_NEW_TASK, as the host activity can.
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void toLogin() {
        JPushInterface.stopPush(mContext);
        int userId = (Integer) SharePreferencesUtil.get(mContext, "user_id", 0);
        JPushInterface.deleteAlias(mContext, userId);
        SharePreferencesUtil.clear(mContext);
        SharePreferencesUtil.put(mContext, "is_first", false);
        // Same token check as the activity version: both branches exit and open LoginActivity, and
        // only the token branch then sets account to an empty string.
        if (!TextUtils.isEmpty(new SharedPreferencesUtil(mContext).getToken())) {
            BaseApplication.exit();
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            SharePreferencesUtil.put(mContext, "account", "");
        } else {
            BaseApplication.exit();
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }
    }
}
