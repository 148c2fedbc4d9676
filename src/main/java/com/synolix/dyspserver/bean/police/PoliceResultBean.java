package com.synolix.dyspserver.bean.police;

/**
 * A result an alarm can be closed with.
 */
public class PoliceResultBean {

    private String name;

    public String getName() {
        return name;
    }
}
