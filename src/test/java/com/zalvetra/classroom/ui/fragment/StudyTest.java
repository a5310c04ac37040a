/*
 * Exercises the study tab of MainActivity and the screens it opens, under Robolectric. Each test
 * first calls start() to load study.json into a new AppHost, add purchases and set the logged-in
 * TGConfig values, then navigates with the helpers: study() opens the tab, tap/row/openPackage
 * pick rows, and host.next hands over the activity each step launched. Tests also edit the lists
 * of host.server directly, both to seed data and to check what the app sent. The host field is the
 * only per-test state and tearDown closes it; TGConfig and StubApplication.aliCdn are static and
 * are set again by whichever test needs them.
 */
package com.zalvetra.classroom.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvetra.classroom.AppHost;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.application.StubApplication;
import com.zalvetra.classroom.ui.activity.MainActivity;
import com.zalvetra.classroom.ui.fragment.study.CourseSecondFragment;
import com.zalvetra.classroom.utils.TGConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.List;

/**
 * The study tab and what it opens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyTest {
    /**
     * Created by start() and closed by tearDown(); every helper that touches the server or waits
     * relies on it, so start() must run before any of them.
     */
    private AppHost host;

    /** Starts the stand-in with study.json and the given purchases ("packageId:endDate"). */
    private void start(String... purchases) throws Exception {
        // Read relative to the working directory, so the test must run with the module root as its
        // current directory or this throws NoSuchFileException.
        String text = new String(Files.readAllBytes(Paths.get("src/test/resources/study.json")), StandardCharsets.UTF_8);
        // Every TODAY token in the fixture becomes today's date in yyyy-MM-dd form. Fixture rows
        // dated TODAY are therefore always "today" when the tab filters today's lives, whatever
        // day the test runs.
        JsonObject data = new JsonParser().parse(text.replace("TODAY", LocalDate.now().toString())).getAsJsonObject();
        host = new AppHost(data);
        // Each purchase gets distinct order numbers from its index: for start("701:2099-01-01",
        // "702:2099-01-01") the first gets OrderID 9000 and OrderRelationId 8000, the second 9001
        // and 8001.
        for (int i = 0; i < purchases.length; i++) {
            // "701:2099-01-01" splits into p[0] = "701" and p[1] = "2099-01-01". A string without
            // a colon has no p[1] and throws ArrayIndexOutOfBoundsException.
            String[] p = purchases[i].split(":");
            // PackageId is put in unquoted, so p[0] must be numeric for the JSON to parse. UserId
            // 501 matches setUserTableId below, which links these purchases to the logged-in user.
            host.server.list("purchases").add(new JsonParser().parse("{\"UserId\":\"501\",\"PackageId\":" + p[0]
                    + ",\"OrderID\":" + (9000 + i) + ",\"OrderRelationId\":" + (8000 + i) + ",\"EndDate\":\"" + p[1] + "\"}"));
        }
        // Logs the app in as user 501 with a token and marks the first-launch guide as already
        // seen. A test that wants the guide, such as
        // theFirstVisitShowsGuideFiveAndTheNotificationPrompt, sets IsFirstOpen back to true after
        // start().
        TGConfig.setIsLogin(true);
        TGConfig.setIsFirstOpen(false);
        TGConfig.setUserTableId("501");
        TGConfig.setLoginToken("tok501");
        // Subject directory 12 is the one the app starts on. anAskedQuestionIsListedWithItsImage
        // later expects the sent question to carry TwoDirectoryId 12.
        TGConfig.setDirectoryID_TWO(12);
        TGConfig.setNickName("小王");
        TGConfig.setUserPhone("13800000001");
    }

    @After
    public void tearDown() {
        // host stays null when start() throws before the AppHost is built, for example when the
        // fixture cannot be read, so close() is skipped then.
        if (host != null) {
            host.close();
        }
    }

    /** Main on its study tab. */
    private Activity study() {
        // The tab's content comes from the server asynchronously. The wait for the api/Exam
        // request and the settle make sure the purchased subjects have arrived before any test
        // reads texts.
        Activity main = host.start(new Intent(AppHost.context(), MainActivity.class));
        main.findViewById(R.id.rb_study).performClick();
        host.waitFor("the purchased subjects", () -> host.server.served("api/Exam"));
        host.settle();
        return main;
    }

    /** Taps a view once the double-tap guard of the app has let go of the previous tap. */
    private void tap(View view) {
        try {
            // The sleep is real wall-clock time, not Robolectric's clock. It keeps any two taps at
            // least 510 ms apart, so the app's double-tap guard does not drop the second of two
            // quick taps.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        AppHost.idleFor(10);
    }

    /** The row of a list that shows this text. */
    private static View row(RecyclerView list, String text) {
        // Only children the RecyclerView has laid out are searched, so a row scrolled out of view
        // is not found even if the adapter holds it. The first matching row wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists every text the list shows, which makes a wrong label easy to
        // spot.
        throw new AssertionError("no row " + text + " in " + AppHost.texts(list));
    }

    private void waitForText(Activity activity, String text) {
        host.waitFor("\"" + text + "\"", () -> AppHost.texts(activity).contains(text));
    }

    /** Taps the package of the study tab and returns the screen it opens. */
    private Activity openPackage(Activity main, String name) {
        // Waiting for the name first keeps row() from failing while the package list is still
        // loading.
        waitForText(main, name);
        tap(row(tab(main).findViewById(R.id.rv_my_package), name));
        // Returns the activity that the tap on the package row started, as handed over by
        // host.next.
        return host.next(main);
    }

    @Test
    public void withoutAPurchaseTheTabSaysSo() throws Exception {
        // No purchases are added, so the user owns nothing.
        start();
        Activity main = study();
        assertTrue(AppHost.texts(main).contains("您还没有购买课程"));
        // With nothing bought, the app must not request AppV2/Package at all, not merely show an
        // empty list.
        assertFalse(host.server.served("AppV2/Package"));
    }

    @Test
    public void aPurchaseShowsItsPackageAndTodaysLivesAndTheSubjectSwitches() throws Exception {
        // Buys packages 701 and 702. The tab starts on the subject of directory 12, and the test
        // expects the regulations subject with its class 法规精讲班.
        start("701:2099-01-01", "702:2099-01-01");
        // Adds a live of class 811 dated tomorrow at 19:00, so only the fixture's live for today
        // counts. That gives the live count of "1" below and keeps 法规直播二 off the tab.
        host.server.list("lives").add(new JsonParser().parse("{\"LiveId\":9103,\"ClassId\":811,\"LiveName\":\"法规直播二\",\"LiveTime\":\""
                + LocalDate.now().plusDays(1) + " 19:00\",\"Statue\":0}"));
        Activity main = study();
        waitForText(main, "法规精讲班");
        List<String> texts = AppHost.texts(main);
        assertTrue(texts.contains("药事管理与法规"));
        assertTrue(texts.contains("法规直播一"));
        assertFalse(texts.contains("法规直播二"));
        assertEquals("1", ((android.widget.TextView) tab(main).findViewById(R.id.tv_live_count)).getText().toString());
        assertFalse(texts.contains("您还没有购买课程"));

        // Tapping the title opens the subject popup. Its PopupWindow is read by reflection because
        // no view id reaches it.
        tap(tab(main).findViewById(R.id.title));
        android.widget.PopupWindow popup = (android.widget.PopupWindow) field(tab(main, CourseSecondFragment.class), "directoryPopupWindow");
        assertTrue(popup.isShowing());
        tap(row(popup.getContentView().findViewById(R.id.rv_directory), "药学专业知识"));
        waitForText(main, "专业知识班");
        assertFalse(AppHost.texts(main).contains("法规精讲班"));
        // Choosing the other subject switches the package list to 专业知识班 and stores that subject's
        // directory as the bought directory, 11 in this fixture.
        assertEquals(11, TGConfig.getDirectoryID_TWO_BUY());
    }

    @Test
    public void withTodaysLivesListedThePackageIsStillReached() throws Exception {
        start("701:2099-01-01");
        Activity main = study();
        waitForText(main, "法规直播一");
        // Today's lives are listed above the packages, so this checks they do not push the package
        // row out of reach.
        View pkg = row(tab(main).findViewById(R.id.rv_my_package), "法规精讲班");
        // scrolled to, the whole package is in view
        pkg.requestRectangleOnScreen(new android.graphics.Rect(0, 0, pkg.getWidth(), pkg.getHeight()), true);
        AppHost.idleFor(10);
        android.graphics.Rect shown = new android.graphics.Rect();
        // getGlobalVisibleRect returns false when no part of the view is on screen. A visible
        // height equal to the view's full height means no edge is clipped.
        assertTrue(pkg.getGlobalVisibleRect(shown));
        assertEquals(pkg.getHeight(), shown.height());
    }

    /** The texts of the dialogs shown so far. */
    private static List<String> shownDialogTexts() {
        List<String> texts = new java.util.ArrayList<>();
        // getShownDialogs covers every dialog shown so far, including ones already dismissed, so a
        // prompt counts even if it has closed.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            texts.addAll(AppHost.texts(d));
        }
        return texts;
    }

    /** The study tab's page of Main. */
    private static View tab(Activity main) {
        // getView() returns the fragment's root view, which is null if the fragment has not
        // created its view yet.
        return tab(main, CourseSecondFragment.class).getView();
    }

    private static <T> T tab(Activity main, Class<T> type) {
        // Scans only the fragments attached directly to the activity's support FragmentManager,
        // not child fragments. The first instance of the type is returned.
        for (Object f : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field inherited from a
        // superclass throws NoSuchFieldException. setAccessible lets the test read private fields.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void theFirstVisitShowsGuideFiveAndTheNotificationPrompt() throws Exception {
        start("701:2099-01-01");
        // Overrides the false that start() set, so the first-visit guide shows on this run. The
        // test then checks that the app clears the flag once the guide has been seen.
        TGConfig.setIsFirstOpen(true);
        // With notifications reported as disabled by the shadowed NotificationManager, the app
        // shows its prompt to turn them on.
        shadowOf((android.app.NotificationManager) AppHost.context().getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        Activity main = study();
        assertTrue(AppHost.texts(main).contains("点这里查看直播课表"));
        assertFalse(TGConfig.getIsFirstOpen());
        assertTrue(shownDialogTexts().contains("开启通知"));
    }

    @Test
    public void anExpiredPackageOffersTheReRead() throws Exception {
        // The end date 2020-01-01 lies in the past, so the package is shown as expired.
        start("701:2020-01-01");
        Activity main = study();
        waitForText(main, "已过期");
        tap(row(tab(main).findViewById(R.id.rv_my_package), "法规精讲班"));
        // The tap on the expired row opens OverdueDialog, and its OK button leads on to
        // ApplyRereadActivity.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof com.zalvetra.classroom.customView.OverdueDialog);
        tap(dialog.findViewById(R.id.btn_ok));
        assertTrue(host.next(main) instanceof com.zalvetra.classroom.ui.activity.ApplyRereadActivity);
    }

    /** Hands the result of a finished screen back to the screen that started it for a result. */
    private static void giveBack(Activity to, Activity from) {
        // The screen must already have called finish(), or there is no result to pass on yet.
        assertTrue(from.isFinishing());
        // Robolectric matches the request intent to the startActivityForResult call of `to` to
        // find its request code. That is why from's own starting intent is passed, together with
        // the result code and data it set.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The content of page index of a pager activity's fragments. */
    private static View page(Activity activity, int index) {
        // Indexes the fragments in the order the manager holds them, for example 0 and 1 for the
        // two pages of a two-page pager. Any other fragment added earlier would shift the index.
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** A picture the system picker returns. */
    private static Intent picked() throws Exception {
        // Each call overwrites the same exam.png in the cache directory.
        java.io.File file = new java.io.File(AppHost.context().getCacheDir(), "exam.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // A blank 20 by 20 ARGB bitmap compressed as PNG, which is just enough for a real
            // image file that the app can read and upload.
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returned as the data of a result intent, like the one an image picker hands back with
        // the chosen picture's Uri.
        return new Intent().setData(android.net.Uri.fromFile(file));
    }

    @Test
    public void aPackageWithAnAgreementIsSignedFirstAndListedAsSigned() throws Exception {
        // Only package 702 is bought, so the purchase the signing updates is entry 0 of the
        // purchases list.
        start("702:2099-01-01");
        Activity main = study();
        waitForText(main, "专业知识班");
        tap(row(tab(main).findViewById(R.id.rv_my_package), "专业知识班"));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof com.zalvetra.classroom.customView.AgreementDialog);
        assertTrue(AppHost.texts(dialog).contains("培训服务协议"));
        ((android.widget.TextView) dialog.findViewById(R.id.et_agreement_name)).setText("王小明");
        ((android.widget.TextView) dialog.findViewById(R.id.et_agreement_id_card)).setText("11010519900307123x");
        tap(dialog.findViewById(R.id.tv_agreement_sign));
        // The dialog closes only after the signing request has finished. Reading the purchase
        // before then could miss XingMing.
        host.waitFor("the signing", () -> !dialog.isShowing());
        assertEquals("王小明", host.server.list("purchases").get(0).getAsJsonObject().get("XingMing").getAsString());
        host.settle();
        // Once the agreement is signed, tapping the same package goes straight to
        // ClassDetailActivity with no dialog.
        assertTrue(openPackage(main, "专业知识班") instanceof com.zalvetra.classroom.ui.activity.ClassDetailActivity);

        Activity agreements = host.start(new Intent(AppHost.context(), com.zalvetra.classroom.ui.activity.MyAgreementActivity.class));
        // The signed agreement appears on the second page of MyAgreementActivity and not on the
        // first.
        host.waitFor("the signed agreement", () -> AppHost.texts(page(agreements, 1)).contains("《培训服务协议》"));
        assertFalse(AppHost.texts(page(agreements, 0)).contains("《培训服务协议》"));
    }

    @Test
    public void aPackageOpensItsClassTreeWhoseLeavesOpenLessonsAndNotes() throws Exception {
        start("701:2099-01-01");
        Activity detail = openPackage(study(), "法规精讲班");
        // Page 1 of the class detail holds the recorded classes, and page 0 the live classes, as
        // aLiveClassListsItsLivesAndReplays uses.
        RecyclerView tree = page(detail, 1).findViewById(R.id.live_recyclerview);
        host.waitFor("the recorded classes", () -> AppHost.texts(tree).contains("章节串讲"));
        assertTrue(AppHost.texts(tree).contains("法规精讲"));
        // Before the node is expanded, its third-level child is not among the laid-out rows.
        assertFalse(AppHost.texts(tree).contains("第一章 串讲"));
        tap(row(tree, "章节串讲"));
        // the inserted rows are laid out on the next frames
        host.waitFor("the third level", () -> {
            // Each poll idles 50 before checking, so the layout frames that add the expanded rows
            // get to run.
            AppHost.idleFor(50);
            return AppHost.texts(tree).contains("第一章 串讲");
        });

        tap(row(tree, "法规精讲"));
        Activity lessons = host.next(detail);
        assertTrue(lessons instanceof com.zalvetra.classroom.ui.activity.RecordClassActivity);
        // The lessons screen receives the class id of the tapped leaf, 801 here.
        assertEquals(801, lessons.getIntent().getIntExtra("classid", 0));

        // The export icon inside the row opens the notes of that class instead of its lessons.
        tap(row(tree, "法规精讲").findViewById(R.id.iv_export));
        Activity notes = host.next(detail);
        assertTrue(notes instanceof com.zalvetra.classroom.ui.activity.ExportNotesActivity);
        waitForText(notes, "法规讲义");
    }

    @Test
    public void anExportedHandoutIsSharedWhileItsScreenIsInFront() throws Exception {
        start("701:2099-01-01");
        // Points the first note's handout at a file on host.server, whose content the share intent
        // must carry.
        host.server.list("notes").get(0).getAsJsonObject().addProperty("JiangyiUrl", host.server.url() + "files/notes.pdf");
        Activity notes = host.start(new Intent(AppHost.context(), com.zalvetra.classroom.ui.activity.ExportNotesActivity.class)
                .putExtra("classid", 801).putExtra("classname", "法规精讲"));
        waitForText(notes, "法规讲义");
        tap(notes.findViewById(R.id.tv_export));
        Intent[] share = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so it is stored in the
        // one-slot array, which the lambda can assign to, as soon as it appears.
        host.waitFor("the share sheet", () -> (share[0] = shadowOf(notes).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, share[0].getAction());
        android.net.Uri file = ((Intent) share[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The \A delimiter makes Scanner return the whole stream as one token. The shared file
        // must contain exactly PDF-NOTES.
        assertEquals("PDF-NOTES", new java.util.Scanner(notes.getContentResolver().openInputStream(file), "UTF-8").useDelimiter("\\A").next());
    }

    @Test
    public void recordedLessonsAreListedByYearWithProgressAndPlay() throws Exception {
        start("701:2099-01-01");
        // Lesson 9001 was played 300 of 600, which shows as 300 / 600 = 50.00% watched in the
        // list.
        host.server.list("learnRecords").add(new JsonParser().parse("{\"UserId\":\"501\",\"LessonId\":9001,\"TotalLength\":600,\"PlayLength\":300,\"LastPlayTime\":1700000000000}"));
        Activity lessons = host.start(new Intent(AppHost.context(), com.zalvetra.classroom.ui.activity.RecordClassActivity.class)
                .putExtra("classid", 801).putExtra("classname", "法规精讲"));
        waitForText(lessons, "第二讲 药品管理");
        assertTrue(AppHost.texts(lessons).contains("观看50.00%"));

        tap(lessons.findViewById(R.id.tv_year));
        // The year popup is read by reflection from the activity's yearPopup field. Choosing 2024
        // replaces the lessons of the default year.
        android.widget.PopupWindow years = (android.widget.PopupWindow) field(lessons, "yearPopup");
        tap(row(years.getContentView().findViewById(R.id.rv_year), "2024年"));
        // Waiting for the old lesson to disappear first makes sure the list shown belongs to 2024
        // and is not still the earlier one.
        host.waitFor("the lessons of 2024", () -> !AppHost.texts(lessons).contains("第二讲 药品管理"));
        waitForText(lessons, "第一讲 总则");

        RecyclerView list = (RecyclerView) AppHost.shown(lessons.getWindow().getDecorView(), R.id.recyclerview);
        tap(row(list, "第一讲 总则"));
        Activity player = host.next(lessons);
        assertTrue(player instanceof com.zalvetra.classroom.ui.activity.MediaPlayerActivity);
        List<?> media = (List<?>) player.getIntent().getSerializableExtra("MEDIA_LIST");
        assertEquals(1, media.size());
        // Only the tapped lesson is handed to the player. Its start position is the PlayLength of
        // 300 from its learning record.
        assertEquals(300, ((com.zalvetra.classroom.bean.MediaBean) media.get(0)).getCurrPosition());
    }

    @Test
    public void aLiveClassListsItsLivesAndReplays() throws Exception {
        start("701:2099-01-01");
        Activity detail = openPackage(study(), "法规精讲班");
        RecyclerView tree = page(detail, 0).findViewById(R.id.live_recyclerview);
        host.waitFor("the live classes", () -> AppHost.texts(tree).contains("法规直播班"));
        tap(row(tree, "法规直播班"));
        Activity lives = host.next(detail);
        assertTrue(lives instanceof com.zalvetra.classroom.ui.activity.MyClassLiveActivity);
        RecyclerView living = page(lives, 0).findViewById(R.id.live_recyclerview);
        RecyclerView replays = page(lives, 1).findViewById(R.id.live_recyclerview);
        host.waitFor("the lives", () -> AppHost.texts(living).contains("法规直播一") && AppHost.texts(replays).contains("法规回放一"));
        assertFalse(AppHost.texts(living).contains("法规回放一"));

        tap(row(living, "法规直播一"));
        Intent[] room = new Intent[1];
        host.waitFor("the live room", () -> (room[0] = shadowOf(lives).getNextStartedActivity()) != null);
        assertEquals("com.zalvetra.classroom.ui.activity.LiveCCDocActivity", room[0].getComponent().getClassName());
        assertEquals(9101, room[0].getIntExtra("LiveId", 0));

        tap(row(replays, "法规回放一"));
        assertTrue(host.next(lives) instanceof com.zalvetra.classroom.ui.activity.MediaPlayerActivity);
    }

    @Test
    public void theLearningRecordResumesWhereTheUserLeftOff() throws Exception {
        start("701:2099-01-01");
        // Lesson 9002 played 250 of 1000, which the records screen shows as 250 / 1000 = 25.00%
        // learned.
        host.server.list("learnRecords").add(new JsonParser().parse("{\"UserId\":\"501\",\"LessonId\":9002,\"TotalLength\":1000,\"PlayLength\":250,\"LastPlayTime\":1700000000000}"));
        Activity main = study();
        // the lesson's playlist on the CDN: 100 segments of 10 s each
        host.server.list("hls").add(new JsonParser().parse("{\"Path\":\"v/9002/low\",\"Segments\":["
                + String.join(",", java.util.Collections.nCopies(100, "\"ts\"")) + "]}"));
        // Video paths are built from this static field, so the player's URL below must start with
        // it.
        StubApplication.aliCdn = host.server.url() + "cdn/";
        AppHost.served("v/9002/low.m3u8");
        tap(tab(main).findViewById(R.id.tv_record));
        Activity records = host.next(main);
        waitForText(records, "第二讲 药品管理");
        assertTrue(AppHost.texts(records).contains("已学25.00%"));
        tap(row(records.findViewById(R.id.rv_learning_record), "第二讲 药品管理"));
        Activity player = host.next(records);
        List<?> media = (List<?>) player.getIntent().getSerializableExtra("MEDIA_LIST");
        // The player resumes at 250, the recorded PlayLength.
        assertEquals(250, ((com.zalvetra.classroom.bean.MediaBean) media.get(0)).getCurrPosition());
        assertEquals(StubApplication.aliCdn + "v/9002/low.m3u8", ((com.zalvetra.classroom.bean.MediaBean) media.get(0)).getStrVideoPath());
        host.settle();
        // The duration comes from the playlist, not the record: 100 segments × 10 s = 1000 s,
        // which shows as 16:40.
        assertTrue(AppHost.texts(player).contains("16:40"));
    }

    @Test
    public void aClassListsEachOfItsLivesOnce() throws Exception {
        start("701:2099-01-01");
        Activity lives = host.start(new Intent(AppHost.context(), com.zalvetra.classroom.ui.activity.MyClassLiveActivity.class)
                .putExtra("classid", 811).putExtra("classname", "法规直播班"));
        RecyclerView living = page(lives, 0).findViewById(R.id.live_recyclerview);
        host.waitFor("the lives", () -> AppHost.texts(living).contains("法规直播一"));
        host.settle();
        // The adapter holds exactly one item, so the live is not added a second time by repeated
        // loads.
        assertEquals(1, living.getAdapter().getItemCount());
    }

    @Test
    public void aCCReplayOpenedFromTheLearningRecordSavesWhereItIsLeft() throws Exception {
        start("701:2099-01-01");
        // Statue 6 together with a ServiceType and room code makes this a replay that opens in a
        // separate replay activity.
        host.server.list("lives").add(new JsonParser().parse("{\"LiveId\":9103,\"ClassId\":811,\"LiveName\":\"法规回放二\",\"Statue\":6,\"Num\":\"room3\",\"ServiceType\":\"cc1\",\"Code\":\"c3\"}"));
        host.server.list("learnRecords").add(new JsonParser().parse("{\"UserId\":\"501\",\"LessonId\":9103,\"TotalLength\":0,\"PlayLength\":120,\"LastPlayTime\":1700000000000}"));
        Activity main = study();
        tap(tab(main).findViewById(R.id.tv_record));
        Activity records = host.next(main);
        waitForText(records, "法规回放二");
        tap(row(records.findViewById(R.id.rv_learning_record), "法规回放二"));
        Intent[] opened = new Intent[1];
        // Under Robolectric a started activity is only recorded, so the intent is captured here
        // and the replay activity is then built from it by hand.
        host.waitFor("the replay", () -> (opened[0] = shadowOf(records).getNextStartedActivity()) != null);
        org.robolectric.android.controller.ActivityController<?> replay = org.robolectric.Robolectric.buildActivity(
                com.zalvetra.classroom.ui.activity.ReplayCCDocActivity.class, opened[0]).setup();
        // Advances 30000 ms (30 s) of playback time while the replay is resumed.
        AppHost.idleFor(30000);
        // Pausing, stopping and destroying the replay triggers its save. The expected position is
        // the recorded 120 plus the 30 s played, 150.
        replay.pause().stop().destroy();
        host.waitFor("the saved position", () -> host.server.find("learnRecords", "LessonId", "9103").get("PlayLength").getAsInt() == 150);
    }

    @Test
    public void anAskedQuestionIsListedWithItsImage() throws Exception {
        start("701:2099-01-01");
        Activity main = study();
        tap(tab(main).findViewById(R.id.tv_study_answer_questions));
        Activity list = host.next(main);
        waitForText(list, "去提问");
        tap(AppHost.shown(list.getWindow().getDecorView(), R.id.btn_click));
        Activity ask = host.next(list);

        tap(ask.findViewById(R.id.ll_belong_class));
        Activity level12 = host.next(ask);
        waitForText(level12, "药事管理与法规");
        tap(row(level12.findViewById(R.id.rv_level2), "药事管理与法规"));
        Activity level3 = host.next(level12);
        waitForText(level3, "第一章 药品管理");
        tap(row(level3.findViewById(R.id.rv_level3), "第一章 药品管理"));
        // The chapter picker reports back in two steps: level3 to level12, then level12 to the
        // question form. Each step needs giveBack because Robolectric does not deliver results by
        // itself.
        giveBack(level12, level3);
        giveBack(ask, level12);
        tap(ask.findViewById(R.id.ll_question_type));
        Activity types = host.next(ask);
        waitForText(types, "课程内容");
        tap(row(types.findViewById(R.id.rv_level3), "课程内容"));
        giveBack(ask, types);
        assertTrue(AppHost.texts(ask).containsAll(java.util.Arrays.asList("第一章 药品管理", "课程内容")));

        ((android.widget.TextView) ask.findViewById(R.id.et_content)).setText("药品召回分几级？");
        RecyclerView images = ask.findViewById(R.id.recycler);
        // Child 0 of the image list is the slot that starts the image picker for a result.
        tap(images.getChildAt(0));
        Intent picker = shadowOf(ask).getNextStartedActivityForResult().intent;
        shadowOf(ask).receiveResult(picker, Activity.RESULT_OK, picked());
        tap(ask.findViewById(R.id.btn_right));
        // The form finishes itself once the question has been sent. Its result is then passed to
        // the list, which reloads and shows the question.
        host.waitFor("the question sent", () -> ask.isFinishing());
        giveBack(list, ask);
        waitForText(list, "药品召回分几级？");
        assertTrue(AppHost.texts(list).contains("未解答"));

        tap(row(list.findViewById(R.id.answer_recyclerview), "药品召回分几级？"));
        Activity thread = host.next(list);
        waitForText(thread, "药品召回分几级？");
        com.google.gson.JsonObject asked = host.server.list("problems").get(0).getAsJsonObject();
        // The question carries directory 12 from start() and the one image that was picked.
        assertEquals(12, asked.get("TwoDirectoryId").getAsInt());
        assertEquals(1, asked.getAsJsonArray("Thread").get(0).getAsJsonObject().getAsJsonArray("ImgList").size());
    }

    @Test
    public void theAdviserIsShown() throws Exception {
        start("701:2099-01-01");
        Activity main = study();
        tap(tab(main).findViewById(R.id.tv_class_advisers));
        Activity adviser = host.next(main);
        waitForText(adviser, "张老师");
        assertTrue(AppHost.texts(adviser).contains("zhang_wx"));
    }

    @Test
    public void anAdviserWithoutASexIsShownWithoutItsIcon() throws Exception {
        start("701:2099-01-01");
        // Removing Sex from the first adviser record checks that the sex icon is hidden rather
        // than guessed.
        host.server.list("advisers").get(0).getAsJsonObject().remove("Sex");
        Activity adviser = host.start(new Intent(AppHost.context(), com.zalvetra.classroom.ui.activity.MyClassAdviserActivity.class));
        waitForText(adviser, "zhang_wx");
        assertEquals(View.GONE, adviser.findViewById(R.id.iv_sex).getVisibility());
    }

    @Test
    public void aReReadApplicationIsListedWithTheStateTheStaffGivesIt() throws Exception {
        // The expired package (2020-01-01) is the one offered for re-reading.
        start("701:2020-01-01");
        Activity apply = host.start(new Intent(AppHost.context(), com.zalvetra.classroom.ui.activity.ApplyRereadActivity.class));
        host.waitFor("the courses to re-read", () -> host.server.served("api/ReApplyRead"));
        host.settle();
        ((android.widget.TextView) apply.findViewById(R.id.et_real_name)).setText("王小明");
        ((android.widget.TextView) apply.findViewById(R.id.et_id_card)).setText("110105199003071234");
        ((android.widget.TextView) apply.findViewById(R.id.et_class_adviser)).setText("张老师");
        ((android.widget.TextView) apply.findViewById(R.id.et_remark)).setText("工作调动");
        tap(apply.findViewById(R.id.item_class_reread));
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirming the picker without scrolling picks its first course, the expired package.
        tap(picker.findViewById(R.id.tv_confirme));
        assertTrue(AppHost.texts(apply).contains("法规精讲班"));
        tap(apply.findViewById(R.id.item_upload_examination_results));
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked());
        // The apply button is enabled only after the exam-result image has been uploaded.
        host.waitFor("the upload", () -> apply.findViewById(R.id.btn_apply).isEnabled());
        tap(apply.findViewById(R.id.btn_apply));
        waitForText(apply, "您的重读申请已经提交");
        assertEquals("工作调动", host.server.list("rereads").get(0).getAsJsonObject().get("Remark").getAsString());

        Activity list = host.start(new Intent(AppHost.context(), com.zalvetra.classroom.ui.activity.ApplyRereadListActivity.class));
        waitForText(list, "查看进度");
        tap(row(list.findViewById(R.id.answer_recyclerview), "法规精讲班"));
        assertTrue(AppHost.texts(host.next(list)).contains("正在审核中"));

        // ReState 1 on the server marks the application as approved. A new list activity is
        // started so it loads the changed state.
        host.server.list("rereads").get(0).getAsJsonObject().addProperty("ReState", 1);
        Activity again = host.start(new Intent(AppHost.context(), com.zalvetra.classroom.ui.activity.ApplyRereadListActivity.class));
        waitForText(again, "申请通过");
        tap(row(again.findViewById(R.id.answer_recyclerview), "法规精讲班"));
        Activity result = host.next(again);
        assertTrue(AppHost.texts(result).contains("您的申请已经通过"));
        tap(result.findViewById(R.id.btn_apply_action));
        // The server record gains Known once the app has sent the acknowledgement of the approval.
        host.waitFor("the approval acknowledged", () -> host.server.list("rereads").get(0).getAsJsonObject().has("Known"));
        giveBack(again, result);
    }
}
