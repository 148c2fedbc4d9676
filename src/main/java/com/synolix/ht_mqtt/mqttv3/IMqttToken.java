package com.synolix.ht_mqtt.mqttv3;

import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;

/**
 * The token of an MQTT action.
 */
public interface IMqttToken {

    /** The client that ran the action; null when the action never reached a client. */
    IMqttAsyncClient getClient();

    /** The topics of a subscribe or unsubscribe, null for other actions. */
    String[] getTopics();
}
