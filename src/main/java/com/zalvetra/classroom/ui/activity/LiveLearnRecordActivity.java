/*
 * Shows the signed-in user's live-lesson attendance records as a paged list and opens a lesson's
 * replay from it. A pull-down calls refresh and a pull-up calls loadMore. Each sets direct and
 * pageIndex and asks the presenter for a page. The presenter answers through showLiveLearn or
 * onError, which append to mList, end the matching pull animation and switch between the empty
 * view and the content. Tapping a row checks the record's replay state, expiry and refund flags
 * before asking the presenter for playback. showPlayBack then either launches MediaPlayerActivity
 * or logs in through the DWLiveReplay SDK in toCCReplay.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.LiveLearnBean;
import com.zalvetra.classroom.bean.LivePlayBackListResult;
import com.zalvetra.classroom.bean.MediaBean;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.LiveLearnRecordPresenter;
import com.zalvetra.classroom.mvp.view.LiveLearnRecordView;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.MediaManager;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播学习记录
 */
public class LiveLearnRecordActivity extends BaseMVPActivity<LiveLearnRecordView, LiveLearnRecordPresenter> implements LiveLearnRecordView {
    /**
     * These are the values of direct; showLiveLearn treats any direct other than PULL_DOWN as a
     * load-more.
     */
    protected static final int PULL_DOWN = 2;//下拉刷新
    protected static final int PULL_UP = 1;//上拉加载更多
    /**
     * refresh or loadMore sets this just before each request, so showLiveLearn knows which
     * animation to end when the answer arrives.
     */
    private int direct;//刷新方式
    /**
     * This is the 1-based page requested last: refresh resets it to 1 and loadMore advances it by
     * one.
     */
    private int pageIndex = 1;//默认第一页
    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.rv_learning_record)
    RecyclerView rvLearningRecord;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter is handed this list by reference and the click handler reads it by position, so
     * both always see the same rows.
     */
    private List<LiveLearnBean.InfoBean> mList;
    private CommonAdapter adapter;
    private DefaultLayout defaultLayout;

    @Override
    protected void preInit() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learning_record;
    }

    @Override
    protected LiveLearnRecordPresenter initPresenter() {
        return new LiveLearnRecordPresenter();
    }

    @Override
    protected void initView() {
        title.setTitle("直播记录");
        mList = new ArrayList<>();
        // defaultLayout wraps refreshLayout and switches it between the empty view and the
        // content; refresh and loadMore also consult it before every request.
        defaultLayout = DefaultService.register(refreshLayout);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvLearningRecord.setLayoutManager(manager);
        adapter = new CommonAdapter<LiveLearnBean.InfoBean>(mContext, R.layout.item_live_learn_record, mList) {
            @Override
            protected void convert(ViewHolder holder, LiveLearnBean.InfoBean infoBean, int position) {
                ((TextView) holder.getView(R.id.tv_time_live)).setText(infoBean.getLivePlayTime());
                ((TextView) holder.getView(R.id.tv_live_name)).setText(infoBean.getLiveName());
                TextView tv_statue = holder.getView(R.id.tv_statue);
                // A statue of 0 shows as not attended in tg_color5; any other value, not only 1,
                // counts as attended.
                if (infoBean.getStatue() == 0) {
                    tv_statue.setText("未出勤");
                    tv_statue.setTextColor(getResources().getColor(R.color.tg_color5));
                } else {
                    tv_statue.setText("已出勤");
                    tv_statue.setTextColor(getResources().getColor(R.color.tg_color1));
                }
                if (infoBean.getHuiFangState() == 1) {//回放可播放时显示播放按钮
                    holder.setVisible(R.id.btn_play, true);
                } else {
                    // Every other replay state hides the button, so a recycled row never keeps a
                    // visible button from an earlier item.
                    holder.setVisible(R.id.btn_play, false);
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // A tap that NoDoubleClickUtils reports as a repeat for this view id is dropped,
                // so one tap cannot request the replay twice.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                LiveLearnBean.InfoBean infoBean = mList.get(position);
                // The checks run in order: replay not yet generated (state 0), then expired
                // purchase, then refunded. Only a record that passes all three reaches the
                // presenter, whose reply arrives in showPlayBack.
                if (infoBean.getHuiFangState() == 0) {
                    ToastUtils.showClassical("直播回放生成中，请您耐心等待");
                } else if (infoBean.isExpire()) {
                    ToastUtils.showClassical("购买课程已过期，无法观看");
                } else if (infoBean.isRefunded()) {
                    ToastUtils.showClassical("您购买的课程已被关闭，无法观看");
                } else {
                    p.getPlayBack(infoBean.getLiveId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        rvLearningRecord.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
            }
        });
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Nothing is cleared or fetched unless showNoLoginLayout returns true.
        if (defaultLayout.showNoLoginLayout()) {
            // The list is emptied before the request, so the rows added in showLiveLearn rebuild
            // it from page 1 instead of joining stale rows.
            mList.clear();
            adapter.notifyDataSetChanged();
            direct = PULL_DOWN;
            pageIndex = 1;
            p.getLiveLearn(TGConfig.getUserID(), pageIndex);
        }
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // This is the same gate as refresh; when it returns false, pageIndex is not advanced.
        if (defaultLayout.showNoLoginLayout()) {
            direct = PULL_UP;
            // The page number is advanced before the request and rolled back in showLiveLearn
            // when the server answers with an error code, or in onError when the request fails.
            pageIndex++;
            p.getLiveLearn(TGConfig.getUserID(), pageIndex);
        }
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
        // The first load goes through refresh, so it uses PULL_DOWN and page 1; mList, adapter and
        // defaultLayout must already exist from initView.
        refresh();
    }

    @Override
    public void showLiveLearn(LiveLearnBean liveLearnBean) {
        // Any msgCode other than "001" finishes the refresh or load-more animation as failed.
        if (liveLearnBean.getMsgCode().equals("001")) {
            // Rows are appended in both directions; on a pull-down, refresh has already emptied
            // mList, so afterwards it holds only page 1.
            mList.addAll(liveLearnBean.getInfo());
            if (direct == PULL_DOWN) {
                // Completion is judged by comparing the rows held with the server's totalCount.
                // For example, with totalCount 25 and pages of 10, the loads that leave 10 and 20
                // rows end normally, and the load of page 3 reaches 25 and ends with no more data.
                if (mList.size() >= liveLearnBean.getTotalCount()) {
                    refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh();
                }
            } else {
                if (mList.size() >= liveLearnBean.getTotalCount()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
            // The empty view appears only when the whole list is empty, not when just this page
            // is.
            if (mList.size() == 0) {
                defaultLayout.showDefaultView("暂无记录");
            } else {
                defaultLayout.showSuccessView();
            }
            adapter.notifyDataSetChanged();
            // A refresh leaves pageIndex at 1, so only a successful load-more nudges the list down
            // by 40 dp.
            if (pageIndex != 1) {
                rvLearningRecord.smoothScrollBy(0, DensityUtil.dip2px(mContext, 40));
            }
        } else {
            if (direct == PULL_DOWN) {
                refreshLayout.finishRefresh(false);
            } else {
                // A failed load-more puts pageIndex back to the page already shown, so the next
                // pull asks for the same page; a failed refresh keeps page 1.
                pageIndex--;
                refreshLayout.finishLoadMore(false);
            }
            ToastUtils.showClassical("加载失败，请稍后重试");
        }
    }

    @Override
    public void showPlayBack(LivePlayBackListResult livePlayBackListResult) {
        // Any msgCode other than "001" is reported as the replay still being generated.
        if (livePlayBackListResult.getMsgCode().equals("001")) {
            List<LivePlayBackListResult.InfoBean.LiveListsBean> list = livePlayBackListResult.getInfo().getLiveLists();
            // isConvert picks the player: 0 plays the converted list in MediaPlayerActivity from
            // the first item, 2 logs in through DWLiveReplay with the first list entry, and any
            // other value does nothing.
            if (livePlayBackListResult.getInfo().getIsConvert() == 0) {
                //播放
                List<MediaBean> mediaBeanList = MediaManager.liveRecord2MediaBeanList(list);
                Intent intent = new Intent(mContext, MediaPlayerActivity.class);
                intent.putExtra("class_type", 0);
                // The cast needs the list returned by liveRecord2MediaBeanList to be Serializable
                // for it to travel as an extra.
                intent.putExtra("MEDIA_LIST", (Serializable) mediaBeanList);
                intent.putExtra("position", 0);
                startActivity(intent);
            } else if (livePlayBackListResult.getInfo().getIsConvert() == 2) {
                //进入CC回放
                LivePlayBackListResult.InfoBean.LiveListsBean liveListsBean = list.get(0);
                toCCReplay(liveListsBean);
            }
        } else {
            ToastUtils.showClassical("直播回放生成中，请您耐心等待");
        }
    }

    /**
     * 进入CC回放授权校验
     */
    private void toCCReplay(final LivePlayBackListResult.InfoBean.LiveListsBean bean) {
        // The progress dialog stays up until one of the two login callbacks below dismisses it.
        startProgressDialog("加入中...", false);
        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        replayLoginInfo.setUserId(bean.getServiceType());// 用户ID
        replayLoginInfo.setRoomId(bean.getNum());// 直播间号
        replayLoginInfo.setLiveId(bean.getCCLiveId());// 直播ID
        replayLoginInfo.setRecordId(bean.getCCRecordId());// 回放录制ID
        replayLoginInfo.setViewerName(TGConfig.getNickName());// 用户昵称，用于显示
        replayLoginInfo.setViewerToken(bean.getCode());// 用于验证登录合法性
        // The listener and login info are registered on the shared DWLiveReplay instance first,
        // then startLogin runs the login with them.
        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo) {
                Bundle bundle = new Bundle();
                bundle.putInt("LiveId", bean.getLiveId());
                // Only the local LiveId is passed on to ReplayCCDocActivity.
                readyGo(ReplayCCDocActivity.class, bundle);
                // The dialog is dismissed 1000 ms after navigation is requested, posted through
                // rvLearningRecord so it runs on the UI thread.
                rvLearningRecord.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                    }
                }, 1000);
            }

            @Override
            public void onException(DWLiveException e) {
                // A failed login only dismisses the dialog; no message is shown and the list stays
                // open.
                stopProgressDialog();
            }
        }, replayLoginInfo);
        DWLiveReplay.getInstance().startLogin();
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
    public void onEvent(String msg) {

    }

    @Override
    public void onError(String errMsg) {
        // A failed list request ends the pull, and a failed load-more asks for the same page again.
        pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
        // The base error handling runs only after the pull state and pageIndex have been settled.
        super.onError(errMsg);
    }
}
