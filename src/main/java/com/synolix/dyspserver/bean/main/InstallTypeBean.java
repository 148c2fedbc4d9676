package com.synolix.dyspserver.bean.main;

/**
 * An entry of the install home grid.
 */
public class InstallTypeBean {

    private String name;
    private int resId;
    private boolean select;
    private boolean unRead;

    public InstallTypeBean(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isUnRead() {
        return unRead;
    }

    public void setUnRead(boolean unRead) {
        this.unRead = unRead;
    }
}
