/*
 * Fills the three @BindView fields of LiveLearnRecordActivity by looking up their ids under a root
 * view, and unbind sets them back to null. Each lookup fails if its view is missing or has the
 * wrong type.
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

public class LiveLearnRecordActivity_ViewBinding implements Unbinder {
  private LiveLearnRecordActivity target;

  @UiThread
  public LiveLearnRecordActivity_ViewBinding(LiveLearnRecordActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveLearnRecordActivity_ViewBinding(LiveLearnRecordActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.rvLearningRecord = Utils.findRequiredViewAsType(source, R.id.rv_learning_record, "field 'rvLearningRecord'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveLearnRecordActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvLearningRecord = null;
    target.refreshLayout = null;
  }
}
