/*
 * Fills MyErrorTestActivity's three view fields by looking up each id in a root view and casting
 * it to the field's type. unbind sets those fields back to null and can run only once per binding.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class MyErrorTestActivity_ViewBinding implements Unbinder {
  private MyErrorTestActivity target;

  @UiThread
  public MyErrorTestActivity_ViewBinding(MyErrorTestActivity target) {
    // Without an explicit root, lookups run against the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyErrorTestActivity_ViewBinding(MyErrorTestActivity target, View source) {
    this.target = target;

    // Fails at once, naming the field in the message, if no view with this id exists or the view
    // has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TGTitle.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.x_recyclerview_question_set, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyErrorTestActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.rlv = null;
    target.refreshLayout = null;
  }
}
