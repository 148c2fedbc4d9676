/*
 * Groups the inputs for creating a repair order: a house id and name, a user id, a list of
 * AddProjectBean entries and a list of AlarmIdBean wrappers. Every member is a plain accessor with
 * no validation, so either list stays null if it is never set.
 */
package com.synolix.dyspserver.bean.police;

import com.synolix.dyspserver.bean.install.AddProjectBean;

import java.util.List;

public class CreateRepairOrderBean {

    private int houseId;
    private String houseName;
    private int userId;
    /**
     * The element type comes from the install package, so any change to AddProjectBean changes the
     * shape of this field as well.
     */
    private List<AddProjectBean> maintainerProjectsList;
    /**
     * Each element carries only an alarm id, so alarms are referred to by id alone.
     */
    private List<AlarmIdBean> maintainerTemporary;

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<AddProjectBean> getMaintainerProjectsList() {
        return maintainerProjectsList;
    }

    public void setMaintainerProjectsList(List<AddProjectBean> maintainerProjectsList) {
        this.maintainerProjectsList = maintainerProjectsList;
    }

    public List<AlarmIdBean> getMaintainerTemporary() {
        return maintainerTemporary;
    }

    public void setMaintainerTemporary(List<AlarmIdBean> maintainerTemporary) {
        this.maintainerTemporary = maintainerTemporary;
    }
}
