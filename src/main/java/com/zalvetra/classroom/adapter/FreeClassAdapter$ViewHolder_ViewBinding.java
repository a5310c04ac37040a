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
 * Fills the holder's views from the layout. findRequiredViewAsType fails if an id is missing or
 * has the wrong type.
 */
public class FreeClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FreeClassAdapter.ViewHolder target;

  @UiThread
  public FreeClassAdapter$ViewHolder_ViewBinding(FreeClassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.class_title = Utils.findRequiredViewAsType(source, R.id.class_title, "field 'class_title'", TextView.class);
    target.rv_teachers = Utils.findRequiredViewAsType(source, R.id.rv_teachers, "field 'rv_teachers'", RecyclerView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeClassAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.class_title = null;
    target.rv_teachers = null;
    target.tv_num = null;
  }
}
