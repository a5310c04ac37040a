/*
 * Shows a month calendar of live classes: the shown month is requested from the presenter, each
 * returned day is marked on the calendar, and tapping a marked day lists that day's classes below
 * it. Two structures hold the shared state: monthMap, keyed by the calendar's day string, holds
 * each marked day's classes, and teams is the one list the adapter displays, refilled in place on
 * every selection. initView must run before initData and the listeners, since it creates teams,
 * monthMap, the adapter and the empty-state layout they use. Tapping a class picks, by its status,
 * a live-room login, a replay login, the media player or a toast.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.LiveClassAdapter;
import com.zalvetra.classroom.application.StubApplication;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.HomeLiveClassList;
import com.zalvetra.classroom.bean.LiveCalenderBean;
import com.zalvetra.classroom.bean.MediaBean;
import com.zalvetra.classroom.customView.ShadowDrawable;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.LiveCalendarPresenter;
import com.zalvetra.classroom.mvp.view.LiveCalendarView;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.TGConfig;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LiveCalendarActivity extends BaseMVPActivity<LiveCalendarView, LiveCalendarPresenter> implements LiveCalendarView {

    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.shadow)
    View shadow;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.fl_content)
    View flContent;

    /**
     * The adapter is given this exact list, so it is cleared and refilled in place, never
     * replaced.
     */
    private List<HomeLiveClassList.InfoBean> teams;
    private LiveClassAdapter recyclerAdapter;
    /**
     * Keys come from Calendar.toString() of each marked day, the same key used for the calendar's
     * scheme marks; entries from months viewed earlier are never removed, only overwritten for the
     * same day.
     */
    private Map<String, List<HomeLiveClassList.InfoBean>> monthMap;
    /**
     * Year and month joined by a dash with no zero padding, since the month is a plain int; this
     * is the month sent to the presenter.
     */
    private String mYearMonth;
    /**
     * Empty-state switcher over flContent that shows either the prompt text or the list.
     */
    private DefaultLayout defaultLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_calendar;
    }

    @Override
    protected LiveCalendarPresenter initPresenter() {
        return new LiveCalendarPresenter();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returns false for the base class's event-bus switch, so onEvent below is left empty.
        return false;
    }

    @Override
    public void onEvent(String eventTag) {
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // teams and monthMap are created before the adapter, which keeps a reference to teams.
        teams = new ArrayList<>();
        monthMap = new HashMap<>();
        initRecycleAdapter();

        // The dp sizes are converted to pixels with DensityUtil before being passed, so the shadow
        // scales with screen density.
        ShadowDrawable.setShadowDrawable(shadow, 3, Color.WHITE, DensityUtil.dip2px(mContext, 24), Color.parseColor("#21818080"), DensityUtil.dip2px(mContext, 13), 0, 0);

        // Header labels start from today's date; onMonthChange later replaces the month label and
        // onCalendarSelect replaces the date label.
        tvMonth.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        tvDate.setText(calendarView.getCurYear() + "-" + calendarView.getCurMonth() + "-" + calendarView.getCurDay() + "  今天");
        // Starts on the empty prompt; the list only appears once a marked day with classes is
        // selected.
        defaultLayout = DefaultService.register(flContent);
        defaultLayout.showDefaultView("当前没有课程，去学习其他课程吧~~");
    }

    public void refreshData() {
        // Loads the month in mYearMonth for the current user and directory; the presenter reports
        // back through showLiveCalender.
        p.getLiveCalender(TGConfig.getUserID(), TGConfig.getDirectoryID_TWO_BUY(), mYearMonth);
    }

    private void initRecycleAdapter() {
        recyclerAdapter = new LiveClassAdapter(mContext, teams);
        recyclerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes teams directly, which holds because the adapter displays that
                // same list.
                HomeLiveClassList.InfoBean infoBean = teams.get(position);
                toLive(infoBean);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(recyclerAdapter);
    }

    private void toLive(HomeLiveClassList.InfoBean infoBean) {
        String username = TGConfig.getNickName();
        // Status 1 opens a live room, 2 and 6 open a replay, 3 plays the recording in the media
        // player, 0 and 4 only show a toast, and any other value does nothing.
        switch (infoBean.getStatue()) {
            case 0: //未开播
                ToastUtils.showClassical("直播未开始，请您留意开播时间");
                break;
            case 1: //直播
                toCClive(infoBean, username);
                break;
            case 2:  //回放
            case 6:
                toCCReplay(infoBean, username);
                break;
            case 3: //点播
                toMediaPlayer(infoBean);
                break;
            case 4:
                ToastUtils.showClassical("直播已结束");
                break;
            default:
                break;
        }
    }

    private void toCClive(HomeLiveClassList.InfoBean infoBean, String username) {
        // The dialog cannot be cancelled. It closes either on login failure or one second after
        // the next screen has been opened.
        startProgressDialog("加入中...", false);
        //发起登录
        LoginInfo loginInfo = new LoginInfo();
        // Room ID, user ID and token come from the class item's num, serviceType and code fields.
        loginInfo.setRoomId(infoBean.getNum());
        loginInfo.setUserId(infoBean.getServiceType());
        loginInfo.setViewerName(username);
        loginInfo.setViewerToken(infoBean.getCode());
        Map<String, Object> map = new HashMap<>();
        // The map becomes a one-key JSON object string holding the user's phone, sent as custom
        // viewer data.
        map.put("telephone", TGConfig.getUserPhone());
        //登录时上传的自定义数据
        loginInfo.setViewerCustomInfo(new JSONObject(map).toString());
        // The listener and login info are registered before startLogin is called below; the
        // listener captures infoBean to fill the next screen's bundle.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                //登录成功
                Bundle bundle = new Bundle();
                // Bundle keys are plain strings, so renaming one here needs the same change
                // wherever the bundle is read.
                bundle.putString("LiveName", infoBean.getLiveName());
                bundle.putString("LiveTime", infoBean.getLiveTime());
                bundle.putInt("LiveId", infoBean.getLiveId());
                bundle.putString("TeacherName", infoBean.getTeacherName());
                bundle.putString("TeacherImage", infoBean.getBigImagePath());
                bundle.putString("EndTime", infoBean.getEndTime());
                bundle.putInt("OnlineCount", infoBean.getOnlineCount());
                // Pattern 0 opens the document-style live screen; every other pattern value opens
                // the portrait screen.
                if (infoBean.getPattern() == 0) {
                    readyGo(LiveCCDocActivity.class, bundle);
                } else {
                    readyGo(LiveCCPortraitActivity.class, bundle);
                }
                // Closing the dialog is delayed by 1000 ms on the view's message queue, so it
                // stays up while the next screen starts.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                    }
                }, 1000);
            }

            @Override
            public void onException(DWLiveException e) {
                //登录异常
                stopProgressDialog();
            }
        }, loginInfo);
        //开始登录
        DWLive.getInstance().startLogin();
    }

    private void toMediaPlayer(HomeLiveClassList.InfoBean infoBean) {
        Intent intent = new Intent(mContext, MediaPlayerActivity.class);
        intent.putExtra("class_type", 0);
        // Builds the stream address by appending the item's webUrl and the low.m3u8 file name to
        // the CDN prefix held by StubApplication.
        String playUrlLow = StubApplication.aliCdn + infoBean.getWebUrl() + "/low.m3u8";
        MediaBean resource = new MediaBean();
        resource.setStrVideoPath(playUrlLow);
        resource.setLessonName(infoBean.getLiveName());
        resource.setLessonId(infoBean.getLessonID());
        // The player receives a one-item list and starts at index 0.
        List<MediaBean> list = new ArrayList();
        list.add(resource);
        // The cast selects the Serializable overload of putExtra.
        intent.putExtra("MEDIA_LIST", (Serializable) list);
        intent.putExtra("position", 0);
        startActivity(intent);
    }

    private void toCCReplay(HomeLiveClassList.InfoBean infoBean, String username) {
        startProgressDialog("加入中...", false);
        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        // Replay login reuses the same item fields as the live login for user, room and token, and
        // adds the CC live and record IDs.
        replayLoginInfo.setUserId(infoBean.getServiceType());
        // 直播间号
        replayLoginInfo.setRoomId(infoBean.getNum());
        replayLoginInfo.setLiveId(infoBean.getCCLiveId()/*直播ID*/);
        // 回放ID
        replayLoginInfo.setRecordId(infoBean.getCCRecordId()/*回放ID*/);
        // 用户名
        replayLoginInfo.setViewerName(username);
        // 用户Token
        replayLoginInfo.setViewerToken(infoBean.getCode());

        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {

            @Override
            public void onException(DWLiveException arg0) {
                //登录异常
                stopProgressDialog();
            }

            @Override
            public void onLogin(TemplateInfo arg0) {
                Bundle bundle = new Bundle();
                // Only LiveId is passed to the replay screen.
                bundle.putInt("LiveId", infoBean.getLiveId());
                readyGo(ReplayCCDocActivity.class, bundle);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                    }
                }, 1000);
            }
        }, replayLoginInfo);
        //开始登录
        DWLiveReplay.getInstance().startLogin();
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
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                tvMonth.setText(year + "年" + month + "月");
                // The new month must be stored in mYearMonth before refreshData, which reads it.
                mYearMonth = year + "-" + month;
                refreshData();
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Builds the label as year-month-day with unpadded numbers, adding the today
                // suffix only for the current day.
                String calendarText = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
                if (calendar.isCurrentDay()) {
                    calendarText += "  今天";
                }
                tvDate.setText(calendarText);
                showLiveList(calendar);
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });
    }

    private void showLiveList(Calendar calendar) {
        String scheme = calendar.getScheme();
        // A day counts as having classes only if its scheme is the marker text set in
        // showLiveCalender; unmarked days show the empty prompt and leave teams untouched.
        if (!TextUtils.isEmpty(scheme) && scheme.equals("直播")) {
            // Looks up with the same toString key used when the day was marked.
            List<HomeLiveClassList.InfoBean> infoBeans = monthMap.get(calendar.toString());
            teams.clear();
            teams.addAll(infoBeans);
            recyclerAdapter.notifyDataSetChanged();
            // A marked day whose list is empty still falls back to the empty prompt.
            if (teams.isEmpty()) {
                defaultLayout.showDefaultView("当前没有课程，去学习其他课程吧~~");
            } else {
                defaultLayout.showSuccessView();
            }
        } else {
            defaultLayout.showDefaultView("当前没有课程，去学习其他课程吧~~");
        }
    }

    @Override
    protected void initData() {
        // Starts with today's month so the first load matches the month the calendar opens on.
        mYearMonth = calendarView.getCurYear() + "-" + calendarView.getCurMonth();
        refreshData();
    }

    @Override
    public void showLiveCalender(LiveCalenderBean bean) {
        // A response is applied only if msgCode is 001 and it has at least one day; anything else
        // leaves the current marks, monthMap and list unchanged.
        if (bean.getMsgCode().equals("001") && bean.getInfo() != null && bean.getInfo().size() > 0) {
            Map<String, Calendar> hashMap = new HashMap<>();
            for (LiveCalenderBean.InfoBean infoBean : bean.getInfo()) {
                Calendar calendar = new Calendar();
                // java.util.Calendar counts months from 0, so 1 is added: January comes back as 0
                // and is stored as 1.
                java.util.Calendar calendarS = java.util.Calendar.getInstance();
                calendarS.setTime(infoBean.getDay());
                calendar.setYear(calendarS.get(java.util.Calendar.YEAR));
                calendar.setMonth(calendarS.get(java.util.Calendar.MONTH) + 1);
                calendar.setDay(calendarS.get(java.util.Calendar.DAY_OF_MONTH));
                calendar.setScheme("直播");
                // Both maps use the same key, so showLiveList can later find the day's classes
                // from the selected calendar.
                hashMap.put(calendar.toString(), calendar);
                monthMap.put(calendar.toString(), infoBean.getDayList());
            }
            calendarView.addSchemeDate(hashMap);
            // Refreshes the list for the day already selected, since the data may arrive after
            // that day was chosen.
            showLiveList(calendarView.getSelectedCalendar());
        }
    }

    @OnClick({R.id.last_month, R.id.next_month})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.last_month:
                calendarView.scrollToPre(true);
                break;
            case R.id.next_month:
                calendarView.scrollToNext(true);
                break;
        }
    }
}
