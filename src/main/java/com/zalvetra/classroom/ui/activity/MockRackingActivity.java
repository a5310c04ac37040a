/*
 * Shows one paper's score ranking, page by page, under a header with the user's own rank, score,
 * avatar and nickname. initData reads PaperID, RANKING and SCORE from the intent, fills the header
 * and calls refresh. refresh and loadMore set direct and pageIndex and ask the presenter p for
 * that page. Replies arrive in showMocRanking, which appends to mList and ends the refresh or
 * load-more animation according to direct, while onError closes a failed pull. Requests here are
 * sent without a gate, and replies are not checked for a message code in this class.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.MockRankingResult;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.TipsDialog;
import com.zalvetra.classroom.mvp.presenter.MockRankingPresenter;
import com.zalvetra.classroom.mvp.view.MockRankingView;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MockRackingActivity extends BaseMVPActivity<MockRankingView, MockRankingPresenter> implements MockRankingView {
    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ranking_des)
    TextView tvRankingDes;
    @BindView(R.id.tv_my_ranking)
    TextView tvMyRanking;
    @BindView(R.id.ll_my_ranking)
    LinearLayout llMyRanking;
    @BindView(R.id.tv_my_source)
    TextView tvMySource;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Values for direct; showMocRanking picks the refresh finish for PULL_DOWN and the load-more
     * finish for anything else.
     */
    protected static final int PULL_UP = 1;
    protected static final int PULL_DOWN = 2;
    private int direct;//区分上拉还是下拉

    /**
     * Page of the last request, starting at 1; refresh resets it to 1 and loadMore raises it
     * before sending.
     */
    private int pageIndex = 1;
    private List<MockRankingResult.InfoBean> mList = new ArrayList<>();
    private CommonAdapter<MockRankingResult.InfoBean> adapter;
    /**
     * Paper whose ranking is requested, read once from the PaperID extra; it is 0 if the extra is
     * missing.
     */
    private int mPaperId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mock_ranking;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected MockRankingPresenter initPresenter() {
        return new MockRankingPresenter();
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
        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {
                // The right title action opens a TipsDialog titled 排行榜说明 (ranking notes) that
                // lists the mock_racking_tips string array.
                TipsDialog dialog = new TipsDialog(mContext);
                dialog.setTitle("排行榜说明");
                dialog.setTips(Arrays.asList(getResources().getStringArray(R.array.mock_racking_tips)));
                dialog.show();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CommonAdapter<MockRankingResult.InfoBean>(mContext, R.layout.item_ranking_list, mList) {
            @Override
            protected void convert(ViewHolder holder, MockRankingResult.InfoBean infoBean, int position) {
                // Rank and score are turned into text, and the score gets the 分 (points) suffix.
                holder.setText(R.id.tv_ranking, infoBean.getRanking() + "");
                holder.setText(R.id.tv_name, infoBean.getUserName());
                holder.setText(R.id.tv_score, infoBean.getScore() + "分");
                // The avatar is cropped to a circle, with mock_head shown while it loads and when
                // it fails; the options object is built anew for each bound row.
                RequestOptions options = RequestOptions.circleCropTransform();
                options.placeholder(R.drawable.mock_head)
                        .error(R.drawable.mock_head)
                        .circleCrop();
                ImageView headView = holder.getView(R.id.iv_portrait);
                Glide.with(mContext).load(infoBean.getAvatar()).apply(options).into(headView);
                ImageView iv = holder.getView(R.id.iv_ranking);
                // Ranks 1 to 3 show their medal image; ranks above 3 hide it with INVISIBLE, which
                // keeps its space in the row.
                if (infoBean.getRanking() == 1) {
                    iv.setVisibility(View.VISIBLE);
                    iv.setImageResource(R.drawable.mock_ranking1);
                } else if (infoBean.getRanking() == 2) {
                    iv.setVisibility(View.VISIBLE);
                    iv.setImageResource(R.drawable.mock_ranking2);
                } else if (infoBean.getRanking() == 3) {
                    iv.setVisibility(View.VISIBLE);
                    iv.setImageResource(R.drawable.mock_ranking3);
                } else if (infoBean.getRanking() > 3) {
                    iv.setVisibility(View.INVISIBLE);
                }
            }
        };
        recyclerview.setAdapter(adapter);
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
     * Rows are cleared first because showMocRanking only appends, so page 1 would otherwise be
     * added after the old pages.
     */
    private void refresh() {
        mList.clear();
        adapter.notifyDataSetChanged();
        direct = PULL_DOWN;
        pageIndex = 1;
        p.getMockRanking(mPaperId, pageIndex);
    }

    private void loadMore() {
        // direct marks this as a load-more before the reply comes back.
        direct = PULL_UP;
        pageIndex++;
        p.getMockRanking(mPaperId, pageIndex);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mPaperId = intent.getIntExtra("PaperID", 0);
        // A RANKING of 0, which is also the value when the extra is absent, shows the description
        // text and hides the own-rank row; any other value, such as 5, hides the text and shows
        // rank 5.
        int ranking = intent.getIntExtra("RANKING", 0);
        double score = intent.getDoubleExtra("SCORE", 0.0);
        if (ranking == 0) {
            tvRankingDes.setVisibility(View.VISIBLE);
            llMyRanking.setVisibility(View.GONE);
        } else {
            tvRankingDes.setVisibility(View.GONE);
            llMyRanking.setVisibility(View.VISIBLE);
        }
        // Rank and score are written even while their row is hidden; String.valueOf shows a SCORE
        // of 87.5 as 87.5 and a SCORE of 90 as 90.0.
        tvMyRanking.setText(String.valueOf(ranking));
        tvMySource.setText(String.valueOf(score));
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.mock_head)
                .error(R.drawable.mock_head)
                .circleCrop();
        // The header avatar comes from TGConfig, with the same placeholder and circle crop as the
        // rows.
        Glide.with(mContext).load(TGConfig.getMyHeadPortrait()).apply(options).into(ivHead);
        tvName.setText(TGConfig.getNickName());
        // The first page is requested only after mPaperId is set, because refresh sends it.
        refresh();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onEvent(String event) {

    }

    @Override
    public void showMocRanking(MockRankingResult result) {
        // A null or empty info list adds nothing, but the finish logic below still runs.
        if (result.getInfo() != null && result.getInfo().size() > 0) {
            mList.addAll(result.getInfo());
        }
        // Completion is judged on the accumulated list. With total 30, a first page of 20 ends the
        // refresh normally, and a next page of 10 brings mList to 30 and ends the load-more with
        // no more data.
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
        // When the list is empty, the adapter is still notified, so rows left from before a
        // refresh that cleared the list are removed.
        if (mList.size() == 0) {
            adapter.notifyDataSetChanged();
            return;
        }
        // Rows are redrawn after the animation is finished, whether or not this reply added any.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errMsg) {
        // A failed ranking request, or a reply with an error code, ends the pull, and a failed
        // load-more asks for the same page again.
        pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
        // The base class handling of errMsg follows once the pull is closed.
        super.onError(errMsg);
    }
}
