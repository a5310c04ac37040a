/*
 * Shows a paged list of invoices for one application record and opens an invoice's detail screen
 * when a row is tapped. initData reads the record id from the intent and calls refresh, and the
 * pull-down and load-more gestures call refresh and loadMore. Both set direct and pageIndex before
 * asking the presenter for a page, and the presenter answers through showInvoiceList or onError.
 * Those callbacks read direct to decide which indicator to finish, and they step pageIndex back
 * when a load-more page fails. A string event posted on the event bus restarts the list from page
 * one.
 */
package com.zalvetra.classroom.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.InvoiceListBean;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.InvoiceListPresenter;
import com.zalvetra.classroom.mvp.view.InvoiceListView;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function:申请发票列表
 */
public class InvoiceListActivity extends BaseMVPActivity<InvoiceListView, InvoiceListPresenter> implements InvoiceListView {

    /**
     * The binding class looks up these three views by id as required views, so each id must exist
     * in the layout with a matching type.
     */
    @BindView(R.id.title)
    TGTitle tgTitle;
    @BindView(R.id.invoice_recyclerview)
    RecyclerView invoiceRecyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter is built over mList itself, so rows change only by editing mList and then
     * calling notifyDataSetChanged; both fields are created in initRecyclerView.
     */
    private CommonAdapter<InvoiceListBean.InfoBean> adapter;
    private List<InvoiceListBean.InfoBean> mList;

    //分页
    private int pageIndex = 1;

    //刷新加载参数
    protected final static int PULL_UP = 1;
    /**
     * The response handler compares direct only against PULL_DOWN, so any other value, PULL_UP
     * included, is handled as load-more.
     */
    protected final static int PULL_DOWN = 2;

    //刷新、加载标记
    private int direct;

    /**
     * Wraps refreshLayout; showNoLoginLayout must return true before refresh or loadMore sends any
     * request.
     */
    private DefaultLayout defaultLayout;

    /**
     * Read once in initData, defaulting to 0 when the extra is absent, and sent with every page
     * request.
     */
    private int mApplyId;//申请记录id

    @Override
    protected InvoiceListPresenter initPresenter() {
        return new InvoiceListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_apply_list;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        tgTitle.setTitle("发票列表");
        tgTitle.setRightText(null);

        //设置默认页面
        defaultLayout = DefaultService.register(refreshLayout);

        initRecyclerView();

        // These listeners only route the gestures; the indicator they start keeps running until
        // showInvoiceList or onError calls one of the finish methods.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    private void initRecyclerView() {
        mList = new ArrayList<>();
        invoiceRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row shows the order id, the amount with a yuan suffix (for example "12.50" becomes
        // "12.50元"), the creation time, a nested list of package names and a status badge.
        adapter = new CommonAdapter<InvoiceListBean.InfoBean>(mContext, R.layout.item_invoice, mList) {

            @Override
            protected void convert(ViewHolder holder, InvoiceListBean.InfoBean infoBean, int position) {
                holder.setText(R.id.tv_order_id, "订单编号：" + infoBean.getOrderId());
                holder.setText(R.id.tv_invoice_amount, infoBean.getOrderPriceString() + "元");
                holder.setText(R.id.tv_invoice_time, infoBean.getCreateTimeString());
                // Every bind builds a new vertical inner adapter over this row's package name
                // list.
                RecyclerView rvOrderName = holder.getView(R.id.rv_order_name);
                rvOrderName.setLayoutManager(new LinearLayoutManager(mContext));
                List<String> arrOrderName = infoBean.getPackageNames();
                CommonAdapter<String> commonAdapter = new CommonAdapter<String>(mContext, R.layout.item_invoice_order_name, arrOrderName) {
                    @Override
                    protected void convert(ViewHolder holder, String s, int position) {
                        holder.setText(R.id.tv_order_name, s);
                    }

                    @Override
                    protected boolean isEnabled(int viewType) {
                        //不给子条目点击事件
                        return false;
                    }
                };
                rvOrderName.setAdapter(commonAdapter);
                // Freezing the inner list makes it ignore touches and scrolling, so taps pass up
                // to the row's own click handling.
                rvOrderName.setLayoutFrozen(true);

                //发票状态
                switch (infoBean.getStatus()) {
                    // Status codes 1 to 7 each choose one badge drawable, and any other code sets
                    // no background in this call.
                    case 1:
                        //已开票
                        holder.setBackgroundRes(R.id.tv_invoice_state, R.drawable.invoice_yikaipiao);
                        break;
                    case 2:
                        //开票中
                        holder.setBackgroundRes(R.id.tv_invoice_state, R.drawable.invoice_kaipiaozhong);
                        break;
                    case 3:
                        //已红冲
                        holder.setBackgroundRes(R.id.tv_invoice_state, R.drawable.invoice_yihongchong);
                        break;
                    case 4:
                        //红冲中
                        holder.setBackgroundRes(R.id.tv_invoice_state, R.drawable.invoice_hongchongzhong);
                        break;
                    case 5:
                        //已作废
                        holder.setBackgroundRes(R.id.tv_invoice_state, R.drawable.invoice_yizuofei);
                        break;
                    case 6:
                        //内部作废
                        holder.setBackgroundRes(R.id.tv_invoice_state, R.drawable.invoice_neibuzuofei);
                        break;
                    case 7:
                        //待确认
                        holder.setBackgroundRes(R.id.tv_invoice_state, R.drawable.invoice_daiqueren);
                        break;
                }
            }
        };

        //监听
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            // position indexes mList directly, which matches the adapter because both use the same
            // list; the detail screen receives the row's table id under "invoice_id".
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("invoice_id", mList.get(position).getTableId());
                readyGo(InvoiceDetailsActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        invoiceRecyclerview.setAdapter(adapter);
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Starts again from page one and marks the request as a pull-down. If showNoLoginLayout
        // returns false, nothing is sent and no indicator is finished here.
        if (defaultLayout.showNoLoginLayout()) {
            // Clearing happens before the response arrives, so the adapter is notified at once to
            // show the emptied list.
            mList.clear();
            adapter.notifyDataSetChanged();
            // direct and pageIndex must be set before the request, because the response handler
            // reads them.
            direct = PULL_DOWN;
            pageIndex = 1;
            p.getInvoiceList(TGConfig.getUserID(), pageIndex, mApplyId);
        }
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // pageIndex is advanced before the request, so after page 1 a load-more asks for page 2; a
        // failed reply then steps it back.
        if (defaultLayout.showNoLoginLayout()) {
            // Set before the call so the response finishes the load-more indicator and not the
            // refresh one.
            direct = PULL_UP;
            pageIndex++;
            p.getInvoiceList(TGConfig.getUserID(), pageIndex, mApplyId);
        }
    }

    @Override
    protected void initListener() {
        // The back arrow behaves like the system back key; the right action does nothing.
        tgTitle.setTitleListener(new TGTitle.TitleListener() {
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
        // Must be read before refresh, since the first request already carries it.
        mApplyId = getIntent().getIntExtra("invoice_apply_id", 0);
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(String flag) {
        // Only "evenbus_tag_refresh" acts. It reloads page one and jumps to the top, which works
        // at once because refresh empties the list synchronously. Other strings are ignored.
        switch (flag) {
            case "evenbus_tag_refresh":
                refresh();
                invoiceRecyclerview.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void showInvoiceList(InvoiceListBean invoiceListBean) {
        // Only the "001" code fills the list; any other code finishes the refresh or load-more
        // indicator, restores the page index and redraws the list.
        if (TextUtils.equals("001", invoiceListBean.getMsgCode())) {
            //请求成功
            if (invoiceListBean.getInfo() != null && invoiceListBean.getInfo().size() > 0) {
                //有数据
                mList.addAll(invoiceListBean.getInfo());
            }
            // Paging ends when the rows held reach the server total. For example, with a total of
            // 25, holding 20 rows keeps loading enabled, and holding 25 tells the layout no more
            // data remains.
            if (direct == PULL_DOWN) {
                if (mList.size() >= invoiceListBean.getTotalCount()) {
                    refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh();
                }
            } else {
                if (mList.size() >= invoiceListBean.getTotalCount()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            // An empty list after a successful reply shows the placeholder message; otherwise the
            // content view is shown.
            if (mList.size() == 0) {
                defaultLayout.showDefaultView("您还没有申请过任何发票");
            } else {
                defaultLayout.showSuccessView();
            }

            adapter.notifyDataSetChanged();
        } else {
            // For a failed reply, a pull-down only ends the refresh as failed. A load-more also
            // undoes the increment from loadMore, so if page 3 fails, pageIndex returns to 2 and
            // the next load asks for 3 again.
            if (direct == PULL_DOWN) {
                refreshLayout.finishRefresh(false);
            } else {
                pageIndex--;
                refreshLayout.finishLoadMore(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * finishFailedPull takes the current index and returns the one to keep, so its result is
     * stored back into pageIndex before the base class handles the message.
     */
    @Override
    public void onError(String errMsg) {
        // A failed list request ends the pull, and a failed load-more asks for the same page again.
        pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
        super.onError(errMsg);
    }
}
