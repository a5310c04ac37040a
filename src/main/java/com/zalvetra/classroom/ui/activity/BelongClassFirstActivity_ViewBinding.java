/*
 * Binds the title and the two directory RecyclerViews of BelongClassFirstActivity to their views
 * by resource id, and releases them in unbind.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class BelongClassFirstActivity_ViewBinding implements Unbinder {
  private BelongClassFirstActivity target;

  /**
   * Without a root view, the lookup searches the activity window's decor view.
   */
  @UiThread public BelongClassFirstActivity_ViewBinding(BelongClassFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BelongClassFirstActivity_ViewBinding(BelongClassFirstActivity target, View source) {
    this.target = target;

    // The required lookup turns a missing or mistyped view into an error at bind time, not a null
    // field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.rvLevel1 = Utils.findRequiredViewAsType(source, R.id.rv_level1, "field 'rvLevel1'", RecyclerView.class);
    target.rvLevel2 = Utils.findRequiredViewAsType(source, R.id.rv_level2, "field 'rvLevel2'", RecyclerView.class);
  }

  @Override @CallSuper public void unbind() {
    BelongClassFirstActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.title = null;
    target.rvLevel1 = null;
    target.rvLevel2 = null;
  }
}
