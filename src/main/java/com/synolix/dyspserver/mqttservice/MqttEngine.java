package com.synolix.dyspserver.mqttservice;

import com.synolix.dyspserver.utils.LogUtils;
import com.synolix.ht_mqtt.connect.ConnectCommand;
import com.synolix.ht_mqtt.connect.DisconnectCommand;
import com.synolix.ht_mqtt.connect.MqttManager;
import com.synolix.ht_mqtt.connect.PubCommand;
import com.synolix.ht_mqtt.connect.SubCommand;
import com.synolix.ht_mqtt.connect.UnsubCommand;
import com.synolix.ht_mqtt.mqttv3.IMqttActionListener;
import com.synolix.ht_mqtt.mqttv3.IMqttToken;
import com.synolix.ht_mqtt.mqttv3.MqttException;

public class MqttEngine {
    private static final String TAG = "MqttEngine";
    private static MqttEngine mqttEngine;

    private MqttEngine() {
    }

    private String getClientId(int userId) {
        String clientId = System.currentTimeMillis() + "_" + userId;
        LogUtils.d(TAG, "getClientId() " + clientId);
        return clientId;
    }

    public static MqttEngine getInstance() {
        if (mqttEngine == null) {
            mqttEngine = new MqttEngine();
        }
        return mqttEngine;
    }

    public void connect(int userId) throws MqttException {
        MqttManager.getInstance().connect(new ConnectCommand().setClientId(getClientId(userId))
                        .setServer(System.getProperty("dysp.mqtt.host", "203.0.113.10")).setPort(Integer.getInteger("dysp.mqtt.port", 1883))
                        .setUserNameAndPassword("MQTT_USERNAME", "MQTT_PASSWORD")
                        .setKeepAlive(30).setTimeout(10)
                        .setCleanSession(false)
                , new IMqttActionListener() {
                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        LogUtils.d(TAG, "connect failed ");
                        LogUtils.e(TAG, exception.getMessage());
                    }

                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        LogUtils.d(TAG, "connect success:" + asyncActionToken.getClient().getServerURI());
                    }
                });
    }

    public void disconnect() throws MqttException {
        MqttManager.getInstance().disConnect(new DisconnectCommand().setQuiesceTimeout(10L), new IMqttActionListener() {
            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                LogUtils.d(TAG, "disconnect failed");
            }

            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                LogUtils.d(TAG, "disconnect success");
            }
        });
    }

    public void pub(final String topic, final String message) throws MqttException {
        if (!MqttManager.getInstance().isKeepConnect()) {
            connect(222222);
        }
        MqttManager.getInstance().pub(new PubCommand().setMessage(message).setQos(2).setTopic(topic)
                .setRetained(false), new IMqttActionListener() {
            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                LogUtils.d(TAG, "pub onFailed() ");
            }

            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                LogUtils.d(TAG, "pub onSuccess() " + message);
            }
        });
    }

    public void sub(String topic) throws MqttException {
        if (!MqttManager.getInstance().isKeepConnect()) {
            connect(222222);
        }
        MqttManager.getInstance().sub(new SubCommand().setQos(2).setTopic(topic), new IMqttActionListener() {
            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                LogUtils.e(TAG, "sub failed");
            }

            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                LogUtils.d(TAG, "sub success:" + asyncActionToken.getTopics()[0]);
            }
        });
    }

    public void unsub(String topic) throws MqttException {
        if (MqttManager.getInstance().isConneect()) {
            MqttManager.getInstance().unSub(new UnsubCommand().setTopic(topic), new IMqttActionListener() {
                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    LogUtils.e(TAG, "unsub onfailed()");
                }

                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    LogUtils.d(TAG, "unsub onSuccess() ");
                }
            });
        }
    }

    public void pub(final String topic, final String message,IMqttActionListener listener) throws MqttException {
        if (!MqttManager.getInstance().isKeepConnect()) {
            connect(222222);
        }
        MqttManager.getInstance().pub(new PubCommand().setMessage(message).setQos(2).setTopic(topic)
                .setRetained(false), listener);
    }

    public void connect(int userId, IMqttActionListener listener) throws MqttException {
        MqttManager.getInstance().connect(new ConnectCommand().setClientId(getClientId(userId))
                        .setServer(System.getProperty("dysp.mqtt.host", "203.0.113.10")).setPort(Integer.getInteger("dysp.mqtt.port", 1883))
                        .setUserNameAndPassword("MQTT_USERNAME", "MQTT_PASSWORD")
                        .setKeepAlive(30).setTimeout(10)
                        .setCleanSession(false)
                , listener);
    }
}
