/*
 * Connects an InvoiceDetailsFailedActivity to its layout. The constructor looks up each view by
 * id, stores it in the activity's field, and gives three views debounced click listeners that all
 * call onViewClicked. It keeps its own references to those three views so unbind can remove the
 * listeners later. unbind clears every field it set and works only once, since it drops the
 * activity reference first and throws on a second call.
 */
package com.zalvetra.classroom.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class InvoiceDetailsFailedActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private InvoiceDetailsFailedActivity target;

  /**
   * These three references are held only so unbind can detach the click listeners; rl_chose_order
   * has no activity field, so viewRlChoseOrder is its sole reference.
   */
  private View viewIvCompanyQualificationValue;
  private View viewBtnReapply;
  private View viewRlChoseOrder;

  @UiThread
  public InvoiceDetailsFailedActivity_ViewBinding(InvoiceDetailsFailedActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the activity's
    // content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceDetailsFailedActivity_ViewBinding(final InvoiceDetailsFailedActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // from the layout or the view has another type. A layout change therefore fails at bind time
    // rather than as a later null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvInvoiceTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type_value, "field 'tvInvoiceTypeValue'", TextView.class);
    target.tvTitleTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_title_type_value, "field 'tvTitleTypeValue'", TextView.class);
    target.tvInvoiceTitleValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title_value, "field 'tvInvoiceTitleValue'", TextView.class);
    target.tvCorporationTaxValue = Utils.findRequiredViewAsType(source, R.id.tv_corporation_tax_value, "field 'tvCorporationTaxValue'", TextView.class);
    target.rlCorporationTax = Utils.findRequiredViewAsType(source, R.id.rl_corporation_tax, "field 'rlCorporationTax'", RelativeLayout.class);
    // Found as a plain View first because it serves both as a field and as a click target.
    // castView then checks the type, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_company_qualification_value, "field 'ivCompanyQualificationValue' and method 'onViewClicked'");
    target.ivCompanyQualificationValue = Utils.castView(view, R.id.iv_company_qualification_value, "field 'ivCompanyQualificationValue'", ImageView.class);
    viewIvCompanyQualificationValue = view;
    // ButterKnife's DebouncingOnClickListener disables clicks on all its listeners until the main
    // thread re-enables them. Near-simultaneous taps on several of these views therefore run
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCompanyQualification = Utils.findRequiredViewAsType(source, R.id.rl_company_qualification, "field 'rlCompanyQualification'", RelativeLayout.class);
    target.tvCompanyAddressValue = Utils.findRequiredViewAsType(source, R.id.tv_company_address_value, "field 'tvCompanyAddressValue'", TextView.class);
    target.rlCompanyAddress = Utils.findRequiredViewAsType(source, R.id.rl_company_address, "field 'rlCompanyAddress'", RelativeLayout.class);
    target.tvCompanyTelValue = Utils.findRequiredViewAsType(source, R.id.tv_company_tel_value, "field 'tvCompanyTelValue'", TextView.class);
    target.rlCompanyTel = Utils.findRequiredViewAsType(source, R.id.rl_company_tel, "field 'rlCompanyTel'", RelativeLayout.class);
    target.tvBankValue = Utils.findRequiredViewAsType(source, R.id.tv_bank_value, "field 'tvBankValue'", TextView.class);
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    target.tvBankAccountValue = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_value, "field 'tvBankAccountValue'", TextView.class);
    target.rlBankAccount = Utils.findRequiredViewAsType(source, R.id.rl_bank_account, "field 'rlBankAccount'", RelativeLayout.class);
    target.tvMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'tvMoneyValue'", TextView.class);
    target.tvRemarksValue = Utils.findRequiredViewAsType(source, R.id.tv_remarks_value, "field 'tvRemarksValue'", TextView.class);
    target.rlRemarks = Utils.findRequiredViewAsType(source, R.id.rl_remarks, "field 'rlRemarks'", RelativeLayout.class);
    target.tvEmailoraddressName = Utils.findRequiredViewAsType(source, R.id.tv_emailoraddress_name, "field 'tvEmailoraddressName'", TextView.class);
    target.tvEmailoraddressValue = Utils.findRequiredViewAsType(source, R.id.tv_emailoraddress_value, "field 'tvEmailoraddressValue'", TextView.class);
    target.tvApplyerValue = Utils.findRequiredViewAsType(source, R.id.tv_applyer_value, "field 'tvApplyerValue'", TextView.class);
    target.tvInvoiceStateValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_state_value, "field 'tvInvoiceStateValue'", TextView.class);
    target.tvRejectionReasonValue = Utils.findRequiredViewAsType(source, R.id.tv_rejection_reason_value, "field 'tvRejectionReasonValue'", TextView.class);
    target.rlRejectionReason = Utils.findRequiredViewAsType(source, R.id.rl_rejection_reason, "field 'rlRejectionReason'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reapply, "field 'btnReapply' and method 'onViewClicked'");
    target.btnReapply = Utils.castView(view, R.id.btn_reapply, "field 'btnReapply'", Button.class);
    viewBtnReapply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here, since the activity has no field for this row; the
    // description names just the method for error messages.
    view = Utils.findRequiredView(source, R.id.rl_chose_order, "method 'onViewClicked'");
    viewRlChoseOrder = view;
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
    InvoiceDetailsFailedActivity target = this.target;
    // Checking and nulling target first makes unbind single-use, so a second call throws instead
    // of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity, so any later access to them before
    // rebinding throws a NullPointerException.
    target.title = null;
    target.tvOrderNum = null;
    target.tvInvoiceTypeValue = null;
    target.tvTitleTypeValue = null;
    target.tvInvoiceTitleValue = null;
    target.tvCorporationTaxValue = null;
    target.rlCorporationTax = null;
    target.ivCompanyQualificationValue = null;
    target.rlCompanyQualification = null;
    target.tvCompanyAddressValue = null;
    target.rlCompanyAddress = null;
    target.tvCompanyTelValue = null;
    target.rlCompanyTel = null;
    target.tvBankValue = null;
    target.rlBank = null;
    target.tvBankAccountValue = null;
    target.rlBankAccount = null;
    target.tvMoneyValue = null;
    target.tvRemarksValue = null;
    target.rlRemarks = null;
    target.tvEmailoraddressName = null;
    target.tvEmailoraddressValue = null;
    target.tvApplyerValue = null;
    target.tvInvoiceStateValue = null;
    target.tvRejectionReasonValue = null;
    target.rlRejectionReason = null;
    target.btnReapply = null;

    // The listeners capture the activity through target, so they are removed before the view
    // references are dropped.
    viewIvCompanyQualificationValue.setOnClickListener(null);
    viewIvCompanyQualificationValue = null;
    viewBtnReapply.setOnClickListener(null);
    viewBtnReapply = null;
    viewRlChoseOrder.setOnClickListener(null);
    viewRlChoseOrder = null;
  }
}
