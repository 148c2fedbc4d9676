// Stand-in for NetEase NIM's login credentials (a remote sign-in service, not served here). The
// app key picks an app on NetEase's server; there is none here.
package com.netease.nimlib.sdk.auth;

public class LoginInfo {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token, String appKey) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
