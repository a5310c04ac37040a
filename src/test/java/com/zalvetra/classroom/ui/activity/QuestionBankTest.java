package com.zalvetra.classroom.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * J36-J42: the question bank tab, practice papers with report and analysis, stage assessments,
 * the daily test, wrong questions and favourites, history and error reports.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
    private AppHost host;

    private void start() throws Exception {
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("src/test/resources/tiku.json")), StandardCharsets.UTF_8)).getAsJsonObject();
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
        return AppHost.shown(a.getWindow().getDecorView(), id);
    }

    /** Taps option `index` of the question page in view. */
    private void choose(Activity exam, int pagerId, int index) {
        androidx.viewpager.widget.ViewPager pager = exam.findViewById(pagerId);
        RecyclerView[] options = new RecyclerView[1];
        host.waitFor("the options", () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                    options[0] = pager.getChildAt(i).findViewById(R.id.rlv_kaoshi_options);
                }
            }
            return options[0] != null && options[0].getChildCount() > index;
        });
        options[0].getChildAt(index).performClick();
    }

    /** Waits while the app's clock runs on and frames are drawn, so page turns (200 ms timers, then scrolling) finish. */
    private void waitShown(Activity a, String text) {
        View decor = a.getWindow().getDecorView();
        host.waitFor(text, () -> {
            AppHost.idleFor(100);
            decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            return AppHost.texts(a).contains(text);
        });
    }

    /** Opens paper 9001 from its chapter's paper list, as the chapter tree does. */
    private Activity openPaper() {
        Activity types = host.start(new Intent(AppHost.context(), PaperTypeActivity.class)
                .putExtra("special_name", "第一章 药品管理立法").putExtra("directory_id", 1201).putExtra("SpecialLevel", 3));
        host.waitFor("the paper list", () -> AppHost.texts(types).contains("药品管理立法练习一"));
        assertTrue(AppHost.texts(types).contains("历年真题"));
        shown(types, R.id.tv_start).performClick();
        Activity exam = host.next(types);
        host.waitFor("the first question", () -> AppHost.texts(exam).contains("药品管理法的施行机关是"));
        return exam;
    }

    @Test
    public void aPaperIsAnsweredSubmittedAndGraded() throws Exception {
        start();
        Activity exam = openPaper();
        choose(exam, R.id.vp_tikukaoshi_content, 0);
        waitShown(exam, "处方药的销售须凭");
        choose(exam, R.id.vp_tikukaoshi_content, 0);
        waitShown(exam, "你已完成所有考题，确定交卷吗？");
        exam.findViewById(R.id.tv_tijiao).performClick();
        Activity report = host.next(exam);
        host.waitFor("the report", () -> AppHost.texts(report).contains("50.0"));
        assertTrue(AppHost.texts(report).contains("药品管理立法练习一"));

        report.findViewById(R.id.tv_baogao_jiexi).performClick();
        Activity explain = host.next(report);
        host.waitFor("the analysis of the wrong one", () -> AppHost.texts(explain).contains("处方药的销售须凭"));
        List<String> texts = AppHost.texts(explain);
        assertTrue(texts.toString(), texts.contains("凭执业医师处方销售"));
    }
}
