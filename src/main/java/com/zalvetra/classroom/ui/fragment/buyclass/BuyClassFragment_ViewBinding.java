/*
 * Binds the tab layout and pager to the fragment's fields by view id. It routes clicks on the
 * customized-courses image through a debouncing listener to onClick, and unbind undoes all of this
 * once.
 */
package com.zalvetra.classroom.ui.fragment.buyclass;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;

public class BuyClassFragment_ViewBinding implements Unbinder {
    private BuyClassFragment target;
    /**
     * Holds the clickable view so unbind can detach its listener later.
     */
    private View view2131231136;

    @UiThread
    public BuyClassFragment_ViewBinding(final BuyClassFragment target, View source) {
        this.target = target;

        View view;
        target.ta_buyclass = Utils.findRequiredViewAsType(source, R.id.ta_buyclass, "field 'ta_buyclass'", TabLayout.class);
        target.vp_buyclass =Utils.findRequiredViewAsType(source, R.id.vp_buyclass, "field 'vp_buyclass'", ViewPager.class);
        // Required lookups fail with an exception naming the field or method if the layout lacks
        // the id.
        view = Utils.findRequiredView(source, R.id.iv_customized_courses, "method 'onClick'");
        view2131231136 = view;
        // The debouncing listener swallows rapid repeat taps, so onClick is not started twice for
        // one burst.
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
        BuyClassFragment target = this.target;
        // A second unbind call fails rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ta_buyclass = null;
        target.vp_buyclass = null;

        // Clearing the listener drops the view's reference to the fragment through the anonymous
        // class.
        view2131231136.setOnClickListener(null);
        view2131231136 = null;

    }
}
