package com.zalvetra.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvetra.classroom.application.StubApplication;
import com.zalvetra.classroom.customView.orderDialog.OrderDialogManager;
import com.zalvetra.classroom.http.Urls;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app as Android would, under Robolectric, against the backend stand-in: starts the
 * server with the given data, points the app's base URLs at it, and starts screens from the
 * intents the app sends.
 */
public class AppHost implements AutoCloseable {
    /**
     * Started with a data file's contents; tests read the server's URL from here.
     */
    public final StubServer server;
    /**
     * Every activity started through this host, so close() can tear them down in the order they
     * were started.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public AppHost(String json) throws IOException {
        // The text must be a JSON object at top level; Gson throws on an array or a primitive.
        this(new JsonParser().parse(json).getAsJsonObject());
    }

    public AppHost(JsonObject data) throws IOException {
        // each test is a fresh start of the app: the process-wide dialog queue starts empty, the
        // double-tap guard remembers no earlier tap and bound clicks are enabled
        try {
            // The fields are static, so set() is given null as the target object.
            java.lang.reflect.Field queue = OrderDialogManager.class.getDeclaredField("instance");
            queue.setAccessible(true);
            queue.set(null, null);
            java.lang.reflect.Field lastTap = NoDoubleClickUtils.class.getDeclaredField("lastClickViewID");
            lastTap.setAccessible(true);
            lastTap.set(null, 0);
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The app's base URLs are process-wide statics, so each host points them at its own
        // server. This can only happen once start() has given the URL.
        server = new StubServer(data).start();
        Urls.SERVER_URL_NEW = server.url();
        Urls.SERVER_URL_TK = server.url() + "tk/";
        Urls.SERVER_URL_OLD = server.url() + "old";
        Urls.MWEB_BASE_URL = server.url() + "m";
    }

    /** The data file src/test/resources/name, with the top-level entries of extra (JSON) put over it. */
    public static JsonObject data(String name, String extra) throws IOException {
        // The path is relative to the working directory the tests run in.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("src/test/resources", name)), StandardCharsets.UTF_8)).getAsJsonObject();
        // A null extra leaves the file as read. Otherwise each top-level key of extra replaces the
        // file's entry whole, with no deep merge: extra {"a":{"x":1}} drops every other field of
        // the file's "a".
        if (extra != null) {
            JsonObject more = new JsonParser().parse(extra).getAsJsonObject();
            for (String key : more.keySet()) {
                data.add(key, more.get(key));
            }
        }
        return data;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest's launcher intent names. */
    public Activity launch() {
        // Null when no activity in the manifest has the main action and the launcher category.
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertNotNull("the manifest has no launcher activity", intent);
        return start(intent);
    }

    public Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume to visible, as a real
            // launch would.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen that from asks for, waiting for the answers it may wait on. */
    public Activity next(Activity from) {
        // A one-element array lets the lambda hand the found intent out. getNextStartedActivity
        // removes what it returns, so two calls to next on one activity start two different
        // screens.
        Intent[] intent = new Intent[1];
        waitFor(from.getClass().getSimpleName() + " to start a screen",
                () -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(intent[0]);
    }

    /** Runs the main thread until the condition holds, while the network answers arrive. */
    public void waitFor(String what, BooleanSupplier condition) {
        // Real time, not Robolectric's clock: the server answers on other threads, so the budget
        // is 10 seconds of wall time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs all work already posted to the main looper before the condition is checked. A
            // condition that holds on the last pass still succeeds.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // Gives the network threads time to deliver before the next pass.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main thread for a moment of real time, so answers already sent get delivered. */
    public void settle() {
        long end = System.currentTimeMillis() + 300;
        // This cannot time out: 300 ms is well inside the 10 s budget.
        waitFor("a moment", () -> System.currentTimeMillis() > end);
    }

    /** Lets the app's clock run on, firing its timers. */
    public static void idleFor(long millis) {
        // Advances only Robolectric's main-looper clock, running delayed messages that fall due;
        // no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The playlists the CDN serves at these paths play for as long as their segments add up to. */
    public static void served(String... paths) throws Exception {
        for (String path : paths) {
            java.net.HttpURLConnection cdn = (java.net.HttpURLConnection) new java.net.URL(StubApplication.aliCdn + path).openConnection();
            assertEquals(path, 200, cdn.getResponseCode());
            // Sums the text between "#EXTINF:" (8 characters) and the first comma. For example,
            // "#EXTINF:4.5," and "#EXTINF:10," give 14.5 s, registered as 14500 ms with no
            // preparation delay. A tag line without a comma throws.
            double seconds = new java.io.BufferedReader(new java.io.InputStreamReader(cdn.getInputStream(), StandardCharsets.UTF_8)).lines()
                    .filter(line -> line.startsWith("#EXTINF:")).mapToDouble(line -> Double.parseDouble(line.substring(8, line.indexOf(',')))).sum();
            // The player gets this info only for exactly the same URI.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context(), Uri.parse(StubApplication.aliCdn + path)),
                    new ShadowMediaPlayer.MediaInfo((int) (seconds * 1000), 0));
        }
    }

    /** The texts a user sees in the window of this activity. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts come in depth-first child order; empty ones are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // of a pager's pages only the one scrolled into view is seen
                if (!(group instanceof ViewPager) || child.getLeft() == group.getScrollX()) {
                    collect(child, out);
                }
            }
        }
    }

    /** The shown view with this id (pages of a pager can each hold one). */
    public static View shown(View root, int id) {
        // isShown also needs every ancestor to be visible and the view to be attached. The first
        // depth-first match wins, and the result is null when there is none.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void close() {
        // runs what taps left queued, such as ButterKnife's re-enabling of clicks
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the app itself
            }
        }
        server.stop();
    }
}
