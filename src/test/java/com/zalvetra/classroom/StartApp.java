/*
 * Drives the app through its first run and prints each screen it reaches, asserting nothing about
 * the texts. The guide pages and the consent dialog are walked only when TGConfig reports a first
 * launch. Either way, control reaches the splash through the intent the launched screen sends. The
 * splash is then run on by advancing the app clock until it finishes and names the next screen.
 * The AppHost opened in the try block owns the stub server and every activity it started, so
 * closing it tears all of them down.
 */
package com.zalvetra.classroom;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zalvetra.classroom.utils.TGConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The start command (see README): starts the backend stand-in with a data file (system property
 * start.data, default stubs/data/start.json), launches the manifest's launcher intent under
 * Robolectric, walks the first-run path and prints each screen it reaches with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // A relative path resolves against the working directory the run starts in.
        File data = new File(System.getProperty("start.data", "stubs/data/start.json"));
        try (AppHost host = new AppHost(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8))) {
            System.out.println("backend stand-in at " + host.server.url() + " with " + data);
            Activity screen = host.launch();
            print(screen.getClass().getSimpleName(), AppHost.texts(screen));
            if (TGConfig.getIsFirstLauncher()) {
                ViewPager pager = screen.findViewById(R.id.vp_guide);
                // Page 0 was already printed with the launch; passing false jumps without a scroll
                // animation, and 100 ms of app time lets posted layout work run before the texts
                // are read.
                for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                    pager.setCurrentItem(page, false);
                    AppHost.idleFor(100);
                    print(screen.getClass().getSimpleName() + " page " + (page + 1), AppHost.texts(screen));
                }
                AppHost.shown(pager, R.id.btn_start).performClick();
                Dialog consent = ShadowDialog.getLatestDialog();
                print(consent.getClass().getSimpleName(), AppHost.texts(consent));
                System.out.println("-> tap 同意");
                consent.findViewById(R.id.tv_agree).performClick();
            }
            Activity splash = host.next(screen);
            print(splash.getClass().getSimpleName(), AppHost.texts(splash));
            // Each poll moves the app clock on by a second so the splash's timers fire; waitFor
            // fails after ten seconds of real time if the splash never finishes.
            host.waitFor("the splash to go on", () -> {
                AppHost.idleFor(1000);
                return splash.isFinishing();
            });
            Activity next = host.next(splash);
            print(next.getClass().getSimpleName(), AppHost.texts(next));
        }
    }

    private static void print(String screen, List<String> texts) {
        System.out.println("== " + screen + " ==");
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }
}
