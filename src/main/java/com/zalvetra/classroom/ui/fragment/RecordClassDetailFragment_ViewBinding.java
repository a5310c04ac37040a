/*
 * Gives the fragment its single list (recyclerview) from the view tree, failing at once if the id
 * is absent or is not a RecyclerView. unbind drops it again.
 */
package com.zalvetra.classroom.ui.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalvetra.classroom.R;

/**
 * Binds the views of RecordClassDetailFragment from the given view tree and clears them in unbind.
 */
public class RecordClassDetailFragment_ViewBinding implements Unbinder {
  private RecordClassDetailFragment target;

  @UiThread
  public RecordClassDetailFragment_ViewBinding(final RecordClassDetailFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordClassDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind throws instead of silently touching the fragment's
    // field a second time.
    this.target = null;

    target.recyclerview = null;

  }
}
