package com.synolix.ht_mqtt.mqttv3;

/**
 * An MQTT failure; the cause is paho's exception with its reason code.
 */
public class MqttException extends Exception {

    public MqttException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
