/*
 * Binds SetNewPasswordActivity's views and sends their clicks to it. The constructor looks up two
 * EditText fields, two ImageView fields and one Button in the source view and stores them on the
 * activity. Clicks on the three clickable views all go to the activity's single onClick method.
 * unbind reverses this by clearing the activity's fields and detaching the listeners, and it may
 * run only once per binding.
 */
package com.zalvetra.classroom.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;

public class SetNewPasswordActivity_ViewBinding implements Unbinder {
  private SetNewPasswordActivity target;

  /**
   * The clickable views are also kept here, so unbind can still remove their listeners after the
   * activity's own references are set to null.
   */
  private View ivClearPasswordBound;

  private View ivClearPasswordAffirmBound;

  private View btnOkBound;

  @UiThread
  public SetNewPasswordActivity_ViewBinding(SetNewPasswordActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must be set
    // before this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNewPasswordActivity_ViewBinding(final SetNewPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClearPassword' and method 'onClick'");
    target.ivClearPassword = Utils.castView(view, R.id.iv_close, "field 'ivClearPassword'", ImageView.class);
    ivClearPasswordBound = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPasswordAffirm = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etPasswordAffirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_common_question, "field 'ivClearPasswordAffirm' and method 'onClick'");
    target.ivClearPasswordAffirm = Utils.castView(view, R.id.iv_common_question, "field 'ivClearPasswordAffirm'", ImageView.class);
    ivClearPasswordAffirmBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ranking, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ranking, "field 'btnOk'", Button.class);
    btnOkBound = view;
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
    SetNewPasswordActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.ivClearPassword = null;
    target.etPasswordAffirm = null;
    target.ivClearPasswordAffirm = null;
    target.btnOk = null;

    ivClearPasswordBound.setOnClickListener(null);
    ivClearPasswordBound = null;
    ivClearPasswordAffirmBound.setOnClickListener(null);
    ivClearPasswordAffirmBound = null;
    btnOkBound.setOnClickListener(null);
    btnOkBound = null;
  }
}
