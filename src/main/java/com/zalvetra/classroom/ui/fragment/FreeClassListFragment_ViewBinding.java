/*
 * Connects FreeClassListFragment's two view fields to views in its inflated layout, and clears
 * them again on unbind.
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

public class FreeClassListFragment_ViewBinding implements Unbinder {
  private FreeClassListFragment target;

  @UiThread
  public FreeClassListFragment_ViewBinding(FreeClassListFragment target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of another type fails here, with the field
    // named in the message.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeClassListFragment target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.refreshLayout = null;
  }
}
