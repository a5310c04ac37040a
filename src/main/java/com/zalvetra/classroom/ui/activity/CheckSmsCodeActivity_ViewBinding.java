/*
 * Connects CheckSmsCodeActivity's annotated fields and click methods to the views in its layout,
 * and undoes that in unbind. The one-argument constructor binds against the activity's window
 * decor view. The two-argument one looks up each view by id and assigns it to its field. For the
 * clear icon, resend link and next button it also installs a click listener that calls clear,
 * sendAgain or next. These three views are kept in fields so unbind can remove their listeners.
 */
package com.zalvetra.classroom.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class CheckSmsCodeActivity_ViewBinding implements Unbinder {
  private CheckSmsCodeActivity target;

  private View view2131296666;

  private View view2131297592;

  private View view2131296389;

  @UiThread
  public CheckSmsCodeActivity_ViewBinding(CheckSmsCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckSmsCodeActivity_ViewBinding(final CheckSmsCodeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the layout lacks the id.
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clear'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296666 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just accepted, so
    // a rapid double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_again, "field 'tvSendAgain' and method 'sendAgain'");
    target.tvSendAgain = Utils.castView(view, R.id.tv_send_again, "field 'tvSendAgain'", TextView.class);
    view2131297592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckSmsCodeActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMsgCode = null;
    target.ivClear = null;
    target.tvPhoneNumber = null;
    target.tvSendAgain = null;
    target.btnNext = null;
    target.title = null;

    // Listeners are removed so the views no longer reach the activity through these handlers.
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131297592.setOnClickListener(null);
    view2131297592 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
