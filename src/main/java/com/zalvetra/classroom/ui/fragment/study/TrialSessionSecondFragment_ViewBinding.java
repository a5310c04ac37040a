/*
 * Binds the fragment's view fields to views looked up by id in the given layout and routes clicks
 * on the two labels and the overlay to onViewClicked. Each lookup throws an exception naming the
 * field when the id is missing or the view has another type. The three clickable views are kept in
 * their own fields so that unbind can remove their listeners after it nulls the fragment's fields.
 */
package com.zalvetra.classroom.ui.fragment.study;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.MaxHeightRecyclerView;
import com.zalvetra.classroom.customView.PtrClassicRefreshLayout;

public class TrialSessionSecondFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private TrialSessionSecondFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View tvDirectoryidOneView;

  private View tvDirectoryidTwoView;

  private View flDirectoryView;

  @UiThread
  public TrialSessionSecondFragment_ViewBinding(final TrialSessionSecondFragment target,
      View source) {
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", RecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.fragmentConsultationPtr = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_ptr, "field 'fragmentConsultationPtr'", PtrClassicRefreshLayout.class);
    // The description string lists both the field and the method, because this view feeds both and
    // appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_directoryid_one, "field 'tvDirectoryidOne' and method 'onViewClicked'");
    target.tvDirectoryidOne = Utils.castView(view, R.id.tv_directoryid_one, "field 'tvDirectoryidOne'", TextView.class);
    tvDirectoryidOneView = view;
    // Butterknife's debouncing listener drops a tap that arrives before the main thread has
    // handled the previous one, so a quick double tap does not toggle a picker twice.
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
    // Both picker lists are bound without click listeners; their row clicks come from the adapters
    // set up in the fragment.
    target.mrvDirectoryOne = Utils.findRequiredViewAsType(source, R.id.mrv_directory_one, "field 'mrvDirectoryOne'", MaxHeightRecyclerView.class);
    target.mrvDirectoryTwo = Utils.findRequiredViewAsType(source, R.id.mrv_directory_two, "field 'mrvDirectoryTwo'", MaxHeightRecyclerView.class);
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
    TrialSessionSecondFragment target = this.target;
    // A second call throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment no longer refers to the views.
    target.gridView = null;
    target.fl_content = null;
    target.fragmentConsultationPtr = null;
    target.tvDirectoryidOne = null;
    target.tvDirectoryidTwo = null;
    target.mrvDirectoryOne = null;
    target.mrvDirectoryTwo = null;
    target.flDirectory = null;

    // Removing the listeners stops these views from calling onViewClicked on the fragment after
    // unbinding.
    tvDirectoryidOneView.setOnClickListener(null);
    tvDirectoryidOneView = null;
    tvDirectoryidTwoView.setOnClickListener(null);
    tvDirectoryidTwoView = null;
    flDirectoryView.setOnClickListener(null);
    flDirectoryView = null;
  }
}
