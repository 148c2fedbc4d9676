package com.synolix.dyspserver.bean.police;

import java.util.List;

/**
 * The repair order made for an equipment alarm.
 */
public class EquipmentAddRepairDetailBean {

    private String orderCode;
    private List<FiledBean> filedList;

    public String getOrderCode() {
        return orderCode;
    }

    public List<FiledBean> getFiledList() {
        return filedList;
    }
}
