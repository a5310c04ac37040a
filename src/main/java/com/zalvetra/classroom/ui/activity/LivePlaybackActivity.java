/*
 * Turns the window full screen, configures the player for on-demand, full-screen-only playback and
 * starts it. Lifecycle, configuration and back events are then passed on to the player.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.WindowManager;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.application.StubApplication;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.media.view.ZPlayer;
import com.zalvetra.classroom.mvp.presenter.LivePlaybackPresenter;
import com.zalvetra.classroom.mvp.view.LivePlaybackView;

/**
 * Replay of an open class, played full screen. The address is the intent's WebUrl, played as is
 * when it is an mp4 file, otherwise as the CDN's low-definition playlist under that path.
 */
public class LivePlaybackActivity extends BaseMVPActivity<LivePlaybackView, LivePlaybackPresenter> implements LivePlaybackView {

    private ZPlayer player;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_playback;
    }

    @Override
    protected LivePlaybackPresenter initPresenter() {
        return new LivePlaybackPresenter();
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        player = findViewById(R.id.live_playback_player);
        // Not live, with the center controls shown, fitted to the player's bounds and locked to
        // full screen.
        player.setLive(false).setShowCenterControl(true).setScaleType("fitParent").setFullScreenOnly(true);
    }

    @Override
    protected void initData() {
        String webUrl = getIntent().getStringExtra("WebUrl");
        String url = webUrl;
        // The check ignores case and matches .mp4 anywhere in the address. For example, a WebUrl
        // of course/42 becomes the CDN base followed by course/42/low.m3u8. An empty or missing
        // WebUrl passes through unchanged.
        if (!TextUtils.isEmpty(webUrl) && !webUrl.toLowerCase().contains(".mp4")) {
            url = StubApplication.aliCdn + webUrl + "/low.m3u8";
        }
        player.setUrl(url);
        player.setTitle(getString(R.string.live_playback_title)).play(url, 0);
        player.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While background playback is on, the player is left running across pause and resume.
        if (!player.isBackstagePlay) {
            player.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!player.isBackstagePlay) {
            player.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class tears down.
        player.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        player.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // The player sees the back press first; the activity closes only when the player does not
        // consume it.
        if (player.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
