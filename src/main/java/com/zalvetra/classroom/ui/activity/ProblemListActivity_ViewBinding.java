/*
 * Binds the RecyclerView and the right button of a ProblemListActivity and routes clicks on
 * btn_right and btn_back to its onClick, which switches on the view id. The clicked views are kept
 * here so that unbind can remove their listeners after clearing the activity's fields. unbind
 * throws if it is called a second time.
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

import com.zalvetra.classroom.R;

public class ProblemListActivity_ViewBinding implements Unbinder {
  private ProblemListActivity target;

  private View btnRightClick;

  private View btnBackClick;

  @UiThread
  public ProblemListActivity_ViewBinding(ProblemListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemListActivity_ViewBinding(final ProblemListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.answer_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // btn_right is both a field and a click source, so the same view is cast into the activity's
    // field and kept in btnRightClick.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onClick'");
    target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", TextView.class);
    btnRightClick = view;
    // Both listeners are debounced, so a click that arrives before an earlier click has been
    // handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_back has no field on the activity; only this binding holds a reference to it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackClick = view;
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
    ProblemListActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.btn_right = null;

    btnRightClick.setOnClickListener(null);
    btnRightClick = null;
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
  }
}
