/*
 * Holds one month's record: a creation timestamp, two month strings, an order code, an earnings
 * total, an id, an expand flag and a list of SalaryDetailBean entries. Values go in through
 * setters and come out through getters. Only the detail-list getter adds logic, by returning an
 * empty list when none has been set.
 */
package com.synolix.dyspserver.bean.mine;

import java.util.ArrayList;
import java.util.List;

public class SalaryMonthBean {

    private String createTs;
    private String month;
    private String orderCode;
    private String monthV2;
    /**
     * Read through isExpend and written through setExpend; the setter's parameter has a different
     * name, so its unqualified assignment targets this field.
     */
    private boolean isExpend;
    private int earnings;
    /**
     * Typed as Object, so callers must check or cast its runtime type before using it as a number
     * or a string.
     */
    private Object id;

    public String getCreateTs() {
        return createTs;
    }

    public void setCreateTs(String createTs) {
        this.createTs = createTs;
    }

    public int getEarnings() {
        return earnings;
    }

    public void setEarnings(int earnings) {
        this.earnings = earnings;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMonthV2() {
        return monthV2;
    }

    public void setMonthV2(String monthV2) {
        this.monthV2 = monthV2;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public boolean isExpend() {
        return isExpend;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
    }

    private List<SalaryDetailBean> mSalaryDetailBeans;

    public List<SalaryDetailBean> getSalaryDetailBeans() {
        // When no list was set, each call returns a new empty ArrayList that is not stored, so
        // items added to it never reach this object; attach a list through setSalaryDetailBeans
        // for additions to persist.
        return mSalaryDetailBeans == null ? new ArrayList<SalaryDetailBean>() : mSalaryDetailBeans;
    }

    public void setSalaryDetailBeans(List<SalaryDetailBean> salaryDetailBeans) {
        mSalaryDetailBeans = salaryDetailBeans;
    }
}
