/*
 * Runs the video and live screens against an AppHost built from video.json plus an optional extra
 * per test, with the CDN base pointed at the host's server and a logged-in user preset in
 * TGConfig. ShadowMediaPlayer is told how long each CDN path plays, so progress, play times and
 * learning records can be checked after app time is run on with idleFor. Helpers find the visible
 * pager page, the latest popup and a list row by its text, scrolling each position into view.
 * Tests follow taps across activities with host.next and read the server's learnRecords, feedbacks
 * and liveRoomUsers lists. SDK callbacks are raised directly on DWLiveCoreHandler, Player and
 * LiveActivity to act for the live rooms.
 */
package com.zalvetra.classroom.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.gensee.entity.ChatMsg;
import com.gensee.player.Player;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import com.bokecc.livemodule.live.DWLiveCoreHandler;
import com.bokecc.livemodule.live.chat.LiveChatPatternComponent;
import com.bokecc.sdk.mobile.live.DWLive;
import com.haibin.calendarview.CalendarView;
import com.zalvetra.classroom.bean.MediaBean;
import com.zalvetra.classroom.database.dao.PlayTimeDao;
import com.zalvetra.classroom.media.view.ZPlayer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.time.LocalDate;
import java.util.Arrays;
import static org.junit.Assert.assertNull;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvetra.classroom.AppHost;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.application.StubApplication;
import com.zalvetra.classroom.utils.TGConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Free lessons, the player, public lives by status, the CC live rooms and
 * replays, the live calendar and live records, and the older Gensee room.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private AppHost host;

    private void start(String extra) throws Exception {
        // A null extra keeps the base data unchanged.
        JsonObject data = AppHost.data("video.json", extra);
        host = new AppHost(data);
        // as the launcher sets it from api/config
        StubApplication.aliCdn = host.server.url() + "cdn/";
        // The user's phone and nickname are later checked in the rating and the Gensee room data.
        TGConfig.setIsLogin(true);
        TGConfig.setIsFirstOpen(false);
        TGConfig.setUserTableId("501");
        TGConfig.setLoginToken("tok501");
        TGConfig.setUserPhone("13800000001");
        TGConfig.setNickName("小王");
        TGConfig.setDirectoryID_ONE(1);
        TGConfig.setDirectoryID_TWO(12);
        TGConfig.setDirectoryName_TWO("药事管理与法规");
        // One top directory with subjects 11 and 12; the free list shows both as tabs and opens on
        // 12, the subject set in DirectoryID_TWO.
        TGConfig.setDirectoryList("[{\"DirectoryID\":1,\"DirectoryName\":\"执业药师\",\"Sub\":[{\"DirectoryID\":11,\"DirectoryName\":\"药学专业知识\"},{\"DirectoryID\":12,\"DirectoryName\":\"药事管理与法规\"}]}]");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The videos at these CDN paths can be played for this many seconds. */
    private void videos(int seconds, String... paths) {
        // aliCdn must already be set, because each data source is built from it plus the path, and
        // it has to match the URI the player requests; 600 seconds becomes 600000 ms, shown as
        // 10:00.
        for (String path : paths) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppHost.context(), Uri.parse(StubApplication.aliCdn + path)),
                    new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        }
    }

    private Activity main() {
        Activity main = host.start(new Intent(AppHost.context(), MainActivity.class));
        // Lets Main's start-up requests be handled before a test taps anything.
        host.settle();
        return main;
    }

    @Test
    public void aFreeLessonPlaysFromTheListAndItsRecordResumesIt() throws Exception {
        start(null);
        // Lessons 4011 and 4012 of class 401 each play for 600 s.
        videos(600, "v/4011/low/output.m3u8", "v/4012/low/output.m3u8");
        Activity main = main();
        main.findViewById(R.id.tv_mianfei).performClick();
        Activity list = host.next(main);
        assertTrue(list instanceof FreeListActivity);
        host.waitFor("the subject's free classes", () -> AppHost.texts(list).contains("药事管理免费课"));
        assertTrue(AppHost.texts(list).containsAll(Arrays.asList("药学专业知识", "药事管理与法规")));
        ViewPager pages = list.findViewById(R.id.vp_free_list);
        // Index 1 is the tab of subject 12, the second subject in the directory list.
        assertEquals(1, pages.getCurrentItem());
        shownPage(pages).findViewById(R.id.grid_view).performClick();
        ((RecyclerView) shownPage(pages).findViewById(R.id.grid_view)).getChildAt(0).performClick();
        Activity detail = host.next(list);
        host.waitFor("the lessons", () -> AppHost.texts(detail).contains("第二讲 药品注册"));
        // the first lesson plays at once
        assertTrue(AppHost.texts(detail).containsAll(Arrays.asList("主讲老师：李老师", "10:00")));
        ZPlayer player = detail.findViewById(R.id.view_m3u8_player);
        assertTrue(player.isPlaying());
        // 75 seconds of app time pass while lesson 4011 plays.
        AppHost.idleFor(75000);
        // switching lessons records where the first one stopped
        ((ListView) detail.findViewById(R.id.list_view_vedio)).performItemClick(null, 1, 1);
        // Switching to the second lesson stores 4011's position on the server, 75 of 600 s, and in
        // the local PlayTimeDao.
        host.waitFor("the learning record", () -> host.server.find("learnRecords", "LessonId", "4011") != null);
        JsonObject record = host.server.find("learnRecords", "LessonId", "4011");
        assertEquals(75, record.get("PlayLength").getAsInt());
        assertEquals(600, record.get("TotalLength").getAsInt());
        assertEquals(75, new PlayTimeDao().query("4011").getPlay_time());

        // coming back to the class resumes the last lesson where it stopped
        host.server.list("learnRecords").remove(host.server.find("learnRecords", "LessonId", "4012"));
        // With 4012's record removed, 4011 is the last lesson played, so the class opens on it at
        // 01:15, which is 75 s.
        Activity again = host.start(new Intent(AppHost.context(), FreeClassDetailActivity.class)
                .putExtra("classid", 401).putExtra("directory_id", 12).putExtra("classname", "药事管理免费课"));
        host.waitFor("the resumed lesson", () -> AppHost.texts(again).contains("01:15"));
    }

    @Test
    public void theFreeListLoadsItsSecondPage() throws Exception {
        start(null);
        // Twenty more classes for subject 12; with the first page holding 20 items, the load-more
        // brings the total to 21.
        for (int i = 1; i <= 20; i++) {
            host.server.list("freeClasses").add(new JsonParser().parse("{\"DirectoryId\":12,\"ClassId\":" + (410 + i) + ",\"ClassName\":\"免费课" + i + "\",\"Teachers\":[]}"));
        }
        Activity list = host.start(new Intent(AppHost.context(), FreeListActivity.class));
        View page = shownPage(list.findViewById(R.id.vp_free_list));
        RecyclerView classes = page.findViewById(R.id.grid_view);
        host.waitFor("the first page", () -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 20);
        // pulling up at the end of the list
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = page.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        host.waitFor("the second page", () -> classes.getAdapter().getItemCount() == 21);
        // Scrolls to the last position so its row is bound before the texts are read.
        classes.scrollToPosition(20);
        host.settle();
        assertTrue(AppHost.texts(classes).contains("免费课20"));
    }

    /**
     * The latest popup the application has shown, or null if none has been shown yet.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * The page whose left edge equals the pager's scroll offset is the one shown; when none lines
     * up, as during a scroll, the test fails.
     */
    private static View shownPage(ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                return pages.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    private Activity freeClass() {
        // Only lesson 4011 gets a duration here, since only the first lesson plays when the class
        // opens.
        videos(600, "v/4011/low/output.m3u8");
        Activity detail = host.start(new Intent(AppHost.context(), FreeClassDetailActivity.class)
                .putExtra("classid", 401).putExtra("directory_id", 12).putExtra("classname", "药事管理免费课"));
        host.waitFor("the lessons", () -> AppHost.texts(detail).contains("第二讲 药品注册"));
        return detail;
    }

    @Test
    public void aRatingIsStoredForTheUserAndShownBackWhenAskedAgain() throws Exception {
        start(null);
        Activity detail = freeClass();
        detail.findViewById(R.id.btn_feedback).performClick();
        host.waitFor("the rating form", () -> popup() != null);
        View form = popup().getContentView();
        // The rating form is for the first lesson, the one playing.
        assertTrue(AppHost.texts(form).contains("第一讲 药品管理"));
        ((ViewGroup) form.findViewById(R.id.ll_feedback_stars)).getChildAt(3).performClick();
        ((EditText) form.findViewById(R.id.et_feedback_content)).setText("讲得清楚");
        form.findViewById(R.id.btn_feedback_commit).performClick();
        host.waitFor("the stored rating", () -> host.server.find("feedbacks", "Mobile", "13800000001") != null);
        JsonObject rating = host.server.find("feedbacks", "Mobile", "13800000001");
        // The rating is stored under the lesson id 4011 with class type 6.
        assertEquals(4011, rating.get("ClassId").getAsInt());
        assertEquals(6, rating.get("ClassType").getAsInt());
        assertEquals(4, rating.get("TeaEvaluate").getAsInt());

        detail.findViewById(R.id.btn_feedback).performClick();
        // A second tap opens a different popup that shows the stored rating, its text and the
        // label for four stars.
        host.waitFor("the given rating", () -> popup().getContentView() != form);
        List<String> shown = AppHost.texts(popup().getContentView());
        assertTrue(shown.containsAll(Arrays.asList("我的评价", "讲得清楚", "满意")));
    }

    @Test
    public void aFreeClassWithoutLessonsOpensAndSaysThereIsNothingToPlay() throws Exception {
        start(null);
        // Class 402 of subject 11 has no lessons: opening it raises no toast, but tapping play
        // brings up a dialog saying there is nothing to play.
        Activity detail = host.start(new Intent(AppHost.context(), FreeClassDetailActivity.class)
                .putExtra("classid", 402).putExtra("directory_id", 11).putExtra("classname", "药学专业免费课"));
        host.waitFor("the class", () -> AppHost.texts(detail).contains("主讲老师：王老师"));
        assertNull(ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.iv_play).performClick();
        host.waitFor("the notice", () -> AppHost.texts(ShadowDialog.getLatestDialog()).contains("暂无相关课程"));
    }

    @Test
    public void sharingAFreeClassSaysNoShareClientIsInstalled() throws Exception {
        start(null);
        Activity detail = freeClass();
        detail.findViewById(R.id.btn_share).performClick();
        PopupWindow board = popup();
        // Sharing to WeChat on a device without its client ends in the not-installed toast.
        board.getContentView().findViewById(R.id.tv_share_weixin).performClick();
        host.settle();
        assertEquals("您还没有安装此应用", ShadowToast.getTextOfLatestToast());
    }

    /** The row showing name, scrolled into view once the list has it. */
    private RecyclerView.ViewHolder liveRow(Activity screen, int id, String name) {
        // Scrolls each position into view in turn and idles 10 ms so its holder is bound before
        // its texts are read; the array carries the found holder out of the lambda.
        RecyclerView rows = screen.findViewById(id);
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        host.waitFor(name, () -> {
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
                rows.scrollToPosition(i);
                AppHost.idleFor(10);
                row[0] = rows.findViewHolderForAdapterPosition(i);
                if (row[0] != null && AppHost.texts(row[0].itemView).contains(name)) {
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    private void tapLive(Activity screen, int id, String name) {
        liveRow(screen, id, name).itemView.performClick();
        // A short idle lets the tap's response, such as a toast or a started activity, appear.
        AppHost.idleFor(10);
    }

    @Test
    public void eachPublicLiveStatusLeadsWhereTheCodeSays() throws Exception {
        start(null);
        Activity main = main();
        main.findViewById(R.id.tv_gongkai).performClick();
        Activity open = host.next(main);
        assertTrue(open instanceof LiveOpenActivity);
        liveRow(open, R.id.recyclerview, "法规预告直播");
        // The public list of the subject holds five lives, one for each status tapped below.
        assertEquals(5, ((RecyclerView) open.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        tapLive(open, R.id.recyclerview, "法规预告直播");
        // An upcoming live and an ended live each only show a toast.
        assertEquals("直播未开始，请您留意开播时间", ShadowToast.getTextOfLatestToast());
        tapLive(open, R.id.recyclerview, "法规结课直播");
        assertEquals("直播已结束", ShadowToast.getTextOfLatestToast());

        // A live in progress opens the portrait CC room with its id 302 and the online count of
        // 5000 from the data.
        tapLive(open, R.id.recyclerview, "法规串讲直播");
        Activity room = host.next(open);
        assertTrue(room instanceof LiveCCPortraitActivity);
        assertEquals(302, room.getIntent().getIntExtra("LiveId", 0));
        assertEquals(5000, room.getIntent().getIntExtra("OnlineCount", 0));

        // A replay opens the CC document replay for live 303.
        tapLive(open, R.id.recyclerview, "法规回放");
        Activity replay = host.next(open);
        assertTrue(replay instanceof ReplayCCDocActivity);
        assertEquals(303, replay.getIntent().getIntExtra("LiveId", 0));

        // A recorded video opens the player, with the CDN base in front of its path.
        tapLive(open, R.id.recyclerview, "法规精选视频");
        Activity player = host.next(open);
        assertTrue(player instanceof MediaPlayerActivity);
        List<MediaBean> media = (List<MediaBean>) player.getIntent().getSerializableExtra("MEDIA_LIST");
        assertEquals(StubApplication.aliCdn + "v/304/low.m3u8", media.get(0).getStrVideoPath());
    }

    @Test
    public void aFailedCCLoginClosesTheJoiningDialogAndStaysOnTheList() throws Exception {
        // a live without its CC room number
        start("{\"lives\":[{\"DirectoryId\":12,\"LiveId\":307,\"LiveName\":\"无房间直播\",\"LiveTime\":\"2026-12-18 19:00\",\"Statue\":1,\"ServiceType\":\"cc-user\"}]}");
        // With no room number the CC login fails: the joining dialog closes and no activity is
        // started.
        Activity open = host.start(new Intent(AppHost.context(), LiveOpenActivity.class));
        liveRow(open, R.id.recyclerview, "无房间直播").itemView.performClick();
        Dialog joining = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(joining).contains("加入中..."));
        host.waitFor("the login to fail", () -> !joining.isShowing());
        assertNull(shadowOf(open).getNextStartedActivity());
    }

    @Test
    public void theLiveRoomShowsTheOnlineCountOnceTheStreamPlaysAndListsSentChat() throws Exception {
        // the live began long enough ago for the count to have reached its current number
        start(null);
        JsonObject live = host.server.find("lives", "LiveId", "302");
        live.addProperty("LiveTime", "2026-01-01 19:00");
        Activity room = host.start(new Intent(AppHost.context(), LiveCCPortraitActivity.class)
                .putExtra("isOpen", true).putExtra("LiveName", "法规串讲直播").putExtra("LiveId", 302).putExtra("OnlineCount", 5000));
        // The room asks for its count curve; settle lets the answer be handled before the stream
        // status is raised.
        host.waitFor("the count curve", () -> host.server.served("HomePage/LPIncreaseTime"));
        host.settle();
        assertTrue(AppHost.texts(room).contains("法规串讲直播"));
        // the CC room reports its stream playing
        DWLiveCoreHandler.getInstance().notifyLiveStatus(DWLive.PlayStatus.PLAYING);
        host.waitFor("the online count", () -> AppHost.texts(room).contains("2800人在线"));

        // tv_edit opens chat entry; the chat's EditText is found by search and sent with the IME
        // send action.
        room.findViewById(R.id.tv_edit).performClick();
        LiveChatPatternComponent chat = room.findViewById(R.id.live_chat);
        EditText input = findEditText(chat);
        input.setText("老师好");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        host.settle();
        host.waitFor("the chat line", () -> AppHost.texts(chat).contains("老师好"));
    }

    /**
     * Depth-first search for the first EditText under view, or null when there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aDocumentPatternLiveOpensTheDocumentRoom() throws Exception {
        start(null);
        // Pattern 0 makes the same live open the document room instead of the portrait room.
        host.server.find("lives", "LiveId", "302").addProperty("Pattern", 0);
        Activity open = host.start(new Intent(AppHost.context(), LiveOpenActivity.class));
        tapLive(open, R.id.recyclerview, "法规串讲直播");
        Activity room = host.next(open);
        assertTrue(room instanceof LiveCCDocActivity);
        host.settle();
        assertTrue(AppHost.texts(room).contains("法规串讲直播"));
    }

    @Test
    public void theCalendarMarksTheDaysWithLivesAndListsThem() throws Exception {
        LocalDate today = LocalDate.now();
        // The first day of the following month; from day 15 of any month it gives day 1 of the
        // next.
        LocalDate next = today.withDayOfMonth(1).plusMonths(1);
        // Today's live and next month's video are in subject 12; the third live is in subject 11,
        // so the following month lists one item.
        start("{\"lives\":[{\"DirectoryId\":12,\"LiveId\":311,\"LiveName\":\"今日直播\",\"LiveTime\":\"" + today + " 19:00\",\"Statue\":0},"
                + "{\"DirectoryId\":12,\"LiveId\":312,\"LiveName\":\"下月视频\",\"LiveTime\":\"" + next + " 19:00\",\"Statue\":3,\"WebUrl\":\"v/312\"},"
                + "{\"DirectoryId\":11,\"LiveId\":313,\"LiveName\":\"别科直播\",\"LiveTime\":\"" + next + " 20:00\",\"Statue\":0}]}");
        TGConfig.setDirectoryID_TWO_BUY(12);
        Activity calendar = host.start(new Intent(AppHost.context(), LiveCalendarActivity.class));
        CalendarView month = calendar.findViewById(R.id.calendarView);
        liveRow(calendar, R.id.recyclerView, "今日直播");
        // Today is selected and marked with the live scheme.
        assertEquals("直播", month.getSelectedCalendar().getScheme());

        calendar.findViewById(R.id.next_month).performClick();
        liveRow(calendar, R.id.recyclerView, "下月视频");
        assertEquals(1, ((RecyclerView) calendar.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The header shows year and month in the form the app uses.
        assertTrue(AppHost.texts(calendar).contains(next.getYear() + "年" + next.getMonthValue() + "月"));
        // A live with Statue 3 plays as a video.
        tapLive(calendar, R.id.recyclerView, "下月视频");
        assertTrue(host.next(calendar) instanceof MediaPlayerActivity);
    }

    @Test
    public void aCalendarDayWithoutLivesShowsTheEmptyState() throws Exception {
        start("{\"lives\":[{\"DirectoryId\":12,\"LiveId\":311,\"LiveName\":\"今日直播\",\"LiveTime\":\"" + LocalDate.now() + " 19:00\",\"Statue\":0}]}");
        TGConfig.setDirectoryID_TWO_BUY(12);
        Activity calendar = host.start(new Intent(AppHost.context(), LiveCalendarActivity.class));
        liveRow(calendar, R.id.recyclerView, "今日直播");
        // The previous month has no lives, so its selected day shows the empty message and no live
        // row.
        calendar.findViewById(R.id.last_month).performClick();
        host.waitFor("the empty day", () -> AppHost.texts(calendar).contains("当前没有课程，去学习其他课程吧~~"));
        assertFalse(AppHost.texts(calendar).contains("今日直播"));
    }

    @Test
    public void theLiveRecordListsAttendanceAndPlaysAConvertedReplayToTheEndRecordingIt() throws Exception {
        // Two records of user 501 and one of user 502 that must not appear; statue 0 shows as
        // absent, and huiFangState 0 makes a tap say the replay is still being made.
        start("{\"liveLearn\":[{\"UserId\":501,\"liveId\":303,\"liveName\":\"法规回放\",\"statue\":1,\"huiFangState\":1,\"livePlayTime\":\"2026-12-10 19:00\"},"
                + "{\"UserId\":501,\"liveId\":305,\"liveName\":\"法规结课直播\",\"statue\":0,\"huiFangState\":0,\"livePlayTime\":\"2026-11-30 19:00\"},"
                + "{\"UserId\":502,\"liveId\":301,\"liveName\":\"别人的直播\",\"statue\":1,\"huiFangState\":1}]}");
        JsonObject live = host.server.find("lives", "LiveId", "303");
        // IsConvert 0 and two replay lessons, each played from its playlist path.
        live.addProperty("IsConvert", 0);
        live.add("Replays", new JsonParser().parse("[{\"LiveId\":303,\"LessonId\":3031,\"LiveName\":\"回放上\",\"TSTopUrl\":\"r/3031\"},"
                + "{\"LiveId\":303,\"LessonId\":3032,\"LiveName\":\"回放下\",\"TSTopUrl\":\"r/3032\"}]"));
        // the replays' playlists on the CDN: 30 segments of 10 s each
        for (String path : new String[]{"r/3031/low", "r/3032/low"}) {
            // Each playlist has 30 segments of 10 s, so a replay runs 300 s, shown as 05:00.
            host.server.list("hls").add(new JsonParser().parse("{\"Path\":\"" + path + "\",\"Segments\":["
                    + String.join(",", java.util.Collections.nCopies(30, "\"ts\"")) + "]}"));
        }
        // Registers both playlist paths so the player can fetch them.
        AppHost.served("r/3031/low.m3u8", "r/3032/low.m3u8");
        Activity record = host.start(new Intent(AppHost.context(), LiveLearnRecordActivity.class));
        RecyclerView.ViewHolder absent = liveRow(record, R.id.rv_learning_record, "法规结课直播");
        assertTrue(AppHost.texts(absent.itemView).contains("未出勤"));
        assertFalse(AppHost.texts(record).contains("别人的直播"));
        absent.itemView.performClick();
        assertEquals("直播回放生成中，请您耐心等待", ShadowToast.getTextOfLatestToast());

        // a row tapped again at once counts as a double tap
        Thread.sleep(600);
        RecyclerView.ViewHolder attended = liveRow(record, R.id.rv_learning_record, "法规回放");
        assertTrue(AppHost.texts(attended.itemView).contains("已出勤"));
        attended.itemView.performClick();
        Activity player = host.next(record);
        assertTrue(player instanceof MediaPlayerActivity);
        host.settle();
        // The attended row opens the player on the first replay at its full length.
        assertTrue(AppHost.texts(player).containsAll(Arrays.asList("回放上", "05:00")));
        // played to its end, the lesson is recorded as watched through and the controls come up
        AppHost.idleFor(301000);
        // 301 s of app time runs one second past the 300 s end, so the lesson is done: the
        // controls show and 300 s is stored locally and on the server.
        assertEquals(View.VISIBLE, player.findViewById(R.id.rl_control).getVisibility());
        assertEquals(300, new PlayTimeDao().query("3031").getPlay_time());
        host.waitFor("the record", () -> host.server.find("learnRecords", "LessonId", "3031") != null);
        assertEquals(300, host.server.find("learnRecords", "LessonId", "3031").get("PlayLength").getAsInt());
        // The next-episode button moves the player to the second replay.
        player.findViewById(R.id.iv_xiayiji).performClick();
        assertTrue(AppHost.texts(player).contains("回放下"));
    }

    @Test
    public void theGenseeRoomJoinsAndCarriesChatBothWays() throws Exception {
        start(null);
        // the extras its opener (the older open-class list) passes
        Activity room = host.start(new Intent(AppHost.context(), LiveActivity.class)
                .putExtra("NickName", "小王").putExtra("LiveName", "法规串讲直播").putExtra("Domain", "gs.example")
                .putExtra("Num", "gs302").putExtra("Code", "j302").putExtra("ServiceType", "webcast").putExtra("isOpen", true)
                .putExtra("LiveTime", "2026-12-18 19:00").putExtra("LiveId", "302").putExtra("TeacherName", "李老师"));
        // The loading view disappearing marks the room as joined.
        host.waitFor("the joined room", () -> room.findViewById(R.id.default_guigui).getVisibility() == View.GONE);
        // The room reports the user's phone to the server once joined.
        host.waitFor("the phone reported", () -> host.server.find("liveRoomUsers", "Mobile", "13800000001") != null);

        ((EditText) room.findViewById(R.id.et_char)).setText("老师好");
        room.findViewById(R.id.btn_send).performClick();
        ListView chat = room.findViewById(R.id.list_view_chat);
        host.waitFor("the sent line", () -> chat.getAdapter().getCount() == 1);
        ChatMsg other = new ChatMsg("#start#end大家好", "大家好", 0, "m1");
        other.setSender("小李");
        // A public message from another sender in room gs302 comes in through the Player's static
        // entry and becomes the second line.
        Player.receivePublicChat("gs302", other);
        host.waitFor("the received line", () -> chat.getAdapter().getCount() == 2);
        host.settle();
        // Each chat line is the sender's nickname, a full-width colon and the text.
        assertTrue(AppHost.texts(chat).containsAll(Arrays.asList("小王：老师好", "小李：大家好")));

        // the teacher's voice-call invite, as the room reports it, opens the invite dialog
        ((LiveActivity) room).onInvite(1, true);
        // settle lets the invite callback reach the UI before the latest dialog is checked.
        host.settle();
        Dialog invite = ShadowDialog.getLatestDialog();
        assertTrue(invite instanceof com.zalvetra.classroom.customView.InviteDialog && invite.isShowing());
    }
}
