/*
 * Connects NewsListActivity's view fields and click handling to the views in its layout, and
 * undoes this in unbind. Each lookup is by id and throws, naming the field or method, when the
 * view is missing. The title and the back button both send clicks through debounced listeners to
 * onViewClicked, which tells them apart by view id. Both clickable views are kept in fields so
 * that unbind can remove their listeners.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsListActivity_ViewBinding implements Unbinder {
  private NewsListActivity target;

  private View view2131297408;

  private View view2131296413;

  @UiThread
  public NewsListActivity_ViewBinding(NewsListActivity target) {
    // With no root given, the window's decor view is used as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsListActivity_ViewBinding(final NewsListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view2131297408 = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a quick
    // double tap on the title does not open the chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.magicIndicator7 = Utils.findRequiredViewAsType(source, R.id.magic_indicator7, "field 'magicIndicator7'", MagicIndicator.class);
    target.vp_elective = Utils.findRequiredViewAsType(source, R.id.vp_elective, "field 'vp_elective'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131296413 = view;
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
    NewsListActivity target = this.target;
    // A second unbind throws. Clearing target first is what records that this binding has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.magicIndicator7 = null;
    target.vp_elective = null;

    // Removing the listeners stops these views from calling back into the released activity.
    view2131297408.setOnClickListener(null);
    view2131297408 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
