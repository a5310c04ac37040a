/*
 * Receives callbacks from the HMS push library. When a device token is issued, it is stored
 * through TGConfig. Pass-through messages are only decoded and logged. A notification tap or
 * button click cancels the matching notification, and push state changes are logged.
 */
package com.zalvetra.classroom.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.TGConfig;

import java.io.UnsupportedEncodingException;

/**
 * 功能描述：华为的推送
 */

public class HuaweiPushReceiver extends PushReceiver {
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        super.onToken(context, token, extras);
        DebugUtil.i("HuaweiPushReceiver", "token = " + token);
        // The token is stored through TGConfig so code outside this receiver can read it.
        TGConfig.setHuaWeiTokenID(token);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // Java platforms always support UTF-8, so in practice the catch branch is never
            // reached.
            String content = new String(msg, "UTF-8");
            DebugUtil.i("HuaweiPushReceiver", "消息内容 = " + content);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        DebugUtil.i("HuaweiPushReceiver", "even = " + event);
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // A missing pushNotifyId key reads as 0, and the check below treats 0 as no
            // notification to cancel.
            int notifyId = extras.getInt("pushNotifyId", 0);
            DebugUtil.i("HuaweiPushReceiver", "收到通知栏消息点击事件,notifyId:" + notifyId);
            if (notifyId != 0) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        }
        // These two log lines run for every event type, not only for notification taps.
        DebugUtil.i("HuaweiPushReceiver", "收到通知栏消息,message" + extras.getString("pushMsg"));
        DebugUtil.i("HuaweiPushReceiver", "收到通知栏消息,content" + extras.getString("content"));
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        DebugUtil.i("HuaweiPushReceiver", pushState + "");
    }
}
