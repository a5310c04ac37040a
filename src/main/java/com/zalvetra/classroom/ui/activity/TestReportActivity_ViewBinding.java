/*
 * Connects TestReportActivity's annotated fields and its two explanation buttons to views under a
 * given root, and undoes that in unbind. The constructor looks up each view by ID and sets nine
 * fields. It routes both buttons' clicks to target.onClick through ButterKnife's
 * DebouncingOnClickListener. The two clickable views are kept here so unbind can detach their
 * listeners.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class TestReportActivity_ViewBinding implements Unbinder {
  private TestReportActivity target;

  private View tvBaogaoJiexi;

  private View tvBaogaoAllJiexi;

  @UiThread
  public TestReportActivity_ViewBinding(TestReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestReportActivity_ViewBinding(final TestReportActivity target, View source) {
    this.target = target;

    View view;
    target.tgTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tgTitle'", TGTitle.class);
    target.tv_report_title = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tv_report_title'", TextView.class);
    target.tv_ring_des = Utils.findRequiredViewAsType(source, R.id.tv_ring_des, "field 'tv_ring_des'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_ring_num, "field 'tv_num'", TextView.class);
    target.rlv_result = Utils.findRequiredViewAsType(source, R.id.rlv_result, "field 'rlv_result'", RecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.tvTotalUseTime = Utils.findRequiredViewAsType(source, R.id.tv_total_use_time, "field 'tvTotalUseTime'", TextView.class);
    target.tvAnswerDes = Utils.findRequiredViewAsType(source, R.id.tv_answer_des, "field 'tvAnswerDes'", TextView.class);
    // The button has no activity field and is looked up only for its click. If the ID is missing,
    // the lookup throws, naming the method in its message.
    view = Utils.findRequiredView(source, R.id.tv_baogao_jiexi, "method 'onClick'");
    tvBaogaoJiexi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baogao_all_jiexi, "method 'onClick'");
    tvBaogaoAllJiexi = view;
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
    TestReportActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; the listeners are removed
    // separately below.
    target.tgTitle = null;
    target.tv_report_title = null;
    target.tv_ring_des = null;
    target.tv_unit = null;
    target.tv_num = null;
    target.rlv_result = null;
    target.fl_content = null;
    target.tvTotalUseTime = null;
    target.tvAnswerDes = null;

    // Removing the listeners lets the buttons stop referring back to the activity through the
    // anonymous click handlers.
    tvBaogaoJiexi.setOnClickListener(null);
    tvBaogaoJiexi = null;
    tvBaogaoAllJiexi.setOnClickListener(null);
    tvBaogaoAllJiexi = null;
  }
}
