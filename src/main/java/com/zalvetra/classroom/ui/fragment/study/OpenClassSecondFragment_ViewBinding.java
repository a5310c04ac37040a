/*
 * Binds OpenClassSecondFragment's two directory labels, its two height-limited directory lists,
 * the directory frame, the main list, its pull-to-refresh layout and the content frame. It sends
 * clicks on the two labels and the frame to the fragment's single onViewClicked. These three views
 * are looked up twice: once, with a type cast, to fill the fragment's field, and once to attach a
 * debouncing listener. The binding keeps its own reference for the listener so that unbind can
 * remove it. unbind first nulls all eight fragment fields, then detaches the three listeners.
 * Calling it again throws.
 */
package com.zalvetra.classroom.ui.fragment.study;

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
import com.zalvetra.classroom.customView.MaxHeightRecyclerView;
import com.zalvetra.classroom.customView.PtrClassicRefreshLayout;

/**
 * Binds the views and clicks of OpenClassSecondFragment from the given view tree and clears them in unbind.
 */
public class OpenClassSecondFragment_ViewBinding implements Unbinder {
  private OpenClassSecondFragment target;

  /**
   * These hold the three clickable views only for unbind. The fragment also has its own fields for
   * the same views.
   */
  private View viewTvDirectoryidOne;
  private View viewTvDirectoryidTwo;
  private View viewFlDirectory;

  @UiThread
  public OpenClassSecondFragment_ViewBinding(final OpenClassSecondFragment target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing tv_directoryid_one reports
    // that both bindings depend on it.
    view = Utils.findRequiredView(source, R.id.tv_directoryid_one, "field 'tvDirectoryidOne' and method 'onViewClicked'");
    target.tvDirectoryidOne = Utils.castView(view, R.id.tv_directoryid_one, "field 'tvDirectoryidOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_directoryid_two, "field 'tvDirectoryidTwo' and method 'onViewClicked'");
    target.tvDirectoryidTwo = Utils.castView(view, R.id.tv_directoryid_two, "field 'tvDirectoryidTwo'", TextView.class);
    // The view must be the app's MaxHeightRecyclerView, not a plain RecyclerView, or the cast
    // check fails with 'mrvDirectoryOne' in the message.
    target.mrvDirectoryOne = Utils.findRequiredViewAsType(source, R.id.mrv_directory_one, "field 'mrvDirectoryOne'", MaxHeightRecyclerView.class);
    target.mrvDirectoryTwo = Utils.findRequiredViewAsType(source, R.id.mrv_directory_two, "field 'mrvDirectoryTwo'", MaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_directory, "field 'flDirectory' and method 'onViewClicked'");
    target.flDirectory = Utils.castView(view, R.id.fl_directory, "field 'flDirectory'", FrameLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // This likewise has to be the app's PtrClassicRefreshLayout type.
    target.fragmentConsultationPtr = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_ptr, "field 'fragmentConsultationPtr'", PtrClassicRefreshLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    // This is the second lookup of tv_directoryid_one, for its click only. It returns the same
    // view already cast into tvDirectoryidOne.
    view = Utils.findRequiredView(source, R.id.tv_directoryid_one, "method 'onViewClicked'");
    viewTvDirectoryidOne = view;
    // The listener debounces: a repeat tap that arrives before the main thread has handled the
    // previous click on any debouncing view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_directoryid_two, "method 'onViewClicked'");
    viewTvDirectoryidTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The directory frame is the third click source. onViewClicked receives it as p0 and has to
    // distinguish it from the two labels by that view.
    view = Utils.findRequiredView(source, R.id.fl_directory, "method 'onViewClicked'");
    viewFlDirectory = view;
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
    OpenClassSecondFragment target = this.target;
    // unbind is one-shot. Clearing target below makes any repeat fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDirectoryidOne = null;
    target.tvDirectoryidTwo = null;
    target.mrvDirectoryOne = null;
    target.mrvDirectoryTwo = null;
    target.flDirectory = null;
    target.recyclerview = null;
    target.fragmentConsultationPtr = null;
    target.fl_content = null;

    // Detaching each listener removes the anonymous class's reference to the fragment, so the
    // views can no longer call into it or keep it in memory.
    viewTvDirectoryidOne.setOnClickListener(null);
    viewTvDirectoryidOne = null;
    viewTvDirectoryidTwo.setOnClickListener(null);
    viewTvDirectoryidTwo = null;
    viewFlDirectory.setOnClickListener(null);
    viewFlDirectory = null;
  }
}
