/*
 * Connects the annotated fields and click handler of InvoiceHintWindow to views in an inflated
 * layout, and later disconnects them. The constructor looks up each view by id in source, checks
 * its type and stores it in the target's field. It then attaches a debouncing listener to each of
 * the two clickable views, and both listeners route the clicked view to onViewClicked. unbind
 * clears target, every field it set and both listeners, and it may run only once.
 */
package com.zalvetra.classroom.customView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;

public class InvoiceHintWindow_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private InvoiceHintWindow target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View btnApply;

  private View ivClose;

  /**
   * Must run on the UI thread; source is the root view that is searched for every id.
   */
  @UiThread
  public InvoiceHintWindow_ViewBinding(final InvoiceHintWindow target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted description in its message, when the id is not found in
    // source or the view found is not of the expected class.
    target.tvInvoiceTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type_value, "field 'tvInvoiceTypeValue'", TextView.class);
    target.tvTitleTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_title_type_value, "field 'tvTitleTypeValue'", TextView.class);
    target.tvInvoiceTitleValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title_value, "field 'tvInvoiceTitleValue'", TextView.class);
    target.tvCorporationTaxValue = Utils.findRequiredViewAsType(source, R.id.tv_corporation_tax_value, "field 'tvCorporationTaxValue'", TextView.class);
    target.rlCorporationTax = Utils.findRequiredViewAsType(source, R.id.rl_corporation_tax, "field 'rlCorporationTax'", RelativeLayout.class);
    target.ivCompanyQualificationValue = Utils.findRequiredViewAsType(source, R.id.iv_company_qualification_value, "field 'ivCompanyQualificationValue'", ImageView.class);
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
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    target.tvEmailoraddressName = Utils.findRequiredViewAsType(source, R.id.tv_emailoraddress_name, "field 'tvEmailoraddressName'", TextView.class);
    target.tvEmailoraddressValue = Utils.findRequiredViewAsType(source, R.id.tv_emailoraddress_value, "field 'tvEmailoraddressValue'", TextView.class);
    target.rlEmailoraddress = Utils.findRequiredViewAsType(source, R.id.rl_emailoraddress, "field 'rlEmailoraddress'", RelativeLayout.class);
    target.tvRemarksValue = Utils.findRequiredViewAsType(source, R.id.tv_remarks_value, "field 'tvRemarksValue'", TextView.class);
    target.rlRemarks = Utils.findRequiredViewAsType(source, R.id.rl_remarks, "field 'rlRemarks'", RelativeLayout.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    // Both listeners call the same target method, which tells the buttons apart by view id; the
    // debouncing base class drops a second click that arrives right after the first.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    btnApply = view;
    // The anonymous listener captures the final target parameter, so it keeps calling that window
    // until the listener is removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivClose = view;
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
    InvoiceHintWindow target = this.target;
    // The field is read into a local and then nulled before any clearing, so a repeated unbind
    // fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.rlMoney = null;
    target.tvEmailoraddressName = null;
    target.tvEmailoraddressValue = null;
    target.rlEmailoraddress = null;
    target.tvRemarksValue = null;
    target.rlRemarks = null;
    target.tvWarn = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // classes.
    btnApply.setOnClickListener(null);
    btnApply = null;
    ivClose.setOnClickListener(null);
    ivClose = null;
  }
}
