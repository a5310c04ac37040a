/*
 * Binds the three @BindView fields of ApplyRereadListActivity (title, recycler view and content
 * frame) to their views by resource id, and clears them again in unbind.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class ApplyRereadListActivity_ViewBinding implements Unbinder {
  private ApplyRereadListActivity target;

  /**
   * With no root view given, the search for bound views starts at the activity window's decor
   * view.
   */
  @UiThread public ApplyRereadListActivity_ViewBinding(ApplyRereadListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRereadListActivity_ViewBinding(ApplyRereadListActivity target, View source) {
    this.target = target;

    // The required lookup makes a missing view, or one of the wrong type, fail here instead of
    // leaving the field null.
    target.tgTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tgTitle'", TGTitle.class);
    target.answerRecyclerview = Utils.findRequiredViewAsType(source, R.id.answer_recyclerview, "field 'answerRecyclerview'", RecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override @CallSuper public void unbind() {
    ApplyRereadListActivity target = this.target;
    // Calling unbind a second time throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.tgTitle = null;
    target.answerRecyclerview = null;
    target.flContent = null;
  }
}
