/*
 * Every test calls start first. It loads the download data with the segment paths the stub server
 * must hold back, wipes the process-wide database helper and transfer maps, logs user 501 in, and
 * makes any bind to TGDownloadService reach a service instance the test owns. The tests then open
 * the lesson list, tap a row's download label and poll that label, the lesson's CourseDao row and
 * the files under its localPath. A held segment is released when a test wants a stalled transfer
 * to go on. tearDown closes the host before destroying the service.
 */
package com.zalvetra.classroom.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvetra.classroom.AppHost;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.application.StubApplication;
import com.zalvetra.classroom.database.DBHelper;
import com.zalvetra.classroom.database.been.CourseBean;
import com.zalvetra.classroom.database.dao.ClassDao;
import com.zalvetra.classroom.database.dao.CourseDao;
import com.zalvetra.classroom.media.view.ZPlayer;
import com.zalvetra.classroom.ui.activity.ClassDownloadActivity;
import com.zalvetra.classroom.ui.activity.ClassDownloadedActivity;
import com.zalvetra.classroom.ui.activity.ClassDownloadingActivity;
import com.zalvetra.classroom.ui.activity.MediaPlayerActivity;
import com.zalvetra.classroom.ui.activity.RecordClassActivity;
import com.zalvetra.classroom.ui.activity.SettingActivity;
import com.zalvetra.classroom.utils.TGConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Downloading a lesson from the lesson list through the download service, the
 * queue, pausing (by hand and on mobile data), the download screens, offline play and deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private AppHost host;
    /**
     * Created but never started; the app reaches it only through the binder registered in start.
     */
    private ServiceController<TGDownloadService> service;

    /** Starts the app logged in on Wi-Fi with the download service bindable; held segments wait. */
    private void start(String... held) throws Exception {
        // heldSegments replaces any entry of that name in the file, and is an empty array when no
        // paths are given.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("src/test/resources/download.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray hold = new JsonArray();
        for (String h : held) {
            hold.add(h);
        }
        data.add("heldSegments", hold);
        // each test is a fresh install: the process-wide database helper and transfer maps start empty
        java.lang.reflect.Field db = DBHelper.class.getDeclaredField("mInstance");
        db.setAccessible(true);
        db.set(null, null);
        TGDownloadService.tsdownloaderHashMap.clear();
        TGDownloadService.courseHashMap.clear();
        // AppHost has to start before the CDN fields are set, since they are built from the
        // server's URL.
        host = new AppHost(data);
        // what the splash's api/config sets
        StubApplication.aliCdn = host.server.url() + "cdn/";
        StubApplication.downLoad = host.server.url() + "cdn/";
        // Written through TGConfig so the lesson list and the downloads act as user 501 with this
        // token.
        TGConfig.setIsLogin(true);
        TGConfig.setUserTableId("501");
        TGConfig.setLoginToken("tok-501");
        service = Robolectric.buildService(TGDownloadService.class).create();
        Intent bind = new Intent(AppHost.context(), TGDownloadService.class);
        // Any bindService for this component now receives this instance's binder, so the app and
        // the test act on one service object.
        shadowOf((android.app.Application) AppHost.context()).setComponentNameAndServiceForBindService(
                new ComponentName(AppHost.context(), TGDownloadService.class), service.get().onBind(bind));
        // Wi-Fi by default; the last test shows that on mobile data a new download gets a prompt
        // instead.
        network(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void tearDown() {
        host.close();
        service.destroy();
    }

    /** Puts the device on this network and tells the app, as the system does. */
    private void network(int type) {
        // The shadow reports the new network as connected; the broadcast reaches the app's
        // connectivity receivers, and idling runs them on the main thread before this returns.
        ConnectivityManager cm = (ConnectivityManager) AppHost.context().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        AppHost.context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void release(String segment) {
        // The list is changed under the server object's lock; taking the path out lets that
        // segment's pending request be answered.
        synchronized (host.server) {
            JsonArray held = host.server.list("heldSegments");
            // JsonPrimitive compares by value, so this removes the matching string; an absent path
            // leaves the list unchanged.
            held.remove(new com.google.gson.JsonPrimitive(segment));
        }
    }

    /** The recorded lessons of class 31, as the class tree opens them. */
    private Activity lessons() {
        // Class 31 and directory 12 are the ids the download rows later carry, as the ClassDao
        // check after deleting shows.
        Intent intent = new Intent(AppHost.context(), RecordClassActivity.class)
                .putExtra("classname", "法规精讲班").putExtra("classid", 31)
                .putExtra("directory_id", 12).putExtra("DIRECTORY_NAME", "药事管理与法规");
        Activity record = host.start(intent);
        // The second lesson's title on screen means the list has arrived from the server.
        host.waitFor("the lessons", () -> AppHost.texts(record).contains("第二讲 药品注册"));
        return record;
    }

    private View row(Activity record, int position) {
        RecyclerView list = (RecyclerView) AppHost.shown(record.getWindow().getDecorView(), R.id.recyclerview);
        // The child index only matches the lesson position while the list is scrolled to the top,
        // as it is right after loading.
        return list.getChildAt(position);
    }

    private void tapDownload(Activity record, int position) {
        // Idling runs what the tap posted, such as a dialog or the toast, before the test looks
        // for it.
        row(record, position).findViewById(R.id.tv_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String label(Activity record, int position) {
        return ((android.widget.TextView) row(record, position).findViewById(R.id.tv_left)).getText().toString();
    }

    private void waitForLabel(Activity record, int position, String label) {
        host.waitFor("lesson " + position + " to show " + label, () -> label.equals(label(record, position)));
    }

    private static CourseBean course(int id) {
        // Null when the lesson has no row, which the tests use to prove a delete or a refused
        // download.
        return new CourseDao().query(String.valueOf(id));
    }

    @Test
    public void aLessonQueuedForDownloadLandsOnDiskAndInTheDownloadedList() throws Exception {
        start();
        Activity record = lessons();
        assertEquals("下载视频", label(record, 0));
        // The first-definition flag is left at its default here, so this first download shows the
        // quality notice; the other tests turn it off to skip it.
        tapDownload(record, 0);
        // the first download tells which quality is fetched
        Dialog quality = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(quality).contains("当前下载的是标清视频，您可以设置下载不同清晰度的视频了"));
        // Cancelling only closes the notice; the download is still queued, as the toast that
        // follows confirms.
        quality.findViewById(R.id.tv_cancle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("添加下载完成，请到缓存管理中查看进度", ShadowToast.getTextOfLatestToast());
        waitForLabel(record, 0, "下载完成");

        // localPath names the playlist file, so its parent folder holds output.m3u8 and every
        // segment.
        File dir = new File(course(701).localPath).getParentFile();
        assertTrue(new File(dir, "output.m3u8").isFile());
        String playlist = new String(Files.readAllBytes(new File(dir, "output.m3u8").toPath()), StandardCharsets.UTF_8);
        StringBuilder segments = new StringBuilder();
        // Each .ts line names a file beside the playlist; joining their bodies checks all three
        // arrived, in playlist order, each followed by one space.
        for (String line : playlist.split("\n")) {
            if (line.endsWith(".ts")) {
                segments.append(new String(Files.readAllBytes(new File(dir, line).toPath()), StandardCharsets.UTF_8)).append(' ');
            }
        }
        assertEquals("seg-701-0 seg-701-1 seg-701-2 ", segments.toString());
        // Only the tapped lesson changes; the next row still offers a download.
        assertEquals("下载视频", label(record, 1));

        // the title icon opens the downloads: the class with its one video
        record.findViewById(R.id.btn_right).performClick();
        Activity downloads = host.next(record);
        assertTrue(downloads instanceof ClassDownloadActivity);
        List<String> texts = AppHost.texts(downloads);
        assertTrue(texts.toString(), texts.contains("药事管理与法规法规精讲班"));
        assertTrue(texts.contains("1个视频"));
        assertTrue(texts.contains("0个"));
        ((RecyclerView) downloads.findViewById(R.id.rv_class)).getChildAt(0).performClick();
        Activity downloaded = host.next(downloads);
        assertTrue(downloaded instanceof ClassDownloadedActivity);
        assertTrue(AppHost.texts(downloaded).contains("第一讲 药品管理法"));
    }

    @Test
    public void aDownloadedLessonPlaysOfflineAndDeletingRemovesItsFilesAndRows() throws Exception {
        start();
        TGConfig.setIsFirstToDefinition(false);
        Activity record = lessons();
        tapDownload(record, 0);
        waitForLabel(record, 0, "下载完成");
        String local = course(701).localPath;

        Activity downloaded = host.start(new Intent(AppHost.context(), ClassDownloadedActivity.class).putExtra("classid", 31));
        // The device switches to mobile data before playing, and the player still gets the local
        // playlist path; ZPlayer's private url field is read by reflection.
        network(ConnectivityManager.TYPE_MOBILE);
        ListView list = downloaded.findViewById(R.id.listview);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity player = host.next(downloaded);
        assertTrue(player instanceof MediaPlayerActivity);
        java.lang.reflect.Field url = ZPlayer.class.getDeclaredField("url");
        url.setAccessible(true);
        assertEquals(local, url.get(player.findViewById(R.id.view_m3u8_player)));

        // Edit mode, select all and clear must be tapped in this order, each idled so the next
        // button is ready.
        for (int id : new int[]{R.id.btn_compile, R.id.tv_all, R.id.tv_clear}) {
            downloaded.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        host.waitFor("the list to empty", () -> list.getAdapter().getCount() == 0);
        // Deleting removes the lesson's folder, its course row and the class row.
        assertFalse(new File(local).getParentFile().exists());
        assertNull(course(701));
        assertNull(new ClassDao().query(31));
    }

    @Test
    public void aDownloadPausesAndResumesOnTheDownloadingScreen() throws Exception {
        // Holding the second segment stalls the transfer after the playlist and the first segment
        // are saved.
        start("lesson/701/low/output1.ts");
        TGConfig.setIsFirstToDefinition(false);
        Activity record = lessons();
        tapDownload(record, 0);
        waitForLabel(record, 0, "正在下载");
        host.waitFor("the playlist on disk", () -> new File(course(701).localPath).isFile());

        Activity downloading = host.start(new Intent(AppHost.context(), ClassDownloadingActivity.class));
        ListView list = downloading.findViewById(R.id.listview);
        host.waitFor("the downloading row", () -> list.getChildCount() == 1);
        // A tap on a downloading row pauses it, and the row then shows 已暂停.
        list.performItemClick(list.getChildAt(0), 0, 0);
        host.waitFor("the paused row", () -> AppHost.texts(downloading).contains("已暂停"));
        release("lesson/701/low/output1.ts");
        // Even with the held segment released, the status stays 2, so a paused transfer does not
        // pick up again by itself.
        host.settle();
        assertEquals(2, course(701).downloadStatus);

        // A second tap resumes; once finished the row leaves the list and the status reads 4.
        list.performItemClick(list.getChildAt(0), 0, 0);
        host.waitFor("the finished download to leave the list", () -> list.getAdapter().getCount() == 0);
        assertEquals(4, course(701).downloadStatus);
    }

    @Test
    public void aSecondDownloadWaitsInTheQueueUntilTheFirstIsDone() throws Exception {
        start("lesson/701/low/output1.ts");
        TGConfig.setIsFirstToDefinition(false);
        Activity record = lessons();
        tapDownload(record, 0);
        // With the first transfer stalled, the second lesson gets status 3 and its label shows
        // 等待下载 until the first completes.
        tapDownload(record, 1);
        waitForLabel(record, 1, "等待下载");
        assertEquals("正在下载", label(record, 0));
        assertEquals(1, course(701).downloadStatus);
        assertEquals(3, course(702).downloadStatus);

        release("lesson/701/low/output1.ts");
        waitForLabel(record, 1, "下载完成");
        assertEquals("下载完成", label(record, 0));
    }

    @Test
    public void onMobileDataWith4GDownloadOffTheTransferPausesAndResumesOnWifi() throws Exception {
        start("lesson/701/low/output1.ts");
        TGConfig.setIsFirstToDefinition(false);
        Activity record = lessons();
        tapDownload(record, 0);
        waitForLabel(record, 0, "正在下载");
        host.waitFor("the playlist on disk", () -> new File(course(701).localPath).isFile());
        Activity downloading = host.start(new Intent(AppHost.context(), ClassDownloadingActivity.class));

        // Switching to mobile data stops the running transfer; after the segment is released it
        // stays at 3, and the downloading screen shows 运营商网络下暂停.
        network(ConnectivityManager.TYPE_MOBILE);
        host.waitFor("the transfer to stop", () -> course(701).downloadStatus == 3);
        release("lesson/701/low/output1.ts");
        host.settle();
        assertEquals(3, course(701).downloadStatus);
        assertTrue(AppHost.texts(downloading).contains("运营商网络下暂停"));

        // another lesson on mobile data: the prompt sends to Settings
        tapDownload(record, 1);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(prompt).contains("您正在尝试使用4G下载视频，如仍需缓存可以到【设置】里开启【允许4G下载】！"));
        prompt.findViewById(R.id.tv_ok).performClick();
        // The prompt's OK opens Settings, and no course row is written for the refused lesson.
        assertEquals(SettingActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());
        assertNull(course(702));

        // Back on Wi-Fi the stopped lesson finishes with no further tap.
        network(ConnectivityManager.TYPE_WIFI);
        waitForLabel(record, 0, "下载完成");
    }
}
