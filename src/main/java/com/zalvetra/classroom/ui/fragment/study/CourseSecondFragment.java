/*
 * Shows the signed-in user's purchased study directories and, for the selected one, its course
 * packages and today's live classes, with shortcuts to records, questions, downloads, the live
 * calendar and advisers. Each resume builds the directory popup once and then asks the presenter
 * for purchased directories. showPurchasedDirectory keeps the saved directory or falls back to the
 * first one, and getCheckedClass then requests that directory's recent lives and packages. The
 * presenter answers through showRecentLive and showMyPackage, which refill the lists mLives and
 * datas in place and notify their adapters. The selected directory id and name are kept in
 * TGConfig, so picking another popup entry or finishing an in-app signing reloads from that stored
 * state. Tapping a running live entry logs into the DWLive SDK before the live screen opens.
 */
package com.zalvetra.classroom.ui.fragment.study;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.bumptech.glide.Glide;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.MyClassAdapter;
import com.zalvetra.classroom.base.BaseMVPFragment;
import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.LikeClassBean;
import com.zalvetra.classroom.bean.MyPackageBean;
import com.zalvetra.classroom.bean.RecentLiveBean;
import com.zalvetra.classroom.customView.AgreementDialog;
import com.zalvetra.classroom.customView.DirectoryPopupWindow;
import com.zalvetra.classroom.customView.OverdueDialog;
import com.zalvetra.classroom.customView.ShadowDrawable;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.customView.guideView.GuideInterface;
import com.zalvetra.classroom.customView.guideView.HomeGuide5;
import com.zalvetra.classroom.mvp.presenter.CoursePresenter;
import com.zalvetra.classroom.mvp.view.CourseView;
import com.zalvetra.classroom.ui.activity.ClassDetailActivity;
import com.zalvetra.classroom.ui.activity.ClassDownloadActivity;
import com.zalvetra.classroom.ui.activity.HtmlAdvertisingActivity;
import com.zalvetra.classroom.ui.activity.LearningRecordActivity;
import com.zalvetra.classroom.ui.activity.LiveCCDocActivity;
import com.zalvetra.classroom.ui.activity.LiveCalendarActivity;
import com.zalvetra.classroom.ui.activity.LiveLearnRecordActivity;
import com.zalvetra.classroom.ui.activity.MyClassAdviserActivity;
import com.zalvetra.classroom.ui.activity.ProblemListActivity;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zalvetra.classroom.utils.NotificationsUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 课程Fragment
 */

public class CourseSecondFragment extends BaseMVPFragment<CourseView, CoursePresenter> implements CourseView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.rv_my_package)
    RecyclerView rvMyPackage;
    @BindView(R.id.ll_default)
    LinearLayout ll_default;
    @BindView(R.id.tv_default_title)
    TextView tv_default_title;
    @BindView(R.id.rv_live)
    RecyclerView rv_live;
    @BindView(R.id.tv_live_count)
    TextView tv_live_count;
    @BindView(R.id.iv_no_live)
    ImageView iv_no_live;
    @BindView(R.id.tv_live_list)
    TextView tv_live_list;
    @BindView(R.id.iv_downloaded)
    ImageView iv_downloaded;
    @BindView(R.id.rl_package)
    RelativeLayout rlPackage;
    @BindView(R.id.ll_title)
    View ll_title;
    @BindView(R.id.rl_live)
    RelativeLayout rl_live;
    /**
     * Created once in onResume, with a height derived from the title bar. showPurchasedDirectory
     * and the title click handler both use it, so neither may run before the first resume.
     */
    private DirectoryPopupWindow directoryPopupWindow;
    private MyClassAdapter adapter;
    /**
     * Cleared and refilled in place by showMyPackage. Item clicks index into it by adapter
     * position, so it must stay in step with what the package list shows.
     */
    private ArrayList<MyPackageBean.InfoBean> datas;
    /**
     * Refilled in place by showRecentLive. The live adapter and its click handler both read from
     * this same list.
     */
    private List<RecentLiveBean.InfoBean> mLives; //最近直播的课程
    private CommonAdapter<RecentLiveBean.InfoBean> liveAdapter;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_course_second;
    }

    @Override
    public CoursePresenter initPresenter() {
        return new CoursePresenter();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (event.equals("EVENBUS_TAG_APPLY")) {
        }
    }

    @Override
    protected void initView() {
        // The live list is set up and the live card gets a shadow drawn with dp-based sizes, so
        // the shadow scales with screen density.
        initLiveRv();

        ShadowDrawable.setShadowDrawable(rl_live, DensityUtil.dip2px(mContext, 2),
                Color.parseColor("#21818080"), DensityUtil.dip2px(mContext, 10), 1, 1);


        initMyClassRV();
    }

    /**
     * Builds a vertical list of the user's course packages. A tap is routed by package state:
     * expired packages show OverdueDialog, packages with the agreement flag set go to signing, and
     * all others open the course detail.
     */
    private void initMyClassRV() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvMyPackage.setLayoutManager(manager);
        datas = new ArrayList<>();
        adapter = new MyClassAdapter(datas, mContext);
        rvMyPackage.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyClassAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Expiry is checked before the agreement flag, so an expired package shows the
                // overdue dialog even when it also needs signing.
                MyPackageBean.InfoBean infoBean = datas.get(position);
                if (infoBean != null) {
                    //课程已过期
                    if (infoBean.isExpire()) {
                        OverdueDialog dialog = new OverdueDialog(mContext, infoBean.getJumpState(), infoBean.getRemark(), infoBean.getReApplyReadID());
                        dialog.show();
                    } else if (infoBean.isAgree()) { //需要签署协议
                        signXieyi(infoBean);
                    } else {
                        toClassDietail(infoBean);
                    }
                }
            }
        });
    }

    /**
     * Sends the package id and name together with the directory id and name from the same bean.
     * The extra keys mix cases, so they must be matched exactly.
     */
    private void toClassDietail(MyPackageBean.InfoBean infoBean) {
        int packageId = infoBean.getPackageId();
        String packageName = infoBean.getPackageName();
        Intent intent = new Intent(mContext, ClassDetailActivity.class);
        intent.putExtra("PARAS_TITLE", packageName);
        intent.putExtra("packageID", packageId);            //课程id
        intent.putExtra("directory_id", infoBean.getDirectoryId());
        intent.putExtra("DIRECTORY_NAME", infoBean.getDirectoryName());
        startActivity(intent);
    }

    /**
     * Created lazily on the first in-app signing and reused afterwards, so its result callback is
     * registered only once.
     */
    private AgreementDialog agreementDialog;

    /**
     * Assumes the bean carries an agreement object. signType 1 opens the external signing link in
     * a web view, and any other value shows the in-app agreement dialog.
     */
    private void signXieyi(MyPackageBean.InfoBean infoBean) {
        MyPackageBean.InfoBean.XieYiBean xieYi = infoBean.getXieYi();
        int signType = xieYi.getSignType();
        //如果是法大大
        if (signType == 1) {
            Intent intent = new Intent(mContext, HtmlAdvertisingActivity.class);
            intent.putExtra("webview_url", xieYi.getFadadaLink());
            startActivity(intent);
        } else { //应用内协议弹窗
            if (agreementDialog == null) {
                agreementDialog = new AgreementDialog(mContext);
                agreementDialog.setSignResultInterface(new AgreementDialog.SignResultInterface() {
                    @Override
                    public void onSuccess() {
                        // After a successful signing, the package list for the stored directory is
                        // requested again, so showMyPackage replaces the old package states.
                        p.getMyPackageList(TGConfig.getDirectoryID_TWO_BUY(), TGConfig.getUserID(), 0, 0);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
            // Runs on every in-app signing, including the first, and passes this package's
            // agreement title, type and link along with its order relation id.
            agreementDialog.showAgreement(xieYi.getXieYiTitle(), infoBean.getOrderRelationId(), xieYi.getXieYiType(), xieYi.getXieYiLink());
        }
    }

    /**
     * 初始化直播列表
     */
    private void initLiveRv() {
        mLives = new ArrayList<>();
        // The binding sets time, name and teacher text. The live-state GIF is loaded on every bind
        // but shown only when state is 1, and the label switches between live and not started to
        // match.
        liveAdapter = new CommonAdapter<RecentLiveBean.InfoBean>(mContext, R.layout.item_study_live, mLives) {
            @Override
            protected void convert(ViewHolder holder, RecentLiveBean.InfoBean infoBean, final int position) {
                holder.setText(R.id.tv_live_time, infoBean.getLiveTime());
                holder.setText(R.id.tv_live_name, infoBean.getLiveName());
                holder.setText(R.id.tv_live_teacher, "讲课老师：" + infoBean.getTeacherName());
                //直播状态（1代表直播中）
                Glide.with(mContext).asGif().load(R.drawable.living).into((ImageView) holder.getView(R.id.iv_live_state));
                if (infoBean.getState() == 1) {
                    holder.setText(R.id.tv_live_state, "直播中");
                    holder.setVisible(R.id.iv_live_state, true);
                } else {
                    holder.setText(R.id.tv_live_state, "未开始");
                    holder.setVisible(R.id.iv_live_state, false);
                }
            }
        };

        liveAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only entries with state 1 start the live login. Any other state just shows a
                // toast saying the live has not begun.
                if (mLives.get(position).getState() == 1) {
                    toCClive(mLives.get(position));
                } else {
                    ToastUtils.showClassical("直播未开始，请您留意开播时间");
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        rv_live.setLayoutManager(new LinearLayoutManager(mContext));
        rv_live.setAdapter(liveAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Built once, on the first resume. If ll_title has not been laid out yet, its height is
        // measured instead. The popup height is the screen height minus the title bar minus 10dp. For
        // example, 1920 - 150 - 30 = 1740 px at 3x density.
        if (directoryPopupWindow == null) {
            int screenHeight = DensityUtil.getScreenHeight(mContext);
            int llTitleHeight = ll_title.getBottom() - ll_title.getTop();
            if (llTitleHeight == 0) {
                int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                ll_title.measure(unspecified, unspecified);
                llTitleHeight = ll_title.getMeasuredHeight();
            }
            int margin = DensityUtil.dip2px(mContext, 10);
            directoryPopupWindow = new DirectoryPopupWindow(mContext, screenHeight - llTitleHeight - margin);
            // Choosing another directory in the popup reloads the title, lives and packages
            // through getCheckedClass.
            directoryPopupWindow.setOnItemChangeListener(new DirectoryPopupWindow.OnItemChangeListener() {
                @Override
                public void onItemChanged() {
                    getCheckedClass();
                }
            });
        }

        //通知栏未打开
        if (!NotificationsUtils.notificationIsOpen(mContext)) {
            // Runs on every resume, so the settings prompt returns each time notifications are
            // still off.
            NotificationsUtils.otificationSettingDialog(getActivity());
        }

        //弹出新手指引视图
        if (TGConfig.getIsFirstOpen()) {
            // Posted to the target view so the guide runs once the view is attached and laid out,
            // since the highlight needs its bounds. The first-open flag is cleared only after the
            // guide is shown, so the guide appears once.
            tv_live_list.post(new Runnable() {
                @Override
                public void run() {
                    showGuide5();
                    TGConfig.setIsFirstOpen(false);
                }
            });
        }

        // Runs after the popup is created, because the request's result reaches
        // showPurchasedDirectory, which calls notifyData on the popup.
        initData();
    }

    @Override
    protected void initData() {
        // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift when
        // the badge toggles.
        if (TGConfig.getHasComplete()) {
            iv_downloaded.setVisibility(View.VISIBLE);
        } else {
            iv_downloaded.setVisibility(View.INVISIBLE);
        }
        p.getPurchasedDirectory(TGConfig.getUserID());
    }

    @Override
    public void showPurchasedDirectory(DirectoryResult result) {
        // A response code other than "001", or an empty or null info list, leads to the empty
        // state under the generic title.
        if (TextUtils.equals(result.getMsgCode(), "001")) {
            List<LikeClassBean> info = result.getInfo();
            if (info != null && info.size() > 0) {        //如果已购买的
                // A stored id of 0 skips the search, so the first purchased directory is taken.
                // Example: with stored id 7 and purchased ids 3 and 5, no match is found, so id 3
                // and its name become the selection; a stored id of 5 would be kept.
                int directoryID = TGConfig.getDirectoryID_TWO_BUY();
                boolean isContained = false;
                if (directoryID != 0) {
                    Iterator<LikeClassBean> iterator = info.iterator();
                    while (iterator.hasNext()) {
                        LikeClassBean likeClassBean = iterator.next();
                        if (likeClassBean.getDirectoryID() == directoryID) {
                            isContained = true;
                            break;
                        }
                    }
                }
                if (!isContained) {         //之前选择保存的id在已经购买的id里面找不到，说明已经失效,或者是第一次进来使用
                    TGConfig.setDirectoryID_TWO_BUY(info.get(0).getDirectoryID());
                    TGConfig.setDirectoryName_TWO_BUY(info.get(0).getDirectoryName());
                }
                // The popup is refreshed first. getCheckedClass then reads the possibly updated id
                // and name back from TGConfig.
                directoryPopupWindow.notifyData(info);
                getCheckedClass();
                // With a single directory the arrow is hidden and both the title and the arrow are
                // disabled, so their popup-toggling click case does not fire.
                ivTitle.setVisibility(info.size() > 1 ? View.VISIBLE : View.GONE);
                ivTitle.setEnabled(info.size() > 1);
                title.setEnabled(info.size() > 1);
            } else {//没有购买课程
                title.setText("我的课程");
                showDefault();
            }
        } else {//没有购买课程
            title.setText("我的课程");
            showDefault();
        }
    }

    /**
     * Shows the empty state first, so the previous directory's packages stay hidden until
     * showMyPackage receives a non-empty list. It then requests recent lives and packages for the
     * stored directory, passing 0 and 0 as the last two arguments.
     */
    private void getCheckedClass() {
        title.setText(TGConfig.getDirectoryName_TWO_BUY());
        showDefault();
        p.getRecentLive(TGConfig.getUserID(), TGConfig.getDirectoryID_TWO_BUY());
        p.getMyPackageList(TGConfig.getDirectoryID_TWO_BUY(), TGConfig.getUserID(), 0, 0);
    }

    @Override
    public void showRecentLive(RecentLiveBean baseResult) {
        // The list is shown only when the code is "001" and today's count is positive. The count
        // label then shows the size of the returned list rather than getTodayLiveCount, and it
        // falls back to 0 otherwise.
        if (baseResult.getMsgCode().equals("001") && baseResult.getTodayLiveCount() > 0) {
            rv_live.setVisibility(View.VISIBLE);
            iv_no_live.setVisibility(View.GONE);
            mLives.clear();
            mLives.addAll(baseResult.getInfo());
            liveAdapter.notifyDataSetChanged();
            tv_live_count.setText(baseResult.getInfo().size() + "");
        } else {
            rv_live.setVisibility(View.GONE);
            iv_no_live.setVisibility(View.VISIBLE);
            tv_live_count.setText("0");
        }
    }

    /**
     * 第五个引导页
     */
    private void showGuide5() {
        //创建builder
        GuideBuilder builder = new GuideBuilder();
        //创建引导组件
        HomeGuide5 exampleComponent5 = new HomeGuide5();
        //设置目标控件及高亮形状
        final Guide guide = builder.setTargetView(tv_live_list)
                .setAlpha(179)
                .setHighTargetCorner(DensityUtil.dip2px(mContext, 5))
                .setHighTargetPaddingTop(DensityUtil.dip2px(mContext, 11))
                .setHighTargetPaddingBottom(DensityUtil.dip2px(mContext, 11))
                .setHighTargetPaddingLeft(DensityUtil.dip2px(mContext, 10))
                .setHighTargetPaddingRight(DensityUtil.dip2px(mContext, 15))
                .setAutoDismiss(false)
                .addComponent(exampleComponent5)
                .createGuide();
        // Auto-dismiss is off, so the guide closes only through the component's skip or next
        // callbacks, and both simply dismiss it.
        exampleComponent5.setGuideInterface(new GuideInterface() {
            @Override
            public void skip() {
                guide.dismiss();
            }

            @Override
            public void next() {
                guide.dismiss();
            }
        });
        guide.show(mContext);
    }


    @Override
    public void showMyPackage(MyPackageBean baseResult) {
        // A non-empty "001" result replaces the contents of datas and shows the list. Anything
        // else leaves datas untouched and shows the empty state.
        if (baseResult.getMsgCode().equals("001") && baseResult.getInfo().size() > 0) {
            cancleDefault();
            datas.clear();
            datas.addAll(baseResult.getInfo());
            adapter.notifyDataSetChanged();
        } else {
            showDefault();
        }
    }

    /**
     * The title and its arrow share one case that toggles the directory popup, which is anchored
     * to the bottom of rootView. Each remaining id opens a single screen.
     */
    @OnClick({R.id.iv_title, R.id.title, R.id.tv_record, R.id.tv_study_answer_questions, R.id.tv_download, R.id.tv_live_list, R.id.tv_live_record,R.id.tv_class_advisers})
    public void onClick(View v) {
        // Taps that NoDoubleClickUtils reports as double clicks on this view id are ignored, so a
        // screen is not opened twice.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_title:
            case R.id.title:
                if (directoryPopupWindow.isShowing()) {
                    directoryPopupWindow.dismiss();
                } else {
                    directoryPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                }
                break;

            case R.id.tv_record:
                Intent intent = new Intent(mContext, LearningRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_study_answer_questions:
                Intent intentQeustion = new Intent(mContext, ProblemListActivity.class);
                startActivity(intentQeustion);
                break;
            case R.id.tv_download:
                // Opening downloads clears both the new-download and completed flags and hides the
                // badge at once, rather than waiting for initData on the next resume.
                TGConfig.setHasNewDownLoad(false);
                TGConfig.setHasComplete(false);
                iv_downloaded.setVisibility(View.INVISIBLE);
                startActivity(new Intent(mContext, ClassDownloadActivity.class));
                break;
            case R.id.tv_live_list:
                startActivity(new Intent(mContext, LiveCalendarActivity.class));
                break;
            case R.id.tv_live_record:
                startActivity(new Intent(mContext, LiveLearnRecordActivity.class));
                break;
            case R.id.tv_class_advisers:
                startActivity(new Intent(mContext,MyClassAdviserActivity.class));
                break;
        }
    }


    /**
     * 进入CC直播
     *
     * @param infoBean
     */
    private void toCClive(final RecentLiveBean.InfoBean infoBean) {

        // The progress dialog cannot be cancelled, so each login outcome below must stop it.
        startProgressDialog("加入中...", false);

        // 第一步：初始化用户登录参数，如果参数错误无法登录成功
        LoginInfo loginInfo = new LoginInfo();
        // The room id, SDK user id and viewer token come from the live bean's num, serviceType and
        // code, and the viewer name comes from the stored nickname.
        loginInfo.setRoomId(infoBean.getNum());
        loginInfo.setUserId(infoBean.getServiceType());
        loginInfo.setViewerName(TGConfig.getNickName());
        loginInfo.setViewerToken(infoBean.getCode());
        // The custom viewer info is a JSON object that holds only the user's phone under the key
        // telephone.
        Map<String, String> userinfo = new HashMap<>();
        userinfo.put("telephone", TGConfig.getUserPhone());
        JSONObject object = new JSONObject(userinfo);
        loginInfo.setViewerCustomInfo(object.toString());
        // The listener and parameters are registered on the shared DWLive instance first, and
        // startLogin below then runs the login with them.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                Intent intent = new Intent(mContext, LiveCCDocActivity.class);
                intent.putExtra("LiveName", infoBean.getLiveName());
                intent.putExtra("LiveTime", infoBean.getLiveTime());
                intent.putExtra("LiveId", infoBean.getLiveId());
                intent.putExtra("TeacherName", infoBean.getTeacherName());
                intent.putExtra("EndTime", infoBean.getEndTime());
                startActivity(intent);
                // Stops the dialog one second after the live screen is started, so it stays up
                // while that screen opens.
                rl_live.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                    }
                }, 1000L);
            }

            @Override
            public void onException(DWLiveException e) {
                // On a login failure the dialog stops at once and the user stays here without any
                // message.
                stopProgressDialog();
            }
        }, loginInfo);

        // 第二步：开始登录
        DWLive.getInstance().startLogin();
    }

    @Override
    public void initListener() {

    }

    /**
     * Serves both as the real empty state and as the interim state in getCheckedClass, and its
     * text always says no course has been purchased.
     */
    private void showDefault() {
        ll_default.setVisibility(View.VISIBLE);
        tv_default_title.setText("您还没有购买课程");
        rvMyPackage.setVisibility(View.GONE);
    }

    private void cancleDefault() {
        ll_default.setVisibility(View.GONE);
        rvMyPackage.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isNeedStatistics() {
        return false;
    }

}
