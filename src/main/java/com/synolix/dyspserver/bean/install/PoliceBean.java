package com.synolix.dyspserver.bean.install;

/**
 * An officer that can be picked.
 */
public class PoliceBean {

    private int id;
    private String userName;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
