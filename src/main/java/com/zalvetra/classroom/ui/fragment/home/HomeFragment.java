/*
 * Runs the home tab: a banner carousel, a queued popup ad, lists of live/open classes, free
 * classes and recommended classes, and an exam countdown for the directory stored in TGConfig,
 * with taps routed to course, purchase, mock exam, news, player and live-room screens. initView
 * wires the three RecyclerView adapters and the banner to the list fields, and initData (run again
 * from onResume while the fragment is user-visible) calls the loaders on p; the HomeView show*
 * callbacks refill those same lists in place and show or hide each section. Live items and ads
 * both end in toLive or OnAdvertisingClick, which dispatch on a status or link-type code, and live
 * and replay entry log in through the DWLive SDK before opening a room. On a first open, a
 * live-list response also starts a two-step guide overlay, and one ad type downloads a PDF whose
 * listener shares the file when done.
 */
package com.zalvetra.classroom.ui.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.ChoseClassAdapter;
import com.zalvetra.classroom.adapter.FreeClassAdapter;
import com.zalvetra.classroom.adapter.LiveClassAdapter;
import com.zalvetra.classroom.application.StubApplication;
import com.zalvetra.classroom.base.BaseMVPFragment;
import com.zalvetra.classroom.bean.AdvertisingLiveInfo;
import com.zalvetra.classroom.bean.AppStartNewsBean;
import com.zalvetra.classroom.bean.CountDownResult;
import com.zalvetra.classroom.bean.ElectiveListResult;
import com.zalvetra.classroom.bean.FreeClassListBean;
import com.zalvetra.classroom.bean.HomeLiveClassList;
import com.zalvetra.classroom.bean.MediaBean;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.customView.guideView.GuideInterface;
import com.zalvetra.classroom.customView.guideView.HomeGuide1;
import com.zalvetra.classroom.customView.guideView.HomeGuide2;
import com.zalvetra.classroom.customView.orderDialog.MrBaseDialog;
import com.zalvetra.classroom.customView.orderDialog.OrderDialogManager;
import com.zalvetra.classroom.http.PdfDownload.HttpPdfOnNextListener;
import com.zalvetra.classroom.http.PdfDownload.PdfDownManager;
import com.zalvetra.classroom.http.PdfDownload.PdfInfo;
import com.zalvetra.classroom.mvp.presenter.HomePresenter;
import com.zalvetra.classroom.mvp.view.HomeView;
import com.zalvetra.classroom.ui.activity.BuyClassActivity;
import com.zalvetra.classroom.ui.activity.BuyClassSecondActivity;
import com.zalvetra.classroom.ui.activity.ChooseInterestActivity;
import com.zalvetra.classroom.ui.activity.FreeClassDetailActivity;
import com.zalvetra.classroom.ui.activity.FreeListActivity;
import com.zalvetra.classroom.ui.activity.HtmlAdvertisingActivity;
import com.zalvetra.classroom.ui.activity.HtmlBuyActivity;
import com.zalvetra.classroom.ui.activity.LiveCCDocActivity;
import com.zalvetra.classroom.ui.activity.LiveCCPortraitActivity;
import com.zalvetra.classroom.ui.activity.LiveOpenActivity;
import com.zalvetra.classroom.ui.activity.MainActivity;
import com.zalvetra.classroom.ui.activity.MediaPlayerActivity;
import com.zalvetra.classroom.ui.activity.MockListActivity;
import com.zalvetra.classroom.ui.activity.NewsListActivity;
import com.zalvetra.classroom.ui.activity.ReplayCCDocActivity;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.SystemShareUtil;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements HomeView so the show* methods below receive loaded data, and OnBannerListener so
 * banner taps reach OnBannerClick once initBanner registers this fragment.
 */
public class HomeFragment extends BaseMVPFragment<HomeView, HomePresenter> implements HomeView, OnBannerListener {


    /**
     * Butterknife-bound views from fragment_home; the ll_* containers are shown or hidden by the
     * show* callbacks depending on whether their list is empty.
     */
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_open_live)
    RecyclerView rlOpenLive;
    @BindView(R.id.rv_free_class)
    RecyclerView rvFreeClass;
    @BindView(R.id.rv_recommended_class)
    RecyclerView rvRecommendClass;
    @BindView(R.id.tv_gongkai_more)
    TextView tv_gongkai_more;
    @BindView(R.id.head_scroll_view)
    NestedScrollView headScrollView;
    @BindView(R.id.tv_dictionary_name)
    TextView tvDictionaryName;
    @BindView(R.id.tv_countdown)
    TextView tvCountDown;
    @BindView(R.id.ll_live)
    View llLive;
    @BindView(R.id.ll_free)
    View llFree;
    @BindView(R.id.ll_buy)
    View llBuy;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Source list for the banner, handed to setImages in initBanner; MyLoader casts every element
     * to InfoBean, and OnBannerClick looks up taps by index here.
     */
    private List<AppStartNewsBean.InfoBean> bannerInfos = new ArrayList<>();
    /**
     * Data lists shared with the three adapters: the show* callbacks clear and refill them in
     * place, so each field stays the same object given to its adapter's constructor, and item
     * clicks read them by adapter position.
     */
    private List<HomeLiveClassList.InfoBean> mLiveList = new ArrayList<>();
    private ArrayList<FreeClassListBean.InfoBean> mFreeList = new ArrayList<>();
    private ArrayList<ElectiveListResult.InfoBean> mRecommendList = new ArrayList<>();
    private LiveClassAdapter liveAdapter;
    private FreeClassAdapter freeClassAdapter;
    private ChoseClassAdapter choseClassAdapter;
    /**
     * Both are set together by dowmloadPdf and stay null until the first PDF download, which is
     * why mListener.onError checks both.
     */
    private PdfDownManager mPdfDownManager;
    private PdfInfo mPdfInfo;

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isNeedStatistics() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onEvent(String event) {

    }

    @Override
    protected void initView() {
        // The adapters and the banner are set up before the ad argument is handled, so an ad
        // passed in as "ad_info" opens its target right away; getArguments() is dereferenced
        // directly, so the fragment must be created with an arguments Bundle.
        initOpenClassAdapter();
        initFreeClassAdapter();
        initRecommendAdapter();
        initBanner();
        AppStartNewsBean.InfoBean adInfo = (AppStartNewsBean.InfoBean) getArguments().getSerializable("ad_info");
        if (adInfo != null) {
            OnAdvertisingClick(adInfo);
        }

        // Pull-to-refresh is off, and a load-more gesture is answered at once with
        // finishLoadMoreWithNoMoreData, so no further page is ever fetched from here.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * First guide step, highlighting the title with a padded, rounded frame sized in dp;
     * setAutoDismiss(false) leaves closing to the skip and next callbacks.
     */
    private void showGuide1() {
        GuideBuilder builder = new GuideBuilder();
        HomeGuide1 guide1 = new HomeGuide1();
        Guide guide = builder
                .setTargetView(title)
                .setAlpha(179)
                .setHighTargetCorner(DensityUtil.dip2px(mContext, 5))
                .setHighTargetPaddingTop(DensityUtil.dip2px(mContext, 9))
                .setHighTargetPaddingBottom(DensityUtil.dip2px(mContext, 9))
                .setHighTargetPaddingLeft(DensityUtil.dip2px(mContext, 31))
                .setHighTargetPaddingRight(DensityUtil.dip2px(mContext, 49))
                .setAutoDismiss(false)
                .addComponent(guide1)
                .createGuide();
        guide1.setGuideInterface(new GuideInterface() {
            @Override
            public void skip() {
                guide.dismiss();
                // Skip ends the tour and clears the first-open flag, so later showLiveClass calls
                // no longer start it.
                TGConfig.setIsFirstOpen(false);
            }

            @Override
            public void next() {
                guide.dismiss();
                // With an empty live list, step two is skipped and the tour goes straight on
                // through toGuide5.
                if (mLiveList.isEmpty()) {
                    toGuide5();
                } else {
                    showGuide2();
                }
            }
        });
        guide.show(mContext);
    }

    /**
     * Second guide step on tv_gongkai_more, using the same overlay settings with different
     * padding; its next callback also leads to toGuide5.
     */
    private void showGuide2() {
        GuideBuilder builder = new GuideBuilder();
        HomeGuide2 guide1 = new HomeGuide2();
        Guide guide = builder
                .setTargetView(tv_gongkai_more)
                .setAlpha(179)
                .setHighTargetCorner(DensityUtil.dip2px(mContext, 5))
                .setHighTargetPaddingTop(DensityUtil.dip2px(mContext, 11))
                .setHighTargetPaddingBottom(DensityUtil.dip2px(mContext, 11))
                .setHighTargetPaddingLeft(DensityUtil.dip2px(mContext, 10))
                .setHighTargetPaddingRight(DensityUtil.dip2px(mContext, 15))
                .setAutoDismiss(false)
                .addComponent(guide1)
                .createGuide();
        guide1.setGuideInterface(new GuideInterface() {
            @Override
            public void skip() {
                guide.dismiss();
                TGConfig.setIsFirstOpen(false);
            }

            @Override
            public void next() {
                guide.dismiss();
                toGuide5();
            }
        });
        guide.show(mContext);

    }

    /**
     * Continues the tour in MainActivity: CLEAR_TOP together with SINGLE_TOP returns to an
     * existing MainActivity instance on the stack instead of starting a new one, and
     * MAIN_TAB_POSITION 1 goes with it as an extra.
     */
    private void toGuide5() {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("MAIN_TAB_POSITION", 1);
        mContext.startActivity(intent);
    }

    /**
     * Starts the carousel on the still-empty bannerInfos list; showBanner later swaps images in
     * through update, pages turn every 3000 ms, and taps reach OnBannerClick.
     */
    private void initBanner() {
        //设置图片加载器
        homeBanner.setBannerStyle(1)
                .setImageLoader(new MyLoader())
                .setImages(bannerInfos)
                //设置banner动画效果
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3000)
                .isAutoPlay(true)
                .setIndicatorGravity(6)
                .setOnBannerListener(this)
                .start();
    }

    /**
     * 初始化正在直播的课程Adapter
     */
    private void initOpenClassAdapter() {
        // The click handler reads mLiveList at the adapter position, so the list must match what
        // the adapter is showing.
        liveAdapter = new LiveClassAdapter(mContext, mLiveList);
        liveAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                DebugUtil.i("homefragment", "viewID: " + view.getId());
                HomeLiveClassList.InfoBean bean = mLiveList.get(position);
                toLive(bean);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rlOpenLive.setLayoutManager(new LinearLayoutManager(mContext));
        rlOpenLive.setAdapter(liveAdapter);

    }

    /**
     * 进入公开课直播间
     */
    private void toLive(HomeLiveClassList.InfoBean bean) {
        String ViewName = TGConfig.getNickName();
        // Dispatches on the item's status: 1 logs into the live room, 2 and 6 log into replay, 3
        // plays a recorded stream, and 0 and 4 only show a toast; any other value, such as 5, does
        // nothing. The viewer name is always the stored nickname.
        switch (bean.getStatue()) {
            case 0://未开始
                ToastUtils.showClassical("直播未开始，请您留意开播时间");
                break;
            case 1://直播中
                toCClive(bean, ViewName);
                break;
            case 2://查看回放
                toCCReplay(bean, ViewName);
                break;
            case 3://录播状态，阿里云播放
                toMediaPlayer(bean);
                break;
            case 4:
                ToastUtils.showClassical("直播已结束");
                break;
            case 6://查看回放
                toCCReplay(bean, ViewName);
                break;
        }
    }

    private void toCClive(HomeLiveClassList.InfoBean bean, String ViewName) {
        // Live-room entry shows a progress dialog while the DWLive login runs. LoginInfo takes the
        // room ID from getNum, the user ID from getServiceType and the token from getCode, plus a
        // JSON custom-info string holding only the phone number, shaped like {"telephone":"..."}.
        // The listener and parameters are registered before startLogin is called.
        startProgressDialog("加入中...", false);
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(bean.getNum());
        loginInfo.setUserId(bean.getServiceType());
        loginInfo.setViewerName(ViewName);
        loginInfo.setViewerToken(bean.getCode());
        Map<String, Object> map = new HashMap<>();
        map.put("telephone", TGConfig.getUserPhone());
        JSONObject json = new JSONObject(map);
        loginInfo.setViewerCustomInfo(json.toString());
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                // 设置直播场类型（此处为公开课）
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOpen", true);
                bundle.putString("LiveName", bean.getLiveName());
                bundle.putString("LiveTime", bean.getLiveTime());
                bundle.putInt("LiveId", bean.getLiveId());
                bundle.putString("TeacherName", bean.getTeacherName());
                bundle.putString("TeacherImage", bean.getBigImagePath());
                bundle.putString("EndTime", bean.getEndTime());
                bundle.putInt("OnlineCount", bean.getOnlineCount());
                Intent intent;
                // Pattern 0 chooses LiveCCDocActivity and every other value chooses
                // LiveCCPortraitActivity; both receive the same bundle.
                if (bean.getPattern() == 0) {
                    intent = new Intent(mContext, LiveCCDocActivity.class);
                } else {
                    intent = new Intent(mContext, LiveCCPortraitActivity.class);
                }
                intent.putExtras(bundle);
                startActivity(intent);
                // The progress dialog is closed one second after the room activity starts, posted
                // on the live list view; on a login exception it is closed at once and no message
                // is shown.
                rlOpenLive.postDelayed(new Runnable() {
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
        }, loginInfo);
        DWLive.getInstance().startLogin();
    }


    private void toMediaPlayer(HomeLiveClassList.InfoBean mBean) {
        // Plays a recorded item as a one-entry playlist. The URL is StubApplication.aliCdn +
        // webUrl + "/low.m3u8", so a webUrl of "abc" gives aliCdn + "abc/low.m3u8", and playback
        // starts at index 0.
        Intent mIntent = new Intent(mContext, MediaPlayerActivity.class);
        String uri = StubApplication.aliCdn + mBean.getWebUrl()
                + "/" + "low" + ".m3u8";
        List<MediaBean> mediaBeans = new ArrayList<>();
        MediaBean mediaBean = new MediaBean();
        mediaBean.setStrVideoPath(uri);
        mediaBean.setLessonName(mBean.getLiveName());
        mediaBean.setLessonId(mBean.getLessonID());
        mediaBeans.add(mediaBean);
        // ArrayList implements Serializable, so this cast holds for the list built above.
        mIntent.putExtra("MEDIA_LIST", (Serializable) mediaBeans);
        mIntent.putExtra("position", 0);
        mIntent.putExtra("class_type", 0);
        startActivity(mIntent);
    }

    private void toCCReplay(HomeLiveClassList.InfoBean bean, String ViewName) {
        // Replay entry follows toCClive but logs in through DWLiveReplay with the CC live and
        // record IDs; only LiveId is passed on to ReplayCCDocActivity, and the dialog is closed
        // the same way on success or failure.
        startProgressDialog("加入中...", false);
        ReplayLoginInfo loginInfo = new ReplayLoginInfo();
        loginInfo.setUserId(bean.getServiceType());
        loginInfo.setRoomId(bean.getNum());
        loginInfo.setLiveId(bean.getCCLiveId());
        loginInfo.setRecordId(bean.getCCRecordId());
        loginInfo.setViewerName(ViewName);
        loginInfo.setViewerToken(bean.getCode());
        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
            @Override
            public void onException(DWLiveException e) {
                stopProgressDialog();
            }

            @Override
            public void onLogin(TemplateInfo templateInfo) {
                Bundle bundle = new Bundle();
                bundle.putInt("LiveId", bean.getLiveId());
                Intent intent = new Intent(mContext, ReplayCCDocActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                rlOpenLive.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                    }
                }, 1000);
            }
        }, loginInfo);
        DWLiveReplay.getInstance().startLogin();
    }

    /**
     * 初始化免费课程Adapter
     */
    private void initFreeClassAdapter() {
        rvFreeClass.setLayoutManager(new LinearLayoutManager(mContext));
        freeClassAdapter = new FreeClassAdapter(mFreeList, mContext);
        freeClassAdapter.setOnItemClickListener(new FreeClassAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Item taps read mFreeList at the adapter position; directory_id and
                // DIRECTORY_NAME come from the item's exam fields, not from TGConfig.
                FreeClassListBean.InfoBean mBean = mFreeList.get(position);
                Intent intent = new Intent(mContext, FreeClassDetailActivity.class);
                intent.putExtra("classid", mBean.getClassId());
                intent.putExtra("classname", mBean.getClassName());
                intent.putExtra("directory_id", mBean.getExamId());
                intent.putExtra("CLASS_IMGURL", mBean.getClassImg());
                intent.putExtra("class_type", mBean.getClassShowType());
                intent.putExtra("DIRECTORY_NAME", mBean.getExamName());
                startActivity(intent);
            }
        });
        rvFreeClass.setAdapter(freeClassAdapter);

    }

    /**
     * 初始化推荐班级Adapter
     */
    private void initRecommendAdapter() {
        rvRecommendClass.setLayoutManager(new LinearLayoutManager(mContext));
        choseClassAdapter = new ChoseClassAdapter(mRecommendList, mContext);
        rvRecommendClass.setAdapter(choseClassAdapter);
        choseClassAdapter.setOnItemClickListener(new ChoseClassAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ElectiveListResult.InfoBean mBean = mRecommendList.get(position);
                // Level type 1 opens the native second-level class page for the current directory;
                // any other level opens the web purchase page, keyed by the package ID as a string
                // plus the user table ID.
                if (mBean.getLevelType() == 1) {
                    Intent intent = new Intent(mContext, BuyClassSecondActivity.class);
                    intent.putExtra("ElectiveId", mBean.getElectiveId());
                    intent.putExtra("directory_id", TGConfig.getDirectoryID_TWO());
                    intent.putExtra("PARAS_TITLE", mBean.getPackageName());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, HtmlBuyActivity.class);
                    intent.putExtra("web_pid", String.valueOf(mBean.getPackageId()));
                    intent.putExtra("web_uid", TGConfig.getUserTableId());
                    startActivity(intent);
                }

            }
        });
    }


    @Override
    protected void initData() {
        // Every loader except the two banner calls receives the second-level directory ID from
        // TGConfig, so a changed directory is picked up on the next resume; elective data is asked
        // for starting at 0. The title is set from the stored directory name without waiting for
        // any response.
        p.getBanner();
        p.getWindowNews();
        p.getLiveClass(TGConfig.getDirectoryID_TWO());
        p.getFreeClass(TGConfig.getDirectoryID_TWO());
        p.getAppCountDown(TGConfig.getDirectoryID_TWO());
        p.getElectiveListData(TGConfig.getDirectoryID_TWO(), 0);
        title.setText(TGConfig.getDirectoryName_TWO());

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads all sections on each resume, but only while getUserVisibleHint reports the
        // fragment as visible.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public void showBanner(final AppStartNewsBean bean) {
        // A null, missing or empty banner result returns early and leaves the current images in
        // place.
        if (bean == null || bean.getInfo() == null || bean.getInfo().size() <= 0) {
            return;
        }
        //Banner展示
        homeBanner.update(bean.getInfo());
    }

    @Override
    public void showWindowNews(final AppStartNewsBean bean) {
        // Only the first item is used: its image fills the popup, and tapping it runs
        // OnAdvertisingClick and then closes the popup. The dialog is not shown here but queued
        // with OrderDialogManager at level 2; when there is nothing to show, skipDialog is called
        // for that same level instead.
        if (bean != null && bean.getInfo() != null && bean.getInfo().size() > 0) {
            final MrBaseDialog dialog = new MrBaseDialog(mContext, R.style.Dialog);
            final View view1 = View.inflate(mContext, R.layout.dialog_adversiting, null);
            view1.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            ImageView adIv = view1.findViewById(R.id.iv_advertising);
            adIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnAdvertisingClick(bean.getInfo().get(0));
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view1);

            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image;
            // the default drawable serves as both the placeholder and the error image.
            RequestOptions options = RequestOptions.errorOf(R.drawable.ad_dialog_def)
                    .placeholder(R.drawable.ad_dialog_def)
                    .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(mContext, 8)));
            Glide.with(mContext).load(bean.getInfo().get(0).getImg()).apply(options).into(adIv);
            dialog.setLevel(2);
            OrderDialogManager.getInstance().addDialog(dialog);
        } else {
            OrderDialogManager.getInstance().skipDialog(2);
        }
    }

    @Override
    public void showLiveClass(HomeLiveClassList liveClassList) {
        // The list changes only when msgCode is "001"; any other code leaves the previous items
        // and visibility as they were.
        if (liveClassList.getMsgCode().equals("001")) {
            mLiveList.clear();
            mLiveList.addAll(liveClassList.getInfo());
            liveAdapter.notifyDataSetChanged();
            if (mLiveList.isEmpty()) {
                llLive.setVisibility(View.GONE);
            } else {
                llLive.setVisibility(View.VISIBLE);
            }
            // Every successful live-list load checks the first-open flag after the list and llLive
            // visibility are settled, so the guide can start again on each reload until skip
            // clears the flag.
            if (TGConfig.getIsFirstOpen()) {
                showGuide1();
            }
        }
    }

    @Override
    public void showADLiveInfo(AdvertisingLiveInfo bean) {
        // Reached from ad link type 7; the fetched live item goes through toLive like a tapped
        // list item, and a null info does nothing.
        if (bean.getInfo() != null) {
            toLive(bean.getInfo());
        }
    }

    @Override
    public void showTrialSession(FreeClassListBean data) {
        // Same msgCode check and in-place refill as showLiveClass, with llFree hidden when no free
        // classes come back.
        if (data.getMsgCode().equals("001")) {
            mFreeList.clear();
            mFreeList.addAll(data.getInfo());
            freeClassAdapter.notifyDataSetChanged();
            if (mFreeList.isEmpty()) {
                llFree.setVisibility(View.GONE);
            } else {
                llFree.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showCountDown(CountDownResult bean) {
        // The label is built from the stored directory name and the day count from the result;
        // every call makes llCount visible.
        tvDictionaryName.setText("距离" + TGConfig.getDirectoryName_TWO() + "考试还有");
        tvCountDown.setText(bean.getInfo().getDayNum());
        llCount.setVisibility(View.VISIBLE);
    }

    @Override
    public void showElectiveListData(ElectiveListResult resultData) {
        // Same pattern for the recommended classes, with llBuy hidden when the list is empty.
        if (resultData.getMsgCode().equals("001")) {
            mRecommendList.clear();
            mRecommendList.addAll(resultData.getInfo());
            choseClassAdapter.notifyDataSetChanged();
            if (mRecommendList.isEmpty()) {
                llBuy.setVisibility(View.GONE);
            } else {
                llBuy.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Taps that NoDoubleClickUtils reports as repeats are dropped, keyed by banner index;
        // otherwise the bean at that index of bannerInfos goes to OnAdvertisingClick.
        if (NoDoubleClickUtils.isDoubleClick(position)) {
            return;
        }
        AppStartNewsBean.InfoBean bean = bannerInfos.get(position);
        if (bean != null) {
            OnAdvertisingClick(bean);
        }
    }

    @OnClick({R.id.tv_mock, R.id.tv_gouke,R.id.tv_zixun, R.id.tv_gongkai_more, R.id.tv_mianfei_more, R.id.tv_tuijian_more, R.id.title, R.id.tv_gongkai, R.id.tv_mianfei})
    public void onViewClicked(View view) {
        // The double-click check is keyed by the clicked view's ID.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        // Section titles and their "more" links share a case, so both open the same list screen;
        // the mock entry takes its directory from TGConfig's mock fields.
        switch (view.getId()) {
            case R.id.title:
                Intent intent1 = new Intent(mContext, ChooseInterestActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_zixun:
                Intent intent = new Intent(mContext, NewsListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_mock:
                Intent intent3 = new Intent(mContext, MockListActivity.class);
                intent3.putExtra("directory_id", TGConfig.getMockDirectoryID());
                intent3.putExtra("DIRECTORY_NAME", TGConfig.getMockDirectoryName());
                startActivity(intent3);
                break;
            case R.id.tv_gongkai:
            case R.id.tv_gongkai_more:
                Intent intent2 = new Intent(mContext, LiveOpenActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_mianfei:
            case R.id.tv_mianfei_more:
                Intent intent4 = new Intent(mContext, FreeListActivity.class);
                startActivity(intent4);
                break;
            case R.id.tv_gouke:
            case R.id.tv_tuijian_more:
                Intent intent5 = new Intent(mContext, BuyClassActivity.class);
                startActivity(intent5);
                break;
            default:
        }
    }

    private void OnAdvertisingClick(AppStartNewsBean.InfoBean bean) {
        // The link type picks the target: 0 is a web page with URL and share flag, 1 the class
        // purchase list, 2 the open-class list, 4 web purchase with newSrc as package ID, 5 mock
        // exams for the ad's directory, 6 a PDF download and 7 a live item fetched by class ID; 3
        // and any other value do nothing.
        int linkType = bean.getLinktype();
        String url = bean.getNewSrc();
        int isShare = bean.getIsShare();
        bean.getExamid();
        //跳转
        Intent intent = new Intent();
        switch (linkType) {
            case 0:
                intent.setClass(mContext, HtmlAdvertisingActivity.class);
                intent.putExtra("webview_url", url);
                intent.putExtra("WEBVIEW_ISSHARE", isShare);
                startActivity(intent);
                break;
            case 1:
                Intent intent4 = new Intent(mContext, BuyClassActivity.class);
                startActivity(intent4);
                break;
            case 2:
                Intent intent3 = new Intent(mContext, LiveOpenActivity.class);
                startActivity(intent3);
                break;
            case 4:
                intent.setClass(mContext, HtmlBuyActivity.class);
                intent.putExtra("web_pid", bean.getNewSrc());
                intent.putExtra("web_uid", TGConfig.getUserTableId());
                startActivity(intent);
                break;
            //模拟考试
            case 5:
                intent.setClass(mContext, MockListActivity.class);
                intent.putExtra("directory_id", bean.getDirectoryID());
                intent.putExtra("DIRECTORY_NAME", bean.getDirectoryName());
                startActivity(intent);
                break;
            //下载pdf
            case 6:
                dowmloadPdf(bean);
                break;
            case 7:
                // The live data comes back later through showADLiveInfo, which then continues with
                // toLive.
                p.getADLiveInfo(bean.getClassId());
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks for the PdfDownManager download started in dowmloadPdf; the progress dialog shown
     * in onStart is closed by onComplete or onError.
     */
    private HttpPdfOnNextListener mListener = new HttpPdfOnNextListener() {


        @Override
        public void onStart() {
            startProgressDialog("文件下载中，请稍后", false);
        }

        @Override
        public void onComplete(Object object) {
            // The result is cast to PdfInfo; its ID, which dowmloadPdf sets to the URL, is
            // recorded against the save path through TGConfig.setDownPdf before the dialog closes.
            PdfInfo pdf = (PdfInfo) object;
            TGConfig.setDownPdf(pdf.getId(), pdf.getSavePath());
            stopProgressDialog();
            String path = pdf.getSavePath();

            // 首先判断当前应用是否在前台
            if (TGCommonUtils.isForeground(mContext, MainActivity.class.getSimpleName())) {
                SystemShareUtil.sendFileByApp(mContext, path);
                mPdfDownManager.stopDown();
            }
        }

        @Override
        public void onNext(Object object) {
        }

        @Override
        public void onError(Throwable e) {
            // Stops the download only if one was started from this fragment; the dialog shown by
            // onStart is closed either way.
            stopProgressDialog();
            if (null != mPdfDownManager && null != mPdfInfo) {
                mPdfDownManager.stopDown();
            }
        }

        @Override
        public void updateProgress(long readLength, long countLength) {
        }
    };


    private void dowmloadPdf(AppStartNewsBean.InfoBean bean) {
        //无网络
        if (!TGCommonUtils.isNetworkConnected(mContext)) {
            ToastUtils.showClassical("亲，请检查网络");
            return;
        }
        String url = bean.getNewSrc();
        String fileName = TGCommonUtils.getNameFromUrl(url);
        String path = TGCommonUtils.createPdfDir(mContext, getResources().getString(R.string.pdfDownLoadPath)).getAbsolutePath();
        String filePath = path + "/" + fileName;
        mPdfInfo = new PdfInfo();
        mPdfInfo.setId(url);
        mPdfInfo.setDownUrl(url);
        mPdfInfo.setSavePath(filePath);
        mPdfInfo.setListener(mListener);
        mPdfDownManager = PdfDownManager.getInstance();
        mPdfDownManager.startDown(mPdfInfo);
    }


    /**
     * Banner image loader: each banner item arrives as the Object path and is cast to
     * AppStartNewsBean.InfoBean, so setImages and update must only be given lists of that type.
     * Images are center-cropped with 5 dp corners and fall back to banner_default.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default)
                    .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(context, 5)));

            AppStartNewsBean.InfoBean bean = (AppStartNewsBean.InfoBean) path;
            Glide.with(context).load(bean.getImg()).apply(options).into(imageView);
        }
    }

}
