package com.synolix.ht_mqtt.connect;

/**
 * A topic for {@link MqttManager#unSub}.
 */
public class UnsubCommand {

    String topic;

    public UnsubCommand setTopic(String topic) {
        this.topic = topic;
        return this;
    }
}
