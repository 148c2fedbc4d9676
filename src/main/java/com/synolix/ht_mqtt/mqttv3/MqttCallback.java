package com.synolix.ht_mqtt.mqttv3;

/**
 * Receives the events of the connection: messages on subscribed topics, a lost connection and
 * finished deliveries. Called on the main thread.
 */
public interface MqttCallback {

    void connectionLost(Throwable cause);

    void messageArrived(String topic, MqttMessage message) throws Exception;

    void deliveryComplete(IMqttDeliveryToken token);
}
