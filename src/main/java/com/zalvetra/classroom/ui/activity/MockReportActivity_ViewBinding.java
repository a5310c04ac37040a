/*
 * Connects MockReportActivity to its layout. The constructor finds each view by id, stores it in
 * the activity's bound fields and wires the ranking button to onViewClicked; unbind reverses all
 * of this. The one-argument constructor searches from the activity window's decor view. unbind may
 * run only once per binding, because it clears target and rejects a second call.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class MockReportActivity_ViewBinding implements Unbinder {
    private MockReportActivity target;

    /**
     * Kept only so unbind can detach the click listener from the ranking button.
     */
    private View view7f0900b8;

    @UiThread
    public MockReportActivity_ViewBinding(MockReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MockReportActivity_ViewBinding(final MockReportActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // class, and the error message names the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
        target.tvMockName = Utils.findRequiredViewAsType(source, R.id.tv_mock_name, "field 'tvMockName'", TextView.class);
        target.tvRingDes = Utils.findRequiredViewAsType(source, R.id.tv_ring_des, "field 'tvRingDes'", TextView.class);
        target.tvRingNum = Utils.findRequiredViewAsType(source, R.id.tv_ring_num, "field 'tvRingNum'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tvMaxScore = Utils.findRequiredViewAsType(source, R.id.tv_max_score, "field 'tvMaxScore'", TextView.class);
        target.tvAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'tvAvgScore'", TextView.class);
        target.tvTotalPoints = Utils.findRequiredViewAsType(source, R.id.tv_total_points, "field 'tvTotalPoints'", TextView.class);
        target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_ranking, "method 'onViewClicked'");
        view7f0900b8 = view;
        // The debouncing listener drops clicks that follow one another too quickly, so one tap
        // opens the ranking screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MockReportActivity target = this.target;
        // Because target is cleared first, a second unbind fails here instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvMockName = null;
        target.tvRingDes = null;
        target.tvRingNum = null;
        target.tvUnit = null;
        target.tvMaxScore = null;
        target.tvAvgScore = null;
        target.tvTotalPoints = null;
        target.tvRanking = null;
        target.flContent = null;

        // Removing the listener drops the button's reference back to the activity.
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;
    }
}
