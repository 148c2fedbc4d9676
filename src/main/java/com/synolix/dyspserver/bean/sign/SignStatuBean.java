package com.synolix.dyspserver.bean.sign;

/**
 * The on/off duty status an officer publishes.
 */
public class SignStatuBean {

    private int userid;
    private String username;
    private String phone;
    private int statu;

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }
}
