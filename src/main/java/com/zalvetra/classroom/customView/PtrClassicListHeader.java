/*
 * Header view for the pull-to-refresh frame, showing pull and release prompts, a spinner while
 * refreshing, and the time of the last refresh. setLastUpdateTimeRelateObject picks a
 * SharedPreferences key. onUIRefreshComplete stores the current time under that key. resetView and
 * onUIRefreshPrepare read the time back through formatLastUpdate and show it as a relative time.
 * Without a key, no time is stored or shown. mReleaseShown works as in the footer, setting the
 * title only when the pull crosses the refresh threshold.
 */
package com.zalvetra.classroom.customView;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.zalvetra.classroom.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-down header of the lists: tells the user to pull, then to release, shows a spinner while
 * refreshing, and under it when the list was last refreshed.
 */
public class PtrClassicListHeader extends FrameLayout implements PtrUIHandler {

    /**
     * One preferences file holds the times of all headers, each under its own key.
     */
    private static final String SHARED_PREFERENCE_NAME = "ptr_classic_list_last_update";

    private TextView tvTitle;
    private TextView tvLastUpdate;
    private ProgressBar progressBar;
    private String mLastUpdateTimeKey;
    private boolean mReleaseShown;

    public PtrClassicListHeader(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ptr_classic_list_header, this, true);
        tvTitle = (TextView) findViewById(R.id.tv_ptr_header_title);
        tvLastUpdate = (TextView) findViewById(R.id.tv_ptr_header_last_update);
        progressBar = (ProgressBar) findViewById(R.id.pb_ptr_header);
        resetView();
    }

    /**
     * Keeps the last refresh time per screen: the object's class names the record, so each list
     * screen shows its own time.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        // Two screens of the same class share one entry; null removes the key, which hides the
        // time.
        mLastUpdateTimeKey = object == null ? null : object.getClass().getName();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        progressBar.setVisibility(GONE);
        mReleaseShown = false;
        tvTitle.setText("下拉刷新");
        showLastUpdate();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        progressBar.setVisibility(VISIBLE);
        tvTitle.setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        progressBar.setVisibility(GONE);
        tvTitle.setText("刷新完成");
        // The time is stored only when a key is set, so later resets have something to show.
        if (!TextUtils.isEmpty(mLastUpdateTimeKey)) {
            getPreferences().edit().putLong(mLastUpdateTimeKey, System.currentTimeMillis()).apply();
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Reacts only while the finger is down, nothing is refreshing, and the pull is at the
        // header.
        if (!isUnderTouch || progressBar.getVisibility() == VISIBLE || !ptrIndicator.isHeader()) {
            return;
        }
        boolean release = ptrIndicator.isOverOffsetToRefresh();
        if (release != mReleaseShown) {
            mReleaseShown = release;
            tvTitle.setText(release ? "释放立即刷新" : "下拉刷新");
        }
    }

    private void resetView() {
        progressBar.setVisibility(GONE);
        mReleaseShown = false;
        tvTitle.setText("下拉刷新");
        showLastUpdate();
    }

    private void showLastUpdate() {
        String text = formatLastUpdate();
        // Hides the line when there is no time, so it leaves no empty gap.
        tvLastUpdate.setVisibility(text == null ? View.GONE : View.VISIBLE);
        tvLastUpdate.setText(text);
    }

    private String formatLastUpdate() {
        if (TextUtils.isEmpty(mLastUpdateTimeKey)) {
            return null;
        }
        // The -1 default means never refreshed; any value that is not positive is treated the same
        // way.
        long last = getPreferences().getLong(mLastUpdateTimeKey, -1);
        if (last <= 0) {
            return null;
        }
        // Elapsed whole seconds, with each unit cut down by integer division. 59 s shows as just
        // now, 150 s as 2 minutes, 7300 s as 2 hours, and 86400 s or more as the month, day and
        // clock time of the refresh.
        long seconds = (System.currentTimeMillis() - last) / 1000;
        String when;
        if (seconds < 60) {
            when = "刚刚";
        } else if (seconds < 3600) {
            when = seconds / 60 + "分钟前";
        } else if (seconds < 24 * 3600) {
            when = seconds / 3600 + "小时前";
        } else {
            // A fixed locale keeps the date pattern's digits the same on every device; the default
            // time zone still applies.
            when = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(last));
        }
        return "上次更新：" + when;
    }

    private SharedPreferences getPreferences() {
        // MODE_PRIVATE keeps the file readable only by this app.
        return getContext().getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
