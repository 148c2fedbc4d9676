package com.synolix.dyspserver.bean.install;

/**
 * 巡检 历史记录页的历史信号值
 *
 */

public class SignalHistoryBean {
}
