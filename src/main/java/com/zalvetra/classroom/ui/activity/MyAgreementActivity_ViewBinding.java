/*
 * Binds MyAgreementActivity's title, tab layout and pager from the layout by id, with no click
 * handlers; unbind nulls those three fields and throws if it is called a second time.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class MyAgreementActivity_ViewBinding implements Unbinder {
    private MyAgreementActivity target;

    @UiThread
    public MyAgreementActivity_ViewBinding(MyAgreementActivity target) {
        // Searches from the window's decor view, so the views are found only once the activity's
        // content is in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAgreementActivity_ViewBinding(MyAgreementActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the expected class.
        target.tgTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tgTitle'", TGTitle.class);
        target.tabPlaylistLayout = Utils.findRequiredViewAsType(source, R.id.tab_playlist_layout, "field 'tabPlaylistLayout'", TabLayout.class);
        target.vpPlaylist = Utils.findRequiredViewAsType(source, R.id.vp_playlist, "field 'vpPlaylist'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target marks this binding as spent, so any later unbind throws.
        this.target = null;

        target.tgTitle = null;
        target.tabPlaylistLayout = null;
        target.vpPlaylist = null;
    }
}
