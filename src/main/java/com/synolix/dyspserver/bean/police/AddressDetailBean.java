package com.synolix.dyspserver.bean.police;

/**
 * A region; mergerName is its full comma separated name.
 */
public class AddressDetailBean {

    private String mergerName;

    public String getMergerName() {
        return mergerName;
    }
}
