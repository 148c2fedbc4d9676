package com.synolix.ht_mqtt.connect;

import com.synolix.ht_mqtt.mqttv3.IMqttDeliveryToken;

import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttToken;

/**
 * The app's token over a paho token (none when an action failed before reaching paho).
 */
class PahoToken implements IMqttDeliveryToken {

    private final IMqttToken token;

    PahoToken(IMqttToken token) {
        this.token = token;
    }

    @Override
    public IMqttAsyncClient getClient() {
        return token == null ? null : token.getClient();
    }

    @Override
    public String[] getTopics() {
        return token == null ? null : token.getTopics();
    }
}
