/*
 * Butter Knife binding for LikeCoursesActivity. The constructor looks up the title, flow layout,
 * recycler view and save button by id under the given root and stores them in the activity's
 * fields. It routes save button clicks through a debouncing listener to target.onClick, and unbind
 * later clears all of this.
 */
package com.zalvetra.classroom.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirovia.flowlibrarylib.FlowLayout;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class LikeCoursesActivity_ViewBinding implements Unbinder {
  private LikeCoursesActivity target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View btnSaveView;

  @UiThread
  public LikeCoursesActivity_ViewBinding(LikeCoursesActivity target) {
    // Binding against the window's decor view means the layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeCoursesActivity_ViewBinding(final LikeCoursesActivity target, View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tgTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tgTitle'", TGTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeCoursesActivity target = this.target;
    // A second unbind throws. The target is nulled first, so the binding no longer reaches the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.recyclerView = null;
    target.btn_save = null;
    target.tgTitle = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
