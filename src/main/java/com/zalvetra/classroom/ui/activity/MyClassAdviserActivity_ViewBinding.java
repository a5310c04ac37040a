/*
 * Connects MyClassAdviserActivity to its layout. It finds each view by id under a root view, casts
 * it and stores it in the activity's matching field, and it wires btn_copy's clicks to the
 * activity's onClick. unbind reverses this: it clears every field and the click listener so the
 * activity no longer holds the views. A binding is used once, since a second unbind throws.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class MyClassAdviserActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private MyClassAdviserActivity target;

  /**
   * Kept only so unbind can detach the click listener from the copy button.
   */
  private View btnCopyView;

  /**
   * Uses the window's decor view as the root, so every id must be somewhere in the activity's
   * content.
   */
  @UiThread
  public MyClassAdviserActivity_ViewBinding(MyClassAdviserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassAdviserActivity_ViewBinding(final MyClassAdviserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout change shows up here at bind time.
    target.tgTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tgTitle'", TGTitle.class);
    target.ivTeacherHead = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'ivTeacherHead'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.llRealName = Utils.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.llQQ = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQQ'", LinearLayout.class);
    target.llSendWord = Utils.findRequiredViewAsType(source, R.id.ll_send_word, "field 'llSendWord'", LinearLayout.class);
    target.llPersonalResume = Utils.findRequiredViewAsType(source, R.id.ll_personal_resume, "field 'llPersonalResume'", LinearLayout.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvTeacherRealName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_real_name, "field 'tvTeacherRealName'", TextView.class);
    target.tvTeacherWechat = Utils.findRequiredViewAsType(source, R.id.tv_teacher_wechat, "field 'tvTeacherWechat'", TextView.class);
    target.tvTeacherPhone = Utils.findRequiredViewAsType(source, R.id.tv_teacher_phone, "field 'tvTeacherPhone'", TextView.class);
    target.tvTeacherEmail = Utils.findRequiredViewAsType(source, R.id.tv_teacher_email, "field 'tvTeacherEmail'", TextView.class);
    target.tvTeacherQQ = Utils.findRequiredViewAsType(source, R.id.tv_teacher_qq, "field 'tvTeacherQQ'", TextView.class);
    // The button is looked up once and used for both the field and the click binding; the
    // description names both in case it is missing.
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onClick'");
    target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", Button.class);
    btnCopyView = view;
    // DebouncingOnClickListener ignores further clicks until the one already being handled has
    // finished, so a fast double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSendWord = Utils.findRequiredViewAsType(source, R.id.tv_send_word, "field 'tvSendWord'", TextView.class);
    target.tvTeacherResume = Utils.findRequiredViewAsType(source, R.id.tv_teacher_resume, "field 'tvTeacherResume'", TextView.class);
    target.fl_content = Utils.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.tv_complaint_tel = Utils.findRequiredViewAsType(source, R.id.tv_complaint_tel, "field 'tv_complaint_tel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassAdviserActivity target = this.target;
    // Throws on a second call because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tgTitle = null;
    target.ivTeacherHead = null;
    target.tvTeacherName = null;
    target.llRealName = null;
    target.llWechat = null;
    target.llPhone = null;
    target.llEmail = null;
    target.llQQ = null;
    target.llSendWord = null;
    target.llPersonalResume = null;
    target.ivSex = null;
    target.tvTeacherRealName = null;
    target.tvTeacherWechat = null;
    target.tvTeacherPhone = null;
    target.tvTeacherEmail = null;
    target.tvTeacherQQ = null;
    target.btnCopy = null;
    target.tvSendWord = null;
    target.tvTeacherResume = null;
    target.fl_content = null;
    target.tv_complaint_tel = null;

    // Removing the listener drops the reference back to the activity that the anonymous listener
    // holds.
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
  }
}
