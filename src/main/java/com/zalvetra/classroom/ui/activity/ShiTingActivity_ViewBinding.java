/*
 * Connects ShiTingActivity's annotated view fields to the inflated layout and routes clicks on the
 * two directory tabs and the panel overlay to onViewClicked. Each lookup fails at bind time when a
 * view is missing or has the wrong type. unbind reverses the work: it nulls the fields and
 * detaches the three click listeners.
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
import com.zalvetra.classroom.customView.MaxHeightRecyclerView;
import com.zalvetra.classroom.customView.PtrClassicRefreshLayout;
import com.zalvetra.classroom.customView.TGTitle;

public class ShiTingActivity_ViewBinding implements Unbinder {
  private ShiTingActivity target;

  private View tvDirectoryidOneView;
  private View tvDirectoryidTwoView;
  private View flDirectoryView;

  @UiThread
  public ShiTingActivity_ViewBinding(ShiTingActivity target) {
    // The window's decor view serves as the root from which every ID is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiTingActivity_ViewBinding(final ShiTingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field description is used only in the exception message thrown when the view is
    // absent or is not the expected class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", RecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.fragmentConsultationPtr = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_ptr, "field 'fragmentConsultationPtr'", PtrClassicRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_directoryid_one, "field 'tvDirectoryidOne' and method 'onViewClicked'");
    target.tvDirectoryidOne = Utils.castView(view, R.id.tv_directoryid_one, "field 'tvDirectoryidOne'", TextView.class);
    // The view is kept so that unbind can remove its click listener later.
    tvDirectoryidOneView = view;
    // The debouncing listener drops a repeat click that arrives before the next main-thread frame,
    // so a fast double tap cannot open and then close the panel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_directoryid_two, "field 'tvDirectoryidTwo' and method 'onViewClicked'");
    target.tvDirectoryidTwo = Utils.castView(view, R.id.tv_directoryid_two, "field 'tvDirectoryidTwo'", TextView.class);
    tvDirectoryidTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mrvDirectoryOne = Utils.findRequiredViewAsType(source, R.id.mrv_directory_one, "field 'mrvDirectoryOne'", MaxHeightRecyclerView.class);
    target.mrvDirectoryTwo = Utils.findRequiredViewAsType(source, R.id.mrv_directory_two, "field 'mrvDirectoryTwo'", MaxHeightRecyclerView.class);
    // The overlay is bound both as a field and as a click source, in the same way as the two tabs.
    view = Utils.findRequiredView(source, R.id.fl_directory, "field 'flDirectory' and method 'onViewClicked'");
    target.flDirectory = Utils.castView(view, R.id.fl_directory, "field 'flDirectory'", FrameLayout.class);
    flDirectoryView = view;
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
    ShiTingActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, which is what makes the check above fail on a second
    // call.
    this.target = null;

    target.title = null;
    target.gridView = null;
    target.fl_content = null;
    target.fragmentConsultationPtr = null;
    target.tvDirectoryidOne = null;
    target.tvDirectoryidTwo = null;
    target.mrvDirectoryOne = null;
    target.mrvDirectoryTwo = null;
    target.flDirectory = null;

    // The listeners are detached so that the views stop referring to the activity through
    // onViewClicked.
    tvDirectoryidOneView.setOnClickListener(null);
    tvDirectoryidOneView = null;
    tvDirectoryidTwoView.setOnClickListener(null);
    tvDirectoryidTwoView = null;
    flDirectoryView.setOnClickListener(null);
    flDirectoryView = null;
  }
}
