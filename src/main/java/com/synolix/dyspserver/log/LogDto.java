package com.synolix.dyspserver.log;

public class LogDto {


    private String key;
    private String object;
    private int orderId;

    public LogDto(String key,int orderId,String object){
        this.key = key;
        this.object = object;
        this.orderId = orderId;

    }

    public String getKey() {
        return key;
    }

    public String getObject() {
        return object;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
