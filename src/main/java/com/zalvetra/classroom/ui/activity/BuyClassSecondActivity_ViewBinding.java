/*
 * Connects BuyClassSecondActivity's title, recyclerview and refresh fields to the views in its
 * layout. When only the activity is given, it searches the window's decor view. Each lookup throws
 * if the id is missing or its view has another type.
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

public class BuyClassSecondActivity_ViewBinding implements Unbinder {
  private BuyClassSecondActivity target;

  @UiThread
  public BuyClassSecondActivity_ViewBinding(BuyClassSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyClassSecondActivity_ViewBinding(BuyClassSecondActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyClassSecondActivity target = this.target;
    // unbind works once: target is nulled before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the bound views.
    target.title = null;
    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
