/*
 * Connects the three view fields of FreeClassAdapter.ViewHolder to views found by id in the row
 * view, and lets unbind detach them once.
 */
package com.zalvetra.classroom.adapter;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalvetra.classroom.R;

/**
 * Binds the views of FreeClassAdapter.ViewHolder from the given view tree and clears them in unbind.
 */
public class FreeClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FreeClassAdapter.ViewHolder target;

  @UiThread
  public FreeClassAdapter$ViewHolder_ViewBinding(final FreeClassAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type. The string names the
    // field in that error.
    target.class_title = Utils.findRequiredViewAsType(source, R.id.class_title, "field 'class_title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.rv_teachers = Utils.findRequiredViewAsType(source, R.id.rv_teachers, "field 'rv_teachers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeClassAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.class_title = null;
    target.tv_num = null;
    target.rv_teachers = null;

  }
}
