/*
 * Represents one network or project group together with its alarm list, two display flags and
 * paging counters. The alarm list is created lazily and kept, and setAlarmBeans turns null into an
 * empty list, so the list never reads as null. Callers can therefore add to the returned list
 * directly. This class never changes pageNumber or allCount itself; they change only through their
 * setters.
 */
package com.synolix.dyspserver.bean.police;

import java.util.ArrayList;
import java.util.List;

public class EquipmentClassBean {

    private boolean isExpand;
    private boolean isDisplay;
    private List<EquipmentOrderAlarmBean> mAlarmBeans;
    private String pic1Phone;
    private String networkName;
    private int projectId;
    private String pic1;
    private String networkNum;
    private int allCount;
    /**
     * Starts at 1 rather than 0, so the first page is 1 until a caller sets another value.
     */
    private int pageNumber = 1;

    public List<EquipmentOrderAlarmBean> getAlarmBeans() {
        // The list is created and stored on the first read, so later reads return the same
        // instance and additions are kept, unlike the detail-list getter in SalaryMonthBean.
        if (mAlarmBeans == null) {
            mAlarmBeans = new ArrayList<>();
        }
        return mAlarmBeans;
    }

    public void setAlarmBeans(List<EquipmentOrderAlarmBean> alarmBeans) {
        // Null is replaced with a new empty list, so the field stays non-null after any call to
        // this setter.
        if (alarmBeans == null) {
            mAlarmBeans = new ArrayList<EquipmentOrderAlarmBean>();
        } else {
            this.mAlarmBeans = alarmBeans;
        }
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setDisplay(boolean display) {
        isDisplay = display;
    }

    public String getPic1Phone() {
        return pic1Phone;
    }

    public void setPic1Phone(String pic1Phone) {
        this.pic1Phone = pic1Phone;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getNetworkNum() {
        return networkNum;
    }

    public void setNetworkNum(String networkNum) {
        this.networkNum = networkNum;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
