package com.zalvetra.classroom.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.InvoiceDetailsBean;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.InvoiceDetailsPresenter;
import com.zalvetra.classroom.mvp.view.InvoiceDetailsView;

/**
 * Loads one invoice (extra "invoice_id") and hands it to the screen for its state, then finishes.
 * The states are those of InvoiceListActivity (1 issued, 2 being issued, 3 red-reversed, 4 being
 * red-reversed, 5 void, 6 voided internally, 7 to be confirmed): 6 goes to
 * InvoiceDetailsFailedActivity, which shows it as refused with its reason and a re-apply button;
 * every other state goes to InvoiceDetailsSucceedActivity (which itself shows 5 as withdrawn). Both get the loaded bean as "invoice_details" and the id as
 * "invoice_id", so they do not load it again.
 */
public class InvoiceDetailsActivity extends BaseMVPActivity<InvoiceDetailsView, InvoiceDetailsPresenter> implements InvoiceDetailsView {

    /** The state InvoiceDetailsFailedActivity shows as refused; see its showInvoiceContent. */
    private static final int STATUS_REJECTED = 6;

    private TGTitle title;
    private View flContent;
    private DefaultLayout defaultLayout;
    private int invoiceId;

    @Override
    protected InvoiceDetailsPresenter initPresenter() {
        return new InvoiceDetailsPresenter();
    }

    @Override
    protected void preInit() {
        // A missing extra gives 0, which is still requested.
        invoiceId = getIntent().getIntExtra("invoice_id", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_details;
    }

    @Override
    protected void initView() {
        title = (TGTitle) findViewById(R.id.title);
        flContent = findViewById(R.id.fl_content);
        defaultLayout = DefaultService.register(flContent);
    }

    @Override
    protected void initListener() {
        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {
            }
        });
    }

    @Override
    protected void initData() {
        // The invoice is requested only when showNoLoginLayout returns true.
        if (defaultLayout.showNoLoginLayout()) {
            p.getInvoiceDetails(invoiceId);
        }
    }

    @Override
    public void showInvoiceDetails(InvoiceDetailsBean invoiceDetailsBean) {
        // A failure, or a success with no info, shows the server's message or a fallback and stays
        // on this screen without forwarding.
        if (!TextUtils.equals("001", invoiceDetailsBean.getMsgCode()) || invoiceDetailsBean.getInfo() == null) {
            String msg = invoiceDetailsBean.getErrMsg();
            defaultLayout.showDefaultView(TextUtils.isEmpty(msg) ? "暂无发票信息" : msg);
            return;
        }
        int status = invoiceDetailsBean.getInfo().getStatus();
        Bundle bundle = new Bundle();
        // The whole bean is passed on, so at runtime it and everything it holds must be
        // serializable into the Bundle.
        bundle.putSerializable("invoice_details", invoiceDetailsBean);
        bundle.putInt("invoice_id", invoiceId);
        if (status == STATUS_REJECTED) {
            readyGo(InvoiceDetailsFailedActivity.class, bundle);
        } else {
            readyGo(InvoiceDetailsSucceedActivity.class, bundle);
        }
        // Finishes after starting the target, so back from the detail screen skips this loading
        // screen.
        finish();
    }

    @Override
    public void onError(String errMsg) {
        super.onError(errMsg);
        // After the base handling, the error text replaces the content. Nothing retries, so the
        // user has to reopen the screen.
        defaultLayout.showDefaultView("加载失败，请稍后重试");
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onEvent(String event) {
    }
}
