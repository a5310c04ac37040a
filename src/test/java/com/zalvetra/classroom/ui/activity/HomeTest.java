/*
 * Runs the main screen and the screens reached from it against a host seeded from home.json, with
 * optional JSON merged in per test. Each test calls start to build the host and log a user into
 * subject 12, then opens a screen and checks either its visible texts, the intents it fires or the
 * dialogs it queues. Intents fired from main are read from Robolectric's started-activity queue;
 * those fired from other screens are followed with host.next. Dialog order is read from
 * ShadowDialog's latest dialog, so each dialog is dismissed before the next one is waited for.
 * tearDown closes whichever host start built last.
 */
package com.zalvetra.classroom.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvetra.classroom.AppHost;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.AppStartNewsBean;
import com.zalvetra.classroom.customView.NoticeDialog;
import com.zalvetra.classroom.customView.orderDialog.MrBaseDialog;
import com.zalvetra.classroom.customView.orderDialog.UpgradeDialog;
import com.zalvetra.classroom.http.Urls;
import com.zalvetra.classroom.utils.TGConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/**
 * Main with its home tab, the promotions, the upgrade and notice dialogs, the
 * subject choice, the catalogue with checkout, and the news.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Built anew by each call to start; tests that start more than once close the current host
     * first.
     */
    private AppHost host;

    /**
     * extra is JSON merged by AppHost.data into the home.json seed, or null for the seed alone.
     * The TGConfig values then put a logged-in user 501 into subject 12 of directory 1, with the
     * first-use guide off.
     */
    private void start(String extra) throws Exception {
        JsonObject data = AppHost.data("home.json", extra);
        host = new AppHost(data);
        TGConfig.setIsLogin(true);
        TGConfig.setIsFirstOpen(false);
        TGConfig.setUserTableId("501");
        TGConfig.setDirectoryID_ONE(1);
        TGConfig.setDirectoryID_TWO(12);
        TGConfig.setDirectoryName_TWO("药事管理与法规");
        TGConfig.setDirectoryList("[{\"DirectoryID\":1,\"DirectoryName\":\"执业药师\",\"Sub\":[{\"DirectoryID\":11,\"DirectoryName\":\"药学专业知识\"},{\"DirectoryID\":12,\"DirectoryName\":\"药事管理与法规\"}]}]");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Returns only after home shows the "法规串讲直播" section, which only appears once the home data
     * has loaded, and then settles the remaining work.
     */
    private Activity main(Intent intent) {
        Activity main = host.start(intent);
        host.waitFor("the home sections", () -> AppHost.texts(main).contains("法规串讲直播"));
        host.settle();
        return main;
    }

    private Activity main() {
        return main(new Intent(AppHost.context(), MainActivity.class));
    }

    @Test
    public void homeShowsTheChosenSubjectsSectionsAndCountdown() throws Exception {
        start(null);
        Activity main = main();
        // Subject 12's sections appear and subject 11's "专业知识班" does not, so home filters by the
        // stored level-two id.
        java.util.List<String> texts = AppHost.texts(main);
        assertTrue(texts.contains("药事管理免费课"));
        assertTrue(texts.contains("法规精讲班"));
        assertFalse(texts.contains("专业知识班"));
        // The countdown is compared with the days from today to the exam date parsed here, so the
        // expected number changes with each run day.
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse("2027-10-18"));
        assertTrue(texts.contains(String.valueOf(days)));
        assertTrue(texts.containsAll(java.util.Arrays.asList("首页", "学习", "题库", "我的")));
    }

    @Test
    public void theFirstUseGuideWalksThroughHomeToTheStudyTab() throws Exception {
        start(null);
        // Set after start so it overrides the false that start writes, and before main opens so
        // the guide is shown.
        TGConfig.setIsFirstOpen(true);
        Activity main = main();
        View decor = main.getWindow().getDecorView();
        host.waitFor("the first guide", () -> AppHost.shown(decor, R.id.next) != null);
        // "下一步" on each guide shown, until the last one leads to the study tab
        Intent[] toStudy = new Intent[1];
        // Each poll taps the guide's "下一步" button if one is shown, then checks whether main has
        // started an activity; the loop ends when the last guide step leads on.
        host.waitFor("the way to the study tab", () -> {
            View next = AppHost.shown(decor, R.id.next);
            if (next != null) {
                next.performClick();
            }
            return (toStudy[0] = shadowOf(main).getNextStartedActivity()) != null;
        });
        assertEquals(MainActivity.class.getName(), toStudy[0].getComponent().getClassName());
        // Defaults to 0 when the extra is missing, so a missing tab position fails this check
        // rather than passing.
        assertEquals(1, toStudy[0].getIntExtra("MAIN_TAB_POSITION", 0));
    }

    /**
     * Builds a fresh host and a promotion pointing to class 302 in subject 12, then passes it to
     * main in "ad_info". It returns the first activity main starts, without waiting for the home
     * sections.
     */
    private Intent adOpens(int linkType, String newSrc) throws Exception {
        start(null);
        TGConfig.setNickName("小王");
        AppStartNewsBean.InfoBean ad = new AppStartNewsBean.InfoBean();
        ad.setClassId(302);
        ad.setLinktype(linkType);
        ad.setNewSrc(newSrc);
        ad.setDirectoryID(12);
        ad.setDirectoryName("药事管理与法规");
        Intent intent = new Intent(AppHost.context(), MainActivity.class).putExtra("ad_info", ad);
        Activity main = host.start(intent);
        Intent[] opened = new Intent[1];
        // The array gives the lambda somewhere to keep the intent it captured.
        host.waitFor("the ad's target", () -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
        return opened[0];
    }

    @Test
    public void aPromotionOpensTheTargetOfItsLinkType() throws Exception {
        Intent web = adOpens(0, "https://m.example/promo");
        assertEquals(HtmlAdvertisingActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.example/promo", web.getStringExtra("webview_url"));
        // Each adOpens call builds a new host through start, so the current one is closed before
        // the next call.
        host.close();
        // Link types 1 and 2 carry no URL; only the target class is checked.
        assertEquals(BuyClassActivity.class.getName(), adOpens(1, "").getComponent().getClassName());
        host.close();
        assertEquals(LiveOpenActivity.class.getName(), adOpens(2, "").getComponent().getClassName());
        host.close();
        Intent buy = adOpens(4, "501");
        assertEquals(HtmlBuyActivity.class.getName(), buy.getComponent().getClassName());
        // For type 4 the promotion's newSrc becomes the "web_pid" extra.
        assertEquals("501", buy.getStringExtra("web_pid"));
        host.close();
        Intent mock = adOpens(5, "");
        assertEquals(MockListActivity.class.getName(), mock.getComponent().getClassName());
        // For type 5 the promotion's DirectoryID 12 becomes the "directory_id" extra.
        assertEquals(12, mock.getIntExtra("directory_id", 0));
        host.close();
        // the live class the ad names, joined through the CC login
        Intent live = adOpens(7, "");
        assertEquals(LiveCCPortraitActivity.class.getName(), live.getComponent().getClassName());
        // For type 7 the class id 302 is passed as "LiveId".
        assertEquals(302, live.getIntExtra("LiveId", 0));
    }

    @Test
    public void aPdfPromotionIsDownloadedAndKept() throws Exception {
        start(null);
        // The PDF is fetched from the host's own server, so the downloaded bytes can be compared
        // with the served file.
        String url = host.server.url() + "files/guide.pdf";
        AppStartNewsBean.InfoBean ad = new AppStartNewsBean.InfoBean();
        ad.setLinktype(6);
        ad.setNewSrc(url);
        host.start(new Intent(AppHost.context(), MainActivity.class).putExtra("ad_info", ad));
        // TGConfig.getPdf(url) stays empty until the file is saved; after that it holds the local
        // path read below.
        host.waitFor("the PDF", () -> !TGConfig.getPdf(url).isEmpty());
        assertEquals("PDF-GUIDE", new String(Files.readAllBytes(Paths.get(TGConfig.getPdf(url))), StandardCharsets.UTF_8));
    }

    @Test
    public void aNewerVersionQueuesTheUpgradeBeforeTheNotice() throws Exception {
        // Adds a newer Edition 3.1.0, the APK it names, and a notice, so three dialogs come up in
        // turn: the upgrade dialog, then a level-2 MrBaseDialog, then the notice.
        start("{\"version\":{\"Edition\":\"3.1.0\",\"File\":\"app.apk\",\"Contents\":\"修复问题\",\"FileSize\":\"20\",\"Mandatoryupdating\":0},"
                + "\"files\":{\"app.apk\":\"APK-3.1.0\"},\"notice\":{\"NoticeId\":9,\"NoticeTitle\":\"停课通知\",\"Content\":\"本周日直播暂停\"}}");
        Activity main = main();
        host.waitFor("the upgrade dialog", () -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(upgrade).contains("V3.1.0"));
        // Detecting the newer version also sets TGConfig's upgrade flag.
        assertTrue(TGConfig.getNeedUpgrade());

        // the APK is downloaded, then the system is asked to allow installing it
        upgrade.findViewById(R.id.btn_upgrade).performClick();
        // The APK is expected in the public Downloads folder under a name built from the edition,
        // "zalvetra3.1.0.apk".
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "zalvetra3.1.0.apk");
        Intent[] install = new Intent[1];
        // The settings screen for installing unknown apps is opened only after the download, so
        // its intent marks when the file is complete.
        host.waitFor("the download", () -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals("APK-3.1.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, install[0].getAction());
        upgrade.dismiss();
        // The next dialog is only checked after the upgrade dialog is dismissed, and it must be a
        // different object at level 2.
        host.waitFor("the home window ad after it", () -> ShadowDialog.getLatestDialog() != upgrade
                && ((MrBaseDialog) ShadowDialog.getLatestDialog()).getLevel() == 2);
        ShadowDialog.getLatestDialog().dismiss();
        // The notice is shown only after the level-2 dialog is dismissed, so it comes last.
        host.waitFor("the notice last", () -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog()).contains("停课通知"));
    }

    @Test
    public void theSameVersionShowsNoUpgrade() throws Exception {
        // Edition 3.0.2, which the test treats as the installed version, so no upgrade dialog
        // appears and the flag stays false.
        start("{\"version\":{\"Edition\":\"3.0.2\",\"File\":\"app.apk\"}}");
        main();
        // An extra settle lets any late version check finish before asserting that no upgrade
        // dialog came up.
        host.settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        assertFalse(TGConfig.getNeedUpgrade());
    }

    @Test
    public void choosingAnotherSubjectReloadsHome() throws Exception {
        start(null);
        Activity main = main();
        // The title opens the subject chooser; the first subject row below is subject 11.
        main.findViewById(R.id.title).performClick();
        Activity choose = host.next(main);
        assertTrue(choose instanceof ChooseInterestActivity);
        RecyclerView level2 = choose.findViewById(R.id.rv_level2);
        RecyclerView subjects = level2.getChildAt(0).findViewById(R.id.rv_sub);
        subjects.getChildAt(0).performClick();
        assertTrue(choose.isFinishing());
        // The chooser ends with RESULT_OK and stores subject 11 as the level-two id.
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertEquals(11, TGConfig.getDirectoryID_TWO());
    }

    @Test
    public void theCatalogueIsPagedAndAPackageOpensItsCheckoutPage() throws Exception {
        // Twenty-five packages in subject 12, where item i has PackageId 600 + i, so the first
        // item is package 601.
        StringBuilder many = new StringBuilder("{\"electives\":[");
        for (int i = 1; i <= 25; i++) {
            many.append(i > 1 ? "," : "").append("{\"DirectoryId\":12,\"ElectiveId\":").append(i)
                    .append(",\"PackageId\":").append(600 + i).append(",\"PackageName\":\"套餐").append(i)
                    .append("\",\"PackageJieShao\":\"精讲\",\"TeacherList\":[]}");
        }
        start(many.append("]}").toString());
        Activity buy = host.start(new Intent(AppHost.context(), BuyClassActivity.class));
        RecyclerView grid = buy.findViewById(R.id.grid_view);
        // Loading stops at 20 items, so the first page holds twenty of the twenty-five.
        host.waitFor("the first page", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 20);
        // pulling up at the end of the list
        SmartRefreshLayout refresh = buy.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        // One load-more call fetches the remaining five, for 25 in all.
        host.waitFor("the second page", () -> grid.getAdapter().getItemCount() == 25);

        // Scrolling back to the top makes child 0 the first package again, which is 601.
        grid.scrollToPosition(0);
        host.settle();
        grid.getChildAt(0).performClick();
        Activity checkout = host.next(buy);
        assertTrue(checkout instanceof HtmlBuyActivity);
        WebView web = checkout.findViewById(R.id.web_view);
        // The checkout URL ends with the package id and the user id: 601 and uid=501.
        assertEquals(Urls.MWEB_BASE_URL + Urls.PAY_COURSEDETAILS + "601&uid=501", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void newsAreListedByTypeAndOpenInTheArticlePage() throws Exception {
        start(null);
        Activity news = host.start(new Intent(AppHost.context(), NewsListActivity.class));
        // The first type's articles load first; "复习方法" must not appear yet, so only one type's
        // list is shown at a time.
        host.waitFor("the first type's articles", () -> AppHost.texts(news).contains("报名时间公布"));
        assertTrue(AppHost.texts(news).containsAll(java.util.Arrays.asList("考试动态", "备考指南")));
        assertFalse(AppHost.texts(news).contains("复习方法"));

        // AppHost.shown looks up the grid_view that is actually on screen, starting from the decor
        // view.
        RecyclerView list = (RecyclerView) AppHost.shown(news.getWindow().getDecorView(), R.id.grid_view);
        list.getChildAt(0).performClick();
        Activity article = host.next(news);
        assertTrue(article instanceof HtmlAdvertisingActivity);
        // The article URL carries the article's table id, its type 1 and the subject 12;
        // "WEBVIEW_ISSHARE" is set to 1.
        assertTrue(article.getIntent().getStringExtra("webview_url").contains("TableId=71&TypeId=1&DirectoryId=12"));
        assertEquals(1, article.getIntent().getIntExtra("WEBVIEW_ISSHARE", 0));
    }
}
