package com.synolix.dyspserver.bean.main;

/**
 * Whether the app may ignore battery optimisation on this phone.
 */
public class WhiteListBean {

    private boolean inWhiteList;
    private int userId;
    private int userType;
    private String mobileCode;

    public void setInWhiteList(boolean inWhiteList) {
        this.inWhiteList = inWhiteList;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }
}
