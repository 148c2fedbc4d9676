package com.synolix.ht_mqtt.mqttv3;

import java.nio.charset.StandardCharsets;

/**
 * A received message. toString() gives the payload as UTF-8 text.
 */
public class MqttMessage {

    private final byte[] payload;

    public MqttMessage(byte[] payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return new String(payload, StandardCharsets.UTF_8);
    }
}
