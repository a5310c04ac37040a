/*
 * Connects MyClassLivingFragment's list and refresh-layout fields to views in its inflated layout,
 * and clears them on unbind.
 */
package com.zalvetra.classroom.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvetra.classroom.R;

public class MyClassLivingFragment_ViewBinding implements Unbinder {
  private MyClassLivingFragment target;

  @UiThread
  public MyClassLivingFragment_ViewBinding(MyClassLivingFragment target, View source) {
    this.target = target;

    // Each lookup fails right away if the id is missing or the view has another type, with the
    // field named in the message.
    target.liveRecyclerview = Utils.findRequiredViewAsType(source, R.id.live_recyclerview, "field 'liveRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassLivingFragment target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveRecyclerview = null;
    target.refreshLayout = null;
  }
}
