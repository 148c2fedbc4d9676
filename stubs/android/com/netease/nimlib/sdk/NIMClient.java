// Stand-in for NetEase NIM's client (a remote sign-in and audio-room service): not served here.
// It keeps the application context for the AVChat stand-in and hands out the auth service.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NIMClient {
    private static final AuthService AUTH_SERVICE = new AuthService();
    private static Context appContext;

    private NIMClient() {
    }

    /** The app passes no login info and no options. */
    public static void init(Context context, LoginInfo loginInfo, Object options) {
        appContext = context.getApplicationContext();
    }

    /** Only AuthService is asked for. */
    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(AUTH_SERVICE);
    }

    /** The context given to init, for the AVChat stand-in. */
    public static Context getContext() {
        return appContext;
    }
}
