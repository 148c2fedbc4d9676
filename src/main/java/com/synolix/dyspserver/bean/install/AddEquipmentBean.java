package com.synolix.dyspserver.bean.install;

/**
 * A device of a house that can be picked for a repair order.
 */
public class AddEquipmentBean {

    private int id;
    private int type;
    private String name;
    private int projectId;
    private boolean select;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getProjectId() {
        return projectId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
