package com.synolix.dyspserver.inter;

public interface MqttConnectCallback {
    void connectSuccess();
    void connectFailed();
}
