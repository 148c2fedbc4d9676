package com.synolix.dyspserver.bean.message;

/**
 * A message of the message center; jumpType 1 links to the project order jumpParam.
 */
public class MessageCenterBean {

    private int id;
    private int jumpType;
    private int viewFlag;
    private String jumpParam;
    private String content;
    private String createTs;

    public int getId() {
        return id;
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getViewFlag() {
        return viewFlag;
    }

    public void setViewFlag(int viewFlag) {
        this.viewFlag = viewFlag;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTs() {
        return createTs;
    }
}
