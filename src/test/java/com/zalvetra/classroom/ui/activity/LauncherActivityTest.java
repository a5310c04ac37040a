/*
 * Drives the app's start screens under Robolectric with an AppHost built from a JSON string whose
 * ads and directories lists are what the app's requests get back. Every test creates its own host
 * before anything else, because tearDown closes whatever host holds. First-launch tests go through
 * the three-page guide to the consent dialog with walkGuideToConsent, then agree or decline.
 * Later-launch tests preset TGConfig flags so the launcher goes straight to the splash. The splash
 * then moves to login guidance or Main once the directory list has been answered or its skip is
 * tapped.
 */
package com.zalvetra.classroom.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zalvetra.classroom.AppHost;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.AppStartNewsBean;
import com.zalvetra.classroom.customView.YiSiDialog;
import com.zalvetra.classroom.utils.TGConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: guide, consent, splash, and on to login guidance or Main.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * No ads and one top-level directory with an empty Sub list; the first test later looks for
     * this directory's name in TGConfig's stored list.
     */
    private static final String DATA = "{\"ads\":[],\"directories\":[{\"DirectoryID\":1,\"DirectoryName\":\"执业药师\",\"Sub\":[]}]}";
    private AppHost host;

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, so the host each test built is closed
        // before the next test builds its own.
        host.close();
    }

    /**
     * Returns the latest dialog after the start tap, so it is the consent dialog only if nothing
     * else has been shown since the launch.
     */
    private Dialog walkGuideToConsent(Activity launcher) {
        ViewPager pager = launcher.findViewById(R.id.vp_guide);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(AppHost.texts(launcher).contains("视频课堂"));
        // Jumps to the last of the three pages without animation, the only page expected to carry
        // btn_start.
        pager.setCurrentItem(2, false);
        // Lets app time run so the pager can attach its last page before btn_start is looked up in
        // it.
        AppHost.idleFor(100);
        View start = AppHost.shown(pager, R.id.btn_start);
        start.performClick();
        return ShadowDialog.getLatestDialog();
    }

    private Activity agree(Activity launcher, Dialog consent) {
        consent.findViewById(R.id.tv_agree).performClick();
        // host.next gives the activity the agree tap started; the first test checks that it is the
        // splash.
        return host.next(launcher);
    }

    @Test
    public void firstLaunchShowsGuideThenConsentThenLoginGuidance() throws Exception {
        host = new AppHost(DATA);
        Activity launcher = host.launch();
        assertTrue(launcher instanceof LauncherActivity);
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.fl_guide).getVisibility());

        Dialog consent = walkGuideToConsent(launcher);
        assertTrue(consent instanceof YiSiDialog);
        assertTrue(consent.isShowing());
        // Once the guide is done the first-launch flag is already cleared, but agreement stays
        // false until the dialog is answered.
        assertFalse(TGConfig.getIsFirstLauncher());
        assertFalse(TGConfig.isAgreeProtocol());

        Activity splash = agree(launcher, consent);
        assertTrue(splash instanceof AdvertisingActivity);
        assertTrue(TGConfig.isAgreeProtocol());
        assertTrue(launcher.isFinishing());

        // Waits until the splash's directory request has been stored, then runs three seconds of
        // app time so the splash moves on by itself, without a skip tap.
        host.waitFor("the directory list", () -> TGConfig.getDirectoryList().contains("执业药师"));
        AppHost.idleFor(3000);
        assertTrue(host.next(splash) instanceof LoginGuidanceActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningConsentClosesTheLauncher() throws Exception {
        host = new AppHost(DATA);
        Activity launcher = host.launch();
        Dialog consent = walkGuideToConsent(launcher);
        // Declining must finish the launcher, start no activity and leave the agreement flag
        // false.
        consent.findViewById(R.id.tv_disagree).performClick();
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(TGConfig.isAgreeProtocol());
    }

    @Test
    public void laterLaunchGoesStraightToSplashAndLoggedInToMain() throws Exception {
        host = new AppHost(DATA);
        // These flags, set before the launch, describe a returning user who has agreed and is
        // logged in, so no guide or consent dialog appears.
        TGConfig.setIsFirstLauncher(false);
        TGConfig.setAgreeProtocol(true);
        TGConfig.setIsLogin(true);
        Activity launcher = host.launch();
        assertNull(ShadowDialog.getLatestDialog());
        Activity splash = host.next(launcher);
        assertTrue(splash instanceof AdvertisingActivity);

        // The skip is tapped only after the directory list is stored; DATA has no ads, so Main
        // gets no ad_info extra.
        host.waitFor("the directory list", () -> !TGConfig.getDirectoryList().isEmpty());
        splash.findViewById(R.id.tv_skip).performClick();
        Activity main = host.next(splash);
        assertTrue(main instanceof MainActivity);
        assertFalse(main.getIntent().hasExtra("ad_info"));
    }

    @Test
    public void cachedAdIsShownAndTappingItHandsItToMain() throws Exception {
        // A single start ad whose NewSrc is news/7; only its data is checked, not its picture.
        host = new AppHost("{\"ads\":[{\"TypeId\":2,\"Img\":\"http://127.0.0.1:1/ad.jpg\",\"Linktype\":1,\"NewSrc\":\"news/7\"}],"
                + "\"directories\":[{\"DirectoryID\":1,\"DirectoryName\":\"执业药师\"}]}");
        TGConfig.setIsFirstLauncher(false);
        TGConfig.setAgreeProtocol(true);
        TGConfig.setIsLogin(true);
        // The first launch only fetches the ad into TGConfig's cache and is then finished; a
        // second launch's splash shows the cached ad, and tapping it passes the ad to Main under
        // ad_info.
        Activity first = host.next(host.launch());
        host.waitFor("the cached ad", () -> TGConfig.getAppStartNews() != null);
        assertEquals("news/7", TGConfig.getAppStartNews().getInfo().get(0).getNewSrc());
        first.finish();

        Activity splash = host.next(host.launch());
        host.waitFor("the directory list", () -> !TGConfig.getDirectoryList().isEmpty());
        splash.findViewById(R.id.iv_advertising).performClick();
        Activity main = host.next(splash);
        AppStartNewsBean.InfoBean ad = (AppStartNewsBean.InfoBean) main.getIntent().getSerializableExtra("ad_info");
        assertEquals("news/7", ad.getNewSrc());
    }

    @Test
    public void splashMovesOnWhenTheDirectoryListIsRefused() throws Exception {
        // The data has no directories key; the skip still has to reach login guidance, and the
        // stored directory list stays the empty string.
        host = new AppHost("{\"ads\":[]}");
        TGConfig.setIsFirstLauncher(false);
        TGConfig.setAgreeProtocol(true);
        Activity splash = host.next(host.launch());
        host.waitFor("the directory answer", () -> host.server.served("NewClass/getColumn"));
        // Lets the served answer be handled before the skip is tapped.
        host.settle();
        splash.findViewById(R.id.tv_skip).performClick();
        assertTrue(host.next(splash) instanceof LoginGuidanceActivity);
        assertEquals("", TGConfig.getDirectoryList());
    }

    @Test
    public void aSkipWaitingOnTheDirectoryListGoesOnWhenTheServerCannotBeReached() throws Exception {
        host = new AppHost("{\"ads\":[]}");
        TGConfig.setIsFirstLauncher(false);
        TGConfig.setAgreeProtocol(true);
        Activity launcher = host.launch();
        // Stopping the server before the splash starts leaves the directory request unanswered;
        // the skip still has to lead on instead of waiting for it.
        host.server.stop();
        Activity splash = host.next(launcher);
        splash.findViewById(R.id.tv_skip).performClick();
        assertTrue(host.next(splash) instanceof LoginGuidanceActivity);
    }
}
