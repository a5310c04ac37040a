/*
 * Lists the live sessions of one class, paged through LiveClassDetailPresenter.getLivingData, and
 * lets the user join a session that has started. Before each request, refresh and loadMore set the
 * page and direction; showLivingData then appends the result and closes the matching pull gesture.
 * Loading also starts on resume while the list is empty, and whenever the "evenbus_tag_refresh"
 * string arrives over EventBus. Tapping a row checks its status and, for a started session, logs
 * into the DWLive room built from the row's fields before opening LiveCCDocActivity.
 */
package com.zalvetra.classroom.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.MyClassLivingAdapter;
import com.zalvetra.classroom.base.BaseMVPFragment;
import com.zalvetra.classroom.bean.LearnRecordSigle;
import com.zalvetra.classroom.bean.LiveClassDetailBean;
import com.zalvetra.classroom.bean.LiveClassHuiFangBean;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.mvp.presenter.LiveClassDetailPresenter;
import com.zalvetra.classroom.mvp.view.LiveClassDetailView;
import com.zalvetra.classroom.ui.activity.LiveCCDocActivity;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Function: 班级详情下的,直播列表页面
 */
public class MyClassLivingFragment extends BaseMVPFragment<LiveClassDetailView, LiveClassDetailPresenter> implements LiveClassDetailView {

    @BindView(R.id.live_recyclerview)
    RecyclerView liveRecyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    protected static final int PULL_UP = 1;
    protected static final int PULL_DOWN = 2;
    /**
     * Set to PULL_UP or PULL_DOWN just before each request, and read back in showLivingData to
     * decide which gesture to finish.
     */
    private int direct;
    private int pageIndex = 1;

    private int mClassID;
    private int mDirectoryId;
    private DefaultLayout defaultLayout;
    private MyClassLivingAdapter myClassLivingAdapter;
    /**
     * Shared by reference with MyClassLivingAdapter, so it is cleared and appended to in place
     * rather than reassigned.
     */
    private ArrayList<LiveClassDetailBean.ClassList> datas = new ArrayList<>();

    public static MyClassLivingFragment newInstance() {
        return new MyClassLivingFragment();
    }

    @Override
    public LiveClassDetailPresenter initPresenter() {
        return new LiveClassDetailPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while no rows are held, so resuming after the live screen keeps the current
        // pages.
        if (datas.size() == 0) {
            initData();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Any other string on the bus is ignored. Delivery depends on isRegisterEventBus returning
        // true, and the MAIN thread mode lets refresh touch the views.
        if (event.equals("evenbus_tag_refresh")) {
            refresh();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutResource() {
        // Reuses the agreement screen's layout, which supplies the live_recyclerview and refresh
        // ids bound here.
        return R.layout.fragment_agreement;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initView() {
        registerBroadcastReceiver();
        defaultLayout = DefaultService.register(refreshLayout);
        // The class id read here is sent with every getLivingData request.
        mClassID = getArguments().getInt("classid");
        mDirectoryId = getArguments().getInt("directory_id");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        liveRecyclerview.setLayoutManager(layoutManager);
        myClassLivingAdapter = new MyClassLivingAdapter(datas, mContext);
        liveRecyclerview.setAdapter(myClassLivingAdapter);
        liveRecyclerview.setVisibility(View.VISIBLE);
        myClassLivingAdapter.setOnItemClickListener(new MyClassLivingAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                playLiveVideo(position);
            }

            @Override
            public void onLeftClick(View view, int position) {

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

    /**
     * 点击条目，判断直播状态，已开始则进入直播，否则提示未开始
     *
     * @param position 条目位置
     */
    private void playLiveVideo(int position) {
        LiveClassDetailBean.ClassList classList = datas.get(position);
        // Only status 1 joins the room, using the user's stored nickname as viewer name; every
        // other status shows the not-started toast.
        switch (classList.getStatue()) {
            case 1:
                toCClive(classList, TGConfig.getNickName());
                break;
            default:
                ToastUtils.showClassical("直播还未开始，请留意直播时间");
                break;
        }
    }

    private void refresh() {
        // The list is cleared and the page reset only when showNoLoginLayout returns true, so a
        // failed check leaves the old rows on screen.
        if(defaultLayout.showNoLoginLayout()){
            datas.clear();
            myClassLivingAdapter.notifyDataSetChanged();
            direct = PULL_DOWN;
            pageIndex = 1;
            // The third argument is always the string "2", for the first page and for later pages
            // alike.
            p.getLivingData(pageIndex, mClassID, "2");
        }
    }

    private void loadMore() {
        if (defaultLayout.showNoLoginLayout()) {
            direct = PULL_UP;
            // The page advances only together with a sent request, so a failed check leaves it
            // unchanged.
            pageIndex++;
            p.getLivingData(pageIndex, mClassID, "2");
        }
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    public void showNetErrror() {

    }

    @Override
    public void showLearnRecord(LearnRecordSigle result) {

    }

    @Override
    public void showLivingData(LiveClassDetailBean result) {
        // Each page is appended to the rows already held; a null or empty page adds nothing.
        if (result.getInfo() != null && result.getInfo().size() > 0) {
            datas.addAll(result.getInfo());
        }
        if (direct == PULL_DOWN) {
            // Reaching getTotalCount ends the gesture with no-more-data. Example: a total of 12
            // arriving as pages of 10 and 2 rows ends the refresh normally at 10, then ends
            // load-more with no more data at 12.
            if (datas.size() >= result.getTotalCount()) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (datas.size() >= result.getTotalCount()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // When the list is empty the adapter is not notified here; refresh already did when it
        // cleared the list.
        if (datas.size() == 0) {
            defaultLayout.showDefaultView("贫瘠之地，暂无数据");
        } else {
            defaultLayout.showSuccessView();
            myClassLivingAdapter.notifyDataSetChanged();
            liveRecyclerview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showHuiFangData(LiveClassHuiFangBean result) {

    }

    private void registerBroadcastReceiver() {
    }

    /**
     * 进入cclive
     */
    private void toCClive(final LiveClassDetailBean.ClassList bean, String nickName) {
        // The progress dialog stays up until a login callback runs. Success hides it one second
        // after starting the live screen, and an exception hides it at once.
        startProgressDialog("加入中...", false);
        LoginInfo loginInfo = new LoginInfo();
        // Room id, user id and viewer token come from the row's num, serviceType and code fields.
        loginInfo.setRoomId(bean.getNum());
        loginInfo.setUserId(bean.getServiceType());
        loginInfo.setViewerName(nickName);//用户名
        loginInfo.setViewerToken(bean.getCode());
        // The user's stored phone number is sent as custom viewer info, as a JSON object with a
        // single telephone key.
        Map map = new HashMap<String, String>();
        map.put("telephone", TGConfig.getUserPhone());
        JSONObject jsonObject = new JSONObject(map);
        String customInfo = jsonObject.toString();
        loginInfo.setViewerCustomInfo(customInfo);
        // Parameters and listener are handed to the DWLive singleton first, because startLogin
        // below logs in with them.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                                                      @Override
                                                      public void onLogin(TemplateInfo tmpinfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                                                          //登录成功
                                                          Intent intent = new Intent(mContext, LiveCCDocActivity.class);
                                                          intent.putExtra("LiveName", bean.getLiveName());
                                                          intent.putExtra("LiveTime", bean.getLiveTime());
                                                          intent.putExtra("LiveId", bean.getLiveId());
                                                          intent.putExtra("TeacherName", bean.getTeacherName());
                                                          intent.putExtra("EndTime", bean.getEndTime());
                                                          startActivity(intent);
                                                          liveRecyclerview.postDelayed(new Runnable() {
                                                              @Override
                                                              public void run() {
                                                                  stopProgressDialog();
                                                              }
                                                          }, 1000L);
                                                      }

                                                      @Override
                                                      public void onException(DWLiveException e) {//遇到异常，关闭当前进度条
                                                          stopProgressDialog();
                                                      }
                                                  }
                , loginInfo);
        DWLive.getInstance().startLogin();
    }

    @Override
    protected boolean isNeedStatistics() {
        return true;
    }

    @Override
    public void onError(String errMsg) {
        // A failed list request ends the pull, and a failed load-more asks for the same page again.
        pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
        // The page counter takes the value RefreshLayoutUtils.finishFailedPull returns, before the
        // base class handles the error message.
        super.onError(errMsg);
    }
}
