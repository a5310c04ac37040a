/*
 * Shows the signed-in user's feedback entries as a paged list with pull-to-refresh and load-more,
 * and opens an entry's detail screen when it is tapped. A pull down clears the rows and asks for
 * page 1; a pull up asks for the next page. Each request records its direction in direct, and
 * showFeedbackList later reads it to decide which spinner to finish and whether more pages remain.
 * Tapping a row opens the detail screen for a result, and an OK result from it reloads the list
 * through the same refresh path.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.zalvetra.classroom.bean.FeedbackListResult;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.FeedbackListPresenter;
import com.zalvetra.classroom.mvp.view.FeedbackListView;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见列表
 */
public class FeedbackListActivity extends BaseMVPActivity<FeedbackListView, FeedbackListPresenter> implements FeedbackListView{

    @BindView(R.id.answer_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title)
    TGTitle title;

    /**
     * Gate for every request; it also switches the page between the empty-feedback view and the
     * loaded list.
     */
    private DefaultLayout defaultLayout;
    private CommonAdapter mAdapter;
    /**
     * 1-based number of the page most recently asked for. refresh resets it to 1, loadMore
     * advances it, and failures step it back.
     */
    private int pageIndex = 1;
    /**
     * Direction of the request in flight, set before each request. Only the latest direction is
     * kept.
     */
    private int direct;
    /**
     * The two direction constants only need to differ from each other.
     */
    private static final int PULL_UP = 0x01;
    private static final int PULL_DOWN = 0x02;
    /**
     * Request code for the detail screen; onActivityResult reloads the list only for this code.
     */
    private static final int FEEDBACK_ADD = 10001;

    /**
     * The same list object the adapter renders, so every change must be followed by
     * notifyDataSetChanged.
     */
    List<FeedbackListResult.InfoBean> mList;

    @Override
    protected FeedbackListPresenter initPresenter() {
        return new FeedbackListPresenter();
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected void initView() {
        // Must exist before initRecyclerView, which hands this list to the adapter.
        mList = new ArrayList<>();
        // The returned layout wraps refreshLayout and provides the no-login check and the empty
        // and success views used below.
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


    /**
     * Clears the rows before the request, so the page-1 reply replaces the list instead of being
     * appended to old rows. direct and pageIndex are set first because the reply handler reads
     * them.
     */
    private void refresh() {
        // When showNoLoginLayout returns false, nothing is cleared or requested.
        if (defaultLayout.showNoLoginLayout()) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            direct = PULL_DOWN;
            pageIndex = 1;
            p.getFeedbackList(TGConfig.getUserPhone(),pageIndex);
        }
    }
    /**
     * pageIndex is incremented before the request; a failed request or an error reply steps it
     * back.
     */
    private void loadMore() {
        if (defaultLayout.showNoLoginLayout()) {
            direct = PULL_UP;
            pageIndex++;
            p.getFeedbackList(TGConfig.getUserPhone(), pageIndex);

        }
    }
    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Built over mList itself, so a row's position is its index in mList.
        mAdapter = new CommonAdapter<FeedbackListResult.InfoBean>(mContext, R.layout.item_feedback, mList) {
            @Override
            protected void convert(ViewHolder holder, FeedbackListResult.InfoBean questionsBean, int position) {

                // Type ids 1 to 3 get a label. Any other id sets nothing, so a reused holder keeps
                // the label it showed before.
                switch (questionsBean.getTypeId()){
                    case 1:
                        holder.setText(R.id.tv_feedback_type,"课程建议");
                        break;
                    case 2:
                        holder.setText(R.id.tv_feedback_type,"功能建议");
                        break;
                    case 3:
                        holder.setText(R.id.tv_feedback_type,"卡顿崩溃");
                        break;
                }
                // State 1 gets the waiting text, background and color; state 2 gets the reply text
                // and styling. Other states leave the view as it was.
                switch (questionsBean.getReplyState()) {
                    case 1://等待回复
                        holder.setText(R.id.tv_feedback_state,"等待处理");
                        holder.setBackgroundRes(R.id.tv_feedback_state,R.drawable.bg_feedback_wait);
                        holder.setTextColor(R.id.tv_feedback_state,getResources().getColor(R.color.tg_color1));
                        break;
                    case 2:// 已回复
                        holder.setText(R.id.tv_feedback_state,"查看回复");
                        holder.setBackgroundRes(R.id.tv_feedback_state,R.drawable.bg_feedback_detail);
                        holder.setTextColor(R.id.tv_feedback_state,getResources().getColor(R.color.tg_color8));
                        break;
                }
                holder.setText(R.id.tv_feedback_content,questionsBean.getContent());
                holder.setText(R.id.tv_feedback_time,questionsBean.getUpdateTime());
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Double taps are checked per view id, so a quick repeat tap returns here and the
                // detail screen is not opened twice.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())){
                    return;
                }
                Bundle bundle = new Bundle();
                // The position indexes mList directly, which works because the adapter has no rows
                // other than mList.
                bundle.putInt("TABLE_ID",mList.get(position).getTableId());
                // Started for a result so that onActivityResult can reload the list after the
                // detail screen closes.
                readyGoForResult(FeedbackDetailActivity.class, FEEDBACK_ADD,bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mRecyclerview.setAdapter(mAdapter);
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
        // First load. It relies on initView having already created mAdapter and defaultLayout.
        refresh();
    }

    @OnClick({R.id.btn_back, R.id.btn_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back: //返回键
                onBackPressed();
                break;
            // The right button has no action.
            case R.id.btn_right:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, and non-OK results, leave the list untouched.
        if (resultCode==RESULT_OK && requestCode==FEEDBACK_ADD){
            // autoRefresh fires the OnRefreshListener set in initView, so the reload runs through
            // refresh() from page 1 with the spinner visible.
            refreshLayout.autoRefresh();
        }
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
    public void onEvent(String eventMessage) {

    }

    /**
     * Responses whose msgCode is not "001" add no rows; they finish the refresh or load-more
     * spinner as failed, and a failed load-more steps the page back.
     */
    @Override
    public void showFeedbackList(FeedbackListResult result) {
        // After a pull down the list was emptied first, so these rows become page 1; after a pull
        // up they are appended.
        if (TextUtils.equals("001",result.getMsgCode())) {
            if (result.getInfo() != null && result.getInfo().size() > 0) {
                mList.addAll(result.getInfo());
            }
            if (direct == PULL_DOWN) {
                // Example: totalCount 25, with 20 rows held after the append, keeps further
                // loading open; a page that brings the list to 25 finishes with no more data.
                if (mList.size() >= result.getTotalCount()) {
                    refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh();
                }
            } else {
                if (mList.size() >= result.getTotalCount()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
            // Checked after the append, so the empty view appears only when no pages returned any
            // rows.
            if (mList.size() == 0) {
                defaultLayout.showDefaultView("您还没有反馈！");
            } else {
                defaultLayout.showSuccessView();
            }
            mAdapter.notifyDataSetChanged();
        } else if (direct == PULL_DOWN) {
            refreshLayout.finishRefresh(false);
        } else {
            // Example: loadMore moved 2 to 3, the reply failed, and the page goes back to 2, so
            // the next pull up asks for 3 again.
            pageIndex--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onError(String errMsg) {
        // A failed list request ends the pull, and a failed load-more asks for the same page again.
        pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
        // The page and pull state are settled before the base class handles the message.
        super.onError(errMsg);
    }
}
