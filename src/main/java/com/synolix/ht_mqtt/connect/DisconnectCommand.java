package com.synolix.ht_mqtt.connect;

/**
 * How {@link MqttManager#disConnect} ends the connection.
 */
public class DisconnectCommand {

    long quiesceTimeout;

    /** Milliseconds given to work in progress before the connection closes. */
    public DisconnectCommand setQuiesceTimeout(long quiesceTimeout) {
        this.quiesceTimeout = quiesceTimeout;
        return this;
    }
}
