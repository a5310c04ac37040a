/*
 * Looks up MockRackingActivity's nine views under a root view and stores them in its fields, with
 * no click listeners attached. unbind nulls those fields again and may run only once per binding.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class MockRackingActivity_ViewBinding implements Unbinder {
  private MockRackingActivity target;

  @UiThread
  public MockRackingActivity_ViewBinding(MockRackingActivity target) {
    // The one-argument form searches the activity window's decor view, so the ids must appear in
    // the window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockRackingActivity_ViewBinding(MockRackingActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws when its id is missing or the view is not of the
    // given class; the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRankingDes = Utils.findRequiredViewAsType(source, R.id.tv_ranking_des, "field 'tvRankingDes'", TextView.class);
    target.tvMyRanking = Utils.findRequiredViewAsType(source, R.id.tv_my_ranking, "field 'tvMyRanking'", TextView.class);
    target.llMyRanking = Utils.findRequiredViewAsType(source, R.id.ll_my_ranking, "field 'llMyRanking'", LinearLayout.class);
    target.tvMySource = Utils.findRequiredViewAsType(source, R.id.tv_my_source, "field 'tvMySource'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and the field is nulled, so a second call meets the null check
    // and throws IllegalStateException.
    MockRackingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views that are no longer needed.
    target.title = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvRankingDes = null;
    target.tvMyRanking = null;
    target.llMyRanking = null;
    target.tvMySource = null;
    target.refreshLayout = null;
    target.recyclerview = null;
  }
}
