package com.synolix.ht_mqtt.connect;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.synolix.ht_mqtt.mqttv3.IMqttActionListener;
import com.synolix.ht_mqtt.mqttv3.MqttCallback;
import com.synolix.ht_mqtt.mqttv3.MqttException;
import com.synolix.ht_mqtt.mqttv3.MqttMessage;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one MQTT connection, over a paho client kept in memory only. Actions run in order on
 * one worker thread, so a publish or subscribe issued right after connect() waits for that
 * connection; listeners and the registered {@link MqttCallback} are called on the main thread.
 */
public class MqttManager {

    private static final String TAG = "MqttManager";
    private static final MqttManager INSTANCE = new MqttManager();

    private final ExecutorService mWorker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, TAG);
        thread.setDaemon(true);
        return thread;
    });
    private Handler mMainHandler;
    private volatile MqttAsyncClient mClient;
    private IMqttToken mConnectToken;
    private volatile boolean mKeepConnect;
    private volatile MqttCallback mCallback;

    private final org.eclipse.paho.client.mqttv3.MqttCallback mPahoCallback = new org.eclipse.paho.client.mqttv3.MqttCallback() {
        @Override
        public void connectionLost(Throwable cause) {
            mMainHandler.post(() -> {
                if (mCallback != null) {
                    mCallback.connectionLost(cause);
                }
            });
        }

        @Override
        public void messageArrived(String topic, org.eclipse.paho.client.mqttv3.MqttMessage message) {
            MqttMessage arrived = new MqttMessage(message.getPayload());
            mMainHandler.post(() -> {
                if (mCallback != null) {
                    try {
                        mCallback.messageArrived(topic, arrived);
                    } catch (Exception e) {
                        Log.e(TAG, "messageArrived " + topic, e);
                    }
                }
            });
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            mMainHandler.post(() -> {
                if (mCallback != null) {
                    mCallback.deliveryComplete(new PahoToken(token));
                }
            });
        }
    };

    private MqttManager() {
    }

    public static MqttManager getInstance() {
        return INSTANCE;
    }

    /** Callbacks are posted to this context's main thread. */
    public void setContext(Context context) {
        mMainHandler = new Handler(context.getMainLooper());
    }

    /** The one receiver of messages, lost connections and deliveries. */
    public void registerMessageListener(MqttCallback callback) {
        mCallback = callback;
    }

    /** Connected, and not disconnected on purpose. */
    public boolean isKeepConnect() {
        return mKeepConnect && isConneect();
    }

    public boolean isConneect() {
        MqttAsyncClient client = mClient;
        return client != null && client.isConnected();
    }

    /**
     * Connects a new client to tcp://server:port. When a connection is already up it is kept and
     * the listener is told of success.
     */
    public void connect(ConnectCommand command, IMqttActionListener listener) {
        mWorker.execute(() -> {
            if (isConneect()) {
                mKeepConnect = true;
                IMqttToken token = mConnectToken;
                mMainHandler.post(() -> listener.onSuccess(new PahoToken(token)));
                return;
            }
            MqttConnectOptions options = new MqttConnectOptions();
            options.setUserName(command.userName);
            if (command.password != null) {
                options.setPassword(command.password.toCharArray());
            }
            options.setKeepAliveInterval(command.keepAlive);
            options.setConnectionTimeout(command.timeout);
            options.setCleanSession(command.cleanSession);
            try {
                if (mClient != null) {
                    mClient.close();
                }
                mClient = new MqttAsyncClient("tcp://" + command.server + ":" + command.port,
                        command.clientId, new MemoryPersistence());
                mClient.setCallback(mPahoCallback);
                mConnectToken = mClient.connect(options, null, new Relay(listener, true));
            } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
                fail(listener, e);
                return;
            }
            await(mConnectToken);
        });
    }

    public void disConnect(DisconnectCommand command, IMqttActionListener listener) {
        mKeepConnect = false;
        mWorker.execute(() -> {
            try {
                await(mClient.disconnect(command.quiesceTimeout, null, new Relay(listener, false)));
            } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
                fail(listener, e);
            }
        });
    }

    public void pub(PubCommand command, IMqttActionListener listener) {
        mWorker.execute(() -> {
            try {
                mClient.publish(command.topic, command.message.getBytes(StandardCharsets.UTF_8),
                        command.qos, command.retained, null, new Relay(listener, false));
            } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
                fail(listener, e);
            }
        });
    }

    public void sub(SubCommand command, IMqttActionListener listener) {
        mWorker.execute(() -> {
            try {
                mClient.subscribe(command.topic, command.qos, null, new Relay(listener, false));
            } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
                fail(listener, e);
            }
        });
    }

    public void unSub(UnsubCommand command, IMqttActionListener listener) {
        mWorker.execute(() -> {
            try {
                mClient.unsubscribe(command.topic, null, new Relay(listener, false));
            } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
                fail(listener, e);
            }
        });
    }

    /** Holds the worker until the action ends, so the next action sees its result. */
    private static void await(IMqttToken token) {
        try {
            token.waitForCompletion();
        } catch (org.eclipse.paho.client.mqttv3.MqttException ignored) {
            // the listener has been told
        }
    }

    private void fail(IMqttActionListener listener, org.eclipse.paho.client.mqttv3.MqttException e) {
        mMainHandler.post(() -> listener.onFailure(new PahoToken(null), new MqttException(e)));
    }

    /** Hands paho's outcome of an action to the app's listener on the main thread. */
    private class Relay implements org.eclipse.paho.client.mqttv3.IMqttActionListener {

        private final IMqttActionListener listener;
        private final boolean connecting;

        Relay(IMqttActionListener listener, boolean connecting) {
            this.listener = listener;
            this.connecting = connecting;
        }

        @Override
        public void onSuccess(IMqttToken token) {
            if (connecting) {
                mKeepConnect = true;
            }
            mMainHandler.post(() -> listener.onSuccess(new PahoToken(token)));
        }

        @Override
        public void onFailure(IMqttToken token, Throwable exception) {
            mMainHandler.post(() -> listener.onFailure(new PahoToken(token), exception));
        }
    }
}
