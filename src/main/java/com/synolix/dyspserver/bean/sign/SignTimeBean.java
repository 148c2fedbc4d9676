package com.synolix.dyspserver.bean.sign;

/**
 * One sign-in (type 1) or sign-out (type 0).
 */
public class SignTimeBean {

    private int type;
    private String createTs;

    public int getType() {
        return type;
    }

    public String getCreateTs() {
        return createTs;
    }
}
