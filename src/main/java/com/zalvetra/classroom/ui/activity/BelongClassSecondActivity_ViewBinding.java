/*
 * Connects BelongClassSecondActivity's three annotated view fields to the views in its layout, and
 * clears them again on unbind. The one-argument constructor looks them up in the window's decor
 * view. findRequiredViewAsType throws when an id is missing or its view has the wrong type, so the
 * layout must contain title, rv_level3 and fl_content.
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

public class BelongClassSecondActivity_ViewBinding implements Unbinder {
  private BelongClassSecondActivity target;

  @UiThread
  public BelongClassSecondActivity_ViewBinding(BelongClassSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BelongClassSecondActivity_ViewBinding(BelongClassSecondActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.rvLevel3 = Utils.findRequiredViewAsType(source, R.id.rv_level3, "field 'rvLevel3'", RecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BelongClassSecondActivity target = this.target;
    // unbind works once: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvLevel3 = null;
    target.flContent = null;
  }
}
