/*
 * Base WebView screen that loads the URL passed as "webview_url" and copies the page's title into
 * the title bar. Subclasses can react to the title bar's right button by overriding onTitleRight.
 */
package com.zalvetra.classroom.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseActivity;
import com.zalvetra.classroom.customView.TGTitle;

/**
 * Shows the web page given as "webview_url" (agreements, FAQ, notices, messages), titled with the
 * page's own title.
 */
public class HtmlActivity extends BaseActivity {
    protected WebView webView;
    protected TGTitle title;

    @Override
    protected void preInit() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    protected void initMVP() {
    }

    @Override
    protected void initView() {
        title = findViewById(R.id.title);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Each title the page reports replaces the title bar text.
                title.setTitle(pageTitle);
            }
        });
    }

    @Override
    protected void initListener() {
        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {
                onTitleRight();
            }
        });
    }

    @Override
    protected void initData() {
        // Subclasses override initData to build their own URL instead of reading this extra.
        webView.loadUrl(getIntent().getStringExtra("webview_url"));
    }

    /** The title bar's right-hand action; pages without one ignore it. */
    protected void onTitleRight() {
    }

    @Override
    public void onBackPressed() {
        // Back walks through the page history first and leaves the screen only when there is no
        // history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed here, before the base class's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }
}
