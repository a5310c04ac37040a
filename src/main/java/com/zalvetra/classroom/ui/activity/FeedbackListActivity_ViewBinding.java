/*
 * Wires FeedbackListActivity to its layout. It looks up the recycler view, refresh layout and
 * title by id and stores them in the activity's fields. It also sends back-button and right-button
 * clicks to the activity's onClick through debouncing listeners. unbind nulls those fields and
 * detaches the listeners, and it can run only once per binding.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class FeedbackListActivity_ViewBinding implements Unbinder {
  private FeedbackListActivity target;

  /**
   * Kept so unbind can detach the click listeners from these views.
   */
  private View btnBackView;
  private View btnRightView;

  @UiThread
  public FeedbackListActivity_ViewBinding(FeedbackListActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackListActivity_ViewBinding(final FeedbackListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, instead of leaving a null field.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.answer_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onClick'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackListActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.refreshLayout = null;
    target.title = null;

    // Detaching the listeners stops later clicks from reaching the activity once it has been
    // released.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
