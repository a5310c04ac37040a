/*
 * Finds the title bar, the invoice recycler view and the refresh layout in a root view and stores
 * them in the list activity's fields; unbind nulls them again and may run only once.
 */
package com.zalvetra.classroom.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.customView.TGTitle;

public class InvoiceApplyListActivity_ViewBinding implements Unbinder {
    private InvoiceApplyListActivity target;

    @UiThread
    public InvoiceApplyListActivity_ViewBinding(InvoiceApplyListActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceApplyListActivity_ViewBinding(InvoiceApplyListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class.
        target.tgTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tgTitle'", TGTitle.class);
        target.invoiceRecyclerview = Utils.findRequiredViewAsType(source, R.id.invoice_recyclerview, "field 'invoiceRecyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceApplyListActivity target = this.target;
        // A repeated unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tgTitle = null;
        target.invoiceRecyclerview = null;
        target.refreshLayout = null;
    }
}
