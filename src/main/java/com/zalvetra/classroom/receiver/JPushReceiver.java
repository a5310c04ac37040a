/*
 * Handles JPush SDK broadcasts by dispatching on the intent action in onReceive. A registration
 * stores the ID through TGConfig, custom messages are forwarded as a local broadcast only while
 * MainActivity is in the foreground, and an opened notification becomes a screen launch.
 * openNotification parses the notification's extra JSON, maps its PushType string to an internal
 * code, and then maps that code to an activity and its extras. Exceptions raised while handling an
 * action are caught in onReceive and logged rather than thrown.
 */
package com.zalvetra.classroom.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalvetra.classroom.jpush.LocalBroadcastManager;
import com.zalvetra.classroom.ui.activity.HtmlAdvertisingActivity;
import com.zalvetra.classroom.ui.activity.InvoiceApplyListActivity;
import com.zalvetra.classroom.ui.activity.MainActivity;
import com.zalvetra.classroom.ui.activity.MockListActivity;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.ExampleUtil;
import com.zalvetra.classroom.utils.TGConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushReceiver";

    /**
     * Created lazily on the first broadcast and reused afterwards by this receiver instance.
     */
    private NotificationManager nm;
    /**
     * Overwritten with the context of each incoming broadcast.
     */
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle;
        // A null extras bundle makes the later getString or getInt calls throw; the catch below
        // logs that instead of crashing the receiver.
        try {
            bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The registration ID is read from the extras under the SDK's key and stored
                // through TGConfig.
                TGConfig.setJPushRegistrationID(bundle.getString("cn.jpush.android.REGISTRATION_ID"));
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                // Custom messages, as opposed to notifications, go through processCustomMessage,
                // which drops them unless MainActivity is in the foreground.
                processCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                //接收到通知消息
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                receivingNotification(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                //通知被点击
                openNotification(context, bundle);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                // rich push callbacks are not handled
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            }
        } catch (Exception e) {
            DebugUtil.e(TAG, e.toString());
        }
    }

    //send msg to MainActivity
    private void processCustomMessage(Context context, Bundle bundle) {
        // Messages that arrive while MainActivity is not in the foreground are discarded, not
        // queued.
        if (MainActivity.isForeground) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            // The message text always goes on the intent; the raw extras string is added only when
            // it parses as a JSON object with at least one key, so a listener that finds 'extras'
            // gets non-empty JSON.
            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            if (!ExampleUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (null != extraJson && extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {
                }
            }
            // Sent even when the extras were dropped, so listeners still receive the message text.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }

    /**
     * 接收推送
     */
    private void receivingNotification(Context context, Bundle bundle) {
    }

    /**
     * 打开通知
     */
    private void openNotification(Context context, Bundle bundle) {
        String myValue = bundle.getString("cn.jpush.android.EXTRA");
        int intPushType = -1;
        String pushType = null;
        String linkUrl = null;
        String InvoiceId = null;
        String InvoiceState = null;
        int DirectoryId = 0;
        String DirectoryName = null;
        // Absent keys fall back to optString's empty string and optInt's 0; only an extras value
        // that does not parse as a JSON object ends the method early.
        try {
            JSONObject jsonObject = new JSONObject(myValue);
            pushType = jsonObject.optString("PushType");
            linkUrl = jsonObject.optString("LinkUrl");
            InvoiceId = jsonObject.optString("InvoiceId");
            InvoiceState = jsonObject.optString("InvoiceState");
            DirectoryId = jsonObject.optInt("DirectoryId");
            DirectoryName = jsonObject.optString("DirectoryName");

        } catch (Exception e) {
            DebugUtil.w(TAG, "Unexpected: extras is not a valid json");
            return;
        }
        DebugUtil.w(TAG, "PushType = " + pushType);
        // PushType strings are remapped to internal codes: "3"→0 web page, "2"→1 main tab 1, "1"→2
        // main tab 0, "6"→3 invoice list, "5"→4 mock list. Any other value, including the empty
        // string from a missing key, leaves -1 and opens nothing. Example:
        // {"PushType":"5","DirectoryId":12} gives code 4 and opens MockListActivity with
        // directory_id 12.
        switch (pushType) {
            case "1":
                intPushType = 2;
                break;
            case "2":
                intPushType = 1;
                break;
            case "3":
                intPushType = 0;
                break;
            case "5":
                intPushType = 4;
                break;
            case "6":
                intPushType = 3;
                break;
        }


        switch (intPushType) {

            case 0:
                //跳转网页面
                Intent h5Intent = new Intent(context, HtmlAdvertisingActivity.class);
                // A new task flag is required (here and below) because the screen is started from
                // a receiver context, not an activity.
                h5Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // LinkUrl is passed under webview_url, and JPUSH_TAG marks that the page was
                // opened from a push.
                h5Intent.putExtra("webview_url", linkUrl);
                h5Intent.putExtra("JPUSH_TAG", true);
                context.startActivity(h5Intent);
                break;
            case 1:
                //直播
                Intent zhiboIntent = new Intent(context, MainActivity.class);
                // SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity and clears the
                // activities above it instead of stacking a new copy; MAIN_TAB_POSITION picks the
                // tab.
                zhiboIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                zhiboIntent.putExtra("MAIN_TAB_POSITION", 1);
                context.startActivity(zhiboIntent);
                break;
            case 2:
                //我的课程
                Intent courseIntent = new Intent(context, MainActivity.class);
                courseIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                courseIntent.putExtra("MAIN_TAB_POSITION", 0);
                context.startActivity(courseIntent);
                break;
            case 3:
                //我的消息 ==>我的中心>发票列表
                Intent msgIntent = new Intent(context, InvoiceApplyListActivity.class);
                msgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(msgIntent);
                break;
            case 4:
                Intent mockListByDirectoryIntent = new Intent(context, MockListActivity.class);
                mockListByDirectoryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // DirectoryId is 0 and DirectoryName is empty when the JSON lacks them.
                mockListByDirectoryIntent.putExtra("directory_id", DirectoryId);
                mockListByDirectoryIntent.putExtra("DIRECTORY_NAME", DirectoryName);
                context.startActivity(mockListByDirectoryIntent);
                break;

        }
    }

}
