package com.synolix.dyspserver.bean.police;

/**
 * The feedback on an equipment alarm order.
 */
public class EquipmentFeedbackBean {

    private int id;
    private int alarmOrderId;
    private String policeName;
    private String content;
    private String url;
    private String addFeedback;

    public int getId() {
        return id;
    }

    public int getAlarmOrderId() {
        return alarmOrderId;
    }

    public String getPoliceName() {
        return policeName;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getAddFeedback() {
        return addFeedback;
    }
}
