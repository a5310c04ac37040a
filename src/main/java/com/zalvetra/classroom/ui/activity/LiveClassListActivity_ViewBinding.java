/*
 * Connects LiveClassListActivity's three annotated view fields to views found by id, by default
 * under the window's decor view. Each lookup fails, naming the field, if the id is missing or the
 * view has another type. unbind nulls the same fields and works once; a second call throws
 * IllegalStateException.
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

public class LiveClassListActivity_ViewBinding implements Unbinder {
  private LiveClassListActivity target;

  @UiThread
  public LiveClassListActivity_ViewBinding(LiveClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveClassListActivity_ViewBinding(LiveClassListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveClassListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.title = null;
    target.recyclerview = null;
    target.fl_content = null;
  }
}
