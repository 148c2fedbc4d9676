package com.synolix.dyspserver.bean.install;

import java.util.List;

/**
 * Query for the devices of a house: type, search text and the ids to leave out.
 */
public class AllEquipmentBean {

    private int houseId;
    private int type;
    private String search;
    private List<Integer> deviceIdList;

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setDeviceIdList(List<Integer> deviceIdList) {
        this.deviceIdList = deviceIdList;
    }
}
