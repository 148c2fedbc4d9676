package com.synolix.dyspserver.bean.police;

/**
 * A one-key alarm order with its caller, times and feedback.
 */
public class PoliceOrderDetailBean {

    private int id;
    private String code;
    private int centerId;
    private int level;
    private int status;
    private String applicantName;
    private String applicantPhone;
    private String emergencyContact;
    private String emergencyPhone;
    private String region;
    private String helpText;
    private String roomId;
    private String createTs;
    private String receiveTs;
    private String setOutTs;
    private String arrivedTs;
    private String finishTs;
    private String setOutAdd;
    private String arrivedAdd;
    private String policeName;
    private String content;
    private String addFeedback;
    private String url;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getCenterId() {
        return centerId;
    }

    public int getLevel() {
        return level;
    }

    public int getStatus() {
        return status;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public String getApplicantPhone() {
        return applicantPhone;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public String getRegion() {
        return region;
    }

    public String getHelpText() {
        return helpText;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getCreateTs() {
        return createTs;
    }

    public String getReceiveTs() {
        return receiveTs;
    }

    public String getSetOutTs() {
        return setOutTs;
    }

    public String getArrivedTs() {
        return arrivedTs;
    }

    public String getFinishTs() {
        return finishTs;
    }

    public String getSetOutAdd() {
        return setOutAdd;
    }

    public String getArrivedAdd() {
        return arrivedAdd;
    }

    public String getPoliceName() {
        return policeName;
    }

    public String getContent() {
        return content;
    }

    public String getAddFeedback() {
        return addFeedback;
    }

    public String getUrl() {
        return url;
    }
}
