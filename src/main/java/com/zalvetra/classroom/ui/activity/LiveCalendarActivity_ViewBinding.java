/*
 * Binds LiveCalendarActivity's title, list, calendar, header and container views from its layout,
 * and sends taps on the previous-month and next-month buttons to the activity's onClick. The two
 * button views are kept here so that unbind can remove their listeners and clear every bound
 * field. unbind works only once per binding and throws on a repeat call.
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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class LiveCalendarActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, which makes a second unbind throw.
   */
  private LiveCalendarActivity target;

  private View lastMonthView;

  private View nextMonthView;

  @UiThread
  public LiveCalendarActivity_ViewBinding(LiveCalendarActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCalendarActivity_ViewBinding(final LiveCalendarActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    // shadow and flContent are bound as plain View with no type cast.
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.flContent = Utils.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    view = Utils.findRequiredView(source, R.id.last_month, "method 'onClick'");
    lastMonthView = view;
    // Both buttons forward to the same onClick, which switches on the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_month, "method 'onClick'");
    nextMonthView = view;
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
    LiveCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.calendarView = null;
    target.calendarLayout = null;
    target.shadow = null;
    target.tvMonth = null;
    target.tvDate = null;
    target.flContent = null;

    // Removing the listeners drops their reference to the activity, which each anonymous listener
    // captures.
    lastMonthView.setOnClickListener(null);
    lastMonthView = null;
    nextMonthView.setOnClickListener(null);
    nextMonthView = null;
  }
}
