/*
 * Looks up the title, the list and the content frame of a ProblemTypeActivity by id and assigns
 * them to the activity's fields. There are no click bindings, so unbind only clears those three
 * fields. unbind can run only once; a second call throws IllegalStateException.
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

public class ProblemTypeActivity_ViewBinding implements Unbinder {
  private ProblemTypeActivity target;

  @UiThread
  public ProblemTypeActivity_ViewBinding(ProblemTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemTypeActivity_ViewBinding(ProblemTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source, and the error message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.rvLevel3 = Utils.findRequiredViewAsType(source, R.id.rv_level3, "field 'rvLevel3'", RecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes the check above fail on a repeat call.
    this.target = null;

    target.title = null;
    target.rvLevel3 = null;
    target.flContent = null;
  }
}
