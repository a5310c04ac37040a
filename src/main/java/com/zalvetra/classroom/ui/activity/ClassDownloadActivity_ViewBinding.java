/*
 * Connects ClassDownloadActivity's annotated fields to views looked up by id in the given root,
 * which defaults to the window's decor view, and routes clicks on the downloading row to
 * onViewClicked. unbind reverses this, nulling the fields and the click listener. It can succeed
 * only once per binding.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class ClassDownloadActivity_ViewBinding implements Unbinder {
    private ClassDownloadActivity target;
    /**
     * Holds the downloading row so unbind can remove the listener set on it.
     */
    private View view2131297186;

    @UiThread
    public ClassDownloadActivity_ViewBinding(ClassDownloadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassDownloadActivity_ViewBinding(final ClassDownloadActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
        target.tvDownloadingTotal = Utils.findRequiredViewAsType(source, R.id.tv_downloading_total, "field 'tvDownloadingTotal'", TextView.class);
        target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
        target.tvStorageSpaceSize = Utils.findRequiredViewAsType(source, R.id.tv_storage_space_size, "field 'tvStorageSpaceSize'", TextView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'frameLayout'", FrameLayout.class);
        // Required lookup, so a layout lacking this id fails here during binding rather than later
        // on click.
        view2131297186 = Utils.findRequiredView(source, R.id.rl_downloading, "method 'onViewClicked'");
        // DebouncingOnClickListener suppresses repeated clicks that arrive before the previous one
        // is processed, then calls onViewClicked.
        view2131297186.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassDownloadActivity target = this.target;
        // A second call throws because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvDownloadingTotal = null;
        target.rvClass = null;
        target.tvStorageSpaceSize = null;
        target.frameLayout = null;

        // Removing the listener drops the click path's reference to the activity.
        view2131297186.setOnClickListener(null);
        view2131297186 = null;
    }
}
