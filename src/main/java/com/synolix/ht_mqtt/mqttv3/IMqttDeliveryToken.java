package com.synolix.ht_mqtt.mqttv3;

/**
 * The token of a published message, handed to {@link MqttCallback#deliveryComplete}.
 */
public interface IMqttDeliveryToken extends IMqttToken {
}
