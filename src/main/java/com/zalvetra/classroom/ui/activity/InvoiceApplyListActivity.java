/*
 * Shows the user's invoice applications as a paged list that grows by pull-to-refresh and
 * load-more. refresh and loadMore set direct and pageIndex, then ask the presenter for that page
 * with the user ID. showInvoiceApplyList later appends the reply to mList, which the adapter
 * shares, and uses direct to decide which refresh-layout indicator to finish. The first page is
 * requested from initData, and a matching event-bus tag triggers the same refresh. Tapping a row
 * opens either the invoice list or the application details screen, chosen by the row's status.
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
import com.zalvetra.classroom.bean.InvoiceApplyListBean;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.InvoiceApplyListPresenter;
import com.zalvetra.classroom.mvp.view.InvoiceApplyListView;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceApplyListActivity extends BaseMVPActivity<InvoiceApplyListView, InvoiceApplyListPresenter> implements InvoiceApplyListView {
    @BindView(R.id.title)
    TGTitle tgTitle;
    @BindView(R.id.invoice_recyclerview)
    RecyclerView invoiceRecyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Adapter built over mList itself, so rows follow whatever mList holds after each
     * notifyDataSetChanged.
     */
    private CommonAdapter<InvoiceApplyListBean.InfoBean> adapter;
    private List<InvoiceApplyListBean.InfoBean> mList=new ArrayList<>();
    private DefaultLayout defaultLayout;
    protected static final int PULL_UP = 1;
    protected static final int PULL_DOWN = 2;
    /**
     * Set before each request to PULL_UP or PULL_DOWN so the reply handler knows which indicator
     * to finish; it is 0 until the first refresh.
     */
    private int direct;
    /**
     * 1-based page last requested; refresh resets it to 1 and loadMore raises it by one.
     */
    private int pageIndex=1;
    private int invoiceId;

    @Override
    protected InvoiceApplyListPresenter initPresenter() {
        return new InvoiceApplyListPresenter();
    }

    @Override
    protected void initView() {

        // defaultLayout must exist before any refresh, since refresh and the reply handler both
        // call it.
        defaultLayout = DefaultService.register(refreshLayout);
        initRecyclerView();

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
        invoiceRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        adapter= new CommonAdapter<InvoiceApplyListBean.InfoBean>(mContext, R.layout.item_invoice_apply,mList) {
            @Override
            protected void convert(ViewHolder holder, InvoiceApplyListBean.InfoBean item, int position) {
                // Each row shows the application id, invoice count, amount, type, creation time
                // and title, the first two with fixed text around the value.
                holder.setText(R.id.tv_order_id,"申请编号："+item.getTableId());
                holder.setText(R.id.tv_invoice_count,"包含"+item.getInvoiceCount()+"张发票");
                holder.setText(R.id.tv_invoice_amount,item.getInvoicePriceString());
                holder.setText(R.id.tv_invoice_type,item.getInvoiceTypeString());
                holder.setText(R.id.tv_invoice_time,item.getCreateTimeString());
                holder.setText(R.id.tv_package_name,item.getInvoiceTitle());
                //申请状态 1已开票 2开票中 3待确认 4已驳回
                int status = item.getStatus();
                // Statuses 1 and 2 show the invoice count and 3 and 4 hide it; each of the four
                // also gets its own badge background, while any other status leaves the holder as
                // it was.
                switch (status) {
                    case 1:
                        //已开票
                        holder.setBackgroundRes(R.id.tv_invoice_state, R.drawable.invoice_yikaipiao);
                        holder.setVisible(R.id.tv_invoice_count,true);
                        break;
                    case 2:
                        //开票中
                        holder.setBackgroundRes(R.id.tv_invoice_state, R.drawable.invoice_kaipiaozhong);
                        holder.setVisible(R.id.tv_invoice_count,true);
                        break;
                    case 3:
                        //待确认
                        holder.setBackgroundRes(R.id.tv_invoice_state, R.drawable.invoice_daiqueren);
                        holder.setVisible(R.id.tv_invoice_count,false);
                        break;
                    case 4:
                        //已驳回
                        holder.setBackgroundRes(R.id.tv_invoice_state, R.drawable.invoice_yibohui);
                        holder.setVisible(R.id.tv_invoice_count,false);
                        break;
                    default:
                        break;
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mList directly, which matches the adapter because both use the
                // same list.
                InvoiceApplyListBean.InfoBean infoBean = mList.get(position);
                Bundle bundle = new Bundle();
                // The target screen receives the application's table id under this key.
                bundle.putInt("invoice_apply_id", infoBean.getTableId());
                //申请状态 1已开票 2开票中 3待确认 4已驳回
                int status = infoBean.getStatus();
                // Statuses 1 and 2 open the invoice list and 3 and 4 the application details; any
                // other status opens nothing.
                switch (status) {
                    case 1:
                    case 2:
                        //已开票 开票中
                        readyGo(InvoiceListActivity.class,bundle);
                        break;
                    case 3:
                    case 4:
                        //待确认 已驳回
                        readyGo(InvoiceApplyDetailsActivity.class,bundle);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returns false so a long press is not consumed.
                return false;
            }
        });
        invoiceRecyclerview.setAdapter(adapter);
    }

    private void refresh() {
        // Nothing is cleared or requested unless showNoLoginLayout returns true.
        if (defaultLayout.showNoLoginLayout()) {
            // The list is emptied before the request, so the screen stays empty if that request
            // fails.
            mList.clear();
            adapter.notifyDataSetChanged();
            direct=PULL_DOWN;
            pageIndex=1;
            p.getInvoiceApplyList(TGConfig.getUserID(),pageIndex);
        }
    }
    private void loadMore(){
        if (defaultLayout.showNoLoginLayout()){
            direct=PULL_UP;
            // The page advances before the request is answered; an error reply or a failed request
            // steps it back.
            pageIndex++;
            p.getInvoiceApplyList(TGConfig.getUserID(),pageIndex);
        }

    }
    @Override
    protected void initListener() {
        // Both the back and the right title action simply close the screen.
        tgTitle.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        // refresh dereferences defaultLayout and adapter, so initView must already have run.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(String tag) {
        // A null tag would throw from the string switch; tags other than the one handled are
        // ignored.
        switch (tag) {
            case "evenbus_tag_refresh":
                refresh();
                // After the list is cleared, jumps the view back to the top so the new first page
                // starts in view.
                invoiceRecyclerview.scrollToPosition(0);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_apply_list;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void showInvoiceApplyList(InvoiceApplyListBean bean) {
        // Only msgCode "001" fills the list; any other reply leaves the list unchanged and finishes
        // the refresh or load-more indicator as failed, stepping a load-more's page back.
        if (TextUtils.equals("001", bean.getMsgCode())) {
            // An empty or missing info list adds nothing but still finishes the indicator below.
            if (bean.getInfo() != null && bean.getInfo().size() > 0) {
                mList.addAll(bean.getInfo());
            }
            if (direct==PULL_DOWN) {
                //下拉刷新
                if (mList.size()>=bean.getTotalCount()){
                    refreshLayout.finishRefreshWithNoMoreData();
                }else {
                    refreshLayout.finishRefresh();
                }
            } else {
                //上拉加载
                if (mList.size()>=bean.getTotalCount()){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    refreshLayout.finishLoadMore();
                }
            }
            // An empty result after a successful reply shows the default view with a message
            // instead of the list.
            if (mList.size()==0){
                defaultLayout.showDefaultView("您还没有申请过任何发票");
            }else {
                defaultLayout.showSuccessView();
            }
            adapter.notifyDataSetChanged();

        } else if (direct==PULL_DOWN) {
            refreshLayout.finishRefresh(false);
        } else {
            pageIndex--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onError(String errMsg) {
        // A failed list request ends the pull, and a failed load-more asks for the same page again.
        pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
        super.onError(errMsg);
    }
}
