/*
 * Wires the views of a ProblemAskActivity to its fields and routes clicks on four views to its
 * onClick method, then undoes both in unbind. The constructor looks up each view by id under a
 * root view and assigns the typed ones to the activity's fields. It keeps the four clickable views
 * in its own fields so that unbind can later detach their listeners. Construction must come first,
 * and unbind can run only once, because a second call finds target null and throws.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;

public class ProblemAskActivity_ViewBinding implements Unbinder {
  private ProblemAskActivity target;

  /**
   * These four fields hold the views that get click listeners, including btn_back and btn_right,
   * which have no field on the activity, so unbind can still reach them.
   */
  private View llBelongClassClick;

  private View llQuestionTypeClick;

  private View btnBackClick;

  private View btnRightClick;

  @UiThread
  public ProblemAskActivity_ViewBinding(ProblemAskActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout, which must already be set as content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemAskActivity_ViewBinding(final ProblemAskActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from source, so a layout that lacks any
    // of these ids fails here at bind time rather than later through a null field.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_belong_class, "field 'll_belong_class' and method 'onClick'");
    target.ll_belong_class = Utils.castView(view, R.id.ll_belong_class, "field 'll_belong_class'", LinearLayout.class);
    llBelongClassClick = view;
    // All four listeners forward to the same onClick, which must tell the views apart by id, and
    // each is debounced so a rapid repeat click is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    view = Utils.findRequiredView(source, R.id.ll_question_type, "field 'll_question_type' and method 'onClick'");
    target.ll_question_type = Utils.castView(view, R.id.ll_question_type, "field 'll_question_type'", LinearLayout.class);
    llQuestionTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field tvDirectory is bound to the tv_belong_class view.
    target.tvDirectory = Utils.findRequiredViewAsType(source, R.id.tv_belong_class, "field 'tvDirectory'", TextView.class);
    target.tvProblemType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvProblemType'", TextView.class);
    // Only a listener is attached to btn_back; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onClick'");
    btnRightClick = view;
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
    ProblemAskActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.recycler = null;
    target.ll_belong_class = null;
    target.view_line = null;
    target.ll_question_type = null;
    target.tvDirectory = null;
    target.tvProblemType = null;

    // Removing each listener drops its reference to target, so the views no longer keep the
    // activity reachable.
    llBelongClassClick.setOnClickListener(null);
    llBelongClassClick = null;
    llQuestionTypeClick.setOnClickListener(null);
    llQuestionTypeClick = null;
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    btnRightClick.setOnClickListener(null);
    btnRightClick = null;
  }
}
