/*
 * Binds LiveOpenActivity's title, refresh layout and list into its fields, and routes clicks on
 * the title and the back button to onViewClicked. unbind clears the fields and detaches both click
 * listeners.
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

/**
 * Binds the views and clicks of LiveOpenActivity from the given view tree and clears them in unbind.
 */
public class LiveOpenActivity_ViewBinding implements Unbinder {
  private LiveOpenActivity target;

  private View viewTitle;
  private View viewBtnBack;

  @UiThread
  public LiveOpenActivity_ViewBinding(LiveOpenActivity target) {
    // The activity form binds against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveOpenActivity_ViewBinding(final LiveOpenActivity target, View source) {
    this.target = target;

    View view;
    // A missing required view throws, and the quoted description appears in the message.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The title is looked up a second time so its own reference can be kept for clearing the click
    // listener later.
    view = Utils.findRequiredView(source, R.id.title, "method 'onViewClicked'");
    viewTitle = view;
    // The debouncing listener drops a click that follows too closely on another, before calling
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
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
    LiveOpenActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.refreshLayout = null;
    target.recyclerview = null;

    // The listeners are removed so the views no longer hold the activity through them.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
