package com.synolix.ht_mqtt.connect;

/**
 * A topic for {@link MqttManager#sub}.
 */
public class SubCommand {

    String topic;
    int qos;

    public SubCommand setTopic(String topic) {
        this.topic = topic;
        return this;
    }

    public SubCommand setQos(int qos) {
        this.qos = qos;
        return this;
    }
}
