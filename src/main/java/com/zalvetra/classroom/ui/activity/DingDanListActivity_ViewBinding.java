/*
 * Looks up the recycler view, title bar and refresh layout by ID under a root view and stores them
 * in the activity's fields. Each lookup is required, so a missing ID fails at construction. The
 * one-argument constructor uses the window's decor view as that root.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class DingDanListActivity_ViewBinding implements Unbinder {
  private DingDanListActivity target;

  @UiThread
  public DingDanListActivity_ViewBinding(DingDanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingDanListActivity_ViewBinding(DingDanListActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingDanListActivity target = this.target;
    // unbind may run only once; a second call throws, and after the first the activity's three
    // view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.title = null;
    target.refreshLayout = null;
  }
}
