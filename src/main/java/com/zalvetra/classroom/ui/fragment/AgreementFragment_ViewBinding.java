/*
 * Finds the fragment's list (live_recyclerview) and its pull-to-refresh layout (refresh) by id in
 * the view tree it is given, and stores them in the fragment's fields. unbind later sets those
 * same fields back to null. A missing id or a view of the wrong type throws during construction,
 * and the message names the quoted field.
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

/**
 * Binds the views of AgreementFragment from the given view tree and clears them in unbind.
 */
public class AgreementFragment_ViewBinding implements Unbinder {
  private AgreementFragment target;

  @UiThread
  public AgreementFragment_ViewBinding(final AgreementFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup: if source has no such id, or the view is not a RecyclerView, an exception
    // naming 'mRecyclerview' is thrown here.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.live_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementFragment target = this.target;
    // A second unbind lands here because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.refreshLayout = null;

  }
}
