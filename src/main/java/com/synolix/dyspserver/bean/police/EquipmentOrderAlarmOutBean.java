package com.synolix.dyspserver.bean.police;

import java.util.List;

/**
 * A page of alarms of one device.
 */
public class EquipmentOrderAlarmOutBean {

    private List<EquipmentOrderAlarmBean> list;
    private int total;

    public List<EquipmentOrderAlarmBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
