/*
 * Connects a CourseSecondFragment to the views of its inflated layout. The constructor looks up
 * each required view in source, stores it in the fragment's fields, and sends taps on eight of
 * them to the fragment's single onClick(View). Views that get a listener are also kept in private
 * fields here, so unbind can later remove those listeners. Build it on the UI thread once the
 * layout exists, then call unbind once when the views go away; a second call throws
 * IllegalStateException because target is cleared by the first.
 */
package com.zalvetra.classroom.ui.fragment.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;

public class CourseSecondFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; a null value marks the bindings as already released.
     */
    private CourseSecondFragment target;

    /**
     * Each of these eight fields keeps one view that got a click listener, so that unbind can
     * detach it; they stay set from construction until unbind.
     */
    private View view7f090480;
    private View view7f090230;
    private View view7f090539;
    private View view7f0904fc;
    private View view7f090580;
    private View view7f09053b;
    private View view7f0905a7;
    private View view7f0904c6;

    @UiThread
    public CourseSecondFragment_ViewBinding(final CourseSecondFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that quotes the description string when
        // the id is absent from source, so a layout missing any of these views fails here and not
        // later with a null field.
        view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
        // castView checks the found view against TextView and fails the same way on a mismatch;
        // the uncast view is the one kept for unbind.
        target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
        view7f090480 = view;
        // DebouncingOnClickListener drops a repeat tap that arrives before it re-enables, so a
        // quick double tap calls onClick once; it captures the constructor's final target, not
        // this.target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title, "field 'ivTitle' and method 'onClick'");
        target.ivTitle = Utils.castView(view, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        view7f090230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click binding are looked up and cast in one step.
        target.rl_live = Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'rl_live'", RelativeLayout.class);
        target.tv_live_count = Utils.findRequiredViewAsType(source, R.id.tv_live_count, "field 'tv_live_count'", TextView.class);
        target.rv_live = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rv_live'", RecyclerView.class);
        target.iv_no_live = Utils.findRequiredViewAsType(source, R.id.iv_no_live, "field 'iv_no_live'", ImageView.class);
        target.rvMyPackage = Utils.findRequiredViewAsType(source, R.id.rv_my_package, "field 'rvMyPackage'", RecyclerView.class);
        target.ll_default = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'll_default'", LinearLayout.class);
        target.tv_default_title = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tv_default_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_live_list, "field 'tv_live_list' and method 'onClick'");
        target.tv_live_list = Utils.castView(view, R.id.tv_live_list, "field 'tv_live_list'", TextView.class);
        view7f090539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlPackage = Utils.findRequiredViewAsType(source, R.id.rl_package, "field 'rlPackage'", RelativeLayout.class);
        target.iv_downloaded = Utils.findRequiredViewAsType(source, R.id.iv_downloaded, "field 'iv_downloaded'", ImageView.class);
        // ll_title is typed as a plain View, so no cast is needed.
        target.ll_title = Utils.findRequiredView(source, R.id.ll_title, "field 'll_title'");
        // tv_download and the views after it have only a click binding and no fragment field, so
        // the private field is their only reference.
        view = Utils.findRequiredView(source, R.id.tv_download, "method 'onClick'");
        view7f0904fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
        view7f090580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_live_record, "method 'onClick'");
        view7f09053b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_study_answer_questions, "method 'onClick'");
        view7f0905a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_class_advisers, "method 'onClick'");
        view7f0904c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled before any other step, so a
        // second call finds null and throws instead of unbinding twice.
        CourseSecondFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.ivTitle = null;
        target.rl_live = null;
        target.tv_live_count = null;
        target.rv_live = null;
        target.iv_no_live = null;
        target.rvMyPackage = null;
        target.ll_default = null;
        target.tv_default_title = null;
        target.tv_live_list = null;
        target.rlPackage = null;
        target.iv_downloaded = null;
        target.ll_title = null;

        // Removing each listener drops that listener's hold on the fragment, since the views may
        // outlive this binding.
        view7f090480.setOnClickListener(null);
        view7f090480 = null;
        view7f090230.setOnClickListener(null);
        view7f090230 = null;
        view7f090539.setOnClickListener(null);
        view7f090539 = null;
        view7f0904fc.setOnClickListener(null);
        view7f0904fc = null;
        view7f090580.setOnClickListener(null);
        view7f090580 = null;
        view7f09053b.setOnClickListener(null);
        view7f09053b = null;
        view7f0905a7.setOnClickListener(null);
        view7f0905a7 = null;
        view7f0904c6.setOnClickListener(null);
        view7f0904c6 = null;
    }
}
