/*
 * Connects ChangePasswordActivity's view fields to views looked up by id under a root view, and
 * sends clicks on the confirm button to its onViewClicked. The one-argument constructor uses the
 * activity window's decor view as the root. unbind undoes all of this: it drops the target, nulls
 * each bound field and removes the click listener, and a second call throws.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * The button view is kept here so unbind can remove its click listener after the target's fields
   * have been nulled.
   */
  private View btnOkView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.etPasswordOld = Utils.findRequiredViewAsType(source, R.id.et_password_old, "field 'etPasswordOld'", EditText.class);
    target.cbVisibleOld = Utils.findRequiredViewAsType(source, R.id.cb_visible_old, "field 'cbVisibleOld'", CheckBox.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbVisible = Utils.findRequiredViewAsType(source, R.id.cb_visible, "field 'cbVisible'", CheckBox.class);
    target.etPasswordAffirm = Utils.findRequiredViewAsType(source, R.id.et_password_affirm, "field 'etPasswordAffirm'", EditText.class);
    target.cbVisibleAffirm = Utils.findRequiredViewAsType(source, R.id.cb_visible_affirm, "field 'cbVisibleAffirm'", CheckBox.class);
    // The description string names both the field and the handler, so an error raised by this
    // lookup points at both uses of btn_ok.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // The debouncing listener from the library drops rapid repeated clicks before they reach
    // doClick.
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
    ChangePasswordActivity target = this.target;
    // target doubles as the bound/unbound flag: it is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above rejects any later call.
    this.target = null;

    target.title = null;
    target.etPasswordOld = null;
    target.cbVisibleOld = null;
    target.etPassword = null;
    target.cbVisible = null;
    target.etPasswordAffirm = null;
    target.cbVisibleAffirm = null;
    target.btnOk = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
