/*
 * Finds MockListActivity's views under a root view and stores them in its fields, and routes
 * clicks on the title and the back button to onViewClicked through debouncing listeners. unbind
 * undoes both and may run once per binding.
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

public class MockListActivity_ViewBinding implements Unbinder {
  private MockListActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View titleClickView;

  private View backClickView;

  @UiThread
  public MockListActivity_ViewBinding(MockListActivity target) {
    // Uses the window's decor view as the root, so every bound id must be found somewhere inside
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockListActivity_ViewBinding(final MockListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.title is absent; the same view is cast into tvTitle and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.title, "field 'tvTitle'", TextView.class);
    titleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mockRecyclerview = Utils.findRequiredViewAsType(source, R.id.mock_recyclerview, "field 'mockRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back button has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MockListActivity target = this.target;
    // target is nulled by the first call, so a second call throws here; the fields and listeners
    // are then cleared so the views no longer reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mockRecyclerview = null;
    target.refreshLayout = null;

    titleClickView.setOnClickListener(null);
    titleClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
