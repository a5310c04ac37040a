/*
 * Runs a timed exam session over a question paper. Intent extras choose how the paper is fetched
 * through the presenter. showList then stores the questions, builds per-question answer records in
 * the QuestionsManager singleton, and shows one question per ViewPager page. Each page selection
 * stamps a start time on that question's answer record, and the answer card grid reads those
 * records to mark answered items and to count the unfinished ones. With the "MOCK" tag a
 * one-second countdown runs and submission goes through saveMock; any other tag counts up and
 * submits through saveRecord. currentItem, mQuestions, mIsCollect and the answer-card flags are
 * shared by the pager listener, the toolbar, the popup menu and the EventBus handler, and all of
 * them expect showList to have set mQuestions first.
 */
package com.zalvetra.classroom.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.questionadapter.KaoShiViewPagerAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.base.BaseTiKuPagerAdapter;
import com.zalvetra.classroom.bean.MockSubmitResult;
import com.zalvetra.classroom.bean.TiKuKaoShiBean;
import com.zalvetra.classroom.bean.TiKuTiJiao;
import com.zalvetra.classroom.bean.TiKuTiJiaoResult;
import com.zalvetra.classroom.bean.UserAnswer;
import com.zalvetra.classroom.customView.CustomDialog;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.customView.TuYaPopupWindow;
import com.zalvetra.classroom.event.ChangePagerEvent;
import com.zalvetra.classroom.mvp.presenter.TiKuKaoShiPresenter;
import com.zalvetra.classroom.mvp.view.TiKuKaoShiView;
import com.zalvetra.classroom.utils.DayOrNightManager;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.QuestionsManager;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.TGPreferences;
import com.zalvetra.classroom.utils.TimeUtils;
import com.zalvetra.classroom.utils.startusBarUtils.StatusBarCompat;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as both the MVP view that the presenter p reports back to and the click listener for the
 * items in the title popup menu.
 */
public class TiKuKaoShiActivity extends BaseMVPActivity<TiKuKaoShiView, TiKuKaoShiPresenter> implements TiKuKaoShiView, View.OnClickListener {
    private static final String TAG = TiKuKaoShiActivity.class.getSimpleName();
    @BindView(R.id.bottom_line)
    View mBottomLine;
    /**
     * Used directly as the index into every DayOrNightManager resource array, so it must stay 0 or
     * 1. The night toggle flips it and saves it through TGConfig.
     */
    private int dayOrNightMode;//1:夜间模式,0:日间模式
    @BindView(R.id.vp_tikukaoshi_content)
    ViewPager mVpTikukaoshiContent;
    @BindView(R.id.tv_current_num)
    TextView mTvCurrentNum;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.rlc_datika)
    RecyclerView rlc_datika;
    @BindView(R.id.tv_datika_des)
    TextView tv_datika_des;

    /**
     * Built on the first toDaTiKa call and reused after that. A null value means the answer card
     * grid has not been built yet.
     */
    private LoadMoreWrapper mMLoadMoreWrapper;
    /**
     * Index into mQuestions of the question being shown. It is also the key for mCollectSpa, so
     * collect state is cached per page position and not per subject id.
     */
    private int currentItem = 0;
    /**
     * Stays null until showList runs. refreshData asks the presenter for data only while this is
     * still null.
     */
    private List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> mQuestions;
    /**
     * Set on every move event in dispatchTouchEvent: true when the finger is to the right of where
     * it went down. The pager's idle-state check reads it to decide whether a swipe on the last
     * page opens the answer card.
     */
    private boolean mIsRignt = false;
    /**
     * Horizontal touch positions: x1 is taken on ACTION_DOWN and x2 on each ACTION_MOVE. Their
     * difference gives the swipe direction.
     */
    private float x1;
    private float x2;
    @BindView(R.id.btn_datika_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_datika_title)
    TextView mTvTitle;
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R.id.tv_special_titile)
    TextView tv_special_titile;
    @BindView(R.id.layout_datika)
    RelativeLayout layoutDatika;
    @BindView(R.id.iv_datika)
    ImageView iv_datika;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.iv_tuya)
    ImageView iv_tuya;
    /**
     * Always holds a KaoShiViewPagerAdapter, which release() casts back to reach its subscription
     * and EventBus hooks.
     */
    private BaseTiKuPagerAdapter<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> baseAdapter;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * True while the answer card covers the pager. refreshData returns early and onBackPressed
     * changes its behaviour while this is set.
     */
    private boolean mIsDaTiKa = false;
    private int mPagerId;
    /**
     * Collect state of the current question, kept at 0 or 1. Values from the bean that are null or
     * not positive become 0.
     */
    private int mIsCollect;
    private int mCurrentType;
    /**
     * Subject id used as the key for the question's answer record in QuestionsManager. For types
     * 16, 51 and 50 it is the id of the first child subject, not the parent's id.
     */
    private int mId;
    private int mSbjId;
    private int mSbType;
    private ImageView mPopuIv_collect;
    @BindView(R.id.kaoshi_title)
    RelativeLayout kaoshi_title;
    /**
     * True when the answer card was opened from the toolbar or on first load. The back key only
     * hides the card when this and mIsDaTiKa are both true. When the card opens by swiping past
     * the last page, this is false, so back goes to the save dialog instead.
     */
    private boolean close = false;
    private TextView tv_big_size;
    private TextView tv_medium_size;
    private TextView tv_small_size;
    private ImageView iv_night;
    private TextView mTv_correct_collect;
    private LinearLayout mLl_collect;
    private TextView mTv_error_correction;
    private LinearLayout mLl_error_correction, mLl_font_size;
    private String mJumpTAG;
    private ImageView mIv_error_correction;
    private PopupWindow mPopu;
    private DefaultPage defaultPage;
    /**
     * Elapsed time for non-mock papers. It is seeded from the server in showList, raised by one on
     * each one-second tick in countUp, and sent as the total use time in saveRecord.
     */
    private int mTotalUseTime;
    private String mUserID;
    /**
     * Maps a page index to the collect flag stored as a String ("0" or "1") after the server
     * confirms a collect change. initShoucang prefers it over the bean's own isCollect value.
     */
    private SparseArray mCollectSpa = new SparseArray();
    /**
     * Remaining mock time in one-second ticks. saveMock reports mTimeLimit minus this as the time
     * used; for example, a limit of 3600 with 1200 left reports 2400.
     */
    private int mSurplusTime;
    private int mTimeLimit;
    /**
     * Set true while the error correction screen is open so countdown ticks are skipped. onResume
     * clears it when the user comes back.
     */
    private boolean countdownPause;
    private String mReportID;
    private int mState;
    private int mScoreStandard;
    /**
     * Marks that the user pressed submit, so showRecordInfo opens the report screen instead of
     * just closing.
     */
    private boolean mIsTiJiaoClick = false;
    private String mPaperName;
    private int mSpecialLevel;
    private int mSpecialid;
    @BindView(R.id.iv_question_mask)
    ImageView iv_question_mask;
    @BindView(R.id.ll_top)
    RelativeLayout ll_top;
    @BindView(R.id.v_title_line)
    View mTitleLine;
    /**
     * The one-second timer, either counting up or counting down. It is cancelled in release() and
     * when the countdown reaches zero.
     */
    private Subscription mTimeSubscribe;
    /**
     * The 200 ms delayed page turn scheduled by the ChangePagerEvent handler.
     */
    private Subscription mFanyeSub;

    /**
     * Handles the toolbar: back, answer card, popup menu, draft pad and submit. Each entry
     * dismisses an open popup first, so only one overlay is shown at a time.
     */
    @OnClick({R.id.btn_datika_back, R.id.iv_datika, R.id.iv_more, R.id.iv_tuya, R.id.tv_tijiao})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_datika_back:
                onBackPressed();
                break;
            case R.id.iv_datika:
                if (mPopu != null && mPopu.isShowing()) {
                    mPopu.dismiss();
                }
                // Opening the card from the toolbar sets close, so the back key later hides the
                // card instead of leaving the screen.
                close = true;
                toDaTiKa(close);
                break;
            case R.id.iv_more:
                if (mPopu == null || !mPopu.isShowing()) {
                    initPopu(ll_top);
                } else {
                    mPopu.dismiss();
                }
                break;
            case R.id.iv_tuya:
                if (mPopu != null && mPopu.isShowing()) {
                    mPopu.dismiss();
                }
                // The draft pad popup is anchored to the first child of the window's content view,
                // so it sits over the whole activity layout.
                View draft_layout = getLayoutInflater().inflate(R.layout.layout_draft_paper, null);

                TuYaPopupWindow mTuyaPup = new TuYaPopupWindow(TiKuKaoShiActivity.this);
                mTuyaPup.initPopupWindow(draft_layout);
                View paresntView = ((ViewGroup) (TiKuKaoShiActivity.this.findViewById(android.R.id.content))).getChildAt(0);
                mTuyaPup.showAtBottom(paresntView, null);
                break;
            case R.id.tv_tijiao:
                // release() runs before the submit request, so the timer and page turns stop and
                // EventBus listeners are removed while the request is in flight. A mock submit
                // finishes through showSubmitResult; other papers finish through showRecordInfo,
                // where mIsTiJiaoClick opens the report.
                mIsTiJiaoClick = true;
                release();
                if (mJumpTAG.equals("MOCK")) {
                    saveMock(1);
                } else {
                    saveRecord(1);
                }
                break;
        }
    }

    /**
     * Keeps page-dependent state in step with the pager: counters, title, collect flag and answer
     * start times. It also opens the answer card when the user swipes past the last question.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        // position is the leftmost visible page from the latest onPageScrolled call. preID is the
        // subject id of that page when a drag or settle began.
        int position;
        int preID;//上一个页面的ID

        @Override
        public void onPageScrolled(int i, float v, int i1) {
            this.position = i;
        }

        @Override
        public void onPageSelected(int currentIndex) {
            currentItem = currentIndex;

            // A null isCollect becomes 0, and any value of zero or less is clamped to 0. For
            // example, "-1" becomes 0 and "1" stays 1.
            String isCollect = mQuestions.get(currentItem).getIsCollect();
            if (isCollect == null) {
                mIsCollect = 0;
            } else {
                mIsCollect = Integer.parseInt(isCollect);
            }
            if (mIsCollect <= 0) {
                mIsCollect = 0;
            }
            mCurrentType = mQuestions.get(currentItem).getSbjType();
            TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX lstTExamSubjectsBeanX = mQuestions.get(currentItem);
            mTvCurrentNum.setText(String.valueOf(currentIndex + 1));
            mTvTotalNum.setText("/" + String.valueOf(mQuestions.size()));
            showTitle(mQuestions.get(currentIndex).getSbjTypeName());
            // The current time from QuestionsManager is written into the selected question's
            // answer record as its start time. The record is fetched by mId, changed, and written
            // back with upData.
            int startTime = QuestionsManager.getSingleton().getTime();

            // Composite types 16, 51 and 50 keep their answer under the first child subject's id,
            // so mId is taken from that child.
            if (16 == mCurrentType || 51 == mCurrentType || 50 == mCurrentType) {
                TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean lstTExamSubjectsBean = lstTExamSubjectsBeanX.getLstTExamSubjects().get(0);
                mId = lstTExamSubjectsBean.getSbjId();
            } else {
                mId = lstTExamSubjectsBeanX.getSbjId();
            }
            UserAnswer.LstTExamSubjectsBean lstTExamSubjectsBean = QuestionsManager.getSingleton().getAnswer(mId);
            lstTExamSubjectsBean.setStartTime(startTime);
            QuestionsManager.getSingleton().upData(lstTExamSubjectsBean);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            // ViewPager scroll states: 0 is idle, 1 is dragging, 2 is settling. States 1 and 2
            // remember which subject was in view when motion started.
            switch (i) {
                case 0:
                    TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX lstTExamSubjectsBeanX1 = mQuestions.get(position);
                    int sbjId = lstTExamSubjectsBeanX1.getSbjId();//当前
                    mCurrentType = mQuestions.get(position).getSbjType();

                    // Opens the card when motion ends on the last page and the page has not
                    // changed since the drag began, which means the user tried to swipe past the
                    // end. With 10 questions on index 9, a leftward swipe leaves position 9 and
                    // preID equal to that page's id, so the card opens. When there is only one
                    // question, a rightward swipe does not open it.
                    if ((!mIsRignt || mQuestions.size() != 1) && currentItem == mQuestions.size() - 1 && preID == sbjId) {
                        close = false;
                        toDaTiKa(close);
                        mIsRignt = false;
                    }
                    break;
                case 1:
                    TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX lstTExamSubjectsBeanX = mQuestions.get(position);
                    preID = lstTExamSubjectsBeanX.getSbjId();
                    break;
                case 2:
                    TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX lstTExamSubjectsBeanX2 = mQuestions.get(position);
                    preID = lstTExamSubjectsBeanX2.getSbjId();
                    break;
            }
        }
    };


    @Override
    protected TiKuKaoShiPresenter initPresenter() {
        return new TiKuKaoShiPresenter();
    }

    @Override
    protected void preInit() {

    }

    /**
     * Reads the intent extras, applies the saved day/night colours, wires the pager and the
     * first-use mask, then starts the first load. The "tag" extra decides both how refreshData
     * fetches and which timer and submit path are used later.
     */
    @Override
    protected void initView() {
        mJumpTAG = getIntent().getStringExtra("tag");
        mUserID = TGConfig.getUserTableId();
        dayOrNightMode = TGConfig.getDayOrNightMode();
        setDayOrNightMode();
        mPagerId = getIntent().getIntExtra("PaperID", 0);
        mState = getIntent().getIntExtra("operateStatus", 0);
        mSpecialLevel = getIntent().getIntExtra("SpecialLevel", 0);
        mSpecialid = getIntent().getIntExtra("special_id", 0);

        // The placeholder page's retry action calls refreshData again.
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }
        };
        fl_content.addView(defaultPage);
        baseAdapter = new KaoShiViewPagerAdapter(mContext, null, R.layout.question_layout);

        mVpTikukaoshiContent.setOffscreenPageLimit(1);
        mVpTikukaoshiContent.setAdapter(baseAdapter);
        mVpTikukaoshiContent.addOnPageChangeListener(mOnPageChangeListener);
        // The guide mask swallows the first touch anywhere on it and hides itself.
        iv_question_mask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                iv_question_mask.setVisibility(View.GONE);
                return true;
            }
        });
        refreshData();
    }

    /**
     * Goes on only when defaultPage.show() returns true. While the answer card is open it just
     * redraws the card header with a back icon. Only the "moni_linian" and "MOCK" tags fetch here;
     * any other tag sends no request.
     */
    private void refreshData() {
        if (defaultPage.show()) {
            if (mIsDaTiKa) {//刷新问题时，当前处于答题卡状态，直接此时不进行刷新数据操作
                showAnswerCard(false);
                return;
            }
            if (mQuestions == null) {
                switch (mJumpTAG) {
                    case "moni_linian":
                        p.getTiKuKaoShiData(TGConfig.getUserID(), mPagerId, 5, mState);
                        break;
                    case "MOCK":
                        p.getMockData(TGConfig.getUserID(), mPagerId, 5, mState);
                        break;
                }
            }
        }
    }

    /**
     * Builds the menu popup once and reuses it. On every open it refreshes the font-size
     * highlight, the day/night colours, collect visibility and listeners, because those can change
     * between openings.
     */
    @SuppressLint("NewApi")
    private void initPopu(View v) {
        if (mPopu == null) {
            View contentVP = LayoutInflater.from(this).inflate(R.layout.layout_title_popuwindow, null);
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int height1 = DensityUtil.getScreenHeight(mContext);
            int height2 = v.getBottom() - v.getTop();
            // Popup height is the screen height minus the anchor view's height. For example, a
            // 1920 px screen with a 150 px bar gives 1770, so the popup fills the space below the
            // bar.
            mPopu = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, height1 - height2);
            mPopu.setContentView(contentVP);
            mPopu.setFocusable(true);
            mPopu.setOutsideTouchable(true);
            mPopu.showAsDropDown(v);

            mPopuIv_collect = contentVP.findViewById(R.id.iv_popu_shoucang);
            mTv_correct_collect = contentVP.findViewById(R.id.tv_correct_collect);
            mLl_collect = contentVP.findViewById(R.id.ll_collect);
            mTv_error_correction = contentVP.findViewById(R.id.tv_error_correction);
            mLl_error_correction = contentVP.findViewById(R.id.ll_error_correction);
            mIv_error_correction = contentVP.findViewById(R.id.iv_error_correction);
            mLl_font_size = contentVP.findViewById(R.id.ll_font_size);
            tv_small_size = contentVP.findViewById(R.id.tv_small_size);
            tv_medium_size = contentVP.findViewById(R.id.tv_medium_size);
            tv_big_size = contentVP.findViewById(R.id.tv_big_size);
            iv_night = contentVP.findViewById(R.id.iv_night);

            // Tapping the popup's background closes it. The item rows get their own listeners
            // below.
            contentVP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPopu.dismiss();
                }
            });
        } else {
            mPopu.showAsDropDown(v, 0, 0, Gravity.END);
        }
        int fontSize = TGConfig.getFontSize();
        changeFontSizeFlag(fontSize);
        setPupDayOrNightMode();
        // Mock papers hide the collect row, so the collect state is not loaded for them.
        if (mJumpTAG.equals("MOCK")) {
            mLl_collect.setVisibility(View.GONE);
        } else {
            initShoucang();
            mLl_collect.setVisibility(View.VISIBLE);
        }
        mLl_collect.setOnClickListener(this);
        mLl_error_correction.setOnClickListener(this);
        tv_small_size.setOnClickListener(this);
        tv_big_size.setOnClickListener(this);
        tv_medium_size.setOnClickListener(this);
        iv_night.setOnClickListener(this);
    }

    /**
     * Works out the collect flag for the current page. A cached server-confirmed value in
     * mCollectSpa wins over the bean's value: if the bean says "0" but the user has since
     * collected the question, the cache's "1" shows "已收藏". Values other than 0 and 1 leave the
     * icon and text as they were.
     */
    private void initShoucang() {
        String pagerIsCollect = (String) mCollectSpa.get(currentItem);
        if (pagerIsCollect != null) {
            int parseInt = Integer.parseInt(pagerIsCollect);
            if (parseInt != mIsCollect) {
                mIsCollect = parseInt;
            }
        } else {
            String isCollect = mQuestions.get(currentItem).getIsCollect();
            if (isCollect == null) {
                mIsCollect = 0;
            } else {
                mIsCollect = Integer.parseInt(isCollect);
            }
            if (mIsCollect <= 0) {
                mIsCollect = 0;
            }
        }
        switch (mIsCollect) {
            case 0:
                mPopuIv_collect.setImageResource(DayOrNightManager.shoucang_mormal_res[dayOrNightMode]);
                mTv_correct_collect.setText("收藏");
                break;
            case 1:
                mPopuIv_collect.setImageResource(R.drawable.soucang_press);
                mTv_correct_collect.setText("已收藏");
                break;
        }
    }

    /**
     * Shows the answer card overlay and hides the timer and the other toolbar icons. isClose picks
     * the close icon (opened from the toolbar) or the back icon (opened by swiping or by
     * auto-advance).
     */
    private void showAnswerCard(boolean isClose) {
        mIsDaTiKa = true;
        if (!isClose) {
            mBtnBack.setImageResource(DayOrNightManager.title_backs[dayOrNightMode]);
        } else {
            mBtnBack.setImageResource(DayOrNightManager.title_close[dayOrNightMode]);
        }
        mTvTitle.setText(mContext.getString(R.string.datika));
        mTvTitle.setVisibility(View.VISIBLE);
        tv_total_time.setVisibility(View.INVISIBLE);
        iv_datika.setVisibility(View.INVISIBLE);
        iv_tuya.setVisibility(View.INVISIBLE);
        iv_more.setVisibility(View.INVISIBLE);
        layoutDatika.setVisibility(View.VISIBLE);
        layoutDatika.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.show_datika_anim));
    }

    /**
     * Reads the answer records, updates the header text with the number still unanswered, and
     * shows or refreshes the grid. The grid adapter keeps the list it got on first build; later
     * calls only notify it, so it shows new answers only when that same list object has been
     * changed.
     */
    private void toDaTiKa(boolean isClose) {
        final List<UserAnswer.LstTExamSubjectsBean> allData = QuestionsManager.getSingleton().getAllData();
        showAnswerCard(isClose);
        showNoAnswerNum(tv_datika_des, allData);
        if (null != mMLoadMoreWrapper) {
            mMLoadMoreWrapper.notifyDataSetChanged();
        } else {
            // Five columns per row. Each cell shows a question's defineNO, styled as unanswered
            // when its reply is empty.
            rlc_datika.setLayoutManager(new GridLayoutManager(mContext, 5));
            CommonAdapter<UserAnswer.LstTExamSubjectsBean> contentAdapter = new CommonAdapter<UserAnswer.LstTExamSubjectsBean>(mContext, R.layout.datika_item, allData) {
                @Override
                protected void convert(ViewHolder holder, UserAnswer.LstTExamSubjectsBean content, int position) {
                    final TextView tv_datika_option = holder.getView(R.id.tv_datika_option);
                    tv_datika_option.setText(allData.get(position).getDefineNO());
                    String anwser = allData.get(position).getReplyAnswer();
                    if (TextUtils.isEmpty(anwser)) {
                        tv_datika_option.setTextColor(getResources().getColor(R.color.tg_color5));
                        tv_datika_option.setBackgroundResource(R.drawable.bg_option_shape);
                    } else {
                        tv_datika_option.setTextColor(getResources().getColor(R.color.tg_color8));
                        tv_datika_option.setBackgroundResource(R.drawable.datika_round_shape);
                    }
                }
            };
            contentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    String defineNO = allData.get(position).getDefineNO();
                    jumpPager(defineNO);
                    hiddeAnswerCard();
                    showTitle(mQuestions.get(currentItem).getSbjTypeName());
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            mMLoadMoreWrapper = new LoadMoreWrapper<>(contentAdapter);
            rlc_datika.setAdapter(mMLoadMoreWrapper);
        }
    }

    /**
     * Shows the current question's type name in the header bar below the toolbar.
     */
    public void showTitle(final String sbjTypeName) {
        tv_special_titile.setText(sbjTypeName);
        kaoshi_title.setVisibility(View.VISIBLE);
    }

    /**
     * 提交时检测提交是否完整,未完成题目的个数
     */
    private void showNoAnswerNum(TextView tv_datika_des, List<UserAnswer.LstTExamSubjectsBean> datas) {
        // Counts records with an empty reply, skipping types 10 and 5. For example, 20 records
        // with 3 empty replies, one of them type 10, report 2 unfinished.
        int index = 0;
        for (UserAnswer.LstTExamSubjectsBean data : datas) {
            String replyAnswer = data.getReplyAnswer();
            int sbjType = data.getSbjType();
            if (TextUtils.isEmpty(replyAnswer) && sbjType != 10 && sbjType != 5) {
                index++;
            }
        }
        if (index > 0) {
            tv_datika_des.setText("你还有" + index + "道题没有完成，确定交卷吗？");
        } else {
            tv_datika_des.setText("你已完成所有考题，确定交卷吗？");
        }
    }

    /**
     * 直接跳转到对应题目
     */
    private void jumpPager(String defineNO) {
        // defineNO is 1-based, so "7" selects index 6. Values past the last question are ignored.
        currentItem = Integer.parseInt(defineNO) - 1;
        if (currentItem < mQuestions.size()) {
            TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX lstTExamSubjectsBeanX = mQuestions.get(currentItem);

            int sbjType = lstTExamSubjectsBeanX.getSbjType();
            // Same composite-type rule as onPageSelected: types 16, 51 and 50 key their answer by
            // the first child's id.
            if (16 == sbjType || 51 == sbjType || 50 == sbjType) {
                TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean leftAndRightBean = lstTExamSubjectsBeanX.getLstTExamSubjects().get(0);
                mId = leftAndRightBean.getSbjId();
            } else {
                mId = lstTExamSubjectsBeanX.getSbjId();
            }
            // When the page really changes, onPageSelected also stamps the start time. The stamp
            // below still covers a jump to the page already shown, where no selection event fires.
            mVpTikukaoshiContent.setCurrentItem(currentItem);
            int startTime = QuestionsManager.getSingleton().getTime();
            UserAnswer.LstTExamSubjectsBean lstTExamSubjectsBean = QuestionsManager.getSingleton().getAnswer(mId);
            lstTExamSubjectsBean.setStartTime(startTime);
            QuestionsManager.getSingleton().upData(lstTExamSubjectsBean);
        }
    }

    /**
     * Closes the answer card and clears both mIsDaTiKa and close, so the back key goes back to its
     * normal exit handling.
     */
    private void hiddeAnswerCard() {
        mIsDaTiKa = false;
        close = false;
        mBtnBack.setImageResource(DayOrNightManager.title_backs[dayOrNightMode]);
        mTvTitle.setVisibility(View.INVISIBLE);
        ll_content.setVisibility(View.VISIBLE);
        tv_total_time.setVisibility(View.VISIBLE);
        iv_datika.setVisibility(View.VISIBLE);
        iv_tuya.setVisibility(View.VISIBLE);
        iv_more.setVisibility(View.VISIBLE);
        layoutDatika.setVisibility(View.GONE);
        layoutDatika.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.hide_datika_anim));
    }

    private void countUp() {
        // Shows the starting value at once, then adds one on each one-second tick on the main
        // thread. If the timer fails, the total is reset to 0 and no new timer is started.
        tv_total_time.setText(TimeUtils.formatChange(mTotalUseTime));
        mTimeSubscribe = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        mTotalUseTime++;
                        tv_total_time.setText(TimeUtils.formatChange(mTotalUseTime));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        DebugUtil.e(TAG, throwable.toString());
                        mTotalUseTime = 0;
                    }
                });
    }

    private void countDown() {
        // Shows the remaining time at once, then counts down one per tick, skipping ticks while
        // countdownPause is set.
        tv_total_time.setText(TimeUtils.formatChange(mSurplusTime));
        mTimeSubscribe = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (countdownPause) {
                            return;
                        }
                        // Once the remaining time hits 0, the countdown stops and timeOver is
                        // called once.
                        if (mSurplusTime == 0) {
                            mTimeSubscribe.unsubscribe();
                            timeOver();
                        } else {
                            mSurplusTime--;
                            tv_total_time.setText(TimeUtils.formatChange(mSurplusTime));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        DebugUtil.e(TAG, throwable.toString());
                        // If the timer fails, a new countdown starts from the current remaining
                        // time, so ticks already counted are kept.
                        countDown();
                    }
                });
    }

    /**
     * Shows the time-up toast and submits the mock paper as final with saveStatus 1.
     */
    private void timeOver() {
        ToastUtils.showClassical("时间到，你的卷子已被老师抢走啦！试卷提交中...");
        saveMock(1);
    }

    /**
     * 保存模考
     */
    private void saveMock(int saveStatus) {
        // Without a network it only shows a toast and returns, so nothing is submitted and the
        // screen stays open. saveStatus 1 is a final submit (submit button or time-out); 0 comes
        // from the exit dialog.
        if (!TGCommonUtils.isNetworkConnected(mContext)) {
            ToastUtils.showClassical("当前无网络，请检查网络状况");
            return;
        }
        List<UserAnswer.LstTExamSubjectsBean> allData;
        // When scoreStandard is 1 the records come from getMockData; otherwise from the same
        // getAllData list used for normal papers.
        if (mScoreStandard == 1) {
            allData = QuestionsManager.getSingleton().getMockData();
        } else {
            allData = QuestionsManager.getSingleton().getAllData();
        }
        p.submitMock(TGConfig.getUserID(), TGConfig.getNickName(), TGConfig.getMyHeadPortrait(), mPagerId, mTimeLimit - mSurplusTime, saveStatus, allData);
    }

    /**
     * Finishes the screen only when there is no network; with a connection it does nothing.
     */
    private void delSpecialPaper() {
        if (!TGCommonUtils.isNetworkConnected(mContext)) {
            finish();
        }
    }

    /**
     * 保存成绩
     */
    private void saveRecord(int saveStatus) {
        // Same offline check as saveMock: show a toast and return without sending.
        if (!TGCommonUtils.isNetworkConnected(mContext)) {
            ToastUtils.showClassical("当前无网络，请检查网络状况");
            return;
        }
        List<UserAnswer.LstTExamSubjectsBean> allData = QuestionsManager.getSingleton().getAllData();
        TiKuTiJiao tiKuTiJiao = new TiKuTiJiao();
        tiKuTiJiao.setLstTExamSubjects(allData);
        tiKuTiJiao.setPaperID(mPagerId);
        tiKuTiJiao.setPaperName(mPaperName);
        tiKuTiJiao.setSaveStatus(saveStatus);
        tiKuTiJiao.setTotalUseTime(mTotalUseTime);
        tiKuTiJiao.setUserID(TGConfig.getUserID());
        // The "special" and "intelligenBrush" tags send typeId 1; every other tag sends 0.
        if (mJumpTAG.equals("special") || mJumpTAG.equals("intelligenBrush")) {
            tiKuTiJiao.setTypeId(1);
        } else {
            tiKuTiJiao.setTypeId(0);
        }
        p.tikuSubmit(tiKuTiJiao);
    }

    private void showSaveDialog() {
        // Asks to save only when QuestionsManager reports progress through queryIsDone; otherwise
        // the screen closes at once. Choosing save sends saveStatus 0 and the screen closes when
        // showRecordInfo runs. Choosing not to save closes without sending anything.
        if (QuestionsManager.getSingleton().queryIsDone()) {
            new CustomDialog.Builder(mContext, 2)
                    .setBody(mContext.getResources().getString(R.string.saverecord))
                    .setOKText(mContext.getResources().getString(R.string.save))
                    .setCancleText(mContext.getResources().getString(R.string.nosave))
                    .setOkOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveRecord(0);
                            dialog.dismiss();
                        }
                    })
                    .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .creatDialog().show();
        } else {
            finish();
        }
    }

    private void showSaveMockDialog() {
        // Confirming saves progress with saveStatus 0 and the screen closes in showSubmitResult.
        // Cancelling only closes the dialog and the exam goes on.
        new CustomDialog.Builder(mContext, 2)
                .setBody("当您退出模考后，您当前的答题进度会被保存，在下次进入模考时，您将继续答题")
                .setOKText("确认")
                .setCancleText("取消")
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveMock(0);
                        dialog.dismiss();
                    }
                })
                .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .creatDialog().show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangePagerEvent changePagerEvent) {
        // Auto-advance request: on any page but the last, currentItem moves ahead at once and the
        // pager follows 200 ms later. On the last page, only types 1, 3, 16 and 51 reset
        // currentItem to 0 and open the answer card with a back icon. Other types on the last page
        // are left as they are.
        if (changePagerEvent.isChange()) {
            if (currentItem < mQuestions.size() - 1) {
                currentItem++;
                mFanyeSub = Observable.timer(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                mVpTikukaoshiContent.setCurrentItem(currentItem);
                            }
                        });
            } else {
                if (mQuestions.get(currentItem).getSbjType() == 1
                        || mQuestions.get(currentItem).getSbjType() == 3
                        || mQuestions.get(currentItem).getSbjType() == 16
                        || mQuestions.get(currentItem).getSbjType() == 51) {
                    currentItem = 0;
                    close = false;
                    toDaTiKa(close);
                }
            }
        }
    }

    @Override
    public void onEvent(String tag) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_ku_kao_shi;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showList(TiKuKaoShiBean.ListContainerBean lstTExamSubjects) {
        mQuestions = lstTExamSubjects.getLstTExamSubjects();
        //设置计时时间
        tv_total_time.setVisibility(View.VISIBLE);
        iv_datika.setVisibility(View.VISIBLE);
        iv_tuya.setVisibility(View.VISIBLE);
        iv_more.setVisibility(View.VISIBLE);
        mPagerId = lstTExamSubjects.getPaperID();
        mTotalUseTime = lstTExamSubjects.getTotalUseTime();
        mSurplusTime = lstTExamSubjects.getSurplusTime();//剩余时间
        mTimeLimit = lstTExamSubjects.getTimeLimit();//考试时间

        mReportID = String.valueOf(lstTExamSubjects.getReportID());
        mScoreStandard = lstTExamSubjects.getScoreStandard();
        mPaperName = lstTExamSubjects.getPaperName();
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(QuestionsManager.getSingleton().addQuestionsAnswers(null, mQuestions));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // The IO work may finish after the user has left, so the pager is not
                        // filled for an activity that is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        mTvCurrentNum.setText(String.valueOf(1));
                        mTvTotalNum.setText("/" + String.valueOf(mQuestions.size()));
                        baseAdapter.setList(mQuestions);
                        // A non-empty getFnanum value is treated as a 1-based question number to
                        // resume at. With nothing to resume, the answer card opens with the close
                        // icon.
                        String anum = QuestionsManager.getSingleton().getFnanum();
                        if (!TextUtils.isEmpty(anum)) {
                            jumpPager(anum);
                        } else {
                            close = true;
                            toDaTiKa(close);
                        }
                        showTitle(mQuestions.get(currentItem).getSbjTypeName());
                        // The timer type follows the tag: mock papers count down from the
                        // remaining time, and all others count up from the stored use time.
                        if (mJumpTAG.equals("MOCK")) {
                            countDown();
                        } else {
                            countUp();
                        }

                        // The guide mask is shown once: the preference flag is set as soon as the
                        // mask appears.
                        if (!TGPreferences.getIsFirstMyClass("firstQuestion")) {//第一次进入试题栏目时
                            iv_question_mask.setVisibility(View.VISIBLE);
                            TGPreferences.putIsFirstMyClass("firstQuestion", true);
                        }
                    }
                });
    }

    //保存成绩成功
    @Override
    public void showRecordInfo(TiKuTiJiaoResult tiKuTiJiaoResult) {
        mIsDaTiKa = false;
        close = false;
        if (mIsTiJiaoClick) {
            mIsTiJiaoClick = false;
            String reportID = tiKuTiJiaoResult.getInfo();
            Intent intent = new Intent(mContext, TestReportActivity.class);
            intent.putExtra("reportID", reportID);
            intent.putExtra("tag", mJumpTAG);
            startActivity(intent);
            finish();
        } else {
            finish();
            EventBus.getDefault().post("evenbus_tag_baocun");
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // Returns early once the activity is finishing, so no toast follows a closed screen.
        if (isFinishing()) {
            return;
        }
        showProgress("加载中...", false);
        ToastUtils.showClassical("亲，请检查网络");
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showAddCollect() {
        switch (mIsCollect) {
            case 0:
                ToastUtils.showClassical("取消收藏");
                break;
            case 1:
                ToastUtils.showClassical("收藏成功");
                break;
        }
        mCollectSpa.put(currentItem, String.valueOf(mIsCollect));
    }

    @Override
    public void showBlankView() {
        defaultPage.showBlankLayout(TGCommonUtils.getString(mContext, R.string.no_questions));
    }

    @Override
    public void showSubmitResult(MockSubmitResult submitResult) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is passed on to the views first so pages still scroll and get clicks. The
        // method returns false whatever they did, and only records the swipe direction. For
        // example, down at x=300 and a move to x=420 gives a rightward swipe.
        super.dispatchTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x1 = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                x2 = ev.getX();
                if (x2 - x1 > 0) {
                    mIsRignt = true;
                } else {
                    mIsRignt = false;
                }
                break;
        }
        return false;
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the mock countdown paused when the correction screen was opened.
        countdownPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops timers and subscriptions and unregisters EventBus when the screen is destroyed.
        // This can run a second time after a submit has already called release().
        release();
    }

    @Override
    public void onBackPressed() {
        // A logged-out user leaves at once. Otherwise the back key first closes the popup, then an
        // answer card that was opened with the close icon, and only then shows the save or leave
        // dialog for the paper type.
        if (!TGConfig.getIsLogin()) {
            finish();
            return;
        }
        if (mPopu != null && mPopu.isShowing()) {
            mPopu.dismiss();
        } else if (mIsDaTiKa && close) {
            hiddeAnswerCard();
        } else {
            if (mJumpTAG.equals("MOCK")) {
                showSaveMockDialog();
            } else {
                showSaveDialog();
            }
        }
    }


    private void release() {
        // Cancels the pending page turn, the adapter's own page-turn subscription and the timer,
        // clears Glide's memory cache, and unregisters both this activity and the adapter from
        // EventBus.
        if (null != mFanyeSub) {
            mFanyeSub.unsubscribe();
        }
        KaoShiViewPagerAdapter kaoShiViewPagerAdapter = (KaoShiViewPagerAdapter) baseAdapter;
        Subscription subFanYeScribe = kaoShiViewPagerAdapter.getSubFanYeScribe();
        if (null != subFanYeScribe) {
            subFanYeScribe.unsubscribe();
        }
        if (null != mTimeSubscribe) {
            mTimeSubscribe.unsubscribe();
        }
        Glide.get(this).clearMemory();
        EventBus.getDefault().unregister(this);
        kaoShiViewPagerAdapter.unRegisterEventBus();
    }

    /**
     * popuWindow点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_collect:
                TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX lstTExamSubjectsBeanX = mQuestions.get(currentItem);
                mSbjId = lstTExamSubjectsBeanX.getSbjId();
                mSbType = lstTExamSubjectsBeanX.getSbjType();

                // The server is asked through addCollect both to add and to remove a collect.
                // Adding sends at once. Removing first sets the flag to 0, then sends only if the
                // user confirms in the dialog.
                switch (mIsCollect) {
                    case 0:
                        // 添加收藏
                        mIsCollect = 1;
                        mPopuIv_collect.setImageResource(R.drawable.soucang_press);
                        p.addCollect(mPagerId, mSbjId);
                        break;
                    case 1:
                        // 取消收藏
                        mIsCollect = 0;
                        cancleCollectDialog();
                        break;
                }
                mPopu.dismiss();
                break;
            case R.id.ll_error_correction:
                TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX lstTExamSubjectsBeanX1 = mQuestions.get(currentItem);
                mSbjId = lstTExamSubjectsBeanX1.getSbjId();
                mSbType = lstTExamSubjectsBeanX1.getSbjType();
                mPopu.dismiss();
                Intent intent = new Intent(mContext, CorrectActivity.class);
                intent.putExtra("SubjectID", mSbjId);
                intent.putExtra("SubjectType", mSbType);
                startActivity(intent);
                // Pausing right after starting the correction screen stops the mock countdown
                // while it is in front. onResume clears the pause when the user comes back.
                countdownPause = true;
                break;
            case R.id.tv_small_size:
                setFontSize(0);
                break;
            case R.id.tv_medium_size:
                setFontSize(1);
                break;
            case R.id.tv_big_size:
                setFontSize(2);
                break;
            case R.id.iv_night:
                // Flips between 0 and 1, recolours the screen and the popup, saves the choice, and
                // redraws the pages so questions use the new colours.
                dayOrNightMode = dayOrNightMode == 0 ? 1 : 0;//白天或夜间
                setDayOrNightMode();
                setPupDayOrNightMode();

                TGConfig.setDayNightMode(dayOrNightMode);
                mPopu.dismiss();
                baseAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Index 0, 1 and 2 are small, medium and large. The choice is saved, the selected size is
     * highlighted, and the pages are redrawn.
     */
    private void setFontSize(int index) {
        TGConfig.setFontSize(index);
        changeFontSizeFlag(index);
        baseAdapter.notifyDataSetChanged();
        mPopu.dismiss();
    }

    /**
     * Highlights the selected size and dims the other two using the current mode's colours. An
     * index outside 0 to 2 leaves all three as they were.
     */
    private void changeFontSizeFlag(int index) {
        switch (index) {
            case 0:
                tv_small_size.setTextColor(DayOrNightManager.text_colors[dayOrNightMode]);
                tv_medium_size.setTextColor(DayOrNightManager.text_colors_unselected[dayOrNightMode]);
                tv_big_size.setTextColor(DayOrNightManager.text_colors_unselected[dayOrNightMode]);
                break;
            case 1:
                tv_small_size.setTextColor(DayOrNightManager.text_colors_unselected[dayOrNightMode]);
                tv_medium_size.setTextColor(DayOrNightManager.text_colors[dayOrNightMode]);
                tv_big_size.setTextColor(DayOrNightManager.text_colors_unselected[dayOrNightMode]);
                break;
            case 2:
                tv_small_size.setTextColor(DayOrNightManager.text_colors_unselected[dayOrNightMode]);
                tv_medium_size.setTextColor(DayOrNightManager.text_colors_unselected[dayOrNightMode]);
                tv_big_size.setTextColor(DayOrNightManager.text_colors[dayOrNightMode]);
                break;
        }
    }

    /**
     * Asks the user to confirm removing a collect. Confirming resets the icon and sends the same
     * addCollect request used for adding; cancelling sends nothing.
     */
    private void cancleCollectDialog() {
        new CustomDialog.Builder(mContext, 2)
                .setBody(mContext.getResources().getString(R.string.cancleCollect))
                .setOKText(mContext.getResources().getString(R.string.confime))
                .setCancleText(mContext.getResources().getString(R.string.cancle))
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPopuIv_collect.setImageResource(DayOrNightManager.shoucang_mormal_res[dayOrNightMode]);

                        p.addCollect(mPagerId, mSbjId);
                        dialog.dismiss();
                    }
                })
                .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .creatDialog().show();
    }

    /**
     * Needs the popup views that initPopu finds, so it is only called after the popup has been
     * built: from initPopu itself and from the night toggle inside the popup.
     */
    private void setPupDayOrNightMode() {
        iv_night.setImageResource(DayOrNightManager.swich_res[dayOrNightMode]);
        iv_night.setBackgroundResource(DayOrNightManager.bg_popus[dayOrNightMode]);
        mLl_collect.setBackgroundColor(DayOrNightManager.title_colors[dayOrNightMode]);
        mLl_error_correction.setBackgroundColor(DayOrNightManager.title_colors[dayOrNightMode]);
        mLl_font_size.setBackgroundColor(DayOrNightManager.title_colors[dayOrNightMode]);
        mTv_correct_collect.setTextColor(DayOrNightManager.text_colors[dayOrNightMode]);
        mTv_error_correction.setTextColor(DayOrNightManager.text_colors[dayOrNightMode]);
        mIv_error_correction.setImageResource(DayOrNightManager.collect_res[dayOrNightMode]);
    }

    /**
     * Applies the mode's colours and icons to the toolbar, header, answer card and status bar. It
     * runs in initView before any data arrives and again after each night toggle.
     */
    private void setDayOrNightMode() {
        layoutDatika.setBackgroundColor(DayOrNightManager.bg_colors[dayOrNightMode]);
        tv_datika_des.setTextColor(DayOrNightManager.text_colors[dayOrNightMode]);
        ll_top.setBackgroundColor(DayOrNightManager.title_colors[dayOrNightMode]);
        kaoshi_title.setBackgroundColor(DayOrNightManager.bg_colors[dayOrNightMode]);
        mTitleLine.setBackgroundColor(DayOrNightManager.line_colors[dayOrNightMode]);
        mBottomLine.setBackgroundColor(DayOrNightManager.line_colors[dayOrNightMode]);
        mTvTitle.setTextColor(DayOrNightManager.text_colors[dayOrNightMode]);
        tv_total_time.setTextColor(DayOrNightManager.text_colors[dayOrNightMode]);
        tv_special_titile.setTextColor(DayOrNightManager.text_colors[dayOrNightMode]);
        mTvTotalNum.setTextColor(DayOrNightManager.text_colors[dayOrNightMode]);
        mTvCurrentNum.setTextColor(DayOrNightManager.text_colors_blue[dayOrNightMode]);

        StatusBarCompat.setStatusBarColor(this, DayOrNightManager.title_colors[dayOrNightMode]);
        StatusBarCompat.setStatusBarMode(this, dayOrNightMode);
        mBtnBack.setImageResource(DayOrNightManager.title_backs[dayOrNightMode]);
        iv_tuya.setImageResource(DayOrNightManager.tuya_sellector[dayOrNightMode]);
        iv_datika.setImageResource(DayOrNightManager.datika_sellector[dayOrNightMode]);
        iv_more.setImageResource(DayOrNightManager.more_selector[dayOrNightMode]);
        tv_total_time.setCompoundDrawablesWithIntrinsicBounds(DayOrNightManager.clock_res[dayOrNightMode], 0, 0, 0);//时钟

    }
}
