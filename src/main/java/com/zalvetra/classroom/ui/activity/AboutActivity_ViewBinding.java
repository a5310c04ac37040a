/*
 * Connects AboutActivity's annotated fields and click handler to its views. The constructor looks
 * up each required view, casts it into the activity's field, and installs a
 * DebouncingOnClickListener that forwards to AboutActivity.onClick. The three clickable views are
 * also kept here so unbind can detach their listeners and drop every reference, and unbind may run
 * only once per binding.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View tvVersionsView;
    private View tvAgreementView;
    private View tvYinsiView;


    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view, so
        // the layout must already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
        View view;
        // findRequiredView throws if the id is absent, and the description names the field and
        // method so the error shows what needed the view.
        view = Utils.findRequiredView(source, R.id.tv_versions, "field 'tvVersions' and method 'onClick'");
        target.tvVersions = Utils.castView(view, R.id.tv_versions, "field 'tvVersions'", TextView.class);
        tvVersionsView = view;
        // The debouncing listener ignores rapid repeat taps before forwarding to the activity's
        // single onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // tv_yinsi has no field in the activity, so only its listener is installed, and its view
        // is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onClick'");
        tvYinsiView = view;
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
        AboutActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call and the binding
        // cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvVersions = null;
        target.tvAgreement = null;

        // Listeners are removed because the anonymous listeners hold the activity; without this,
        // the views would keep it reachable.
        tvVersionsView.setOnClickListener(null);
        tvVersionsView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        tvYinsiView.setOnClickListener(null);
        tvYinsiView = null;
    }
}
