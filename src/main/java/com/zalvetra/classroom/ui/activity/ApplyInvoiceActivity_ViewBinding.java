/*
 * Binds ApplyInvoiceActivity's layout to its fields and click handler, and undoes that binding.
 * The constructor looks up each required view by id under a root view, casts it to the field's
 * type and stores it on the activity. Seven views also get a DebouncingOnClickListener that
 * forwards to target.onViewClicked, and those seven are kept in fields here. unbind may run only
 * once; afterwards every bound activity field is null and every listener is detached.
 */
package com.zalvetra.classroom.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class ApplyInvoiceActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private ApplyInvoiceActivity target;

    /**
     * Kept only so unbind can remove the click listeners; four of these views (rl_chose_order,
     * btn_jixu, btn_fanhui, layout_apply) have no field on the activity.
     */
    private View ivCompanyQualificationView;
    private View btnApplyView;
    private View tvCompanyQualificationView;
    private View rlChoseOrderView;
    private View btnJixuView;
    private View btnFanhuiView;
    private View layoutApplyView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content must already be
     * set before binding.
     */
    @UiThread
    public ApplyInvoiceActivity_ViewBinding(ApplyInvoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it; source can be any view that
     * contains all the ids below.
     */
    @UiThread
    public ApplyInvoiceActivity_ViewBinding(final ApplyInvoiceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the description string, if
        // the id is missing under source or the view has another type. A layout change that drops
        // one of these ids therefore fails here, at bind time.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TGTitle.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.rgInvoiceType = Utils.findRequiredViewAsType(source, R.id.rg_invoice_type, "field 'rgInvoiceType'", RadioGroup.class);
        target.etInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'etInvoiceTitle'", EditText.class);
        target.etCorporationTax = Utils.findRequiredViewAsType(source, R.id.et_corporation_tax, "field 'etCorporationTax'", EditText.class);
        target.llCorporationTax = Utils.findRequiredViewAsType(source, R.id.ll_corporation_tax, "field 'llCorporationTax'", LinearLayout.class);
        // The divider lines are bound as plain View, with no cast.
        target.lineLlCorporationTax = Utils.findRequiredView(source, R.id.line_ll_corporation_tax, "field 'lineLlCorporationTax'");
        // Views that are both a field and a click target are found once as View, then cast with
        // castView; the description names both the field and the method, so a failure message
        // shows both.
        View view = Utils.findRequiredView(source, R.id.iv_company_qualification, "field 'ivCompanyQualification' and method 'onViewClicked'");
        target.ivCompanyQualification = Utils.castView(view, R.id.iv_company_qualification, "field 'ivCompanyQualification'", ImageView.class);
        ivCompanyQualificationView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still waiting for its re-enable post, so a quick double tap runs onViewClicked only
        // once. That flag is shared by all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same onViewClicked, which has to tell the views
                // apart by p0.
                target.onViewClicked(p0);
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
        // btn_apply follows the same find, cast, store and listen steps as
        // iv_company_qualification.
        View view1 = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
        target.btnApply = Utils.castView(view1, R.id.btn_apply, "field 'btnApply'", Button.class);
        btnApplyView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_succeed = Utils.findRequiredViewAsType(source, R.id.ll_succeed, "field 'll_succeed'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_company_qualification, "field 'tvCompanyQualification' and method 'onViewClicked'");
        target.tvCompanyQualification = Utils.castView(view2, R.id.tv_company_qualification, "field 'tvCompanyQualification'", TextView.class);
        tvCompanyQualificationView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views are only click targets: each is found with findRequiredView, stored for
        // unbind and given the same forwarding listener, with no activity field.
        View view3 = Utils.findRequiredView(source, R.id.rl_chose_order, "method 'onViewClicked'");
        rlChoseOrderView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.btn_jixu, "method 'onViewClicked'");
        btnJixuView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.btn_fanhui, "method 'onViewClicked'");
        btnFanhuiView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.layout_apply, "method 'onViewClicked'");
        layoutApplyView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears this.target first, so a second unbind finds null and throws instead of
        // nulling the fields again.
        ApplyInvoiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each activity field assigned in the constructor is reset here; a new binding must be
        // added in both places.
        target.title = null;
        target.tvOrderNum = null;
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

        // Removing the listeners drops the references they hold to the activity; then the stored
        // views are released as well.
        ivCompanyQualificationView.setOnClickListener(null);
        ivCompanyQualificationView = null;
        btnApplyView.setOnClickListener(null);
        btnApplyView = null;
        tvCompanyQualificationView.setOnClickListener(null);
        tvCompanyQualificationView = null;
        rlChoseOrderView.setOnClickListener(null);
        rlChoseOrderView = null;
        btnJixuView.setOnClickListener(null);
        btnJixuView = null;
        btnFanhuiView.setOnClickListener(null);
        btnFanhuiView = null;
        layoutApplyView.setOnClickListener(null);
        layoutApplyView = null;
    }
}
