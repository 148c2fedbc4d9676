/*
 * Wraps the default EventBus in static calls. register checks isRegistered first because EventBus
 * throws on registering the same subscriber twice, and sticky posts keep the latest event of each
 * type for later subscribers.
 */
package com.synolix.dyspserver.utils;

import org.greenrobot.eventbus.EventBus;

public class EventUtil {
    private static EventBus sEventBus = EventBus.getDefault();

    public static void register(Object subscriber) {
        if (!sEventBus.isRegistered(subscriber)) {
            sEventBus.register(subscriber);
        }
    }

    public static void sendEvent(Object event) {
        sEventBus.post(event);
    }

    public static void sendEventSticky(Object event) {
        sEventBus.postSticky(event);
    }

    public static void unregister(Object subscriber) {
        sEventBus.unregister(subscriber);
    }
}
