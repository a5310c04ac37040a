/*
 * Sends the push SDKs' intents through Android and checks what the app's push receivers and
 * services do with them. Each test starts a fresh AppHost with empty data, logged in as user 501;
 * a JPush intent is broadcast to the app's package and the main looper is idled so the receiver
 * has run before any check. Screens a notification opens are read from the application's
 * started-activity queue and then started through the host. Tests that need MainActivity in a
 * given lifecycle state build and destroy it themselves.
 */
package com.zalvetra.classroom.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.zalvetra.classroom.AppHost;
import com.zalvetra.classroom.MyHmsMessageService;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.jpush.LocalBroadcastManager;
import com.zalvetra.classroom.ui.activity.HtmlAdvertisingActivity;
import com.zalvetra.classroom.ui.activity.InvoiceApplyListActivity;
import com.zalvetra.classroom.ui.activity.MainActivity;
import com.zalvetra.classroom.ui.activity.MockListActivity;
import com.zalvetra.classroom.utils.TGConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The JPush receiver and the HMS push service and receiver, sent their intents as
 * the push SDKs in the app (JPush, HMS) would send them through Android.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // Besides resetting shared state, the host provides the server URL the web notification
        // links to.
        host = new AppHost("{}");
        TGConfig.setIsLogin(true);
        TGConfig.setUserTableId("501");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Broadcasts a JPush intent to the app's package, as the JPush SDK does. */
    private static void jpush(String action, String extraKey, String extra) {
        Intent intent = new Intent("cn.jpush.android.intent." + action);
        // Category and package are both the app's own, so only its receivers match the broadcast.
        intent.addCategory(AppHost.context().getPackageName());
        intent.setPackage(AppHost.context().getPackageName());
        intent.putExtra(extraKey, extra);
        AppHost.context().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent opened(String extras) {
        jpush("NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", extras);
        // The receiver starts screens from the application context, so they appear on the
        // application's queue; reading one removes it, and null means nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void registrationStoresItsId() {
        jpush("REGISTRATION", "cn.jpush.android.REGISTRATION_ID", "1a0018970a4b6c");
        assertEquals("1a0018970a4b6c", TGConfig.getJPushRegistrationID());
    }

    @Test
    public void notificationOpensTheScreenOfItsType() {
        Intent web = opened("{\"PushType\":\"3\",\"LinkUrl\":\"" + host.server.url() + "m/news.html\"}");
        Activity page = host.start(web);
        assertTrue(page instanceof HtmlAdvertisingActivity);
        // The receiver hands LinkUrl to the web screen, which loads exactly that address.
        assertEquals(host.server.url() + "m/news.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        Activity invoices = host.start(opened("{\"PushType\":\"6\"}"));
        assertTrue(invoices instanceof InvoiceApplyListActivity);

        Activity mocks = host.start(opened("{\"PushType\":\"5\",\"DirectoryId\":12,\"DirectoryName\":\"药事管理与法规\"}"));
        assertTrue(mocks instanceof MockListActivity);
        // The DirectoryId of the message is passed on as the directory_id extra.
        assertEquals(12, mocks.getIntent().getIntExtra("directory_id", 0));

        // "4" and unknown types open nothing
        assertNull(opened("{\"PushType\":\"4\"}"));
    }

    @Test
    public void notificationSwitchesTheTabOfMain() {
        // Built here rather than through the host so the test controls its lifecycle; it is
        // destroyed at the end of the test.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(AppHost.context(), MainActivity.class)).setup();
        ViewPager tabs = main.get().findViewById(R.id.vp_main);
        // newIntent delivers the opened intent to the running screen: type 2 selects page 1 and
        // type 1 page 0.
        main.newIntent(opened("{\"PushType\":\"2\"}"));
        assertEquals(1, tabs.getCurrentItem());
        main.newIntent(opened("{\"PushType\":\"1\"}"));
        assertEquals(0, tabs.getCurrentItem());
        main.pause().stop().destroy();
    }

    @Test
    public void customMessageReachesMainOnlyInFront() {
        final List<String> got = new ArrayList<>();
        BroadcastReceiver listener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent.getStringExtra("message"));
            }
        };
        // Listens on the app's own LocalBroadcastManager for the action the receiver forwards
        // messages with.
        LocalBroadcastManager.getInstance(AppHost.context()).registerReceiver(listener, new IntentFilter("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(AppHost.context(), MainActivity.class)).setup();
        jpush("MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "课程更新");
        main.pause();
        // After pause the screen is no longer in front, so this second message is neither
        // forwarded nor toasted.
        jpush("MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "不在前台");
        assertEquals("[课程更新]", got.toString());
        assertTrue(ShadowToast.showedToast("课程更新"));
        main.stop().destroy();
        // Unregistered so the listener does not outlive the test.
        LocalBroadcastManager.getInstance(AppHost.context()).unregisterReceiver(listener);
    }

    @Test
    public void hmsTokenReachesThePreferences() {
        Intent start = new Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(AppHost.context().getPackageName());
        // The service is started with the messaging intent carrying the token extra; the older
        // registration broadcast below must then overwrite the stored token.
        Robolectric.buildService(MyHmsMessageService.class, start.putExtra("device_token", "hms-0815")).create().startCommand(0, 1);
        assertEquals("hms-0815", TGConfig.getHuaWeiTokenID());

        Intent legacy = new Intent("com.huawei.android.push.intent.REGISTRATION").setPackage(AppHost.context().getPackageName());
        AppHost.context().sendBroadcast(legacy.putExtra("device_token", "hms-legacy"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hms-legacy", TGConfig.getHuaWeiTokenID());
    }
}
