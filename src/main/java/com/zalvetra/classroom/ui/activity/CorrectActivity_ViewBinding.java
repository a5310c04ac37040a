/*
 * Attaches CorrectActivity's annotated fields to views under a root view. It sends clicks on the
 * four range checkboxes and the submit text to the activity's onClick, each through a
 * DebouncingOnClickListener that drops clicks arriving in quick succession. The clicked views are
 * held in their own fields so unbind can remove the listeners after the activity's references are
 * gone. unbind clears the target, nulls every bound field and detaches all five listeners, and it
 * can run only once.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

/**
 * 题目纠错
 */
public class CorrectActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private CorrectActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those fields before it removes the
   * listeners.
   */
  private View ckbOption1View;

  private View ckbOption2View;

  private View ckbOption3View;

  private View ckbOption4View;

  private View tvCorrectTijiaoView;

  @UiThread
  public CorrectActivity_ViewBinding(CorrectActivity target) {
    // Searches the whole decor view, so each id may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorrectActivity_ViewBinding(final CorrectActivity target, View source) {
    this.target = target;

    target.tgTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tgTitle'", TGTitle.class);
    View view;
    // Each checkbox is looked up once and used both as the typed field and as a click source;
    // castView checks that the view is a CheckBox.
    view = Utils.findRequiredView(source, R.id.ckb_option1, "field 'ckb_option1' and method 'onClick'");
    target.ckb_option1 = Utils.castView(view, R.id.ckb_option1, "field 'ckb_option1'", CheckBox.class);
    ckbOption1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ckb_option2, "field 'ckb_option2' and method 'onClick'");
    target.ckb_option2 = Utils.castView(view, R.id.ckb_option2, "field 'ckb_option2'", CheckBox.class);
    ckbOption2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ckb_option3, "field 'ckb_option3' and method 'onClick'");
    target.ckb_option3 = Utils.castView(view, R.id.ckb_option3, "field 'ckb_option3'", CheckBox.class);
    ckbOption3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ckb_option4, "field 'ckb_option4' and method 'onClick'");
    target.ckb_option4 = Utils.castView(view, R.id.ckb_option4, "field 'ckb_option4'", CheckBox.class);
    ckbOption4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field, counter and content layout get no listener here; the activity attaches its
    // own text watcher.
    target.et_correct_content = Utils.findRequiredViewAsType(source, R.id.et_correct_content, "field 'et_correct_content'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_correct_tijiao, "field 'tv_correct_tijiao' and method 'onClick'");
    target.tv_correct_tijiao = Utils.castView(view, R.id.tv_correct_tijiao, "field 'tv_correct_tijiao'", TextView.class);
    tvCorrectTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectActivity target = this.target;
    // Throws on a second call rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tgTitle = null;
    target.ckb_option1 = null;
    target.ckb_option2 = null;
    target.ckb_option3 = null;
    target.ckb_option4 = null;
    target.et_correct_content = null;
    target.tv_num = null;
    target.tv_correct_tijiao = null;
    target.rl_content = null;

    // Listeners are removed through the saved views, because the activity's fields were just set
    // to null.
    ckbOption1View.setOnClickListener(null);
    ckbOption1View = null;
    ckbOption2View.setOnClickListener(null);
    ckbOption2View = null;
    ckbOption3View.setOnClickListener(null);
    ckbOption3View = null;
    ckbOption4View.setOnClickListener(null);
    ckbOption4View = null;
    tvCorrectTijiaoView.setOnClickListener(null);
    tvCorrectTijiaoView = null;
  }
}
