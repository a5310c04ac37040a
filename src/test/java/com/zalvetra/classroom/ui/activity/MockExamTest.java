/*
 * Runs the mock-exam screens against a host seeded from mock.json, where the first paper's time
 * window is set relative to the current time. The tests move through the paper list, the paper
 * detail and the exam, then reach the answer report, the mock report and the ranking. They check
 * the detail's start button, the toasts, and the server's mockApplies and mockSheets rows.
 * Robolectric does not launch started activities or return their results, so examIntent picks the
 * exam intent out of the detail's queue, the test starts it, and receiveResult hands RESULT_OK
 * back to the detail. Some steps wait on real time: the double-tap guard and the paper's start
 * time.
 */
package com.zalvetra.classroom.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvetra.classroom.AppHost;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.questionadapter.KaoShiViewPagerAdapter;
import com.zalvetra.classroom.utils.TGConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/** Mock exams. */
@RunWith(RobolectricTestRunner.class)
public class MockExamTest {
    /**
     * Built by start; a test that starts twice closes the first host itself.
     */
    private AppHost host;

    /**
     * startIn and endIn are offsets in milliseconds from now for the first paper's window. For
     * example, -3600_000 and 3600_000 make it open from an hour ago until an hour from now.
     */
    private void start(long startIn, long endIn) throws Exception {
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("src/test/resources/mock.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject paper = data.getAsJsonArray("mockPapers").get(0).getAsJsonObject();
        long now = System.currentTimeMillis();
        paper.addProperty("TimestampStart", now + startIn);
        paper.addProperty("TimestampEnd", now + endIn);
        // The second paper gets a window that starts and ends at the same moment, the current
        // time.
        data.getAsJsonArray("mockPapers").get(1).getAsJsonObject().addProperty("TimestampStart", now);
        data.getAsJsonArray("mockPapers").get(1).getAsJsonObject().addProperty("TimestampEnd", now);
        host = new AppHost(data);
        // Logs in user 501 with token t501 in subject 12, so only subject 12's papers are listed.
        TGConfig.setIsLogin(true);
        TGConfig.setUserTableId("501");
        TGConfig.setLoginToken("t501");
        TGConfig.setNickName("小药");
        TGConfig.setDirectoryID_TWO(12);
        TGConfig.setDirectoryName_TWO("药事管理与法规");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The shown option rows of the exam's current question. */
    private static RecyclerView options(Activity exam) {
        ViewPager pager = exam.findViewById(R.id.vp_tikukaoshi_content);
        View page = ((KaoShiViewPagerAdapter) pager.getAdapter()).getPrimaryItem();
        // Null until the pager has a primary page, which lets answer wait for the page to appear.
        return page == null ? null : page.findViewById(R.id.rlv_kaoshi_options);
    }

    /**
     * Choices are zero-based row indices in the current question's options; several choices answer
     * a multi-choice question. With no choices, the method only waits until the pager reaches that
     * question.
     */
    private void answer(Activity exam, int question, int... choices) {
        ViewPager pager = exam.findViewById(R.id.vp_tikukaoshi_content);
        // Waits until the pager shows this question and its options exist, so taps cannot reach
        // the previous page.
        host.waitFor("question " + question, () -> pager.getCurrentItem() == question && options(exam) != null);
        host.settle();
        for (int choice : choices) {
            options(exam).getChildAt(choice).performClick();
        }
    }

    /** Lets the half second of real time pass within which the app drops a second tap on the same view. */
    private void pastDoubleTapGuard() {
        // 600 ms is just over the half-second guard, and it is measured in wall-clock time because
        // the guard uses real time.
        long end = System.currentTimeMillis() + 600;
        host.waitFor("the double-tap guard", () -> System.currentTimeMillis() > end);
    }

    /** The exam screen that the detail starts for its result. */
    private Intent examIntent(Activity detail) {
        Intent[] exam = new Intent[1];
        host.waitFor("the exam screen", () -> {
            // Other activities the detail starts for a result are skipped; only the exam screen is
            // taken.
            ShadowActivity.IntentForResult next = shadowOf(detail).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent().getClassName().equals(TiKuKaoShiActivity.class.getName())) {
                exam[0] = next.intent;
            }
            return exam[0] != null;
        });
        // The detail marks the exam as a mock exam with the "MOCK" tag.
        assertEquals("MOCK", exam[0].getStringExtra("tag"));
        return exam[0];
    }

    private Activity detail(Activity list) {
        RecyclerView papers = list.findViewById(R.id.mock_recyclerview);
        // Waits for both adapter items and laid-out rows, because getChildAt(0) needs a bound
        // view.
        host.waitFor("the papers", () -> papers.getAdapter().getItemCount() > 0 && papers.getChildCount() > 0);
        papers.getChildAt(0).performClick();
        Activity detail = host.next(list);
        // The detail's state comes from the server's answer for paper 301, so the test waits until
        // that request was served.
        host.waitFor("the paper's state", () -> host.server.served("tk/api/v1/ExamPaper/301"));
        host.settle();
        return detail;
    }

    private Activity detail() {
        return detail(host.start(new Intent(AppHost.context(), MockListActivity.class)));
    }

    @Test
    public void enrolmentBeforeTheStartAndTheStartButtonsStates() throws Exception {
        start(3600_000L, 7200_000L);
        Activity list = host.start(new Intent(AppHost.context(), MockListActivity.class));
        // the paper starts in 4 s of real time, set once the app is up (its first screen can take long to start here)
        long startsAt = System.currentTimeMillis() + 4000;
        host.server.find("mockPapers", "PaperId", "301").addProperty("TimestampStart", startsAt);
        Activity detail = detail(list);
        List<String> texts = AppHost.texts(detail);
        // "已有2人报名" counts the two enrolments seeded in mock.json.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("立即报名", "已有2人报名")));
        assertTrue(texts.stream().anyMatch(s -> s.startsWith("开考倒计时")));

        TextView button = detail.findViewById(R.id.btn_start);
        button.performClick();
        host.waitFor("the enrolment", () -> "等待考试".contentEquals(button.getText()));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // Enrolling adds a third mockApplies row for paper 301.
        assertEquals(3, host.server.where("mockApplies", "PaperId", "301").size());
        // Without this wait the second tap would be dropped by the guard and no toast would
        // appear.
        pastDoubleTapGuard();
        button.performClick();
        assertEquals("等待考试中，请您留意考试时间", ShadowToast.getTextOfLatestToast());

        // at the start time the countdown ends and the paper opens
        host.waitFor("the start time", () -> System.currentTimeMillis() > startsAt);
        // Advances the looper by 5000 so the detail's countdown reaches its end and refreshes the
        // state.
        AppHost.idleFor(5000);
        host.waitFor("the open exam", () -> "进入考试".contentEquals(button.getText()));
        assertTrue(AppHost.texts(detail).contains("正在进行中"));

        // sharing goes through the Umeng share board, which finds no client installed here
        detail.findViewById(R.id.tv_right).performClick();
        // The share board is a PopupWindow, so it is found through the application shadow, not the
        // activity.
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        board.getContentView().findViewById(R.id.tv_share_weixin).performClick();
        host.settle();
        assertEquals("您还没有安装此应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void takingTheExamGradesItAndTheReportsShowTheScoreAndRank() throws Exception {
        // The paper has been open for an hour and stays open for another.
        start(-3600_000L, 3600_000L);
        TGConfig.setIsFirstOpen(false);
        Activity main = host.start(new Intent(AppHost.context(), MainActivity.class));
        host.settle();
        // tv_mock on main opens the paper list filtered to subject 12, so the subject 11 paper is
        // absent.
        main.findViewById(R.id.tv_mock).performClick();
        Activity list = host.next(main);
        host.waitFor("the papers of the chosen subject", () -> AppHost.texts(list).contains("法规第一次模考"));
        assertTrue(AppHost.texts(list).contains("进入模考"));
        assertFalse(AppHost.texts(list).contains("专业知识模考"));
        Activity detail = detail(list);
        assertTrue(AppHost.texts(detail).containsAll(Arrays.asList("正在进行中", "进入考试")));
        detail.findViewById(R.id.btn_start).performClick();
        Intent toExam = examIntent(detail);
        Activity exam = host.start(toExam);
        // Question 0 gets option 1, question 1 gets option 2, and question 2 gets options 0 and 2.
        answer(exam, 0, 1);
        assertTrue(AppHost.texts(exam).contains("药品经营许可证的有效期是"));
        // the 120 minutes count down
        assertTrue(((TextView) exam.findViewById(R.id.tv_total_time)).getText().toString().matches("02:00:00|01:59:\\d\\d"));
        answer(exam, 1, 2);
        answer(exam, 2, 0, 2);
        exam.findViewById(R.id.tv_tijiao).performClick();
        host.waitFor("the exam to close", exam::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(exam).getResultCode());
        // The result is handed to the detail by hand so it reloads and shows the finished state.
        shadowOf(detail).receiveResult(toExam, Activity.RESULT_OK, null);
        host.waitFor("the finished state", () -> AppHost.texts(detail).contains("恭喜您完成本次模考"));

        // the answer report: 30 of 40, the second question wrong
        detail.findViewById(R.id.btn_answer_report).performClick();
        Activity report = host.next(detail);
        host.waitFor("the answer report", () -> AppHost.texts(report).contains("30.0"));
        assertTrue(AppHost.texts(report).contains("模考得分"));
        report.findViewById(R.id.tv_baogao_jiexi).performClick();
        Activity explain = host.next(report);
        host.waitFor("the analysis", () -> AppHost.texts(explain).contains("处方药的广告可以登在"));
        // The analysis lists only one question, the one answered wrong.
        assertEquals("/1", ((TextView) explain.findViewById(R.id.tv_total_num)).getText().toString());
        // one of the three sheets handed in has it right
        assertTrue(AppHost.texts(explain).contains("33%"));

        // the mock report and the ranking, computed with the two seeded sheets (40 and 10)
        detail.findViewById(R.id.btn_mock_report).performClick();
        Activity mockReport = host.next(detail);
        host.waitFor("the mock report", () -> AppHost.texts(mockReport).contains("30.0"));
        // The expected texts include rank 2, the top score of 40, the average 26.7 = (40 + 30 +
        // 10) / 3 = 26.67 rounded to one decimal, and the total of 40.
        assertTrue(AppHost.texts(mockReport).containsAll(Arrays.asList("2", "40分", "26.7分", "总分:40分")));
        mockReport.findViewById(R.id.btn_ranking).performClick();
        Activity ranking = host.next(mockReport);
        RecyclerView rows = ranking.findViewById(R.id.recyclerview);
        // Three rows: the two seeded sheets and the user's own.
        host.waitFor("the ranking", () -> rows.getChildCount() == 3);
        // Rows are ordered by score, so 40 comes first, then 30, then 10.
        assertEquals(Arrays.asList("1", "张三", "40分"), AppHost.texts(rows.getChildAt(0)));
        assertEquals(Arrays.asList("2", "小药", "30分"), AppHost.texts(rows.getChildAt(1)));
        assertEquals(Arrays.asList("3", "李四", "10分"), AppHost.texts(rows.getChildAt(2)));
        assertTrue(AppHost.texts(ranking).containsAll(Arrays.asList("2", "30.0")));
    }

    private JsonObject sheet(int totalUseTime) {
        return new JsonParser().parse("{\"PaperId\": 301, \"UserId\": \"501\", \"ReportId\": \"R301-501\", \"Done\": false, \"TotalUseTime\": "
                + totalUseTime + ", \"Answers\": {\"3001\": \"B\"}}").getAsJsonObject();
    }

    @Test
    public void leavingTheExamSavesTheSheetAndTheStartButtonContinuesIt() throws Exception {
        start(-3600_000L, 3600_000L);
        Activity detail = detail();
        detail.findViewById(R.id.btn_start).performClick();
        Intent toExam = examIntent(detail);
        Activity exam = host.start(toExam);
        answer(exam, 0, 1);
        answer(exam, 1);
        // Pressing back asks first; only the dialog's confirm button closes the exam.
        exam.onBackPressed();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(leave).contains("当您退出模考后，您当前的答题进度会被保存，在下次进入模考时，您将继续答题"));
        leave.findViewById(R.id.tv_ok).performClick();
        host.waitFor("the exam to close", exam::isFinishing);
        JsonObject sheet = host.server.find("mockSheets", "UserId", "501");
        // The saved sheet is not Done, and option 1 of question 0 is stored as answer "B" for
        // question 3001.
        assertFalse(sheet.get("Done").getAsBoolean());
        assertEquals("B", sheet.getAsJsonObject("Answers").get("3001").getAsString());

        shadowOf(detail).receiveResult(toExam, Activity.RESULT_OK, null);
        TextView button = detail.findViewById(R.id.btn_start);
        host.waitFor("the continue state", () -> "继续考试".contentEquals(button.getText()));
        pastDoubleTapGuard();
        button.performClick();
        Intent again = examIntent(detail);
        // Continuing passes operateStatus 1 to the exam screen.
        assertEquals(1, again.getIntExtra("operateStatus", 0));
        Activity resumed = host.start(again);
        // it opens at the first question without an answer
        ViewPager pager = resumed.findViewById(R.id.vp_tikukaoshi_content);
        host.waitFor("the resumed paper", () -> pager.getAdapter().getCount() == 3);
        // Index 1 is the first question with no saved answer, since only question 0 was answered.
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * A saved, unfinished sheet of user 501 for paper 301, with "B" for question 3001.
     * totalUseTime is in seconds, so 120 * 60 is the full 120 minutes.
     */
    private JsonObject savedSheet(int totalUseTime) {
        return new JsonParser().parse("{\"PaperId\": 301, \"UserId\": \"501\", \"ReportId\": \"R301-501\", \"Done\": false, \"TotalUseTime\": "
                + totalUseTime + ", \"Answers\": {\"3001\": \"B\"}}").getAsJsonObject();
    }

    @Test
    public void aSheetOutOfTimeIsHandedIn() throws Exception {
        // in the exam, when the countdown of the last 2 seconds ends
        start(-3600_000L, 3600_000L);
        // 120 * 60 - 2 leaves two seconds on the clock, so the exam hands itself in almost at
        // once.
        host.server.list("mockSheets").add(savedSheet(120 * 60 - 2));
        Activity detail = detail();
        detail.findViewById(R.id.btn_start).performClick();
        Activity exam = host.start(examIntent(detail));
        host.waitFor("the time to run out", exam::isFinishing);
        assertEquals("时间到，你的卷子已被老师抢走啦！试卷提交中...", ShadowToast.getTextOfLatestToast());
        assertTrue(host.server.find("mockSheets", "UserId", "501").get("Done").getAsBoolean());
        // The first host is closed here before start builds the second; tearDown then closes the
        // second.
        host.close();

        // from the detail, when the sheet was saved with no time left
        start(-3600_000L, 3600_000L);
        // The full 120 minutes used, so the detail offers "交卷" instead of entering the exam.
        host.server.list("mockSheets").add(savedSheet(120 * 60));
        Activity later = detail();
        TextView button = later.findViewById(R.id.btn_start);
        assertEquals("交卷", button.getText().toString());
        button.performClick();
        host.waitFor("the finished state", () -> AppHost.texts(later).contains("恭喜您完成本次模考"));
        assertTrue(host.server.find("mockSheets", "UserId", "501").get("Done").getAsBoolean());
    }

    @Test
    public void theRankingIsPagedAndTheReportExplainsItself() throws Exception {
        start(-3600_000L, 3600_000L);
        // Twenty-two handed-in sheets from users 600 to 621, with TotalUseTime 100 to 121 and the
        // same answer "B".
        for (int i = 0; i < 22; i++) {
            host.server.list("mockSheets").add(new JsonParser().parse("{\"PaperId\": 301, \"UserId\": \"" + (600 + i) + "\", \"UserName\": \"考生"
                    + i + "\", \"Done\": true, \"TotalUseTime\": " + (100 + i) + ", \"Answers\": {\"3001\": \"B\"}}"));
        }
        Intent intent = new Intent(AppHost.context(), MockReportActivity.class).putExtra("PaperID", 301);
        host.server.list("mockSheets").add(savedSheet(600));
        // Marking the user's sheet Done makes it count as handed in for the report and the
        // ranking.
        host.server.find("mockSheets", "UserId", "501").addProperty("Done", true);
        Activity report = host.start(intent);
        // 10.0 is the user's score on this paper.
        host.waitFor("the report", () -> AppHost.texts(report).contains("10.0"));
        // 40 and then 10 points for 23 sheets in the shorter time first: 501 used the longest
        assertTrue(AppHost.texts(report).contains("24"));
        report.findViewById(R.id.tv_right).performClick();
        host.settle();
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog()).containsAll(Arrays.asList("模考报告说明", "报告根据你本次提交的答案计算。")));

        report.findViewById(R.id.btn_ranking).performClick();
        Activity ranking = host.next(report);
        RecyclerView rows = ranking.findViewById(R.id.recyclerview);
        // The first ranking page stops at 20 rows, and one load-more call brings the other five.
        host.waitFor("the first page", () -> rows.getAdapter().getItemCount() == 20);
        SmartRefreshLayout refresh = ranking.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        host.waitFor("the second page", () -> rows.getAdapter().getItemCount() == 25);
        rows.scrollToPosition(24);
        host.settle();
        // After scrolling to the last position, the second-to-last laid-out row is rank 24, the
        // user's.
        assertEquals(Arrays.asList("24", "小药", "10分"), AppHost.texts(rows.getChildAt(rows.getChildCount() - 2)));
    }
}
