package com.synolix.dyspserver.bean.install;

/**
 * A model of traditional alarm host.
 */
public class HostVersionBean {

    private String name;

    public String getName() {
        return name;
    }
}
