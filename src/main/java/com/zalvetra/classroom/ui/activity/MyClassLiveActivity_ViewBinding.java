/*
 * Connects MyClassLiveActivity to its layout. It finds the title, tabs, pager, content layout and
 * download indicator by id and stores them in the activity's fields, and unbind clears them again.
 * No click listeners are bound here.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class MyClassLiveActivity_ViewBinding implements Unbinder {
  private MyClassLiveActivity target;

  /**
   * Uses the activity's decor view as the root for all lookups.
   */
  @UiThread
  public MyClassLiveActivity_ViewBinding(MyClassLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassLiveActivity_ViewBinding(MyClassLiveActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or has another view type, so a
    // layout mismatch fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.tabPlaylistLayout = Utils.findRequiredViewAsType(source, R.id.tab_playlist_layout, "field 'tabPlaylistLayout'", TabLayout.class);
    target.vpPlaylist = Utils.findRequiredViewAsType(source, R.id.vp_playlist, "field 'vpPlaylist'", ViewPager.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", RelativeLayout.class);
    target.iv_downloading = Utils.findRequiredViewAsType(source, R.id.iv_downloading, "field 'iv_downloading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassLiveActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tabPlaylistLayout = null;
    target.vpPlaylist = null;
    target.ll_content = null;
    target.iv_downloading = null;
  }
}
