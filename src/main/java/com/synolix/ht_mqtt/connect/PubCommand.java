package com.synolix.ht_mqtt.connect;

/**
 * A message for {@link MqttManager#pub}: its text is sent as UTF-8.
 */
public class PubCommand {

    String topic;
    String message;
    int qos;
    boolean retained;

    public PubCommand setTopic(String topic) {
        this.topic = topic;
        return this;
    }

    public PubCommand setMessage(String message) {
        this.message = message;
        return this;
    }

    public PubCommand setQos(int qos) {
        this.qos = qos;
        return this;
    }

    public PubCommand setRetained(boolean retained) {
        this.retained = retained;
        return this;
    }
}
