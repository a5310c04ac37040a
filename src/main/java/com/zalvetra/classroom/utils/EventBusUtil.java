package com.zalvetra.classroom.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts an app-wide event; screens that register for events get it in onEvent(String).
 */
public class EventBusUtil {

    public static void sendEvent(String event) {
        // Only subscribers registered at the moment of posting receive the event.
        EventBus.getDefault().post(event);
    }
}
