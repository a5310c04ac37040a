/*
 * Wires a PasswordSettingActivity to its layout. The two-argument constructor finds the two
 * ClearEditText password fields, their two visibility CheckBoxes, the confirm button and the
 * TGTitle, and stores them in the activity's fields. It also routes the button's clicks through a
 * debouncing listener to the activity's onClick. unbind reverses this by clearing those fields and
 * detaching the listener, and it works only once per binding.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.ClearEditText;
import com.zalvetra.classroom.customView.TGTitle;

public class PasswordSettingActivity_ViewBinding implements Unbinder {
  private PasswordSettingActivity target;

  private View view7f0900b9;

  @UiThread
  public PasswordSettingActivity_ViewBinding(PasswordSettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise a required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordSettingActivity_ViewBinding(final PasswordSettingActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    target.cbVisible = Utils.findRequiredViewAsType(source, R.id.cb_visible, "field 'cbVisible'", CheckBox.class);
    target.etPasswordAffirm = Utils.findRequiredViewAsType(source, R.id.et_password_affirm, "field 'etPasswordAffirm'", ClearEditText.class);
    target.cbVisibleAffirm = Utils.findRequiredViewAsType(source, R.id.cb_visible_affirm, "field 'cbVisibleAffirm'", CheckBox.class);
    // Looked up untyped first because the same view is both cast into btnRegisterOk and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_register_ok, "field 'btnRegisterOk' and method 'onClick'");
    target.btnRegisterOk = Utils.castView(view, R.id.btn_register_ok, "field 'btnRegisterOk'", Button.class);
    // Kept here only so unbind can remove the click listener later.
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tgTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tgTitle'", TGTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordSettingActivity target = this.target;
    // target is nulled by the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.cbVisible = null;
    target.etPasswordAffirm = null;
    target.cbVisibleAffirm = null;
    target.btnRegisterOk = null;
    target.tgTitle = null;

    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
  }
}
