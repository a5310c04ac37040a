// Stand-in for the legacy HMS push receiver (com.huawei.hms, proprietary, not served), written from
// the app's callers.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.Charset;

/**
 * Receiver of push token, messages, notification events and push state. Without HMS Core nothing
 * sends these; onReceive hands an intent to the callbacks by its extras:
 * <ul>
 * <li>String "device_token": onToken(context, token, extras)</li>
 * <li>byte[] or String "push_msg": onPushMsg(context, bytes, extras), a String as UTF-8</li>
 * <li>String "event_type" naming an {@link Event}: onEvent(context, event, extras)</li>
 * <li>boolean "push_state": onPushState(context, state)</li>
 * </ul>
 * Every extra present is handled, in that order; the callbacks do nothing by default.
 */
public class PushReceiver extends BroadcastReceiver {

    public static final String EXTRA_TOKEN = "device_token";
    public static final String EXTRA_PUSH_MSG = "push_msg";
    public static final String EXTRA_EVENT_TYPE = "event_type";
    public static final String EXTRA_PUSH_STATE = "push_state";

    /** Notification events passed to onEvent. */
    public enum Event {
        NOTIFICATION_OPENED,
        NOTIFICATION_CLICK_BTN
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        if (extras.containsKey(EXTRA_TOKEN)) {
            onToken(context, extras.getString(EXTRA_TOKEN), extras);
        }
        if (extras.containsKey(EXTRA_PUSH_MSG)) {
            byte[] bytes = extras.getByteArray(EXTRA_PUSH_MSG);
            if (bytes == null) {
                String text = extras.getString(EXTRA_PUSH_MSG);
                bytes = text == null ? new byte[0] : text.getBytes(Charset.forName("UTF-8"));
            }
            onPushMsg(context, bytes, extras);
        }
        if (extras.containsKey(EXTRA_EVENT_TYPE)) {
            Event event = eventOf(extras.getString(EXTRA_EVENT_TYPE));
            if (event != null) {
                onEvent(context, event, extras);
            }
        }
        if (extras.containsKey(EXTRA_PUSH_STATE)) {
            onPushState(context, extras.getBoolean(EXTRA_PUSH_STATE));
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    /**
     * Returns whether the message was handled.
     */
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }

    public void onPushState(Context context, boolean pushState) {
    }

    private static Event eventOf(String name) {
        for (Event event : Event.values()) {
            if (event.name().equals(name)) {
                return event;
            }
        }
        return null;
    }
}
