/*
 * Wraps a single int alarm id, which defaults to 0 until set.
 */
package com.synolix.dyspserver.bean.police;

public class AlarmIdBean {
    private int alarmId;

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }
}
