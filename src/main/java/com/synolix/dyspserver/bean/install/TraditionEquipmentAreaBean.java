/*
 * Stores one device entry as eight plain fields with matching getters and setters and no
 * validation.
 */
package com.synolix.dyspserver.bean.install;

/**
 * 巡检详情中查询子设备中的具体设备
 *
 */

public class TraditionEquipmentAreaBean {

	private String address;
	private String alarmType;
	/**
	 * An int that reads 0 if never set, so a missing amount looks the same as zero.
	 */
	private int amount;
	/**
	 * Kept as text with no format check.
	 */
	private String createTs;
	private int id;
	/**
	 * Held as text, so leading zeros or letters survive; it is never parsed as a number.
	 */
	private String number;
	private String probeVersion;
	/**
	 * Only an int held as given; nothing here looks it up or checks that it matches an existing
	 * alarm.
	 */
	private int traditionalAlarmId;

	public String getAddress() {
		return address;
	}

	public String getAlarmType() {
		return alarmType;
	}

	public int getAmount() {
		return amount;
	}

	public String getCreateTs() {
		return createTs;
	}

	public int getId() {
		return id;
	}

	public String getNumber() {
		return number;
	}

	public String getProbeVersion() {
		return probeVersion;
	}

	public int getTraditionalAlarmId() {
		return traditionalAlarmId;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAlarmType(String alarmType) {
		this.alarmType = alarmType;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setCreateTs(String createTs) {
		this.createTs = createTs;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setProbeVersion(String probeVersion) {
		this.probeVersion = probeVersion;
	}

	public void setTraditionalAlarmId(int traditionalAlarmId) {
		this.traditionalAlarmId = traditionalAlarmId;
	}
}
