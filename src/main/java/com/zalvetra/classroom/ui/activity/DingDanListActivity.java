/*
 * Shows the signed-in user's orders as a paged list with pull-to-refresh and load-more, and lets
 * each row open a purchase page or cancel its order. refresh and loadMore set direct and
 * pageIndex, then ask the presenter for a page. The presenter answers through showDingDanList,
 * which appends to datas (the same list the adapter renders) and ends the matching pull animation.
 * Cancelling goes through a confirmation dialog to the presenter, and showCancelOrder reloads from
 * page one when the reply code is "001". A posted "evenbus_tag_refresh" EventBus string also
 * reloads from page one.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.zalvetra.classroom.adapter.DingdanAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.DingDanInfo;
import com.zalvetra.classroom.customView.CustomDialog;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.DingDanPresenter;
import com.zalvetra.classroom.mvp.view.DingDanView;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DingDanListActivity extends BaseMVPActivity<DingDanView, DingDanPresenter> implements DingDanView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    private DefaultLayout defaultLayout;
    /**
     * One-based page number sent with each list request; refresh resets it to 1 and loadMore
     * advances it.
     */
    private int pageIndex = 1;

    private DingdanAdapter adapter;
    /**
     * Shared by reference with the adapter, so every change to it must be followed by
     * notifyDataSetChanged for the rows on screen to update.
     */
    private ArrayList<DingDanInfo.InfoBean> datas = null;

    protected static final int PULL_UP = 1;//上拉加载
    protected static final int PULL_DOWN = 2;//下拉刷新
    /**
     * Holds PULL_DOWN or PULL_UP for the request in flight, so showDingDanList knows whether to
     * end the refresh or the load-more animation.
     */
    private int direct;

    @Override
    protected DingDanPresenter initPresenter() {
        return new DingDanPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dingdan_list;
    }

    @Override
    protected void preInit() {

    }


    protected void initView() {
        // defaultLayout wraps the refresh layout and switches it between the list and the empty or
        // no-login views that refresh, loadMore and showDingDanList rely on.
        defaultLayout= DefaultService.register(refreshLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        datas = new ArrayList<>();
        adapter = new DingdanAdapter(mContext, datas);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new DingdanAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onPayClick(View view, int position) {
                // Tapping the pay button and tapping the row both open HtmlBuyActivity with the
                // user table ID and the order ID and order state of the tapped row.
                DingDanInfo.InfoBean bean = datas.get(position);
                Intent intent = new Intent(mContext, HtmlBuyActivity.class);
                intent.putExtra("web_uid", TGConfig.getUserTableId());
                intent.putExtra("web_orderid", bean.getOrderId());
                intent.putExtra("web_status", bean.getState());
                startActivity(intent);

            }

            @Override
            public void onCancleClick(View view, final int position) {
                // The row is captured when the button is tapped, so the order ID sent on OK stays
                // the one the user picked even if the list reloads while the dialog is open.
                final DingDanInfo.InfoBean item = datas.get(position);
                new CustomDialog.Builder(mContext, 2).setBody("确定取消订单").setOKText("确定").setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The outcome arrives in showCancelOrder, which reloads the list when the
                        // reply code matches.
                        p.cancelOrder(item.getOrderId());
                        dialog.dismiss();
                    }
                }).setCancleText("取消").creatDialog().show();

            }

            @Override
            public void onItemClick(View view, int position) {
                DingDanInfo.InfoBean bean = datas.get(position);
                Intent intent = new Intent(mContext, HtmlBuyActivity.class);
                intent.putExtra("web_uid", TGConfig.getUserTableId());
                intent.putExtra("web_orderid", bean.getOrderId());
                intent.putExtra("web_status", bean.getState());
                startActivity(intent);
            }
        });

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


    private void refresh() {
        // The reload only runs when showNoLoginLayout returns true; otherwise the rows and page
        // number are left untouched.
        if (defaultLayout.showNoLoginLayout()) {
            // The old rows are dropped before the request because showDingDanList only appends, so
            // a page-one reply would otherwise land after the stale rows.
            datas.clear();
            adapter.notifyDataSetChanged();
            direct  = PULL_DOWN;
            pageIndex = 1;
            p.getDingDanListeData(TGConfig.getUserID(), pageIndex);
        }
    }

    private void loadMore() {
        if (defaultLayout.showNoLoginLayout()) {
            direct = PULL_UP;
            // pageIndex is incremented before the request; onError steps it back if the load-more
            // fails.
            pageIndex++;
            p.getDingDanListeData(TGConfig.getUserID(), pageIndex);
        }
    }

    @Override
    protected void initListener() {
        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onRight() {

            }

            @Override
            public void onBack() {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        // The first page is loaded through refresh, so direct is already PULL_DOWN when the first
        // reply arrives.
        refresh();
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Only this exact string triggers a reload and any other posted string is ignored;
        // delivery on the main thread matters because refresh touches the adapter and views.
        if (msg.equals("evenbus_tag_refresh")) {
            refresh();
        }

    }

    @Override
    public void showDingDanList(DingDanInfo info) {
        // A null or empty info list adds nothing, but the code below still ends the pull and
        // updates the empty view.
        if (info.getInfo() != null && info.getInfo().size() > 0) {
            datas.addAll(info.getInfo());
        }
        if (direct == PULL_DOWN){
            // The list counts as complete once the rows held reach the server's total: with a
            // total of 25 and 10 rows per page, the third page brings datas to 25 and the footer
            // switches to no more data.
            if (datas.size() >=info.getTotalCount()){//设置完成状态
                refreshLayout.finishRefreshWithNoMoreData();
            }else {
                refreshLayout.finishRefresh();
            }
        }else {
            if (datas.size() >=info.getTotalCount()){//设置完成状态
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                refreshLayout.finishLoadMore();
            }
        }
        // An empty first page ends here with the no-orders message instead of the list.
        if (datas.size() == 0) {
            defaultLayout.showDefaultView("还没有提交订单哦!");
        } else {
            defaultLayout.showSuccessView();
        }
        adapter.notifyDataSetChanged();
        recyclerview.setVisibility(View.VISIBLE);
    }

    /**
     * 取消订单
     */
    @Override
    public void showCancelOrder(BaseResult bean) {
        // Any code other than "001" leaves the list as it is.
        if (TextUtils.equals("001", bean.getMsgCode())) {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // The null check covers an activity destroyed before initView created the adapter.
            adapter.cancelAllTimers();
        }
    }

    @Override
    public void onError(String errMsg) {
        // A failed list request ends the pull, and a failed load-more asks for the same page again.
        pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
        super.onError(errMsg);
    }
}
