/*
 * Binds PersonalActivity's title bar, avatar ImageView and three TextViews from the layout into
 * the activity's fields. It also attaches a debouncing click listener to each of four row views:
 * avatar, nickname, address and change password. All four listeners forward to the activity's
 * single onClick, which tells them apart by view id. The row views are kept in fields only so that
 * unbind can detach their listeners. unbind also clears the activity's view fields and throws if
 * it is called a second time.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  private View view7f090054;

  private View view7f090055;

  private View view7f090051;

  private View view7f090052;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // The decor view is the search root, so the content view must be set first; any missing
    // required view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.activityPersonalHeadIv = Utils.findRequiredViewAsType(source, R.id.activity_personal_head_iv, "field 'activityPersonalHeadIv'", ImageView.class);
    target.activityPersonalNameTv = Utils.findRequiredViewAsType(source, R.id.activity_personal_name_tv, "field 'activityPersonalNameTv'", TextView.class);
    target.activityPersonalAddressTv = Utils.findRequiredViewAsType(source, R.id.activity_personal_address_tv, "field 'activityPersonalAddressTv'", TextView.class);
    target.activityPersonalPhoneTv = Utils.findRequiredViewAsType(source, R.id.activity_personal_phone_tv, "field 'activityPersonalPhoneTv'", TextView.class);
    // The row views are not stored on the activity; only their clicks are bound, and the lookup
    // text names the method for the error message.
    view = Utils.findRequiredView(source, R.id.activity_personal_head_rl, "method 'onClick'");
    view7f090054 = view;
    // The debouncing listener suppresses rapid repeat clicks before target.onClick runs; onClick
    // adds its own per-id double-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_name_rl, "method 'onClick'");
    view7f090055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_adress_rl, "method 'onClick'");
    view7f090051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_personal_changpwd_rl, "method 'onClick'");
    view7f090052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // After the first unbind, target is null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.activityPersonalHeadIv = null;
    target.activityPersonalNameTv = null;
    target.activityPersonalAddressTv = null;
    target.activityPersonalPhoneTv = null;

    // Removing each listener stops the row views from calling into the activity after it has been
    // unbound.
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
    view7f090055.setOnClickListener(null);
    view7f090055 = null;
    view7f090051.setOnClickListener(null);
    view7f090051 = null;
    view7f090052.setOnClickListener(null);
    view7f090052 = null;
  }
}
