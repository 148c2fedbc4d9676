package com.synolix.dyspserver.bean.sign;

import java.util.List;

/**
 * 打卡日期
 */

public class SignDateBean {
    private String date;
    private List<SignTimeBean> records;
    private boolean isExpended = false;//是否展开列表

    public String getDate() {
        return date;
    }

    public List<SignTimeBean> getRecords() {
        return records;
    }

    public boolean isExpended() {
        return isExpended;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExpended(boolean expended) {
        isExpended = expended;
    }

    public void setRecords(List<SignTimeBean> records) {
        this.records = records;
    }
}
