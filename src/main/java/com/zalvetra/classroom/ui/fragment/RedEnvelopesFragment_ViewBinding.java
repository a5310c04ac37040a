/*
 * Fills five fragment fields from the view tree: the list, the refresh layout, rl_suoming,
 * ll_content and the tv_Instructions text. It also routes clicks on tv_Instructions to the
 * fragment's onClick. The clicked view is also kept in this binding, so that unbind can detach the
 * listener after nulling the fields.
 */
package com.zalvetra.classroom.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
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
 * Binds the views and clicks of RedEnvelopesFragment from the given view tree and clears them in unbind.
 */
public class RedEnvelopesFragment_ViewBinding implements Unbinder {
  private RedEnvelopesFragment target;

  /**
   * Held only so that unbind can remove the click listener. The fragment's own tv_Instructions
   * field is nulled separately.
   */
  private View viewTvInstructions;

  @UiThread
  public RedEnvelopesFragment_ViewBinding(final RedEnvelopesFragment target, View source) {
    this.target = target;

    View view;
    target.red_recyclerview = Utils.findRequiredViewAsType(source, R.id.red_recyclerview, "field 'red_recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_suoming = Utils.findRequiredViewAsType(source, R.id.rl_suoming, "field 'rl_suoming'", RelativeLayout.class);
    // No type is given, so ll_content receives a plain View and no cast check is made.
    target.ll_content = Utils.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    view = Utils.findRequiredView(source, R.id.tv_Instructions, "field 'tv_Instructions' and method 'onClick'");
    target.tv_Instructions = Utils.castView(view, R.id.tv_Instructions, "field 'tv_Instructions'", TextView.class);
    // This is the same view as two lines above, fetched again for the click. The message now names
    // only the method, so a failure reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_Instructions, "method 'onClick'");
    viewTvInstructions = view;
    // ButterKnife's debouncing listener ignores further clicks on any debouncing listener until
    // the main thread has handled the current one. A quick double tap therefore reaches onClick
    // once.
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
    RedEnvelopesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.red_recyclerview = null;
    target.refreshLayout = null;
    target.rl_suoming = null;
    target.ll_content = null;
    target.tv_Instructions = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which the view
    // would otherwise keep after unbind.
    viewTvInstructions.setOnClickListener(null);
    viewTvInstructions = null;
  }
}
