/*
 * Lists the live lessons for the directory stored in TGConfig and sends a tapped lesson to a
 * player chosen by its status. refreshData reads the user and directory ids from TGConfig and asks
 * the presenter for the whole list. The list arrives in showLiveClass and replaces mLiveList, with
 * no paging. Choosing a new interest through the title returns through onActivityResult, which
 * reloads the title and the list. A status leads to a toast, the on-demand MediaPlayerActivity, a
 * DWLive room login or a DWLiveReplay login, and each login shows a progress dialog that its
 * callbacks dismiss.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.LiveClassAdapter;
import com.zalvetra.classroom.application.StubApplication;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.HomeLiveClassList;
import com.zalvetra.classroom.bean.MediaBean;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.LiveClassPresenter;
import com.zalvetra.classroom.mvp.view.LiveClassView;
import com.zalvetra.classroom.utils.TGConfig;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 直播课列表
 */

public class LiveOpenActivity extends BaseMVPActivity<LiveClassView, LiveClassPresenter> implements LiveClassView {
    /**
     * This is the request code for ChooseInterestActivity; onActivityResult reloads only when this
     * code comes back with RESULT_OK.
     */
    public static final int CHOOSE_INTEREST = 10000;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private LiveClassAdapter liveAdapter;
    /**
     * The list is passed by reference to LiveClassAdapter and read by position in the click
     * handler, so showLiveClass changes it in place rather than replacing it.
     */
    private ArrayList<HomeLiveClassList.InfoBean> mLiveList;
    private DefaultLayout defaultLayout;

    @Override
    protected void preInit() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_open;
    }

    @Override
    protected LiveClassPresenter initPresenter() {
        return new LiveClassPresenter();
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);
        initRecycleAdapter();
        // This state layout wraps refreshLayout; showLiveClass switches it between the empty view
        // and the content.
        defaultLayout = DefaultService.register(refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The title and the list both come from the directory stored in TGConfig, so they stay in
        // step; onActivityResult repeats these same two steps after a change.
        title.setText(TGConfig.getDirectoryName_TWO());
        refreshData();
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

    public void refreshData() {
        int pid = TGConfig.getUserID();
        // sortId is fixed at 0, while pid and threadId are read fresh from TGConfig on each call,
        // so a changed directory takes effect on the next reload.
        int sortId = 0;
        int threadId = TGConfig.getDirectoryID_TWO();
        p.getLiveClass(pid, sortId, threadId);
    }

    //直播列表适配器及绑定数据
    private void initRecycleAdapter() {
        mLiveList = new ArrayList<>();
        liveAdapter = new LiveClassAdapter(mContext, mLiveList);
        liveAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // The tapped row is looked up in mLiveList, which is the same list the adapter
                // displays.
                HomeLiveClassList.InfoBean infoBean = mLiveList.get(position);
                toLive(infoBean);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(liveAdapter);
    }

    private void toLive(final HomeLiveClassList.InfoBean infoBean) {
        String userName = TGConfig.getNickName();
        // Status 0 (not started) and 4 (ended) only show a toast, 3 plays a recording, 1 joins the
        // live room, and 2 and 6 open a replay; any other value does nothing.
        switch (infoBean.getStatue()) {
            case 0:
                ToastUtils.showClassical("直播未开始，请您留意开播时间");
                break;
            case 3:
                //跳转点播播放
                toMediaPlayer(infoBean);
                break;
            case 1:
                //跳转CC直播
                toCClive(infoBean, userName);
                break;
            case 2:
            case 6:
                //跳转CC回放
                toCCReplay(infoBean, userName);
                break;
            case 4:
                ToastUtils.showClassical("直播已结束");
                break;
        }
    }

    /**
     * 播放点播课
     */
    private void toMediaPlayer(HomeLiveClassList.InfoBean infoBean) {
        Intent intent = new Intent(mContext, MediaPlayerActivity.class);
        intent.putExtra("class_type", 0);
        // The stream path is the CDN prefix, then the lesson's webUrl, then "/low.m3u8"; a webUrl
        // of "a/b" gives a path ending in "a/b/low.m3u8".
        String pathUrl = StubApplication.aliCdn + infoBean.getWebUrl() + "/low.m3u8";
        MediaBean mediaBean = new MediaBean();
        mediaBean.setStrVideoPath(pathUrl);
        mediaBean.setLessonName(infoBean.getLiveName());
        mediaBean.setLessonId(infoBean.getLessonID());
        // The player gets a one-item list started at position 0, with the same extra keys
        // LiveLearnRecordActivity uses to launch it.
        List<MediaBean> list = new ArrayList<>();
        list.add(mediaBean);
        intent.putExtra("MEDIA_LIST", (Serializable) list);
        intent.putExtra("position", 0);
        startActivity(intent);
    }

    /**
     * 进入CC回放授权校验
     */
    private void toCCReplay(final HomeLiveClassList.InfoBean bean, String userName) {
        // The dialog stays up until onLogin or onException dismisses it.
        startProgressDialog("加入中...", false);
        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        replayLoginInfo.setUserId(bean.getServiceType());// 用户ID
        replayLoginInfo.setRoomId(bean.getNum());// 直播间号
        replayLoginInfo.setLiveId(bean.getCCLiveId());// 直播ID
        replayLoginInfo.setRecordId(bean.getCCRecordId());// 回放录制ID
        replayLoginInfo.setViewerName(userName);// 用户昵称，用于显示
        replayLoginInfo.setViewerToken(bean.getCode());// 用于验证登录合法性
        // The listener and login info are registered on the shared DWLiveReplay instance before
        // startLogin is called.
        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo) {
                Bundle bundle = new Bundle();
                bundle.putInt("LiveId", bean.getLiveId());
                readyGo(ReplayCCDocActivity.class, bundle);
                // Dismissal is posted 1000 ms later through recyclerview, so it runs on the UI
                // thread after the next screen has been requested.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                    }
                }, 1000);
            }

            @Override
            public void onException(DWLiveException e) {
                // On failure only the dialog is dismissed; no message is shown.
                stopProgressDialog();
            }
        }, replayLoginInfo);
        DWLiveReplay.getInstance().startLogin();
    }

    /**
     * 进入CC直播授权校验
     */
    private void toCClive(final HomeLiveClassList.InfoBean bean, String userName) {
        startProgressDialog("加入中...", false);
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(bean.getNum());// 直播间号
        loginInfo.setUserId(bean.getServiceType());// 用户ID
        loginInfo.setViewerName(userName);// 用户显示名称
        loginInfo.setViewerToken(bean.getCode());// 用于验证登录合法性
        // 自定义观看者信息，JSON字符串
        Map<String, String> map = new HashMap<>();
        map.put("telephone", TGConfig.getUserPhone());
        loginInfo.setViewerCustomInfo(new JSONObject(map).toString());
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                // The lesson's details travel to the live screen in this bundle, with isOpen set
                // to true.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOpen", true);
                bundle.putString("LiveName", bean.getLiveName());
                bundle.putString("LiveTime", bean.getLiveTime());
                bundle.putInt("LiveId", bean.getLiveId());
                bundle.putString("TeacherName", bean.getTeacherName());
                bundle.putString("TeacherImage", bean.getBigImagePath());
                bundle.putString("EndTime", bean.getEndTime());//直播课结束时间
                bundle.putInt("OnlineCount", bean.getOnlineCount());
                // A pattern of 0 opens LiveCCDocActivity; every other value opens
                // LiveCCPortraitActivity.
                if (bean.getPattern() == 0) {
                    readyGo(LiveCCDocActivity.class, bundle);
                } else {//竖屏跳转竖屏播放页面
                    readyGo(LiveCCPortraitActivity.class, bundle);
                }
                // As in toCCReplay, the dialog is dismissed one second after navigation is
                // requested.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                    }
                }, 1000);
            }

            @Override
            public void onException(DWLiveException e) {
                // A failed room login only dismisses the dialog, and the list stays open.
                stopProgressDialog();
            }
        }, loginInfo);
        DWLive.getInstance().startLogin();
    }

    /**
     * The title also works as a button that opens ChooseInterestActivity for a result.
     */
    @OnClick({R.id.title, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title:
                readyGoForResult(ChooseInterestActivity.class, CHOOSE_INTEREST);
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }


    @Override
    public void showLiveClass(HomeLiveClassList homeLiveClassList) {
        // The list is not paged, so every answer ends the pull with no more data.
        refreshLayout.finishRefreshWithNoMoreData();
        mLiveList.clear();
        // A null info is treated as an empty list, which then shows the empty view.
        if (homeLiveClassList.getInfo() != null) {
            mLiveList.addAll(homeLiveClassList.getInfo());
        }
        liveAdapter.notifyDataSetChanged();
        if (mLiveList.size() <= 0) {
            defaultLayout.showDefaultView("当前没有直播课呦~~", R.drawable.default_empty_open);
        } else {
            defaultLayout.showSuccessView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result leaves the title and the list as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_INTEREST) {
                title.setText(TGConfig.getDirectoryName_TWO());
                refreshData();
            }
        }
    }

    @Override
    public void onError(String errMsg) {
        // A failed list request ends the pull.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);
        }
        super.onError(errMsg);
    }
}
