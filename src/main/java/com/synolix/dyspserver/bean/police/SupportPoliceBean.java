package com.synolix.dyspserver.bean.police;

/**
 * An online officer who can be asked to reinforce; setOut tells a car from a man on foot.
 */
public class SupportPoliceBean {

    private int id;
    private String name;
    private String phone;
    private String areaName;
    private boolean setOut;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAreaName() {
        return areaName;
    }

    public boolean getSetOut() {
        return setOut;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
