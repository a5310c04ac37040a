/*
 * Exercises the question bank screens against an AppHost built from tiku.json plus an extra JSON
 * per test, with user 501 logged in and subject 12 set as the bought subject. Helpers find views
 * by id or exact text, tap an option on whichever pager page is in view, and let app time run
 * until some text appears. openPaper and redoWrongQuestions reach the exam screens the way the
 * lists do. Tests follow each flow across activities with host.next and read what the server kept
 * in its records and corrections lists. start must run first in every test, since tearDown closes
 * the host it makes.
 */
package com.zalvetra.classroom.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvetra.classroom.AppHost;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.utils.TGConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The question bank tab, practice papers with report and analysis, stage assessments,
 * the daily test, wrong questions and favourites, history and error reports.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
    private AppHost host;

    /** A submitted paper 9001 of user 501: question 101 right, 102 wrong. */
    private static final String DONE = "{\"records\":[{\"UserId\":\"501\",\"PaperId\":\"9001\",\"ReportID\":\"R1\",\"PaperName\":\"药品管理立法练习一\","
            + "\"Submitted\":true,\"Date\":\"2025-03-01\",\"TotalUseTime\":60,\"CorrectRate\":50.0,\"Answers\":{\"101\":\"A\",\"102\":\"A\"},"
            + "\"Results\":[{\"DefineNO\":\"1\",\"SbjId\":101,\"SbjType\":1,\"JudgeResult\":1,\"ReplyAnswer\":\"A\"},"
            + "{\"DefineNO\":\"2\",\"SbjId\":102,\"SbjType\":1,\"JudgeResult\":2,\"ReplyAnswer\":\"A\"}]}],"
            + "\"wrongQuestions\":[{\"UserId\":\"501\",\"PaperId\":9001,\"SbjId\":102}]}";

    private void start() throws Exception {
        // The empty extra adds nothing to the base data.
        start("{}");
    }

    private void start(String extra) throws Exception {
        JsonObject data = AppHost.data("tiku.json", extra);
        // The host is created first, and only then does TGConfig get user 501, the token and
        // subject 12 under its name, so the app sees a logged-in user who has bought that subject.
        host = new AppHost(data);
        TGConfig.setIsLogin(true);
        TGConfig.setUserTableId("501");
        TGConfig.setLoginToken("tok501");
        TGConfig.setDirectoryID_TWO_BUY(12);
        TGConfig.setDirectoryName_TWO_BUY("药事管理与法规");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private static View shown(Activity a, int id) {
        // Searches from the decor view, so ids anywhere in the window are found through
        // AppHost.shown.
        return AppHost.shown(a.getWindow().getDecorView(), id);
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly, or null when none
     * matches; callers that use the result at once rely on the text already being on screen.
     */
    private static View byText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        // The ViewGroup check sits in the loop condition, so a leaf that did not match ends the
        // loop before any cast.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = byText(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps option `index` of the question page in view. */
    private void choose(Activity exam, int pagerId, int index) {
        androidx.viewpager.widget.ViewPager pager = exam.findViewById(pagerId);
        // A one-element array, because the waiting lambda can only capture effectively final
        // locals and must hand the found list out.
        RecyclerView[] options = new RecyclerView[1];
        host.waitFor("the options", () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                // The page whose left edge equals the pager's scroll offset is the one in view;
                // neighbouring pages the pager keeps have the same option list id, so this check
                // keeps the tap off hidden pages.
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                    options[0] = pager.getChildAt(i).findViewById(R.id.rlv_kaoshi_options);
                }
            }
            // Waits until the visible page's list has more than index rows; for example, index 1
            // needs at least two bound options.
            return options[0] != null && options[0].getChildCount() > index;
        });
        options[0].getChildAt(index).performClick();
    }

    /** Waits while the app's clock runs on and frames are drawn, so page turns (200 ms timers, then scrolling) finish. */
    private void waitShown(Activity a, String text) {
        View decor = a.getWindow().getDecorView();
        host.waitFor(text, () -> {
            AppHost.idleFor(100);
            // Draws the whole window into an off-screen bitmap of its own size on every poll,
            // which forces a draw pass; the decor must already have a non-zero size, since
            // createBitmap rejects zero width or height.
            decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            return AppHost.texts(a).contains(text);
        });
    }

    /** Main on its question-bank tab, once the chapter tree shows this chapter. */
    private Activity questionBank(String chapter) {
        // First-open handling is turned off before Main starts; the tab is then switched by
        // checking its radio button, and app time runs in 100 ms steps until the chapter title
        // shows.
        TGConfig.setIsFirstOpen(false);
        Activity main = host.start(new Intent(AppHost.context(), MainActivity.class));
        ((android.widget.RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_tiku);
        host.waitFor(chapter, () -> {
            AppHost.idleFor(100);
            return AppHost.texts(main).contains(chapter);
        });
        return main;
    }

    /** Opens paper 9001 from its chapter's paper list, as the chapter tree does. */
    private Activity openPaper() {
        // The extras are what the chapter tree passes: chapter name, directory 1201 and level 3.
        Activity types = host.start(new Intent(AppHost.context(), PaperTypeActivity.class)
                .putExtra("special_name", "第一章 药品管理立法").putExtra("directory_id", 1201).putExtra("SpecialLevel", 3));
        host.waitFor("the paper list", () -> AppHost.texts(types).contains("药品管理立法练习一"));
        // The list has to show both the paper and the past-papers header before the start button
        // of the row in view is tapped.
        assertTrue(AppHost.texts(types).contains("历年真题"));
        shown(types, R.id.tv_start).performClick();
        Activity exam = host.next(types);
        // Waiting for the first stem makes sure questions are loaded before choose looks for
        // options.
        host.waitFor("the first question", () -> AppHost.texts(exam).contains("药品管理法的施行机关是"));
        return exam;
    }

    @Test
    public void theQuestionBankTabShowsThePurchasedSubjectsAndTheChapterTree() throws Exception {
        start();
        Activity main = questionBank("第一章 药品管理立法");
        java.util.List<String> texts = AppHost.texts(main);
        // Both bought subjects and the second chapter appear next to the first chapter.
        assertTrue(texts.contains("药事管理与法规"));
        assertTrue(texts.contains("药学专业知识"));
        assertTrue(texts.contains("第二章 药品监督管理"));
    }

    @Test
    public void aChapterWithSectionsOpensToItsSections() throws Exception {
        // Adds chapter 1203 with one level-4 section; the section stays hidden until the chapter
        // row is tapped.
        start("{\"chapters\":[{\"SubjectId\":12,\"DirectoryID\":1203,\"DirectoryName\":\"第三章 药品注册\",\"ParentId\":12,\"Level\":3,\"LevelState\":0,"
                + "\"SubClass\":[{\"DirectoryID\":120301,\"DirectoryName\":\"第一节 注册分类\",\"ParentId\":1203,\"Level\":4,\"LevelState\":0,\"SubClass\":[]}]}]}");
        Activity main = questionBank("第三章 药品注册");
        assertTrue(AppHost.texts(main).contains("每日一测"));
        assertFalse(AppHost.texts(main).contains("第一节 注册分类"));
        // the row around the chapter's title takes the tap
        ((View) byText(main.getWindow().getDecorView(), "第三章 药品注册").getParent()).performClick();
        // The tap only starts the expansion, so app time runs in 50 ms steps until the section's
        // title appears.
        host.waitFor("the section", () -> {
            AppHost.idleFor(50);
            return AppHost.texts(main).contains("第一节 注册分类");
        });
    }

    @Test
    public void aPaperIsAnsweredSubmittedAndGraded() throws Exception {
        start();
        Activity exam = openPaper();
        // Option 0 on each of the two questions; the page turn between them is waited for by the
        // second stem, and the submit prompt appears once both are answered.
        choose(exam, R.id.vp_tikukaoshi_content, 0);
        waitShown(exam, "处方药的销售须凭");
        choose(exam, R.id.vp_tikukaoshi_content, 0);
        waitShown(exam, "你已完成所有考题，确定交卷吗？");
        exam.findViewById(R.id.tv_tijiao).performClick();
        Activity report = host.next(exam);
        // The report's 50.0 means one of the two answers was graded right.
        host.waitFor("the report", () -> AppHost.texts(report).contains("50.0"));
        assertTrue(AppHost.texts(report).contains("药品管理立法练习一"));

        // The analysis from the report shows only the wrong question, the second stem and its
        // explanation, and leaves out the first stem.
        report.findViewById(R.id.tv_baogao_jiexi).performClick();
        Activity explain = host.next(report);
        host.waitFor("the analysis of the wrong one", () -> AppHost.texts(explain).contains("处方药的销售须凭"));
        List<String> texts = AppHost.texts(explain);
        assertTrue(texts.toString(), texts.contains("凭执业医师处方销售"));
        assertFalse(texts.contains("药品管理法的施行机关是"));

        // After grading, the paper appears in subject 12's wrong-question list, opened with tag
        // cuiti.
        Activity wrong = host.start(new Intent(AppHost.context(), MyErrorTestActivity.class).putExtra("directory_id", 12).putExtra("tag", "cuiti"));
        host.waitFor("the paper among wrong questions", () -> AppHost.texts(wrong).contains("药品管理立法练习一"));
    }

    @Test
    public void unansweredQuestionsAreCountedAndTheAnswersCanBeSaved() throws Exception {
        start();
        Activity exam = openPaper();
        choose(exam, R.id.vp_tikukaoshi_content, 0);
        exam.findViewById(R.id.iv_datika).performClick();
        // With one of two questions answered, the answer sheet counts one left undone.
        assertTrue(AppHost.texts(exam).contains("你还有1道题没有完成，确定交卷吗？"));
        exam.onBackPressed();
        exam.onBackPressed();
        // After the second back press the save prompt is the latest dialog; its OK saves and
        // finishes the exam.
        android.app.Dialog save = ShadowDialog.getLatestDialog();
        save.findViewById(R.id.tv_ok).performClick();
        host.waitFor("the save", exam::isFinishing);
        // The saved record holds the single chosen answer, A for question 101, and is not marked
        // as submitted.
        JsonObject rec = host.server.list("records").get(0).getAsJsonObject();
        assertEquals("A", rec.getAsJsonObject("Answers").get("101").getAsString());
        assertFalse(rec.get("Submitted").getAsBoolean());
    }

    @Test
    public void theExamMenuChangesTheFontSizeAndNightModeAndTheScratchPadOpens() throws Exception {
        start();
        Activity exam = openPaper();
        // mPopu is private, so its field is read by reflection, and only after iv_more has been
        // tapped and the menu exists.
        java.lang.reflect.Field popup = TiKuKaoShiActivity.class.getDeclaredField("mPopu");
        popup.setAccessible(true);
        exam.findViewById(R.id.iv_more).performClick();
        PopupWindow menu = (PopupWindow) popup.get(exam);
        menu.getContentView().findViewById(R.id.tv_big_size).performClick();
        // The large size is stored as 2; the stem is expected at 20 sp turned into pixels with the
        // screen's metrics, because getTextSize returns pixels.
        assertEquals(2, TGConfig.getFontSize());
        host.waitFor("the stem in the large size", () -> {
            AppHost.idleFor(50);
            android.widget.TextView stem = (android.widget.TextView) shown(exam, R.id.tv_question_content);
            return stem != null && stem.getTextSize() == android.util.TypedValue.applyDimension(
                    android.util.TypedValue.COMPLEX_UNIT_SP, 20, exam.getResources().getDisplayMetrics());
        });

        // The menu is reopened for night mode, which stores mode 1 and closes the menu.
        exam.findViewById(R.id.iv_more).performClick();
        menu.getContentView().findViewById(R.id.iv_night).performClick();
        assertEquals(1, TGConfig.getDayOrNightMode());
        assertFalse(menu.isShowing());

        // the scratch pad opens over the question and closes again
        AppHost.idleFor(10);
        exam.findViewById(R.id.iv_tuya).performClick();
        AppHost.idleFor(10);
        // The scratch pad is a popup window, found as the latest popup the application has shown.
        PopupWindow pad = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pad.isShowing());
        assertTrue(pad.getContentView().findViewById(R.id.view_tuya) instanceof com.zalvetra.classroom.customView.TuyaView);
        pad.getContentView().findViewById(R.id.iv_tuya_close).performClick();
        assertFalse(pad.isShowing());
    }

    @Test
    public void aFavouriteFromTheExamMenuIsListedAndAnErrorReportIsStored() throws Exception {
        start();
        Activity exam = openPaper();
        exam.findViewById(R.id.iv_more).performClick();
        java.lang.reflect.Field popup = TiKuKaoShiActivity.class.getDeclaredField("mPopu");
        popup.setAccessible(true);
        PopupWindow menu = (PopupWindow) popup.get(exam);
        // The favourite is confirmed only by the toast text; the server's answer is awaited
        // through it.
        menu.getContentView().findViewById(R.id.ll_collect).performClick();
        host.waitFor("the favourite", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        exam.findViewById(R.id.iv_more).performClick();
        menu.getContentView().findViewById(R.id.ll_error_correction).performClick();
        // The correction screen opens from the menu for the question in view, question 101.
        Activity correct = host.next(exam);
        ((CheckBox) correct.findViewById(R.id.ckb_option2)).setChecked(true);
        ((EditText) correct.findViewById(R.id.et_correct_content)).setText("答案应为A");
        correct.findViewById(R.id.tv_correct_tijiao).performClick();
        host.waitFor("the report sent", correct::isFinishing);
        JsonObject sent = host.server.list("corrections").get(0).getAsJsonObject();
        // Checking the second option is sent as the scope string, along with the question id 101.
        assertEquals("101", sent.get("SbjId").getAsString());
        assertEquals("答案有误", sent.get("Scope").getAsString());

        // Tag shoucang opens the favourites list of subject 12; its one row leads to the analysis
        // of the favourite question.
        Activity favourites = host.start(new Intent(AppHost.context(), MyErrorTestActivity.class).putExtra("directory_id", 12).putExtra("tag", "shoucang"));
        RecyclerView list = favourites.findViewById(R.id.x_recyclerview_question_set);
        host.waitFor("the paper among favourites", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Activity explain = host.next(favourites);
        host.waitFor("the favourite question", () -> AppHost.texts(explain).contains("药品管理法的施行机关是"));
    }

    @Test
    public void aPaperSavedAfterMorePagesLoadedIsUpdatedInItsOwnRow() throws Exception {
        StringBuilder papers = new StringBuilder();
        // Builds 25 papers in directory 1201; for example, i = 1 gives PaperId 9101 titled with
        // the number 1.
        for (int i = 1; i <= 25; i++) {
            papers.append(i > 1 ? "," : "").append("{\"PaperId\":").append(9100 + i).append(",\"PaperTitle\":\"练习").append(i)
                    .append("\",\"SubjectId\":12,\"DirectoryId\":1201,\"TypeId\":1}");
        }
        start("{\"papers\":[" + papers + "]}");
        Activity types = host.start(new Intent(AppHost.context(), PaperTypeActivity.class)
                .putExtra("special_name", "第一章 药品管理立法").putExtra("directory_id", 1201).putExtra("SpecialLevel", 3));
        host.waitFor("the first page", () -> AppHost.texts(types).contains("练习1"));
        shown(types, R.id.tv_start).performClick();
        RecyclerView list = (RecyclerView) shown(types, R.id.x_recyclerview_question_set);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) shown(types, R.id.refresh)).autoLoadMore();
        host.waitFor("the second page", () -> list.getAdapter().getItemCount() == 25);
        // the first paper's answers are saved, and the exam tells the list so
        host.server.list("records").add(new JsonParser().parse("{\"UserId\":\"501\",\"PaperId\":\"9101\",\"Submitted\":false,\"Answers\":{}}"));
        org.greenrobot.eventbus.EventBus.getDefault().post("evenbus_tag_baocun");
        list.scrollToPosition(0);
        host.waitFor("the saved paper's row", () -> {
            AppHost.idleFor(50);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            return row != null && AppHost.texts(row.itemView).containsAll(java.util.Arrays.asList("练习1", "交卷"));
        });
    }

    @Test
    public void historyOpensTheReportOfAPaper() throws Exception {
        start(DONE);
        // The history of subject 12 lists DONE's one record, and tapping it opens its report at
        // 50.0.
        Activity record = host.start(new Intent(AppHost.context(), StudyRecordActivity.class).putExtra("directory_id", 12));
        RecyclerView list = record.findViewById(R.id.record_recyclerview);
        host.waitFor("the history", () -> list.getChildCount() == 1);
        assertTrue(AppHost.texts(record).contains("药品管理立法练习一"));
        list.getChildAt(0).performClick();
        Activity report = host.next(record);
        host.waitFor("the report", () -> AppHost.texts(report).contains("50.0"));
    }

    /** The wrong-question list of the subject, and the redo of its one paper. */
    private Activity redoWrongQuestions() {
        Activity wrong = host.start(new Intent(AppHost.context(), MyErrorTestActivity.class).putExtra("directory_id", 12).putExtra("tag", "cuiti"));
        RecyclerView list = wrong.findViewById(R.id.x_recyclerview_question_set);
        host.waitFor("the paper", () -> list.getChildCount() == 1);
        // Cleared before the tap so the list's first-visit handling for wrong questions does not
        // step in before the redo opens.
        TGConfig.setIsFirstToWrong(false);
        list.getChildAt(0).performClick();
        return host.next(wrong);
    }

    @Test
    public void wrongQuestionsAreAnsweredAgain() throws Exception {
        start(DONE);
        Activity redo = redoWrongQuestions();
        // The redo holds only question 102, the one DONE marks wrong.
        host.waitFor("the wrong question", () -> AppHost.texts(redo).contains("处方药的销售须凭"));
        assertFalse(AppHost.texts(redo).contains("药品管理法的施行机关是"));

        // answered right, then a swipe past the last question offers to hand the redo in
        choose(redo, R.id.vp_tikukaoshi_content, 1);
        androidx.viewpager.widget.ViewPager pager = redo.findViewById(R.id.vp_tikukaoshi_content);
        // A 100-pixel drag to the left past the last question; the 500 ms idle lets the pager
        // settle and show the button that hands the redo in.
        pager.beginFakeDrag();
        pager.fakeDragBy(-100);
        pager.endFakeDrag();
        AppHost.idleFor(500);
        shown(redo, R.id.tv_back_wrong_exercise).performClick();
        host.waitFor("the redo handed in", redo::isFinishing);
        Activity again = host.start(new Intent(AppHost.context(), MyErrorTestActivity.class).putExtra("directory_id", 12).putExtra("tag", "cuiti"));
        // With 102 answered right nothing is left in the list, and the redo adds no second paper
        // record.
        host.waitFor("no wrong questions left", () -> AppHost.texts(again).contains("暂无错题"));
        assertEquals(1, host.server.list("records").size());
    }

    @Test
    public void aMultipleChoiceRedoLeftBeforeItsCommitCanStillBeCommitted() throws Exception {
        // Fields shared by the two single-choice questions, each with answer A.
        String single = "\"SbjType\":1,\"SbjTypeName\":\"单选题\",\"LstSubjectOptions\":[\"是\",\"否\"],\"RightAnswer\":\"A\",\"Score\":1";
        // Paper 9003 has multiple-choice question 301 with answer A,C and two single-choice
        // questions; all three are wrong questions of user 501.
        start("{\"papers\":[{\"PaperId\":9003,\"PaperTitle\":\"药品监督练习\",\"SubjectId\":12,\"DirectoryId\":1202,\"TypeId\":1}],"
                + "\"questions\":[{\"PaperId\":9003,\"SbjId\":301,\"SbjType\":2,\"SbjTypeName\":\"多选题\",\"SbjContent\":\"属于处方药管理的有\","
                + "\"LstSubjectOptions\":[\"凭处方销售\",\"自由购买\",\"专业人员审核\"],\"RightAnswer\":\"A,C\",\"Score\":2},"
                + "{\"PaperId\":9003,\"SbjId\":302,\"SbjContent\":\"药店须持证经营\"," + single + "},"
                + "{\"PaperId\":9003,\"SbjId\":303,\"SbjContent\":\"处方须保存\"," + single + "}],"
                + "\"wrongQuestions\":[{\"UserId\":\"501\",\"PaperId\":9003,\"SbjId\":301},{\"UserId\":\"501\",\"PaperId\":9003,\"SbjId\":302},"
                + "{\"UserId\":\"501\",\"PaperId\":9003,\"SbjId\":303}]}");
        Activity redo = redoWrongQuestions();
        host.waitFor("the multiple choice question", () -> AppHost.texts(redo).contains("属于处方药管理的有"));

        // one option picked, then the page is left far enough to be dropped and is bound again
        choose(redo, R.id.vp_tikukaoshi_content, 0);
        androidx.viewpager.widget.ViewPager pager = redo.findViewById(R.id.vp_tikukaoshi_content);
        // Moving two pages away puts page 0 outside the pager's default offscreen limit of one
        // page, so it is destroyed; going back binds it afresh, and the commit button must still
        // show for the one option already picked.
        pager.setCurrentItem(2, false);
        AppHost.idleFor(500);
        pager.setCurrentItem(0, false);
        AppHost.idleFor(500);
        View commit = shown(redo, R.id.btn_commit);
        assertTrue(commit != null && commit.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theDailyTestIsBuiltFromTheChosenChapters() throws Exception {
        start(DONE);
        // The error-prone screen of subject 12 lists chapters as tags; with the first chapter
        // selected, start builds a daily test that holds DONE's wrong question.
        Activity prone = host.start(new Intent(AppHost.context(), ErrorProneActivity.class).putExtra("directory_id", 12));
        host.waitFor("the chapter tags", () -> AppHost.texts(prone).contains("第一章 药品管理立法"));
        byText(prone.getWindow().getDecorView(), "第一章 药品管理立法").performClick();
        prone.findViewById(R.id.tv_start).performClick();
        Activity daily = host.next(prone);
        host.waitFor("the daily test", () -> AppHost.texts(daily).contains("处方药的销售须凭"));
    }

    @Test
    public void stageAssessmentsAreListedExportedAndStarted() throws Exception {
        start();
        // The assessment list of subject 12 shows only assessments, not the practice paper.
        Activity special = host.start(new Intent(AppHost.context(), SpecialListActivity.class)
                .putExtra("special_name", "阶段测评").putExtra("directory_id", 12));
        host.waitFor("the assessments", () -> AppHost.texts(special).contains("阶段测评一"));
        assertFalse(AppHost.texts(special).contains("药品管理立法练习一"));
        shown(special, R.id.tv_export).performClick();
        // Export stores a file path for paper 9002 in TGConfig; the file has to exist and hold the
        // bytes PDF-9002.
        host.waitFor("the exported PDF", () -> !TGConfig.getPdf("9002").isEmpty());
        assertEquals("PDF-9002", new String(Files.readAllBytes(Paths.get(TGConfig.getPdf("9002"))), StandardCharsets.UTF_8));

        // Start then opens the assessment's exam on its own question.
        shown(special, R.id.tv_start).performClick();
        Activity exam = host.next(special);
        host.waitFor("its question", () -> AppHost.texts(exam).contains("药品监督管理的主体是"));
    }
}
