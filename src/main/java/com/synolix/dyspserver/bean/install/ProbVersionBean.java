package com.synolix.dyspserver.bean.install;

/**
 * A detector model name.
 */
public class ProbVersionBean {

    private String name;

    public String getName() {
        return name;
    }
}
