/*
 * Connects a FindFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it into the fragment's fields. It also attaches a debouncing click listener to the
 * three card views, which forwards to FindFragment.onViewClicked. Its own references to the
 * clickable views let unbind detach those listeners, and unbind clears both the fragment's fields
 * and these references. A second unbind call throws IllegalStateException.
 */
package com.zalvetra.classroom.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;

public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View rlShitingView;
    private View rlGongkaikeView;
    private View rlGoukeView;

    @UiThread
    public FindFragment_ViewBinding(final FindFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.rl_shiting, "field 'rlShiting' and method 'onViewClicked'");
        target.rlShiting = Utils.castView(view, R.id.rl_shiting, "field 'rlShiting'", RelativeLayout.class);
        rlShitingView = view;
        // A debouncing listener ignores a click that arrives too soon after the previous one, so a
        // quick double tap does not start the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_gongkaike, "field 'rlGongkaike' and method 'onViewClicked'");
        target.rlGongkaike = Utils.castView(view, R.id.rl_gongkaike, "field 'rlGongkaike'", RelativeLayout.class);
        rlGongkaikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_gouke, "field 'rlGouke' and method 'onViewClicked'");
        target.rlGouke = Utils.castView(view, R.id.rl_gouke, "field 'rlGouke'", RelativeLayout.class);
        rlGoukeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, which is what makes a repeated unbind
        // hit the check above.
        this.target = null;

        target.rlShiting = null;
        target.tvLiveTime = null;
        target.rlGongkaike = null;
        target.rlGouke = null;

        // Removing each listener drops the anonymous listener that holds the fragment, so these
        // views no longer reach it.
        rlShitingView.setOnClickListener(null);
        rlShitingView = null;
        rlGongkaikeView.setOnClickListener(null);
        rlGongkaikeView = null;
        rlGoukeView.setOnClickListener(null);
        rlGoukeView = null;
    }
}
