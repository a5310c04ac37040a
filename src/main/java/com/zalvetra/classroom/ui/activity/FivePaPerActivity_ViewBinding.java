/*
 * Fills FivePaPerActivity's title, content frame and recycler view fields from a view tree, and
 * sets them back to null in unbind.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

/**
 * Binds the views of FivePaPerActivity from the given view tree and clears them in unbind.
 */
public class FivePaPerActivity_ViewBinding implements Unbinder {
  private FivePaPerActivity target;

  @UiThread
  public FivePaPerActivity_ViewBinding(FivePaPerActivity target) {
    // Binding from an activity searches its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FivePaPerActivity_ViewBinding(final FivePaPerActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType lookup throws when the id is missing or the view has another
    // type, naming the field in the message.
    target.tgTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tgTitle'", TGTitle.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FivePaPerActivity target = this.target;
    // A second unbind fails here because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tgTitle = null;
    target.flContent = null;
    target.mRecyclerview = null;

  }
}
