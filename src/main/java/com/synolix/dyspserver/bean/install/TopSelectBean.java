package com.synolix.dyspserver.bean.install;

/**
 * An entry of a filter panel.
 */
public class TopSelectBean {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
