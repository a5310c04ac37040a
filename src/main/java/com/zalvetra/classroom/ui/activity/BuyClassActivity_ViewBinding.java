/*
 * Connects BuyClassActivity's title, grid_view and refresh fields to its layout, and routes clicks
 * on the title and on btn_back to onViewClicked. Both click listeners are
 * DebouncingOnClickListener, which drops a second click that comes too soon after the first. The
 * two clicked views are kept in fields only so that unbind can remove their listeners.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvetra.classroom.R;

public class BuyClassActivity_ViewBinding implements Unbinder {
  private BuyClassActivity target;

  private View titleView;
  private View backView;

  @UiThread
  public BuyClassActivity_ViewBinding(BuyClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyClassActivity_ViewBinding(final BuyClassActivity target, View source) {
    this.target = target;

    View view;
    // The title view is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // btn_back has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyClassActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.gridView = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the activity.
    titleView.setOnClickListener(null);
    titleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
