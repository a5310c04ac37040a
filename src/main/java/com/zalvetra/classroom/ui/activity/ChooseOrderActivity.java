/*
 * Lets the user pick orders to invoice, or shows the orders already attached to an invoice
 * application when an invoice_apply_id extra is given. refresh and loadMore track a page index and
 * a pull direction, then ask the presenter for one page. showOrderList appends that page to mlist,
 * finishes the refresh layout by direction and total count, and redraws the list. Binding a row
 * redraws its check mark and calls check, which re-totals the selected orders into count, cash and
 * orderIds. confirm returns those three values as the activity result.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.OrderListBean;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.mvp.presenter.ChooseOrdersPresenter;
import com.zalvetra.classroom.mvp.view.ChooseOrdersView;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ChooseOrderActivity extends BaseMVPActivity<ChooseOrdersView, ChooseOrdersPresenter> implements ChooseOrdersView {

    /**
     * Values for direct, which tell showOrderList whether a response belongs to a load-more or to
     * a reload from page one.
     */
    private static final int PULL_UP = 1;
    private static final int PULL_DOWN = 2;
    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.line_bottom)
    View lineBottom; //底部横线
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom; //包含tvorder_money

    private int direct;
    /**
     * Page to request next; it starts at 1 and every refresh resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Rows shown by the adapter: refresh clears it and each successful page is appended, so it
     * holds every page loaded so far.
     */
    private List<OrderListBean.InfoBean> mlist = new ArrayList<>();
    private CommonAdapter<OrderListBean.InfoBean> commonAdapter;

    private DefaultPage defaultPage;

    /**
     * 0 means selection mode; any other value switches to viewing one invoice application's
     * orders.
     */
    private int invoiceApplyId; //已经申请过的发票id

    /**
     * Totals that check recomputes from the checked rows and confirm reads; cash sums invoicable
     * amounts, not order prices.
     */
    private int count;
    private double cash = 0;
    private String orderIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_order;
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
        return false;
    }

    @Override
    protected ChooseOrdersPresenter initPresenter() {
        return new ChooseOrdersPresenter();
    }

    @Override
    protected void initView() {
        invoiceApplyId = getIntent().getIntExtra("invoice_apply_id", 0);
        // In view-only mode nothing can be selected, so the confirm bar and its divider are hidden
        // and the title is replaced.
        if (invoiceApplyId != 0) {
            lineBottom.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            title.setTitle("已选订单");
        }

        // The default page calls back into this activity's refresh, so its own retry reloads from
        // page one.
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                ChooseOrderActivity.this.refresh();
            }
        };
        flContent.addView(defaultPage);

        rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        commonAdapter = new CommonAdapter<OrderListBean.InfoBean>(mContext, R.layout.item_orders, mlist) {
            @Override
            protected void convert(ViewHolder holder, OrderListBean.InfoBean infoBean, int position) {
                RecyclerView rvPackageName = holder.getView(R.id.rv_package_name);
                rvPackageName.setLayoutManager(new LinearLayoutManager(mContext));
                List<String> packageName = infoBean.getPackageName();
                // Each order's package names get their own nested list; its rows report as not
                // enabled, so the inner adapter does not treat them as clickable.
                CommonAdapter<String> adapter = new CommonAdapter<String>(mContext, R.layout.item_order_package_name, packageName) {
                    @Override
                    protected void convert(ViewHolder holder, String s, int position) {
                        holder.setText(R.id.tv_package_name, s);
                    }

                    @Override
                    protected boolean isEnabled(int viewType) {
                        return false;
                    }
                };
                rvPackageName.setAdapter(adapter);
                rvPackageName.setLayoutFrozen(true); //禁止滑动

                holder.setText(R.id.tv_order_id, "订单编号：" + infoBean.getOrderId());
                holder.setText(R.id.tv_order_time, infoBean.getCreateDate());

                // The pattern gives at least one integer digit and exactly two decimals, e.g. 12.5
                // formats as "12.50" and 0 as "0.00".
                DecimalFormat df = new DecimalFormat("#####0.00");

                String realPayAmount = df.format(infoBean.getOrderPrice());
                holder.setText(R.id.tv_order_money, realPayAmount);

                double invoicableAmount = infoBean.getInvoicableAmount();
                String s = df.format(invoicableAmount);
                holder.setText(R.id.tv_usable, "可开票" + s + "元");

                // In view-only mode the check mark is hidden. Otherwise it mirrors the row's
                // checked flag, and check re-totals on every bind, which is how a tap reaches the
                // bottom bar.
                if (invoiceApplyId != 0) {
                    holder.setVisible(R.id.iv_checked, false);
                } else {
                    if (infoBean.isChecked()) {
                        holder.setImageResource(R.id.iv_checked, R.drawable.gouxuan);
                    } else {
                        holder.setImageResource(R.id.iv_checked, R.drawable.weixuan);
                    }
                    check();
                }

            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap flips the row's checked flag and rebinds only that row; the rebind runs
                // convert, which calls check to update the totals.
                mlist.get(position).changCheck();
                commonAdapter.notifyItemChanged(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvOrder.setAdapter(commonAdapter);

        // Pull-down reloads from page one and pull-up fetches the next page; both pass the same
        // login check first.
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
        // The first load goes through refresh, so it gets the same login check and page reset as a
        // pull-down.
        refresh();
    }



    private void refresh() {
        // A false result from showNoLoginLayout skips the request and leaves the list, page index
        // and direction unchanged.
        boolean isLogin = defaultPage.showNoLoginLayout();
        if (isLogin) {
            mlist.clear();
            // The list is emptied and redrawn before the request, so stale rows disappear while
            // page one loads.
            commonAdapter.notifyDataSetChanged();
            direct = PULL_DOWN;
            pageIndex = 1;
            // Orders available to pick come from one presenter call, and the orders of an existing
            // application come from another call keyed by invoiceApplyId.
            if (invoiceApplyId == 0) {
                p.getDingDanListeData(TGConfig.getUserID(), pageIndex);
            } else {
                p.getDingDanListByInvoiceId(TGConfig.getUserID(), invoiceApplyId, pageIndex);
            }
        }
    }

    private void loadMore() {
        boolean isLogin = defaultPage.showNoLoginLayout();
        if (isLogin) {
            direct = PULL_UP;
            // The page is advanced before the request returns; a failed load is rolled back in
            // onError.
            pageIndex++;
            if (invoiceApplyId == 0) {
                p.getDingDanListeData(TGConfig.getUserID(), pageIndex);
            } else {
                p.getDingDanListByInvoiceId(TGConfig.getUserID(), invoiceApplyId, pageIndex);
            }
        }
    }

    @Override
    public void onEvent(String event) {

    }

    @Override
    public void showOrderList(OrderListBean orderListBean) {
        // Any other message code leaves the list untouched and only finishes the refresh indicator.
        if (orderListBean.getMsgCode().equals("001")) {
            List<OrderListBean.InfoBean> info = orderListBean.getInfo();

            if (invoiceApplyId == 0) {
                //设置默认选中
                String orderIdStr = getIntent().getStringExtra("ORDER_IDS");
                if (!TextUtils.isEmpty(orderIdStr) && info != null) {
                    // Each id in the comma-separated ORDER_IDS extra checks the first fetched
                    // order with that id. For example, "12,15" checks orders 12 and 15 if they are
                    // on this page; ids on later pages are matched when those pages arrive.
                    String split[] = orderIdStr.split(",");
                    for (String s : split) {
                        // This loop reads info before the size check below, so info is checked
                        // for null first.
                        for (OrderListBean.InfoBean bean : info) {
                            if (bean.getOrderId().equals(s)) {
                                bean.setChecked(true);
                                break;
                            }
                        }
                    }
                }
            }

            if (info != null && info.size() > 0) {
                mlist.addAll(info);
            }
            // Both branches compare the rows held so far with the server's total. For example, 20
            // of 20 loaded finishes with no more data, while 10 of 20 leaves further pulls
            // possible.
            if (direct == PULL_DOWN) {
                if (mlist.size() >= orderListBean.getTotalCount()) {
                    refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh();
                }
            } else {
                if (mlist.size() >= orderListBean.getTotalCount()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
            // The empty page notifies the adapter before returning, so previously shown rows are
            // cleared.
            if (mlist.size() == 0) {
                commonAdapter.notifyDataSetChanged();
                defaultPage.showBlankLayout("您目前没有符合申请发票的订单");
                return;
            }
            commonAdapter.notifyDataSetChanged();
        } else if (direct == PULL_DOWN) {
            refreshLayout.finishRefresh(false);
        } else {
            pageIndex--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    /**
     * Rebuilds the totals from every row in mlist, not only the visible ones. For example, checked
     * rows A (10.5 invoicable) and B (20) give orderIds "A,B", count 2 and cash 30.5, shown as
     * "30.50". A total of zero or less makes the confirm button unclickable and gives it a
     * different background.
     */
    private void check() {
        StringBuilder sbOrderIds = new StringBuilder();
        count = 0;
        cash = 0;
        for (OrderListBean.InfoBean bean : mlist) {
            if (bean.isChecked()) {
                // The comma goes before every id except the first, so the string has no leading or
                // trailing separator.
                if (sbOrderIds.length() > 0) {
                    sbOrderIds.append(",");
                }
                count++;
                cash += bean.getInvoicableAmount();
                sbOrderIds.append(bean.getOrderId());
            }
        }
        orderIds = sbOrderIds.toString();
        if (cash <= 0) {
            tvConfirm.setClickable(false);
            tvConfirm.setBackgroundColor(Color.parseColor("#fdb48d"));
        } else {
            tvConfirm.setClickable(true);
            tvConfirm.setBackgroundColor(Color.parseColor("#EC7638"));
        }
        tvOrderNum.setText(count + "个订单, 共");

        DecimalFormat decimalFormat = new DecimalFormat("#####0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        String cashStr = decimalFormat.format(cash);

        tvOrderMoney.setText(cashStr);
    }

    private void confirm() {
        // The caller receives count, the comma-joined ids and cash from the last check. setResult
        // runs before onBackPressed so the result is in place when the activity closes.
        Intent intent = new Intent();
        intent.putExtra("ORDER_COUNT", count);
        intent.putExtra("ORDER_IDS", orderIds);
        intent.putExtra("ORDER_MONEY", cash);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    public void onError(String errMsg) {
        // A failed list request ends the pull, and a failed load-more asks for the same page again.
        pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
        // The message is passed on to the base class once the page index has been settled.
        super.onError(errMsg);
    }
}
