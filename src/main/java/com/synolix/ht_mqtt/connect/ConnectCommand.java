package com.synolix.ht_mqtt.connect;

/**
 * What {@link MqttManager#connect} connects to: tcp://server:port, as clientId, with the
 * credentials and session settings given.
 */
public class ConnectCommand {

    String server;
    int port;
    String clientId;
    String userName;
    String password;
    int keepAlive;
    int timeout;
    boolean cleanSession;

    public ConnectCommand setServer(String server) {
        this.server = server;
        return this;
    }

    public ConnectCommand setPort(int port) {
        this.port = port;
        return this;
    }

    public ConnectCommand setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public ConnectCommand setUserNameAndPassword(String userName, String password) {
        this.userName = userName;
        this.password = password;
        return this;
    }

    /** Seconds between keep-alive pings. */
    public ConnectCommand setKeepAlive(int keepAlive) {
        this.keepAlive = keepAlive;
        return this;
    }

    /** Seconds to wait for the connection. */
    public ConnectCommand setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public ConnectCommand setCleanSession(boolean cleanSession) {
        this.cleanSession = cleanSession;
        return this;
    }
}
