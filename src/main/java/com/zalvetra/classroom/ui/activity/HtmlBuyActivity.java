package com.zalvetra.classroom.ui.activity;

import com.zalvetra.classroom.http.Urls;

/**
 * The mobile site's checkout in a WebView: a package's purchase page ("web_pid", "web_uid"), or
 * an order's page by its state ("web_orderid", "web_status": 0 unpaid, 1 paid, 4 cancelled).
 */
public class HtmlBuyActivity extends HtmlActivity {

    @Override
    protected void initData() {
        String uid = getIntent().getStringExtra("web_uid");
        String pid = getIntent().getStringExtra("web_pid");
        String url;
        // A present web_pid always selects the purchase page; web_orderid and web_status are then
        // ignored. A missing web_uid is appended as the text "null".
        if (pid != null) {
            url = Urls.MWEB_BASE_URL + Urls.PAY_COURSEDETAILS + pid + "&uid=" + uid;
        } else {
            int orderId = getIntent().getIntExtra("web_orderid", 0);
            // Any state other than 1 or 4, including a missing extra (0), opens the unpaid page.
            // The cancelled page carries no order id.
            switch (getIntent().getIntExtra("web_status", 0)) {
                case 1:
                    url = Urls.MWEB_BASE_URL + Urls.PAY_SUCCESS + orderId;
                    break;
                case 4:
                    url = Urls.MWEB_BASE_URL + Urls.PAY_CANCLE;
                    break;
                default:
                    url = Urls.MWEB_BASE_URL + Urls.PAY_WAIT + orderId + "&uid=" + uid;
                    break;
            }
        }
        webView.loadUrl(url);
    }
}
