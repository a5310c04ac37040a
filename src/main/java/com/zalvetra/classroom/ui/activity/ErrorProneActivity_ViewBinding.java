/*
 * Finds the back button, flow layout, start text and description text in the given root, and
 * assigns them to ErrorProneActivity's fields. The back button and start text route their clicks
 * to onViewClicked. unbind clears the fields and removes both click listeners.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirovia.flowlibrarylib.FlowLayout;
import com.zalvetra.classroom.R;

/**
 * Binds the views and clicks of ErrorProneActivity from the given view tree and clears them in unbind.
 */
public class ErrorProneActivity_ViewBinding implements Unbinder {
  private ErrorProneActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the target
   * fields are nulled.
   */
  private View viewBtnDatikaBack;
  private View viewTvStart;

  @UiThread
  public ErrorProneActivity_ViewBinding(ErrorProneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorProneActivity_ViewBinding(final ErrorProneActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws, and the message names both the field and the click method that need
    // it.
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'btn_datika_back' and method 'onViewClicked'");
    target.btn_datika_back = Utils.castView(view, R.id.btn_datika_back, "field 'btn_datika_back'", ImageView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onViewClicked'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_bottom_des4 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_des4, "field 'tv_bottom_des4'", TextView.class);
    // The same id is looked up again, this time for its click binding.
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "method 'onViewClicked'");
    viewBtnDatikaBack = view;
    // DebouncingOnClickListener drops a rapid repeat click, so onViewClicked runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onViewClicked'");
    viewTvStart = view;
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
    ErrorProneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_datika_back = null;
    target.flowLayout = null;
    target.tv_start = null;
    target.tv_bottom_des4 = null;

    // Detaching the listeners stops a late click from calling into the released activity.
    viewBtnDatikaBack.setOnClickListener(null);
    viewBtnDatikaBack = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
  }
}
