package com.synolix.dyspserver.bean.install;

/**
 * 巡检 发起核查后 扫描的设备 本地记录
 *
 */

public class CheckEquipmentBean {
}
