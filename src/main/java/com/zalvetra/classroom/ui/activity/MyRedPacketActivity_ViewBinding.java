/*
 * Fills MyRedPacketActivity's title, pager and tab fields by looking up each id in a root view and
 * casting it to the field's type. unbind sets those fields back to null and can run only once per
 * binding.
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

public class MyRedPacketActivity_ViewBinding implements Unbinder {
  private MyRedPacketActivity target;

  @UiThread
  public MyRedPacketActivity_ViewBinding(MyRedPacketActivity target) {
    // Without an explicit root, lookups run against the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRedPacketActivity_ViewBinding(MyRedPacketActivity target, View source) {
    this.target = target;

    // Fails at once, naming the field in the message, if no view with this id exists or the view
    // has another type.
    target.tgTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tgTitle'", TGTitle.class);
    target.vp_red_envelopes = Utils.findRequiredViewAsType(source, R.id.vp_red_envelopes, "field 'vp_red_envelopes'", ViewPager.class);
    target.tab_red_envelopes = Utils.findRequiredViewAsType(source, R.id.tab_red_envelopes, "field 'tab_red_envelopes'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRedPacketActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tgTitle = null;
    target.vp_red_envelopes = null;
    target.tab_red_envelopes = null;
  }
}
