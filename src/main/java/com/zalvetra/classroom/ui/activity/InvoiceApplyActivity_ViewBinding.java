/*
 * Binds the views of an InvoiceApplyActivity layout into that activity's fields and sends clicks
 * on nine views to the activity's single onViewClicked handler. The constructor looks up every
 * view under one root view using Butterknife's Utils helpers. Each required lookup fails with an
 * exception naming the field if the view is absent or has the wrong type. Each clickable view is
 * also kept in a private field here so that unbind can later detach its listener. unbind clears
 * the activity's fields and all nine listeners, and only one call is allowed.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class InvoiceApplyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind, where it is set to null; a null value
   * marks the bindings as already cleared.
   */
  private InvoiceApplyActivity target;

  /**
   * Each of these nine fields keeps one view that received a click listener in the constructor, so
   * unbind can remove that listener; all are non-null between construction and unbind.
   */
  private View view7f0901dd;

  private View view7f09009b;

  private View view7f0904d0;

  private View view7f09039a;

  private View view7f0900ae;

  private View view7f0900a9;

  private View view7f090242;

  private View view7f0905bb;

  private View view7f09022f;

  @UiThread
  public InvoiceApplyActivity_ViewBinding(InvoiceApplyActivity target) {
    // Searches the whole window's decor view, so any view in the activity can be found, but the
    // layout must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceApplyActivity_ViewBinding(final InvoiceApplyActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs a click listener, and sometimes also a
    // typed field, before it is stored in its view7f field.
    View view;
    // The quoted description only feeds the error message that is thrown when the view is missing
    // or of the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.rgTitleType = Utils.findRequiredViewAsType(source, R.id.rg_title_type, "field 'rgTitleType'", RadioGroup.class);
    target.rgInvoiceType = Utils.findRequiredViewAsType(source, R.id.rg_invoice_type, "field 'rgInvoiceType'", RadioGroup.class);
    target.etInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'etInvoiceTitle'", EditText.class);
    target.etCorporationTax = Utils.findRequiredViewAsType(source, R.id.et_corporation_tax, "field 'etCorporationTax'", EditText.class);
    target.llCorporationTax = Utils.findRequiredViewAsType(source, R.id.ll_corporation_tax, "field 'llCorporationTax'", LinearLayout.class);
    // Looked up without a type, so these two separator fields stay plain View references.
    target.lineLlCorporationTax = Utils.findRequiredView(source, R.id.line_ll_corporation_tax, "field 'lineLlCorporationTax'");
    // Found untyped first, then cast, so the same instance can both fill the field and get a
    // listener; the description names both the field and the method, so a failure reports both.
    view = Utils.findRequiredView(source, R.id.iv_company_qualification, "field 'ivCompanyQualification' and method 'onViewClicked'");
    target.ivCompanyQualification = Utils.castView(view, R.id.iv_company_qualification, "field 'ivCompanyQualification'", ImageView.class);
    view7f0901dd = view;
    // Butterknife's debouncing listener drops a click that arrives before the previous click's
    // re-enable step has run, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same handler, so the activity must tell the views apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.llCompanyQualification = Utils.findRequiredViewAsType(source, R.id.ll_company_qualification, "field 'llCompanyQualification'", LinearLayout.class);
    target.lineLlCompanyQualification = Utils.findRequiredView(source, R.id.line_ll_company_qualification, "field 'lineLlCompanyQualification'");
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.etCompanyTel = Utils.findRequiredViewAsType(source, R.id.et_company_tel, "field 'etCompanyTel'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.etMailingAddress = Utils.findRequiredViewAsType(source, R.id.et_mailing_address, "field 'etMailingAddress'", EditText.class);
    target.llMailingAddress = Utils.findRequiredViewAsType(source, R.id.ll_mailing_address, "field 'llMailingAddress'", LinearLayout.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_succeed = Utils.findRequiredViewAsType(source, R.id.ll_succeed, "field 'll_succeed'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_company_qualification, "field 'tvCompanyQualification' and method 'onViewClicked'");
    target.tvCompanyQualification = Utils.castView(view, R.id.tv_company_qualification, "field 'tvCompanyQualification'", TextView.class);
    view7f0904d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next six views only get click handling and no activity field; the view7f field is their
    // only reference here.
    view = Utils.findRequiredView(source, R.id.rl_chose_order, "method 'onViewClicked'");
    view7f09039a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jixu, "method 'onViewClicked'");
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fanhui, "method 'onViewClicked'");
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_apply, "method 'onViewClicked'");
    view7f090242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip, "method 'onViewClicked'");
    view7f0905bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tips, "method 'onViewClicked'");
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local and cleared before the rest of the work, so a second unbind call hits the
    // null check and throws instead of clearing twice.
    InvoiceApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding onto its views after unbind.
    target.title = null;
    target.tvOrderNum = null;
    target.rgTitleType = null;
    target.rgInvoiceType = null;
    target.etInvoiceTitle = null;
    target.etCorporationTax = null;
    target.llCorporationTax = null;
    target.lineLlCorporationTax = null;
    target.ivCompanyQualification = null;
    target.llCompanyQualification = null;
    target.lineLlCompanyQualification = null;
    target.etCompanyAddress = null;
    target.etCompanyTel = null;
    target.etBankName = null;
    target.etBankAccount = null;
    target.tvMoney = null;
    target.etEmail = null;
    target.llEmail = null;
    target.etMailingAddress = null;
    target.llMailingAddress = null;
    target.etRemarks = null;
    target.btnApply = null;
    target.ll_succeed = null;
    target.tvCompanyQualification = null;

    // Each anonymous listener holds the activity, so clearing it cuts the path from the view back
    // to the activity and stops later clicks from reaching onViewClicked.
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f090242.setOnClickListener(null);
    view7f090242 = null;
    view7f0905bb.setOnClickListener(null);
    view7f0905bb = null;
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
  }
}
