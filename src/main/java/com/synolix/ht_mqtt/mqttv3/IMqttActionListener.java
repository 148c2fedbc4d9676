package com.synolix.ht_mqtt.mqttv3;

/**
 * Told when an asynchronous MQTT action (connect, disconnect, publish, subscribe, unsubscribe)
 * ends. Called on the main thread.
 */
public interface IMqttActionListener {

    void onSuccess(IMqttToken asyncActionToken);

    void onFailure(IMqttToken asyncActionToken, Throwable exception);
}
