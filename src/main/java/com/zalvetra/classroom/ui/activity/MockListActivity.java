/*
 * Shows a paged list of mock papers for the directory held in TGConfig, and lets the user open a
 * paper or switch directory. initView builds an adapter over mList and wires pull-down to refresh
 * and pull-up to loadMore. Both set direct and pageIndex, then ask the presenter p for a page, but
 * only when defaultLayout.showNoLoginLayout() returns true. The reply comes back through
 * showMockList, which appends to mList and uses direct to pick which pull animation to finish,
 * while onError closes a failed pull. Tapping a row opens MockDetailActivity with that paper's
 * fields; tapping the title opens ChooseInterestActivity, and a RESULT_OK reply reloads from page
 * 1.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.customzedAdpter.AddibleLabelBean;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.MockListResult;
import com.zalvetra.classroom.customView.RatingBar;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.MockListPresenter;
import com.zalvetra.classroom.mvp.view.MockListView;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MockListActivity extends BaseMVPActivity<MockListView, MockListPresenter> implements MockListView {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.mock_recyclerview)
    RecyclerView mockRecyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Request code used when the title opens ChooseInterestActivity; onActivityResult reloads the
     * list only for this code.
     */
    public static final int CHOOSE_INTEREST = 10000;
    /**
     * Values stored in direct: PULL_UP marks a load-more request and PULL_DOWN a refresh, and
     * showMockList branches on them when a reply arrives.
     */
    protected static final int PULL_UP = 1;
    protected static final int PULL_DOWN = 2;
    private int direct;//区分上拉还是下拉

    /**
     * Page number of the last request, starting at 1; refresh resets it to 1 and loadMore adds one
     * before sending.
     */
    private int pageIndex = 1;
    /**
     * Rows shown by the adapter, accumulated across pages; showMockList only appends to it, so
     * refresh must clear it first.
     */
    private List<MockListResult.InfoBean> mList;
    private CommonAdapter<MockListResult.InfoBean> adapter;
    private ArrayList<AddibleLabelBean> allTagInfos = new ArrayList<>();
    /**
     * State-page wrapper registered over refreshLayout in initView; it gates every request and
     * switches between the empty-message view and the content view.
     */
    private DefaultLayout defaultLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mock_list;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected MockListPresenter initPresenter() {
        return new MockListPresenter();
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
    protected void initView() {
        // defaultLayout must exist before the first refresh, because refresh and loadMore both
        // call it.
        defaultLayout = DefaultService.register(refreshLayout);
        mList = new ArrayList<>();
        mockRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row shows the paper name, its time string and its time limit in minutes; a limit of
        // 120, for example, reads as 考试时长：120分钟 (exam length: 120 minutes).
        adapter = new CommonAdapter<MockListResult.InfoBean>(mContext, R.layout.item_mock_list, mList) {
            @Override
            protected void convert(ViewHolder holder, MockListResult.InfoBean infoBean, int position) {
                holder.setText(R.id.tv_name, infoBean.getPaperName());
                holder.setText(R.id.tv_time, "活动时间：" + infoBean.getTimeString());
                holder.setText(R.id.tv_duration, "考试时长：" + infoBean.getTimeLimit() + "分钟");
                // A buttonStatus of 1 gets the enter label (进入模考) with tg_color8 and bg_btn_mock1;
                // any other value, 0 included, gets the view label (查看模考) with tg_color1 and
                // bg_btn_mock2.
                if (infoBean.getButtonStatus() == 1) {
                    holder.setText(R.id.tv_enter, "进入模考");
                    holder.setTextColorRes(R.id.tv_enter, R.color.tg_color8);
                    holder.setBackgroundRes(R.id.tv_enter, R.drawable.bg_btn_mock1);
                } else {
                    holder.setText(R.id.tv_enter, "查看模考");
                    holder.setTextColorRes(R.id.tv_enter, R.color.tg_color1);
                    holder.setBackgroundRes(R.id.tv_enter, R.drawable.bg_btn_mock2);
                }
                ((RatingBar) holder.getView(R.id.rb_difficulty)).setStar(infoBean.getPaperStar());
                mList.size();
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A click that NoDoubleClickUtils flags as a repeat for this view id is dropped
                // before any row is read.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // position indexes mList directly; the extras carry the row's paper id, star
                // rating, name, time limit and time string, under keys such as PaperID, which
                // MockRackingActivity also reads from its intent.
                MockListResult.InfoBean infoBean = mList.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("PaperID",infoBean.getPaperId());
                bundle.putInt("PAPER_STAR",infoBean.getPaperStar());
                bundle.putString("PAPER_NAME",infoBean.getPaperName());
                bundle.putInt("TIME_LIMIT",infoBean.getTimeLimit());
                bundle.putString("TIME_STRING",infoBean.getTimeString());
                readyGo(MockDetailActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mockRecyclerview.setAdapter(adapter);
        // Pull gestures call refresh and loadMore, which set direct before sending, so
        // showMockList knows which animation to end.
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
     * Rows are cleared and the adapter notified before the request, so the reply's page 1 lands on
     * an empty list instead of being added after the earlier pages. When showNoLoginLayout()
     * returns false, nothing is sent and the list is left as it was.
     */
    private void refresh() {
        if (defaultLayout.showNoLoginLayout()) {
            mList.clear();
            adapter.notifyDataSetChanged();
            direct = PULL_DOWN;
            pageIndex = 1;
            p.getMockList(TGConfig.getDirectoryID_TWO(), pageIndex, TGConfig.getUserID());
        }
    }

    /**
     * Also gated on showNoLoginLayout(); when it returns false, neither direct nor pageIndex
     * changes.
     */
    private void loadMore() {
        if (defaultLayout.showNoLoginLayout()) {
            direct = PULL_UP;
            // The page is bumped before the request; an error reply or a failed request steps it
            // back.
            pageIndex++;
            p.getMockList(TGConfig.getDirectoryID_TWO(), pageIndex, TGConfig.getUserID());
        }
    }

    @Override
    protected void initData() {
        // The title shows the current directory name, then the first page is requested.
        tvTitle.setText(TGConfig.getDirectoryName_TWO());
        refresh();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showMockList(MockListResult result) {
        // Only the message code "001" updates the list. Any other code ends the refresh or load
        // animation as failed, and a failed load-more steps the page back.
        if (TextUtils.equals("001", result.getMsgCode())) {
            // A null or empty info list adds nothing, but the reply still goes through the finish
            // logic below.
            if (result.getInfo() != null && result.getInfo().size() > 0) {
                mList.addAll(result.getInfo());
            }
            // The list counts as complete once mList holds at least total items. With total 25
            // and, say, ten items per reply, the refresh ends normally at 10, and the load-more
            // that brings mList to 25 ends with no more data.
            if (direct == PULL_DOWN) {
                if (mList.size() >= result.getTotal()) {
                    refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh();
                }
            } else {
                if (mList.size() >= result.getTotal()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
            // An empty list after a successful reply shows the message that the current project
            // has no mock contest yet; otherwise the content view is shown.
            if (mList.size() == 0) {
                defaultLayout.showDefaultView("当前项目还没有模考大赛哦!");
            } else {
                defaultLayout.showSuccessView();
            }
            adapter.notifyDataSetChanged();
        } else if (direct == PULL_DOWN) {
            refreshLayout.finishRefresh(false);
        } else {
            pageIndex--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onEvent(String event) {

    }

    /**
     * The back button and the title share this handler; tapping the title is what opens the
     * directory chooser.
     */
    @OnClick({R.id.btn_back, R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.title:
                readyGoForResult(ChooseInterestActivity.class, CHOOSE_INTEREST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results leave the screen unchanged; after a choice, the title is read
        // again from TGConfig before the reload.
        if (resultCode == RESULT_OK) {
            //选择兴趣后，重新刷新
            if (requestCode == CHOOSE_INTEREST) {
                tvTitle.setText(TGConfig.getDirectoryName_TWO());
                pageIndex = 1;
                refresh();
            }
        }
    }

    @Override
    public void onError(String errMsg) {
        // A failed list request ends the pull, and a failed load-more asks for the same page again.
        pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
        // The base class handling of errMsg runs after the pull has been closed.
        super.onError(errMsg);
    }
}
