package com.synolix.dyspserver.bean.sign;

/**
 * The account the audio service signs in with.
 */
public class YunxinInfoBean {

    private String account;
    private String token;
    private String appKey;

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    public String getAppKey() {
        return appKey;
    }
}
