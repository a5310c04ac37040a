package com.zalvetra.classroom.ui.activity;

import android.content.Intent;

import com.zalvetra.classroom.utils.UMShare;

/**
 * Shows an ad, news or agreement page ("webview_url"). With WEBVIEW_ISSHARE 1 the title bar
 * offers sharing the page; opened from a push (JPUSH_TAG), going back leads to Main.
 */
public class HtmlAdvertisingActivity extends HtmlActivity {

    @Override
    protected void initView() {
        super.initView();
        // Only the value 1 adds the share action. A missing extra reads as 0, so no share action
        // is shown.
        if (getIntent().getIntExtra("WEBVIEW_ISSHARE", 0) == 1) {
            title.setRightText("分享");
        }
    }

    @Override
    protected void onTitleRight() {
        // Shares the URL the screen was opened with, not the current page. The page title is used
        // as both the share title and the description.
        new UMShare(this).share(getIntent().getStringExtra("webview_url"), title.getTitle(), title.getTitle());
    }

    @Override
    public void onBackPressed() {
        // Main is started only when back would leave a push-opened page. CLEAR_TOP|SINGLE_TOP
        // bring an existing Main forward instead of stacking a new one, and super then finishes
        // this screen.
        if (!webView.canGoBack() && getIntent().getBooleanExtra("JPUSH_TAG", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        super.onBackPressed();
    }
}
