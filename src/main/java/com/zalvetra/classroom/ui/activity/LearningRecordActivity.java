/*
 * Shows the user's learning records as a paged list and opens a tapped record in the matching
 * player. Pages are fetched through the presenter by refresh (clear the list, page 1) or loadMore
 * (next page). showLearningRecord appends each result and ends the pull, using the shared direct
 * and pageIndex fields to tell which pull it is answering. A tap stores the item in infoBean and
 * asks the presenter for that lesson's detail. showLearnRecord then picks a resume position from
 * local or server data and opens either the CC replay screen or MediaPlayerActivity, and both
 * paths read infoBean and playTime.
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
import com.zalvetra.classroom.application.StubApplication;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.LearnRecordSigle;
import com.zalvetra.classroom.bean.LearningRecordBean;
import com.zalvetra.classroom.bean.MediaBean;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.database.been.PlayTimeBean;
import com.zalvetra.classroom.database.dao.PlayTimeDao;
import com.zalvetra.classroom.mvp.presenter.LearningRecordPresenter;
import com.zalvetra.classroom.mvp.view.LearningRecordView;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：学习记录
 */
public class LearningRecordActivity extends BaseMVPActivity<LearningRecordView, LearningRecordPresenter> implements LearningRecordView {
    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.rv_learning_record)
    RecyclerView rvLearningRecord;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * Page to request next. It starts at 1, loadMore raises it, and a failed load-more reply
     * lowers it again, so a retry asks for the same page.
     */
    private int pageIndex = 1;
    private List<LearningRecordBean.InfoBean> mList;
    private CommonAdapter adapter;
    private DefaultLayout defaultLayout;
    /**
     * Values for direct, which records the pull that sent the pending list request so
     * showLearningRecord knows whether to finish a load-more or a refresh.
     */
    protected static final int PULL_UP = 1;
    protected static final int PULL_DOWN = 2;
    private int direct;
    /**
     * Resume position passed to either player screen. showLearnRecord or showNetErrror sets it
     * before the screen is opened.
     */
    private int playTime;
    /**
     * Item last tapped. playVedio sets it, and showLearnRecord, showNetErrror and gotoPlayActivity
     * all read its lesson data.
     */
    private LearningRecordBean.InfoBean infoBean;

    /**
     * Local store of play positions, looked up by the lesson id turned into a string.
     */
    private PlayTimeDao playTimeDao = new PlayTimeDao();

    @Override
    protected LearningRecordPresenter initPresenter() {
        return new LearningRecordPresenter();
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learning_record;
    }

    @Override
    protected void initView() {
        mList = new ArrayList();
        // Wraps the refresh layout so the same area can show the empty, success or other state
        // views used below.
        defaultLayout = DefaultService.register(refreshLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLearningRecord.setLayoutManager(layoutManager);
        // The adapter shares the mList reference, so rows change only after mList is edited and
        // notifyDataSetChanged is called.
        adapter = new CommonAdapter<LearningRecordBean.InfoBean>(mContext, R.layout.item_learning_record, mList) {
            @Override
            protected void convert(ViewHolder holder, LearningRecordBean.InfoBean infoBean, int position) {
                ((TextView) holder.getView(R.id.tv_class_name)).setText(infoBean.getLessonName());
                ((TextView) holder.getView(R.id.tv_time)).setText(infoBean.getLastTime());
                ((TextView) holder.getView(R.id.tv_record)).setText(infoBean.getKeShiStr());
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                playVedio(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        rvLearningRecord.setAdapter(adapter);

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
        // A request goes out only when showNoLoginLayout returns true. Otherwise the list and the
        // page counters stay as they are.
        if (defaultLayout.showNoLoginLayout()) {
            // Clearing first is needed because showLearningRecord always appends. Without it, page
            // 1 would be added after the old rows.
            mList.clear();
            adapter.notifyDataSetChanged();
            direct = PULL_DOWN;
            pageIndex = 1;
            p.getLearningRecord(TGConfig.getUserID(), pageIndex);
        }
    }

    private void loadMore() {
        if (defaultLayout.showNoLoginLayout()) {
            direct = PULL_UP;
            // Raised before the request. A reply whose msgCode is not "001" lowers it back in
            // showLearningRecord.
            pageIndex++;
            p.getLearningRecord(TGConfig.getUserID(), pageIndex);
        }
    }

    private void playVedio(int position) {
        // position indexes mList directly, so this relies on the adapter rows matching mList one
        // for one.
        infoBean = mList.get(position);
        p.getLearnRecord(TGConfig.getUserID(), infoBean.getLessonId(), infoBean.getClassId());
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
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // First load of the list, through the same path as a pull-down.
        refresh();
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // This tag reloads the list from page 1. Any other string is ignored.
        if (msg.equals("EVENBUS_TAG_REFRESH_BOFANGJILU")) {
            refresh();
        }
    }

    @Override
    public void showLearningRecord(LearningRecordBean learningRecordBean) {
        if (learningRecordBean.getMsgCode().equals("001")) {
            mList.addAll(learningRecordBean.getInfo());

            // The list is complete once its size reaches the server total. For example, with a
            // total of 25, 20 rows after page 2 gives finishLoadMore, and 5 more rows from page 3
            // make 25 >= 25, so finishLoadMoreWithNoMoreData stops further loading.
            if (direct == PULL_DOWN) {
                if (mList.size() >= learningRecordBean.getTotalCount()) {
                    refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh();
                }

            } else {
                if (mList.size() >= learningRecordBean.getTotalCount()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            // An empty result after a successful reply shows the default view with the no-record
            // text instead of the list.
            if (mList.size() == 0) {
                defaultLayout.showDefaultView("暂无记录");
            } else {
                defaultLayout.showSuccessView();
            }
            adapter.notifyDataSetChanged();

            // After pages beyond the first, the list is nudged 40 dp so the newly appended rows
            // come into view.
            if (pageIndex != 1) {
                rvLearningRecord.smoothScrollBy(0, DensityUtil.dip2px(mContext, 40));
            }
        } else {
            // A failed refresh leaves pageIndex at 1, while a failed load-more undoes the
            // increment made in loadMore.
            if (direct == PULL_DOWN) {
                refreshLayout.finishRefresh(false);
            } else {
                pageIndex--;
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public void showLearnRecord(LearnRecordSigle learnRecordSigle) {
        // A null reply or a code other than "001" falls back to showNetErrror, which plays from
        // the locally stored position.
        if (null != learnRecordSigle && learnRecordSigle.getMsgCode().equals("001")) {   //播放视频
            // Expiry is checked before refund. Either one shows a toast and opens no player.
            if (learnRecordSigle.getInfo().isExpire()) {
                ToastUtils.showClassical("该视频所属课程已过期");
            } else {
                if (learnRecordSigle.getInfo().isRefunded()) {
                    ToastUtils.showClassical("您购买的课程已被关闭，无法观看");
                } else {
                    PlayTimeBean playTimeBean = playTimeDao.query(infoBean.getLessonId() + "");

                    // The local position wins only if its record time is more than 30,000 later
                    // than the server's time. For example, local 1,000,000 against server 960,000
                    // gives 970,000 > 960,000, so the local position is used. Against a server
                    // time of 975,000, the server position is used.
                    if (playTimeBean != null && (playTimeBean.getRecord_time() - 30 * 1000 > (learnRecordSigle.getInfo().getCurrentTimeMillis()))) {  //本地为最新播放记录
                        playTime = playTimeBean.getPlay_time();
                    } else {  //服务器端为最新播放记录
                        playTime = learnRecordSigle.getInfo().getPlayPosition();
                    }

                    // Status 6 goes to the CC replay screen, and status 5 opens nothing. Every
                    // other status opens MediaPlayerActivity.
                    if (learnRecordSigle.getInfo().getStatue() == 5) {

                    } else if (learnRecordSigle.getInfo().getStatue() == 6) {  //回放
                        toCCReplay(learnRecordSigle);
                    } else {
                        gotoPlayActivity();
                    }
                }
            }
        } else {
            showNetErrror();
        }
    }

    private void toCCReplay(LearnRecordSigle learnRecordSigle) {
        // The dialog stays up until login fails, or until one second after the replay screen is
        // started.
        startProgressDialog("加入中...", false);
        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        // Login fields come from the lesson detail reply, except the viewer name, which comes from
        // TGConfig.
        replayLoginInfo.setUserId(learnRecordSigle.getInfo().getServiceType());
        replayLoginInfo.setRoomId(learnRecordSigle.getInfo().getNum());
        replayLoginInfo.setLiveId(learnRecordSigle.getInfo().getCCLiveId());
        replayLoginInfo.setRecordId(learnRecordSigle.getInfo().getCCRecordId());
        replayLoginInfo.setViewerName(TGConfig.getNickName());
        replayLoginInfo.setViewerToken(learnRecordSigle.getInfo().getCode());

        // The listener and parameters must be set before startLogin, which runs the login with
        // them.
        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
            @Override
            public void onException(DWLiveException e) {
                stopProgressDialog();
            }

            @Override
            public void onLogin(TemplateInfo templateInfo) {
                Bundle bundle = new Bundle();
                bundle.putInt("LiveId", learnRecordSigle.getInfo().getLessonId());
                // playTime is read when login succeeds, so it carries the value chosen in
                // showLearnRecord.
                bundle.putInt("currPosition", playTime);
                readyGo(ReplayCCDocActivity.class, bundle);
                // The dialog is closed one second later, posted on the list view, rather than at
                // the moment the next screen is started.
                rvLearningRecord.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                    }
                }, 1000);
            }
        }, replayLoginInfo);
        DWLiveReplay.getInstance().startLogin();
    }

    private void gotoPlayActivity() {
        Intent intent = new Intent(mContext, MediaPlayerActivity.class);
        intent.putExtra("class_type", 1);

        MediaBean bean = new MediaBean();
        // The low-quality path is the CDN base plus the top URL plus "/low.m3u8". The other
        // qualities are the CDN base joined directly to their stored paths.
        String strVideoPath = StubApplication.aliCdn + infoBean.getTSTopUrl() + "/low.m3u8";
        String high = StubApplication.aliCdn + infoBean.getHighPath();
        String mid = StubApplication.aliCdn + infoBean.getMidPath();
        String one = StubApplication.aliCdn + infoBean.getOnePointHalfPath();
        String two = StubApplication.aliCdn + infoBean.getTwoPath();

        bean.setStrVideoPath(strVideoPath);
        bean.setHighPath(high);
        bean.setMidPath(mid);
        bean.setOnePointHalfPath(one);
        bean.setTwoPath(two);
        bean.setCurrPosition(playTime);
        bean.setLessonId(infoBean.getLessonId());
        bean.setLessonName(infoBean.getLessonName());

        // The player takes a list and a start index. Here it gets a single entry at index 0.
        List<MediaBean> list = new ArrayList<>();
        list.add(bean);

        intent.putExtra("MEDIA_LIST", (Serializable) list);
        intent.putExtra("position", 0);
        startActivity(intent);
    }

    @Override
    public void showNetErrror() {
        // Fallback when no usable detail reply exists. It takes the stored position for infoBean's
        // lesson if one is found, otherwise playTime keeps its current value.
        PlayTimeBean localBean = playTimeDao.query(infoBean.getLessonId() + "");

        if (localBean != null) {
            playTime = localBean.getPlay_time();
        }
        gotoPlayActivity();
    }

    @Override
    public void onError(String errMsg) {
        // A failed list request ends the pull, and a failed load-more asks for the same page again.
        pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
        // The base handling runs after the pull state has been closed.
        super.onError(errMsg);
    }
}
