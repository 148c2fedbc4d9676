/*
 * Gives every activity built on the common BaseActivity the app's two ways out of a session. Each
 * one stops JPush, drops the user's push alias and wipes the app preferences, then exits and opens
 * the login screen.
 */
package com.synolix.dyspserver.base;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.hengtian.common.base.BaseActivity;
import com.hengtian.common.base.BaseApplication;
import com.hengtian.common.base.BasePresenterImpl;
import com.hengtian.common.utils.SharedPreferencesUtil;
import com.synolix.dyspserver.utils.SharePreferencesUtil;
import com.synolix.dyspserver.utils.UiHelp;

public abstract class NSOBaseActivity<P extends BasePresenterImpl> extends BaseActivity<P> {

    @Override
    public void logoutAndLogin() {
        JPushInterface.stopPush(mContext);
        // This must run before clear() below, or the lookup would fall back to the default 0; the
        // cast expects an Integer stored under user_id.
        int userId = (Integer) SharePreferencesUtil.get(mContext, "user_id", 0);
        JPushInterface.deleteAlias(mContext, userId);
        SharePreferencesUtil.clear(mContext);
        // Written after clear() so that this one flag survives the wipe.
        SharePreferencesUtil.put(mContext, "is_first", false);
        BaseApplication.exit();
        UiHelp.gotoLoginActivity(mContext);
    }

    @Override
    public void toLogin() {
        JPushInterface.stopPush(mContext);
        int userId = (Integer) SharePreferencesUtil.get(mContext, "user_id", 0);
        JPushInterface.deleteAlias(mContext, userId);
        SharePreferencesUtil.clear(mContext);
        SharePreferencesUtil.put(mContext, "is_first", false);
        // Reads the token through the common library's SharedPreferencesUtil, a different class
        // from the SharePreferencesUtil cleared above. Both branches exit and open login, and only
        // when a token is present is account blanked afterwards.
        if (!TextUtils.isEmpty(new SharedPreferencesUtil(mContext).getToken())) {
            BaseApplication.exit();
            UiHelp.gotoLoginActivity(mContext);
            SharePreferencesUtil.put(mContext, "account", "");
        } else {
            BaseApplication.exit();
            UiHelp.gotoLoginActivity(mContext);
        }
    }
}
