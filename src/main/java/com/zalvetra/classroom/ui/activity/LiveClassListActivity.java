/*
 * Screen that lists live classes in groups and opens a player when an entry is tapped. initView
 * builds the vertical list, the grouped adapter over the shared teams list, and a DefaultPage
 * whose refresh hook calls refreshData. refreshData asks the presenter for classes, and
 * showLiveClass(LiveClassResult) copies the result into teams, then either updates the adapter or
 * shows a blank page. A tap on a child switches on the entry's status: it shows a toast, logs into
 * a DWLive room or replay, or starts MediaPlayerActivity with a built play URL.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.openClass.MemberViewHolder;
import com.zalvetra.classroom.adapter.openClass.TeamViewHolder;
import com.zalvetra.classroom.application.StubApplication;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.HomeLiveClassList;
import com.zalvetra.classroom.bean.LiveClassResult;
import com.zalvetra.classroom.bean.MediaBean;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.customView.GroupRecyclerAdapter.GroupItemDecoration;
import com.zalvetra.classroom.customView.GroupRecyclerAdapter.GroupRecyclerAdapter;
import com.zalvetra.classroom.customView.GroupRecyclerAdapter.OnChildClickListener;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.LiveClassPresenter;
import com.zalvetra.classroom.mvp.view.LiveClassView;
import com.zalvetra.classroom.utils.TGConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LiveClassListActivity extends BaseMVPActivity<LiveClassView,LiveClassPresenter> implements
         LiveClassView{

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.recyclerview)
     RecyclerView recyclerview;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * Fallback page added over the content. Its refresh() re-runs refreshData, and refreshData
     * reads it, so it must exist before any data request.
     */
    private DefaultPage defaultPage;

    // 直播课分组数据源
    private List <LiveClassResult.InfoBean> teams;
    /**
     * Built in initRecycleAdapter over the same teams list: each InfoBean is a group header, and
     * the entries of its getLiveLists() are the children.
     */
    private GroupRecyclerAdapter<LiveClassResult.InfoBean, TeamViewHolder, MemberViewHolder>
            recyclerAdapter;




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
    protected LiveClassPresenter initPresenter() {
        return new LiveClassPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_class_list;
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
        refreshData();
    }

    @Override
    protected void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // 设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        // Must be created before initRecycleAdapter, which passes this list to the adapter's
        // constructor.
        teams=new ArrayList<>();
        initRecycleAdapter();

        // Reloading from the default page follows the same path as the first load.
        defaultPage=new DefaultPage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }
        };
        fl_content.addView(defaultPage);
    }

    @Override
    public void onEvent(String event) {

    }

    public void refreshData(){
        // The request is sent only when showNoLoginLayout() returns true; otherwise nothing is
        // fetched.
        if(defaultPage.showNoLoginLayout()) {
            // The user id falls back to 0 when no table id is stored. A stored "1024" is parsed to
            // 1024 and passed with the fixed arguments 1 and 0.
            int userId = 0;
            if (!TextUtils.isEmpty(TGConfig.getUserTableId()))
                userId = Integer.parseInt(TGConfig.getUserTableId());
            p.getLiveClass(userId, 1, 0);
        }
    }


    /**
     * 初始化RecycleAdapter
     */
    private void initRecycleAdapter() {
        final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        recyclerAdapter = new GroupRecyclerAdapter <LiveClassResult.InfoBean, TeamViewHolder, MemberViewHolder>(teams) {
            @Override
            protected TeamViewHolder onCreateGroupViewHolder(ViewGroup parent) {
                return new TeamViewHolder(
                        layoutInflater.inflate(R.layout.item_group_open_class, parent, false));
            }

            @Override
            protected MemberViewHolder onCreateChildViewHolder(ViewGroup parent) {
                return new MemberViewHolder(
                        layoutInflater.inflate(R.layout.item_open_class, parent, false), false);
            }

            @Override
            protected void onBindGroupViewHolder(TeamViewHolder teamViewHolder, int groupPosition) {
                teamViewHolder.update(getGroup(groupPosition));
            }

            @Override
            protected void onBindChildViewHolder(MemberViewHolder memberViewHolder,
                                                 int groupPosition, int childPosition) {
                // The child list is indexed by childPosition, which stays in range because
                // getChildCount reports the size of that same list.
                memberViewHolder
                        .update(getGroup(groupPosition).getLiveLists().get(childPosition));
            }

            @Override
            protected int getChildCount(LiveClassResult.InfoBean group) {
                return group.getLiveLists().size();
            }
        };
        recyclerview.setAdapter(recyclerAdapter);

        //间距
        GroupItemDecoration itemDecoration = new GroupItemDecoration(recyclerAdapter);
        // The same thin divider drawable is used for group, title and child spacing, and each call
        // loads its own Drawable.
        itemDecoration.setGroupDivider(
                ResourcesCompat.getDrawable(getResources(), R.drawable.divider_thin, null));
        itemDecoration.setTitleDivider(
                ResourcesCompat.getDrawable(getResources(), R.drawable.divider_thin, null));
        itemDecoration.setChildDivider(
                ResourcesCompat.getDrawable(getResources(), R.drawable.divider_thin, null));
        recyclerview.addItemDecoration(itemDecoration);


        recyclerAdapter.setOnChildClickListener(new OnChildClickListener() {
            @Override
            public void onChildClick(View view, int groupPosition, int childPosition) {
                // The tapped entry is looked up again from the adapter by its group and child
                // positions. The nickname is read once and used by either login path.
                final LiveClassResult.InfoBean.LiveListsBean bean = recyclerAdapter.getGroup(groupPosition).getLiveLists().get(childPosition);
                String name = TGConfig.getNickName();
                // Status 0 shows a not-started toast; 1 joins a live room only when typeLiveId is
                // 4; 6 logs into replay; 3 plays in the app's player. Status 2, 4, 5 or any other
                // value does nothing.
                switch (bean.getStatue()) {
                    case 0:
                        ToastUtils.showClassical("直播未开始，请您留意开播时间");
                        break;
                    case 1:
                        if (bean.getTypeLiveId() == 3) {

                        } else if (bean.getTypeLiveId() == 4) {
                            toCClive(bean, name);
                        }
                        break;
                    case 2:
                    case 4:
                        break;
                    case 6:
                        toCCReplay(bean, name);
                        break;
                    case 3:
                        toMediaPlayer(bean);
                        break;
                    case 5:

                        break;
                }
            }
        });
    }


    private void toCClive(final LiveClassResult.InfoBean.LiveListsBean bean, String name) {
        // The non-cancelable dialog stays up until a login callback dismisses it, on success or on
        // exception.
        startProgressDialog("加入中...", false);
        LoginInfo loginInfo = new LoginInfo();
        // The room id comes from num, the user id from serviceType and the viewer token from code.
        // The viewer name is the local nickname.
        loginInfo.setRoomId(bean.getNum());
        loginInfo.setUserId(bean.getServiceType());
        loginInfo.setViewerName(name);
        loginInfo.setViewerToken(bean.getCode());

        // Custom viewer info is a one-key JSON object, so a stored phone "555" gives
        // {"telephone":"555"}.
        Map<String, String> map = new HashMap<String, String>();
        map.put("telephone", TGConfig.getUserPhone());
        JSONObject jsonObject = new JSONObject(map);
        loginInfo.setViewerCustomInfo(jsonObject.toString());
        // The listener and params are registered before startLogin, because the login reports its
        // result to the listener set here.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                // On success, the live page receives name, start time, id, teacher and end time
                // through the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("LiveName", bean.getLiveName());
                bundle.putString("LiveTime", bean.getLiveTime());
                bundle.putInt("LiveId", bean.getLiveId());
                bundle.putString("TeacherName", bean.getTeacherName());
                bundle.putString("EndTime", bean.getEndTime());
                readyGo(LiveCCDocActivity.class, bundle);
                // The dialog closes one second after the next screen is started, not at once.
                // postDelayed runs the close on the main thread.
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                    }
                }, 1000);
            }

            @Override
            public void onException(DWLiveException e) {
                // A failed login only closes the dialog; no message is shown and no screen opens.
                stopProgressDialog();
            }
        }, loginInfo);
        DWLive.getInstance().startLogin();
    }


    private void toMediaPlayer(final LiveClassResult.InfoBean.LiveListsBean bean) {
        Intent intent = new Intent(mContext, MediaPlayerActivity.class);
        intent.putExtra("class_type", 0);
        String playUrl = "";
        // Lower-casing lets ".MP4" match too, and contains accepts ".mp4" anywhere in the URL. Any
        // other value is treated as a CDN path: "v/42" becomes aliCdn + "v/42/low.m3u8".
        if (bean.getWebUrl().toLowerCase().contains(".mp4")) {
            playUrl = bean.getWebUrl();
        } else {
            playUrl = StubApplication.aliCdn + bean.getWebUrl() + "/low.m3u8";
        }
        MediaBean mediaBean = new MediaBean();
        mediaBean.setStrVideoPath(playUrl);
        mediaBean.setLessonName(bean.getLiveName());
        mediaBean.setLessonId(bean.getLessonID());
        // The player gets a one-item list with position 0, so it starts on this lesson. The cast
        // selects the Serializable overload of putExtra.
        List <MediaBean> list = new ArrayList <>();
        list.add(mediaBean);
        intent.putExtra("MEDIA_LIST", (Serializable) list);
        intent.putExtra("position", 0);
        startActivity(intent);
    }


    private void toCCReplay(final LiveClassResult.InfoBean.LiveListsBean bean,
                            String name) {
        startProgressDialog("加入中...", false);
        // Uses the same room, user and token mapping as toCClive, plus the CC live and record ids
        // that select the recording.
        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        replayLoginInfo.setUserId(bean.getServiceType());
        replayLoginInfo.setRoomId(bean.getNum());
        replayLoginInfo.setLiveId(bean.getCCLiveId());
        replayLoginInfo.setRecordId(bean.getCCRecordId());
        replayLoginInfo.setViewerName(name);
        replayLoginInfo.setViewerToken(bean.getCode());

        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo) {
                // Only the live id is passed to the replay page.
                Bundle bundle = new Bundle();
                bundle.putInt("LiveId", bean.getLiveId());
                readyGo(ReplayCCDocActivity.class, bundle);
                recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                    }
                }, 1000);
            }

            @Override
            public void onException(DWLiveException e) {
                stopProgressDialog();
            }
        }, replayLoginInfo);
        DWLiveReplay.getInstance().startLogin();
    }

    /** The live class presenter answers with the flat home list, which this older screen does not group. */
    @Override
    public void showLiveClass(HomeLiveClassList data) {
    }

    public void showLiveClass(LiveClassResult result) {
        // A null info list leaves teams as it was, so earlier data is shown again rather than
        // cleared.
        if (result.getInfo() != null) {
            teams.clear();
            teams.addAll(result.getInfo());
        }
        // An empty list shows the blank page and returns without touching the adapter or the
        // list's visibility.
        if (teams.size() <= 0) {
            defaultPage.showBlankLayout("贫瘠之地，暂无数据");
            return;
        } else {
            // Otherwise the adapter is refreshed from teams and the list is made visible.
            recyclerAdapter.update(teams);
            recyclerview.setVisibility(View.VISIBLE);
        }
    }
}
