package com.zalvetra.classroom.application;

import android.app.Application;
import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * The application. Holds the application context for code without one of its own, and the
 * values the start-up config (api/config) hands out.
 */
public class StubApplication extends Application {
    public static Context mContext;
    /** CDN base that lesson paths are appended to for playing. */
    public static String aliCdn;
    /** Base that lesson paths are appended to for downloading. */
    public static String downLoad;
    /** Set once the user has agreed to download over mobile data in this process. */
    public static boolean no_wifi_download;

    // every SmartRefreshLayout of the app pulls with the classic header and footer
    static {
        // These are set in a static block, so the creators exist before onCreate and before any
        // layout with a SmartRefreshLayout is inflated.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Null until this line runs. The application context outlives every activity, so keeping
        // it in a static field holds no screen in memory.
        mContext = getApplicationContext();
    }
}
