/*
 * Holds the body returned by WarningApi.getInspectDetailInfo: one EquipmentCheckBean summary plus
 * lists of record and alarm beans.
 */
package com.synolix.dyspserver.bean.install;

import java.util.List;

/**
 * 巡检 告警单详情
 */

public class EquipmentCheckDetailBean {

  private EquipmentCheckBean baseInfo;
  /**
   * Getters return the stored list itself, not a copy, so a caller's changes show up in this bean;
   * each list stays null until set.
   */
  private List<EquipmentCheckRecordBean> records;
  private List<EquipmentCheckAlarmsBean> alarms;

  public List<EquipmentCheckAlarmsBean> getAlarms() {
    return alarms;
  }

  public EquipmentCheckBean getBaseInfo() {
    return baseInfo;
  }

  public List<EquipmentCheckRecordBean> getRecords() {
    return records;
  }

  public void setAlarms(List<EquipmentCheckAlarmsBean> alarms) {
    this.alarms = alarms;
  }

  public void setBaseInfo(EquipmentCheckBean baseInfo) {
    this.baseInfo = baseInfo;
  }

  public void setRecords(List<EquipmentCheckRecordBean> records) {
    this.records = records;
  }
}
