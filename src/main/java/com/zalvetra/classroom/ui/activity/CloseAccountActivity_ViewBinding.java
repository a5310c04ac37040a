/*
 * Binds CloseAccountActivity's annotated fields to views in its layout. It routes clicks on the
 * close and acknowledge buttons to onViewClicked through ButterKnife's DebouncingOnClickListener,
 * which drops repeated clicks that arrive in quick succession. The two clicked views are kept in
 * fields so unbind can detach their listeners. unbind nulls every bound field and works only once.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class CloseAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CloseAccountActivity target;

  private View btnCloseAccountView;

  private View btnIKnowView;

  @UiThread
  public CloseAccountActivity_ViewBinding(CloseAccountActivity target) {
    // Uses the window's decor view as the root, so each id may sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseAccountActivity_ViewBinding(final CloseAccountActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.ckbConfirm = Utils.findRequiredViewAsType(source, R.id.ckb_confirm, "field 'ckbConfirm'", CheckBox.class);
    View view;
    // One lookup serves both the field and the click listener; if the id is missing,
    // findRequiredView throws with this description.
    view = Utils.findRequiredView(source, R.id.btn_close_account, "field 'btnCloseAccount' and method 'onViewClicked'");
    target.btnCloseAccount = Utils.castView(view, R.id.btn_close_account, "field 'btnCloseAccount'", Button.class);
    btnCloseAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", LinearLayout.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    // The acknowledge button gets no field, only a click route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_i_know, "method 'onViewClicked'");
    btnIKnowView = view;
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
    CloseAccountActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ckbConfirm = null;
    target.btnCloseAccount = null;
    target.llApply = null;
    target.llResult = null;

    btnCloseAccountView.setOnClickListener(null);
    btnCloseAccountView = null;
    btnIKnowView.setOnClickListener(null);
    btnIKnowView = null;
  }
}
