/*
 * Looks up the title bar and content frame by id in the given root, stores them in the activity's
 * fields, and nulls them again in unbind.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

/**
 * Binds the views of ApplyRereadResultActivity from the given view tree and clears them in unbind.
 */
public class ApplyRereadResultActivity_ViewBinding implements Unbinder {
  private ApplyRereadResultActivity target;

  @UiThread
  public ApplyRereadResultActivity_ViewBinding(ApplyRereadResultActivity target) {
    // With no root given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRereadResultActivity_ViewBinding(final ApplyRereadResultActivity target, View source) {
    this.target = target;

    target.tgTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tgTitle'", TGTitle.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRereadResultActivity target = this.target;
    // A second unbind fails fast, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tgTitle = null;
    target.flContent = null;

  }
}
