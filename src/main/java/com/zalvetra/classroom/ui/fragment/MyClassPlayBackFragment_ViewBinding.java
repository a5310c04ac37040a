/*
 * Binds the fragment's two view fields from the inflated layout by id and clears them on unbind.
 * findRequiredViewAsType fails when a view is missing or has another type, and unbind works only
 * once, throwing IllegalStateException on a second call.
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

public class MyClassPlayBackFragment_ViewBinding implements Unbinder {
  private MyClassPlayBackFragment target;

  @UiThread
  public MyClassPlayBackFragment_ViewBinding(MyClassPlayBackFragment target, View source) {
    this.target = target;

    target.liveRecyclerview = Utils.findRequiredViewAsType(source, R.id.live_recyclerview, "field 'liveRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassPlayBackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail the check above.
    this.target = null;

    target.liveRecyclerview = null;
    target.refreshLayout = null;
  }
}
