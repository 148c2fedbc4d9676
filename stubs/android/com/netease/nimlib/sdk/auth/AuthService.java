// Stand-in for NetEase NIM's sign-in (a remote service, not served here): an account and token
// sign in, anything else is refused with 302. The answer comes on the main thread.
package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;

public class AuthService {
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        return callback -> new Handler(Looper.getMainLooper()).post(() -> {
            if (!TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken())) {
                callback.onSuccess(info);
            } else {
                callback.onFailed(302);
            }
        });
    }
}
