/*
 * Connects a ChooseInterestActivity to its layout. The constructor finds each required view under
 * a root view, stores it in the activity's fields, and sends clicks on the close image to the
 * activity's onClick. unbind later undoes both, so the activity no longer holds the views.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;

public class ChooseInterestActivity_ViewBinding implements Unbinder {
  private ChooseInterestActivity target;

  /**
   * Keeps the close view so unbind can remove its click listener after the activity's ivClose
   * field has been cleared.
   */
  private View view7f0901da;

  @UiThread
  public ChooseInterestActivity_ViewBinding(ChooseInterestActivity target) {
    // With no root given, the window's decor view is searched, so every id must be inside the
    // activity's own content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseInterestActivity_ViewBinding(final ChooseInterestActivity target, View source) {
    this.target = target;

    View view;
    target.rvLevel1 = Utils.findRequiredViewAsType(source, R.id.rv_level1, "field 'rvLevel1'", RecyclerView.class);
    target.rvLevel2 = Utils.findRequiredViewAsType(source, R.id.rv_level2, "field 'rvLevel2'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0901da = view;
    // The debouncing listener drops clicks that follow a previous one too quickly, then forwards
    // the rest to the activity.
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
    ChooseInterestActivity target = this.target;
    // A second unbind call fails here instead of reaching the listener view, which is null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLevel1 = null;
    target.rvLevel2 = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.ivClose = null;

    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
  }
}
