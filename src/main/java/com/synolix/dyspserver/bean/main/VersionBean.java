package com.synolix.dyspserver.bean.main;

/**
 * The latest app version; flag 0 lets the user skip the update.
 */
public class VersionBean {

    private String version;
    private int flag;
    private String updateContent;
    private String url;

    public String getVersion() {
        return version;
    }

    public int getFlag() {
        return flag;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUrl() {
        return url;
    }
}
