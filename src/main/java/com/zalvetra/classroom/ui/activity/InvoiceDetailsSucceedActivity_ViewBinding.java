/*
 * Connects InvoiceDetailsSucceedActivity's annotated fields and its click handler to views looked
 * up by ID, and later disconnects them. The constructor fills every field from a root view. It
 * also attaches a debouncing listener to three views, all routed to onViewClicked, and keeps those
 * views so the listeners can be removed. unbind clears the target first, so a second call throws,
 * then nulls every field and detaches the three listeners.
 */
package com.zalvetra.classroom.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class InvoiceDetailsSucceedActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private InvoiceDetailsSucceedActivity target;

  /**
   * The voucher image view, kept only so unbind can remove its click listener.
   */
  private View view2131231834;

  /**
   * The order-selection row, kept only so unbind can remove its click listener.
   */
  private View view2131231550;

  /**
   * The copy-tracking-number view, kept only so unbind can remove its click listener.
   */
  private View view2131231843;

  /**
   * Uses the window's decor view as the lookup root, so every ID is searched across the whole
   * activity layout.
   */
  @UiThread
  public InvoiceDetailsSucceedActivity_ViewBinding(InvoiceDetailsSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceDetailsSucceedActivity_ViewBinding(final InvoiceDetailsSucceedActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the ID is absent or the view has
    // a different type. Layout IDs and field types must therefore stay in step with the activity.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.tvInvoiceState = Utils.findRequiredViewAsType(source, R.id.tv_invoice_state, "field 'tvInvoiceState'", TextView.class);
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tvInvoiceTitle'", TextView.class);
    target.tvCorporationTax = Utils.findRequiredViewAsType(source, R.id.tv_corporation_tax, "field 'tvCorporationTax'", TextView.class);
    target.llCorporationTax = Utils.findRequiredViewAsType(source, R.id.ll_corporation_tax, "field 'llCorporationTax'", LinearLayout.class);
    // Looked up once and then cast separately, because this view serves both as a field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_company_qualification, "field 'tvCompanyQualification' and method 'onViewClicked'");
    target.tvCompanyQualification = Utils.castView(view, R.id.tv_company_qualification, "field 'tvCompanyQualification'", ImageView.class);
    view2131231834 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCompanyQualification = Utils.findRequiredViewAsType(source, R.id.ll_company_qualification, "field 'llCompanyQualification'", LinearLayout.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.llCompanyAddress = Utils.findRequiredViewAsType(source, R.id.ll_company_address, "field 'llCompanyAddress'", LinearLayout.class);
    target.tvCompanyTel = Utils.findRequiredViewAsType(source, R.id.tv_company_tel, "field 'tvCompanyTel'", TextView.class);
    target.llCompanyTel = Utils.findRequiredViewAsType(source, R.id.ll_company_tel, "field 'llCompanyTel'", LinearLayout.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    target.llBankAccount = Utils.findRequiredViewAsType(source, R.id.ll_bank_account, "field 'llBankAccount'", LinearLayout.class);
    target.tvAddressOrEmail = Utils.findRequiredViewAsType(source, R.id.tv_address_or_email, "field 'tvAddressOrEmail'", TextView.class);
    target.tvMailingAddress = Utils.findRequiredViewAsType(source, R.id.tv_mailing_address, "field 'tvMailingAddress'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvApplyer = Utils.findRequiredViewAsType(source, R.id.tv_applyer, "field 'tvApplyer'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.llRemarks = Utils.findRequiredViewAsType(source, R.id.ll_remarks, "field 'llRemarks'", LinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvExpressCompanies = Utils.findRequiredViewAsType(source, R.id.tv_express_companies, "field 'tvExpressCompanies'", TextView.class);
    target.llExpressCompanies = Utils.findRequiredViewAsType(source, R.id.ll_express_companies, "field 'llExpressCompanies'", LinearLayout.class);
    target.tvExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tvExpressNumber'", TextView.class);
    target.llExpressNumber = Utils.findRequiredViewAsType(source, R.id.ll_express_number, "field 'llExpressNumber'", LinearLayout.class);
    target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
    target.llShouhuiDefault = Utils.findRequiredViewAsType(source, R.id.ll_shouhui_default, "field 'llShouhuiDefault'", LinearLayout.class);
    target.tvInvoiceTypeDescribe = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type_describe, "field 'tvInvoiceTypeDescribe'", TextView.class);
    // This view is bound only for its click handler, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.rl_chose_order, "method 'onViewClicked'");
    view2131231550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_danhao, "method 'onViewClicked'");
    view2131231843 = view;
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
    InvoiceDetailsSucceedActivity target = this.target;
    // Calling unbind a second time fails fast here, instead of nulling already cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the guard even if something below throws.
    this.target = null;

    target.title = null;
    target.tvInvoiceType = null;
    target.tvInvoiceState = null;
    target.tvTitleType = null;
    target.tvInvoiceTitle = null;
    target.tvCorporationTax = null;
    target.llCorporationTax = null;
    target.tvCompanyQualification = null;
    target.llCompanyQualification = null;
    target.tvCompanyAddress = null;
    target.llCompanyAddress = null;
    target.tvCompanyTel = null;
    target.llCompanyTel = null;
    target.tvBank = null;
    target.llBank = null;
    target.tvBankAccount = null;
    target.llBankAccount = null;
    target.tvAddressOrEmail = null;
    target.tvMailingAddress = null;
    target.tvMoney = null;
    target.tvApplyer = null;
    target.tvApplyTime = null;
    target.tvRemarks = null;
    target.llRemarks = null;
    target.tvOrderNum = null;
    target.tvExpressCompanies = null;
    target.llExpressCompanies = null;
    target.tvExpressNumber = null;
    target.llExpressNumber = null;
    target.llLogistics = null;
    target.llShouhuiDefault = null;
    target.tvInvoiceTypeDescribe = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listener classes.
    view2131231834.setOnClickListener(null);
    view2131231834 = null;
    view2131231550.setOnClickListener(null);
    view2131231550 = null;
    view2131231843.setOnClickListener(null);
    view2131231843 = null;
  }
}
