/*
 * Binds the fragment's four view fields (the list, refresh layout, content frame and progress row)
 * from the inflated layout by id, and clears them on unbind. Each lookup is required, so a missing
 * id fails at bind time. unbind nulls every field and the stored target; calling it twice throws
 * IllegalStateException, and because it is marked @CallSuper, subclasses that override it must
 * call it.
 */
package com.zalvetra.classroom.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvetra.classroom.R;

public class PaperListFragment_ViewBinding implements Unbinder {
  private PaperListFragment target;

  @UiThread
  public PaperListFragment_ViewBinding(PaperListFragment target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.x_recyclerview_question_set, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.refreshLayout = null;
    target.fl_content = null;
    target.ll_progress = null;
  }
}
