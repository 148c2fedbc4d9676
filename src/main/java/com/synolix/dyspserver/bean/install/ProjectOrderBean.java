/*
 * Mutable summary of one project order: an int id and status, plus string network number, address,
 * remark, order number, states and creation time.
 */
package com.synolix.dyspserver.bean.install;

/**
 * 工程  单子
 *
 */

public class ProjectOrderBean {

	private String addr;
	private int id;
	private String networkNum;

	public String getAddr() {
		return addr;
	}

	public int getId() {
		return id;
	}

	public String getNetworkNum() {
		return networkNum;
	}

	public String getOrderCreateTs() {
		return orderCreateTs;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public String getOrderRemark() {
		return orderRemark;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public String getStates() {
		return states;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setNetworkNum(String networkNum) {
		this.networkNum = networkNum;
	}

	public void setOrderCreateTs(String orderCreateTs) {
		this.orderCreateTs = orderCreateTs;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setOrderRemark(String orderRemark) {
		this.orderRemark = orderRemark;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setStates(String states) {
		this.states = states;
	}

	/**
	 * Kept as text; no parsing or format check happens here, so callers comparing times must parse
	 * them.
	 */
	private String orderCreateTs;
	private String orderNum;

	private String orderRemark;
	/**
	 * Reads 0 when never set, so an unset status cannot be told from an explicit 0; the states
	 * string beside it is stored independently and nothing keeps the two in step.
	 */
	private int orderStatus;
	private String states;
}
