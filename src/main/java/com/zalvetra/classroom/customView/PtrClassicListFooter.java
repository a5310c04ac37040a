/*
 * Footer view for the pull-to-refresh frame's load-more action. The frame calls its PtrUIHandler
 * methods as a pull goes on. Reset and prepare restore the pull-up prompt. Begin shows the spinner
 * with loading text, and complete hides it with finished text. Position changes switch between the
 * pull-up and release prompts. mReleaseShown records which prompt is showing, so the text is only
 * set when the threshold is crossed.
 */
package com.zalvetra.classroom.customView;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalvetra.classroom.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-up footer of the lists: tells the user to pull up, then to release, and shows a spinner
 * while the next page loads.
 */
public class PtrClassicListFooter extends FrameLayout implements PtrUIHandler {

    private TextView tvTitle;
    private ProgressBar progressBar;
    private boolean mReleaseShown;

    public PtrClassicListFooter(@NonNull Context context) {
        super(context);
        // Inflates into this view; the layout must contain both IDs looked up below.
        LayoutInflater.from(context).inflate(R.layout.ptr_classic_list_footer, this, true);
        tvTitle = (TextView) findViewById(R.id.tv_ptr_footer_title);
        progressBar = (ProgressBar) findViewById(R.id.pb_ptr_footer);
        // Starts with the spinner hidden and the pull-up prompt showing.
        resetView();
    }

    /**
     * Accepted for symmetry with the header; a load-more has no time worth showing, so the object
     * is not kept.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        progressBar.setVisibility(VISIBLE);
        tvTitle.setText("正在加载...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        progressBar.setVisibility(GONE);
        tvTitle.setText("加载完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Prompts change only while the finger is down, no load is running (spinner hidden), and
        // the pull is at the footer rather than the header.
        if (!isUnderTouch || progressBar.getVisibility() == VISIBLE || ptrIndicator.isHeader()) {
            return;
        }
        // True once the pull has passed the distance that triggers loading, which calls for the
        // release prompt.
        boolean release = ptrIndicator.isOverOffsetToRefresh();
        if (release != mReleaseShown) {
            mReleaseShown = release;
            tvTitle.setText(release ? "释放加载更多" : "上拉加载更多");
        }
    }

    private void resetView() {
        progressBar.setVisibility(GONE);
        mReleaseShown = false;
        tvTitle.setText("上拉加载更多");
    }
}
