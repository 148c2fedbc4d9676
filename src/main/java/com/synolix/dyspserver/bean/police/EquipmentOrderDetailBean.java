/*
 * Holds the details of one order. These are ids for the order, user, house and region, an int
 * status, a code and an explanation, names, phone numbers, addresses, points, a picture field, a
 * network name and number, and timestamps for alarm, assignment, receipt, set-out, arrival and
 * end. Every member is a direct getter or setter with no validation. A field that was never set
 * reads as null for strings and 0 for ints. Timestamps and points are kept as Strings, so any
 * parsing falls to callers.
 */
package com.synolix.dyspserver.bean.police;

public class EquipmentOrderDetailBean {

    private int id;
    private String houseName;
    /**
     * This and the other timestamp fields (receiveTs, alarmTs, setOutTs, assignedTs, endTs) are
     * plain Strings. Nothing here checks that they are in sequence, and ordering them requires
     * parsing first.
     */
    private String arrivedTs;
    private String code;
    private String userName;
    private int userId;
    private String orderExplain;
    private String receiveTs;
    /**
     * A bare int whose possible values are not defined in this class; 0 is also the default when
     * the field is unset, so the two cannot be told apart.
     */
    private int status;
    private String pic1;
    private String alarmTs;
    private String setOutTs;
    /**
     * Kept apart from addr and setOutAddr, so each address can hold a different value.
     */
    private String arrivedAddr;
    private String assignedTs;
    private String pic1Phone;
    private String endTs;
    /**
     * These ids are primitive ints, so absence reads as 0, unlike the boxed ids in
     * EquipmentOrderAlarmBean, which read as null.
     */
    private int regionId;
    private String phone;
    private String networkNum;
    private int houseId;
    private String addr;
    /**
     * Stored as a single String rather than a list or a numeric pair; its format is not checked
     * here.
     */
    private String points;
    private String setOutAddr;
    private String networkName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getArrivedTs() {
        return arrivedTs;
    }

    public void setArrivedTs(String arrivedTs) {
        this.arrivedTs = arrivedTs;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getOrderExplain() {
        return orderExplain;
    }

    public void setOrderExplain(String orderExplain) {
        this.orderExplain = orderExplain;
    }

    public String getReceiveTs() {
        return receiveTs;
    }

    public void setReceiveTs(String receiveTs) {
        this.receiveTs = receiveTs;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getAlarmTs() {
        return alarmTs;
    }

    public void setAlarmTs(String alarmTs) {
        this.alarmTs = alarmTs;
    }

    public String getSetOutTs() {
        return setOutTs;
    }

    public void setSetOutTs(String setOutTs) {
        this.setOutTs = setOutTs;
    }

    public String getArrivedAddr() {
        return arrivedAddr;
    }

    public void setArrivedAddr(String arrivedAddr) {
        this.arrivedAddr = arrivedAddr;
    }

    public String getAssignedTs() {
        return assignedTs;
    }

    public void setAssignedTs(String assignedTs) {
        this.assignedTs = assignedTs;
    }

    public String getPic1Phone() {
        return pic1Phone;
    }

    public void setPic1Phone(String pic1Phone) {
        this.pic1Phone = pic1Phone;
    }

    public String getEndTs() {
        return endTs;
    }

    public void setEndTs(String endTs) {
        this.endTs = endTs;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNetworkNum() {
        return networkNum;
    }

    public void setNetworkNum(String networkNum) {
        this.networkNum = networkNum;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getSetOutAddr() {
        return setOutAddr;
    }

    public void setSetOutAddr(String setOutAddr) {
        this.setOutAddr = setOutAddr;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }
}
