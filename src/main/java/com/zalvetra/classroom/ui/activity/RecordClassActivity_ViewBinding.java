/*
 * Binds RecordClassActivity's annotated fields to views found by id and routes taps on the year
 * label to the activity's onClick; unbind undoes both. The one-argument constructor searches the
 * window's decor view, so the content view must already be set, and unbind may run only once.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RecordClassActivity_ViewBinding implements Unbinder {
  private RecordClassActivity target;

  private View tvYearView;

  @UiThread
  public RecordClassActivity_ViewBinding(RecordClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordClassActivity_ViewBinding(final RecordClassActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view has the wrong type.
    target.tgTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tgTitle'", TGTitle.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.iv_downloading = Utils.findRequiredViewAsType(source, R.id.iv_downloading, "field 'iv_downloading'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The year label is also kept in tvYearView, so unbind can still detach its listener after the
    // activity's field is cleared.
    View view = Utils.findRequiredView(source, R.id.tv_year, "field 'tv_year' and method 'onClick'");
    target.tv_year = Utils.castView(view, R.id.tv_year, "field 'tv_year'", TextView.class);
    tvYearView = view;
    // The debouncing listener drops taps that arrive too close together before forwarding the rest
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_xiala = Utils.findRequiredViewAsType(source, R.id.iv_xiala, "field 'iv_xiala'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordClassActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tgTitle = null;
    target.viewpager = null;
    target.rl_content = null;
    target.iv_downloading = null;
    target.magicIndicator = null;
    target.tv_year = null;
    target.iv_xiala = null;

    // Detaching the listener drops its reference to the activity along with the view.
    tvYearView.setOnClickListener(null);
    tvYearView = null;
  }
}
