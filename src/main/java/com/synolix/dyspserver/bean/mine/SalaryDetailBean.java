package com.synolix.dyspserver.bean.mine;

/**
 * The earnings of one order.
 */
public class SalaryDetailBean {

    private String orderCode;
    private String createTs;
    private String monthV2;
    private int earnings;

    public String getOrderCode() {
        return orderCode;
    }

    public String getCreateTs() {
        return createTs;
    }

    public String getMonthV2() {
        return monthV2;
    }

    public int getEarnings() {
        return earnings;
    }
}
