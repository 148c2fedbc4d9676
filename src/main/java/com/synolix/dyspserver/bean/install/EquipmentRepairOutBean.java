package com.synolix.dyspserver.bean.install;

import java.util.List;

/**
 * A page of repair orders.
 */
public class EquipmentRepairOutBean {

    private List<EquipmentRepairBean> list;
    private int total;

    public List<EquipmentRepairBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
