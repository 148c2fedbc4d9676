package com.synolix.dyspserver.bean.install;

/**
 * The result of repairing one device of a repair order.
 */
public class RepairRequestBean {

    private int id;
    private int orderId;
    private String feedback;
    private String picture;

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
