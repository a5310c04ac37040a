package com.zalvetra.classroom.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.ClassFeedbackResult;
import com.zalvetra.classroom.bean.FreeClassDetailBean;
import com.zalvetra.classroom.bean.LearnRequest;
import com.zalvetra.classroom.mvp.presenter.DianBoDetailPresenter;
import com.zalvetra.classroom.mvp.view.DianBoDetailView;
import com.zalvetra.classroom.utils.EventBusUtil;
import com.zalvetra.classroom.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * CC replay room, opened once DWLiveReplay has logged in: plays the logged-in replay of the live
 * LiveId from currPosition (seconds), with its state in the video area on top and the document
 * area below; leaving saves where it stopped as LiveId's learning record, as the player does.
 */
public class ReplayCCDocActivity extends BaseMVPActivity<DianBoDetailView, DianBoDetailPresenter> implements DianBoDetailView {
    /**
     * Converts between the player's milliseconds and the whole seconds kept in currPosition and
     * the record. For example, 90 s becomes 90000 ms.
     */
    private final int Rate = 1000;
    private final DWReplayPlayer player = new DWReplayPlayer();
    private TextView tvState;
    private int liveId;
    private int currPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replay_cc_doc;
    }

    @Override
    protected DianBoDetailPresenter initPresenter() {
        return new DianBoDetailPresenter();
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected void initView() {
        tvState = findViewById(R.id.tv_live_state);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, so the record goes to LiveId 0 and playback starts from the
        // beginning.
        liveId = getIntent().getIntExtra("LiveId", 0);
        currPosition = getIntent().getIntExtra("currPosition", 0);
        // The listener is set before start, so the seek and the hiding of tvState are in place
        // when the replay is prepared.
        player.setOnPreparedListener(new DWReplayPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(DWReplayPlayer replayPlayer) {
                // The stored position is in seconds and seekTo takes milliseconds.
                replayPlayer.seekTo(currPosition * Rate);
                tvState.setVisibility(View.GONE);
            }
        });
        DWLiveReplay.getInstance().start(player);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Integer division drops the partial second, so 90999 ms gives 90. Under one second of
        // play therefore saves nothing.
        int playTime = (int) (player.getCurrentPosition() / Rate);
        // Nothing is saved before the replay has started, while its position is still 0.
        if (playTime > 0) {
            LearnRequest learnRequestBean = new LearnRequest(TGConfig.getUserID());
            List<LearnRequest.RecordBean> mRecordList = new ArrayList<>();
            // The duration is also stored in whole seconds. The last field is the save time in
            // epoch milliseconds.
            mRecordList.add(new LearnRequest.RecordBean(liveId, (int) (player.getDuration() / Rate), playTime, System.currentTimeMillis()));
            learnRequestBean.setRecord(mRecordList);
            // This runs on every pause, not only when leaving, so each pause posts its own record.
            p.postLearningRecord(learnRequestBean);
        }
    }

    @Override
    protected void onDestroy() {
        // onPause has already posted the record by now, so releasing the player here cannot zero
        // the saved position.
        player.release();
        //通知刷新播放记录
        EventBusUtil.sendEvent("EVENBUS_TAG_REFRESH_BOFANGJILU");
        super.onDestroy();
    }

    @Override
    public void showDianBoDetailtData(FreeClassDetailBean data) {
    }

    @Override
    public void showFeedBackResult(ClassFeedbackResult result, boolean isFeedBack) {
    }
}
