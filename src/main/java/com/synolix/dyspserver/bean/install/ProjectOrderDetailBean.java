/*
 * Holds the full record of one project order as plain mutable fields: the people involved with
 * their names, ids and phones, the house and network, several timestamps, remarks, picture fields
 * and document URLs. Every accessor reads or writes exactly one field with no checks or
 * conversion. Whatever the caller or deserializer stores comes back unchanged.
 */
package com.synolix.dyspserver.bean.install;

/**
 * 工程订单详情
 */

public class ProjectOrderDetailBean {


	/**
	 * Declared apart from the other fields, which sit below the accessors. Java ignores field
	 * declaration order, so moving it changes nothing.
	 */
	private String networkName;

	public String getAddr() {
		return addr;
	}

	public String getConstructUrl() {
		return constructUrl;
	}

	public String getDesignUrl() {
		return designUrl;
	}

	public int getHouseId() {
		return houseId;
	}

	public String getHouseName() {
		return houseName;
	}

	public int getId() {
		return id;
	}

	public String getNetworkName() {
		return networkName;
	}

	public String getNetworkNum() {
		return networkNum;
	}

	public String getOrderAddInstaller() {
		return orderAddInstaller;
	}

	public String getOrderCreateTs() {
		return orderCreateTs;
	}

	public String getOrderInstallTs() {
		return orderInstallTs;
	}

	public String getOrderInstaller() {
		return orderInstaller;
	}

	/**
	 * Int ids such as this one, orderPoliceId, houseId, userId and id read 0 when never set, so 0
	 * cannot be distinguished from a real id of zero.
	 */
	public int getOrderInstallerId() {
		return orderInstallerId;
	}

	public String getOrderInstallerPhone() {
		return orderInstallerPhone;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public String getOrderOther() {
		return orderOther;
	}

	public String getOrderPolice() {
		return orderPolice;
	}

	public int getOrderPoliceId() {
		return orderPoliceId;
	}

	public String getOrderReceiveTs() {
		return orderReceiveTs;
	}

	public String getOrderRegistTs() {
		return orderRegistTs;
	}

	public String getOrderRemark() {
		return orderRemark;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public String getParticipant() {
		return participant;
	}

	public String getPhone() {
		return phone;
	}

	public String getPic1() {
		return pic1;
	}

	public String getPic1Phone() {
		return pic1Phone;
	}

	public String getPic2() {
		return pic2;
	}

	public String getPic2Phone() {
		return pic2Phone;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getProjectNum() {
		return projectNum;
	}

	public String getSceneUrl() {
		return sceneUrl;
	}

	public String getStates() {
		return states;
	}

	public int getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setConstructUrl(String constructUrl) {
		this.constructUrl = constructUrl;
	}

	public void setDesignUrl(String designUrl) {
		this.designUrl = designUrl;
	}

	public void setHouseId(int houseId) {
		this.houseId = houseId;
	}

	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setNetworkName(String networkName) {
		this.networkName = networkName;
	}

	public void setNetworkNum(String networkNum) {
		this.networkNum = networkNum;
	}

	public void setOrderAddInstaller(String orderAddInstaller) {
		this.orderAddInstaller = orderAddInstaller;
	}

	public void setOrderCreateTs(String orderCreateTs) {
		this.orderCreateTs = orderCreateTs;
	}

	public void setOrderInstallTs(String orderInstallTs) {
		this.orderInstallTs = orderInstallTs;
	}

	public void setOrderInstaller(String orderInstaller) {
		this.orderInstaller = orderInstaller;
	}

	public void setOrderInstallerId(int orderInstallerId) {
		this.orderInstallerId = orderInstallerId;
	}

	public void setOrderInstallerPhone(String orderInstallerPhone) {
		this.orderInstallerPhone = orderInstallerPhone;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setOrderOther(String orderOther) {
		this.orderOther = orderOther;
	}

	public void setOrderPolice(String orderPolice) {
		this.orderPolice = orderPolice;
	}

	public void setOrderPoliceId(int orderPoliceId) {
		this.orderPoliceId = orderPoliceId;
	}

	public void setOrderReceiveTs(String orderReceiveTs) {
		this.orderReceiveTs = orderReceiveTs;
	}

	public void setOrderRegistTs(String orderRegistTs) {
		this.orderRegistTs = orderRegistTs;
	}

	public void setOrderRemark(String orderRemark) {
		this.orderRemark = orderRemark;
	}

	/**
	 * No range check: any int is accepted, and states is not touched when this changes.
	 */
	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setParticipant(String participant) {
		this.participant = participant;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPic1(String pic1) {
		this.pic1 = pic1;
	}

	public void setPic1Phone(String pic1Phone) {
		this.pic1Phone = pic1Phone;
	}

	public void setPic2(String pic2) {
		this.pic2 = pic2;
	}

	public void setPic2Phone(String pic2Phone) {
		this.pic2Phone = pic2Phone;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setProjectNum(String projectNum) {
		this.projectNum = projectNum;
	}

	public void setSceneUrl(String sceneUrl) {
		this.sceneUrl = sceneUrl;
	}

	public void setStates(String states) {
		this.states = states;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}


	private String orderInstaller;
	/**
	 * These and the other timestamp fields, orderRegistTs, orderReceiveTs and orderCreateTs, are
	 * strings. Sorting or comparing them needs parsing by the caller.
	 */
	private String orderInstallTs;

	/**
	 * pic1, pic1Phone, pic2 and pic2Phone are four independent strings, and setting one of a pair
	 * leaves the other as it was.
	 */
	private String pic1;
	private String phone;
	private String orderRegistTs;

	/**
	 * constructUrl, designUrl and sceneUrl are kept as raw strings with no URL validation.
	 */
	private String constructUrl;
	private String orderOther;
	private String projectNum;
	private int houseId;
	private String houseName;

	private String states;
	private String sceneUrl;

	/**
	 * orderPoliceId sits beside orderPolice, as orderInstallerId does beside orderInstaller and
	 * orderInstallerPhone. No setter updates the other fields of its group, so a caller changing
	 * one must set the rest.
	 */
	private int orderPoliceId;
	private int userId;

	private String participant;
	private String projectName;
	private String orderNum;
	private String pic1Phone;
	private String orderRemark;
	private int id;
	/**
	 * orderStatus is an int while states is a String; the two are stored independently and nothing
	 * here keeps them consistent.
	 */
	private int orderStatus;




	private String userName;
	private String designUrl;

	private int orderInstallerId;
	/**
	 * A separate string from orderInstaller, stored as given with no link to the installer id or
	 * phone.
	 */
	private String orderAddInstaller;
	private String orderPolice;
	private String addr;
	private String pic2;
	private String orderReceiveTs;
	private String orderInstallerPhone;
	private String pic2Phone;
	private String networkNum;
	private String orderCreateTs;

}
