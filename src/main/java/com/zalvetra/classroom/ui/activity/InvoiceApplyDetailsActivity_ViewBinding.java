/*
 * Looks up each view of the invoice application details screen in a root view and stores it in the
 * matching field of the given activity. It then hooks the company qualification image and the
 * choose-order row to the activity's single onViewClicked handler. The binding keeps the activity
 * and the two clickable views so that unbind can later null every stored field and detach both
 * listeners. unbind may run only once per binding, and the lookups assume the screen's layout is
 * already inflated into the root view.
 */
package com.zalvetra.classroom.ui.activity;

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
import com.zalvetra.classroom.customView.TGTitle;

public class InvoiceApplyDetailsActivity_ViewBinding implements Unbinder {
    private InvoiceApplyDetailsActivity target;
    /**
     * Kept only so unbind can detach the click listener from the company qualification image; the
     * image itself is also stored on the activity.
     */
    private View viewCompanyQualification;
    /**
     * Kept only so unbind can detach the click listener from the choose-order row, which has no
     * field on the activity.
     */
    private View viewChoseOrder;

    @UiThread
    public InvoiceApplyDetailsActivity_ViewBinding(InvoiceApplyDetailsActivity target) {
        // Uses the window's decor view as the search root, so it must run after the activity's
        // content view is set, otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceApplyDetailsActivity_ViewBinding(final InvoiceApplyDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source or the view is not of the
        // named class; the quoted text names the field in that error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvInvoiceTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type_value, "field 'tvInvoiceTypeValue'", TextView.class);
        target.tvTitleTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_title_type_value, "field 'tvTitleTypeValue'", TextView.class);
        target.tvInvoiceTitleValue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title_value, "field 'tvInvoiceTitleValue'", TextView.class);
        target.tvCorporationTaxValue = Utils.findRequiredViewAsType(source, R.id.tv_corporation_tax_value, "field 'tvCorporationTaxValue'", TextView.class);
        target.rlCorporationTax = Utils.findRequiredViewAsType(source, R.id.rl_corporation_tax, "field 'rlCorporationTax'", RelativeLayout.class);
        // The image is fetched as a plain View first, so the same object can be cast into the
        // field, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_company_qualification_value, "field 'ivCompanyQualificationValue' and method 'onViewClicked'");
        target.ivCompanyQualificationValue = Utils.castView(view, R.id.iv_company_qualification_value, "field 'ivCompanyQualificationValue'", ImageView.class);
        viewCompanyQualification = view;
        // The debouncing listener ignores further taps until its re-enable step has run on the
        // main thread, which stops a quick double tap from calling the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the tapped view on, so the shared handler can tell the image from the
                // choose-order row by its id.
                target.onViewClicked(v);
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
        // The choose-order row is bound only for its click; the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.rl_chose_order, "method 'onViewClicked'");
        viewChoseOrder = view;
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
        InvoiceApplyDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references once the screen is torn
        // down.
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

        // Detaching the listeners releases the anonymous listeners, which hold the activity
        // through the captured target.
        viewCompanyQualification.setOnClickListener(null);
        viewCompanyQualification = null;
        viewChoseOrder.setOnClickListener(null);
        viewChoseOrder = null;
    }
}
