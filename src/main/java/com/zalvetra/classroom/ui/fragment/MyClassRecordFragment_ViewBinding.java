/*
 * Fills the fragment's content frame (fl_content) and its list (live_recyclerview) from the given
 * view tree, checking that each id exists and has the expected type. unbind empties both fields
 * again, and only once, so that the fragment keeps no reference to the views after its view tree
 * is discarded.
 */
package com.zalvetra.classroom.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalvetra.classroom.R;

/**
 * Binds the views of MyClassRecordFragment from the given view tree and clears them in unbind.
 */
public class MyClassRecordFragment_ViewBinding implements Unbinder {
  private MyClassRecordFragment target;

  @UiThread
  public MyClassRecordFragment_ViewBinding(final MyClassRecordFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or is
    // not a FrameLayout.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.liveRecyclerview = Utils.findRequiredViewAsType(source, R.id.live_recyclerview, "field 'liveRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.flContent = null;
    target.liveRecyclerview = null;

  }
}
