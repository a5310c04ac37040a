/*
 * Connects MockDetailActivity's annotated fields to views found by id in a given root view, and
 * routes taps on four of those views to its onViewClicked. unbind undoes this: it clears the
 * fields and removes the listeners, and it may run only once per binding.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.RatingBar;
import com.zalvetra.classroom.customView.TGTitle;

public class MockDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private MockDetailActivity target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View btnStartView;
  private View btnAnswerReportView;
  private View btnMockReportView;
  private View tvSubscribeView;

  @UiThread
  public MockDetailActivity_ViewBinding(MockDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockDetailActivity_ViewBinding(final MockDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has the wrong type; the quoted text names the
    // field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rbDifficulty = Utils.findRequiredViewAsType(source, R.id.rb_difficulty, "field 'rbDifficulty'", RatingBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // The view is looked up once and used twice: cast for the field, and kept as the host of the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", TextView.class);
    btnStartView = view;
    // The debouncing listener filters rapid repeat taps before doClick; onViewClicked adds its own
    // per-id double-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_answer_report, "field 'btnAnswerReport' and method 'onViewClicked'");
    target.btnAnswerReport = Utils.castView(view, R.id.btn_answer_report, "field 'btnAnswerReport'", TextView.class);
    btnAnswerReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mock_report, "field 'btnMockReport' and method 'onViewClicked'");
    target.btnMockReport = Utils.castView(view, R.id.btn_mock_report, "field 'btnMockReport'", TextView.class);
    btnMockReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onViewClicked'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    tvSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'tvApplyNum'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockDetailActivity target = this.target;
    // A second call to unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvName = null;
    target.rbDifficulty = null;
    target.tvTime = null;
    target.tvDuration = null;
    target.tvCountdown = null;
    target.tvState = null;
    target.btnStart = null;
    target.btnAnswerReport = null;
    target.btnMockReport = null;
    target.tvSubscribe = null;
    target.tvApplyNum = null;
    target.tvNotice = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnAnswerReportView.setOnClickListener(null);
    btnAnswerReportView = null;
    btnMockReportView.setOnClickListener(null);
    btnMockReportView = null;
    tvSubscribeView.setOnClickListener(null);
    tvSubscribeView = null;
  }
}
