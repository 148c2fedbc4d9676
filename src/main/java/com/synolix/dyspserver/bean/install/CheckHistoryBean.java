package com.synolix.dyspserver.bean.install;

/**
 * 巡检  发起核查后 生成的巡检信息
 *
 */

public class CheckHistoryBean {
}
