package com.synolix.dyspserver.bean.police;

import java.util.List;

/**
 * A page of online help orders.
 */
public class OnlineHelpOutBean {

    private List<OnlineHelpBean> list;
    private int total;

    public List<OnlineHelpBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
