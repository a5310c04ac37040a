/*
 * Shows a swipeable list of exam questions for review, lets the user mark or unmark each question
 * as a favourite, and submits the answers. The tag extra picks the data source: "cuiti" asks the
 * presenter to load the paper, and "errorprone" shows a container passed in the intent.
 * showWrongExerciseData registers the questions with the QuestionsManager singleton on an io
 * thread, then fills the pager on the main thread. Page changes update currentItem, which the
 * favourite logic and the counter read. Swiping past the last page in "cuiti" mode switches to the
 * result layout; after that, back or the button submits, and success closes the screen.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.questionadapter.WrongExerciseAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.TiKuKaoShiBean;
import com.zalvetra.classroom.bean.TiKuTiJiao;
import com.zalvetra.classroom.bean.UserAnswer;
import com.zalvetra.classroom.customView.CustomDialog;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.TiWrongExerxisePresenter;
import com.zalvetra.classroom.mvp.view.TiWrongExerciseView;
import com.zalvetra.classroom.utils.QuestionsManager;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as the presenter's view: the presenter calls back into showWrongExerciseData,
 * showAddCollect, showBlankView, onError and showCommitSuccess.
 */
public class WrongExerciseActivity extends BaseMVPActivity<TiWrongExerciseView, TiWrongExerxisePresenter> implements TiWrongExerciseView {

    @BindView(R.id.btn_datika_back)
    ImageView mBtnBack;

    @BindView(R.id.tv_datika_title)
    TextView mTvTitle;

    @BindView(R.id.tv_current_num)
    TextView mTvCurrentNum;

    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;

    @BindView(R.id.bottom_line)
    View mBottomLine;

    @BindView(R.id.vp_tikukaoshi_content)
    ViewPager mVpTikukaoshiContent;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.ll_content)
    LinearLayout ll_content; //包含数量，答题卡
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;//考试剩余时间
    @BindView(R.id.kaoshi_title)
    RelativeLayout kaoshi_title; //包含题型，收藏
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;//收藏
    @BindView(R.id.iv_datika)
    ImageView mIvDaTiKa;
    @BindView(R.id.layout_commit_answers)
    LinearLayout layout_commit_answers;//包含查看结果按钮
    @BindView(R.id.tv_back_wrong_exercise)
    TextView tv_back_wrong_exercise;//返回查看错题
    @BindView(R.id.tv_special_titile)
    TextView tv_special_titile;//考试/练习题型

    private DefaultPage defaultPage;

    private WrongExerciseAdapter mWrongExerciseAdapter;
    private int mPaperID;
    /**
     * Is set to the new state before the request is sent, so showAddCollect can pick its toast
     * from it; values other than 0 or 1 match no case in the switches.
     */
    private int mIsCollect;//0未收藏 1收藏 为了取消收藏用
    private String mTag;
    private int mDirectoryId;
    /**
     * Is captured on each favourite tap and read later by the cancel dialog's OK handler, which
     * runs after the dialog is confirmed.
     */
    private int mSbjId;//当前题目id
    /**
     * Once true, back submits instead of closing, and onError closes the screen instead of showing
     * a toast.
     */
    private boolean toSendAnswer = false;//表示查看结果时的统一提交
    private int currentItem = 0;//当前条目下标
    /**
     * Maps a page index to "0" or "1". The value is written only after the server confirms, in
     * showAddCollect, and initShoucang prefers it over the question's own isCollect.
     */
    private SparseArray mCollectSpa = new SparseArray();//保存当前收藏是否改变

    private List<UserAnswer.LstTExamSubjectsBean> mAllData;
    private List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> mQuestions;
    /**
     * Holds the paper container; submit reads the paper name from it.
     */
    private TiKuKaoShiBean.ListContainerBean data;

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_esercise;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected TiWrongExerxisePresenter initPresenter() {
        return new TiWrongExerxisePresenter();
    }

    @Override
    public void onEvent(String data) {

    }

    @Override
    protected void initView() {

        // Retrying from the default page re-runs the same loading path as the first load.
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }
        };
        fl_content.addView(defaultPage);
        // Missing int extras default to 0; mTag decides both the data source and whether the
        // favourite icon and the result layout are used.
        mPaperID = getIntent().getIntExtra("PaperID", 0);
        mTag = getIntent().getStringExtra("tag");
        mDirectoryId = getIntent().getIntExtra("directory_id", 0);
        mWrongExerciseAdapter = new WrongExerciseAdapter(mContext, null);
        mWrongExerciseAdapter.setTag(mTag);
        // Keeps one page on each side of the current one alive.
        mVpTikukaoshiContent.setOffscreenPageLimit(1);
        mVpTikukaoshiContent.setAdapter(mWrongExerciseAdapter);
        mVpTikukaoshiContent.setOnPageChangeListener(mOnPageChangeListener);
        if (mTag.equals("errorprone")) {
            // In error-prone mode the container arrives serialized in the intent, and refreshData
            // shows it without asking the presenter.
            data = (TiKuKaoShiBean.ListContainerBean) getIntent().getSerializableExtra("errorprone_date");
        }


    }

    @Override
    protected void initListener() {

    }

    private void refreshData() {
        // Loads only when defaultPage.show() returns true; other tags load nothing.
        if (defaultPage.show()) {
            switch (mTag) {
                case "cuiti":
                    p.getWrongExerciseData(mDirectoryId, mPaperID);
                    break;
                case "errorprone":
                    showWrongExerciseData(data);
                    break;

            }
        }
    }

    @Override
    protected void initData() {
        // Relies on initView having already read the tag and the error-prone data.
        refreshData();
    }

    @Override
    public void showCommitSuccess() {
        finish();
    }

    @Override
    public void showWrongExerciseData(TiKuKaoShiBean.ListContainerBean data) {
        // Both fields are replaced on each call, so a reload drops the previous list.
        this.data = data;
        mQuestions = data.getLstTExamSubjects();
        Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The returned flag is passed on but ignored by the subscriber; the step only has
                // to finish before the pager is filled.
                boolean b = QuestionsManager.getSingleton().addQuestionsAnswers(null, mQuestions);
                subscriber.onNext(b);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Skips view updates if the activity was closed while the io work ran.
                        if (isFinishing()) {
                            return;
                        }
                        mWrongExerciseAdapter.setList(mQuestions);
                        mTvCurrentNum.setText(String.valueOf(1));
                        // Starts the counter on the first page; for example, 12 questions show "1"
                        // and "/12".
                        mTvTotalNum.setText("/" + String.valueOf(mQuestions.size()));
                        String sbjTypeName = mQuestions.get(0).getSbjTypeName();
                        showTitle(sbjTypeName);

                    }
                });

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
    public void onError(String errorMsg) {
        // In result mode a failed submit closes the screen; otherwise the user is asked to check
        // the network.
        if (toSendAnswer) {
            finish();
        } else {

            ToastUtils.showClassical("亲，请检查网络");
        }

    }


    public void showTitle(String title) {
        tv_special_titile.setText(title);
        kaoshi_title.setVisibility(View.VISIBLE);
        // The favourite icon is made visible only in "cuiti" mode, but initShoucang still
        // refreshes its image in both modes.
        if ("cuiti".equals(mTag)) {
            iv_shoucang.setVisibility(View.VISIBLE);
        }
        initShoucang();
    }


    private void toLayoutSendResult() {
        // Hides the counter, the timer and the favourite icon and shows the result button; the
        // flag changes how back and errors behave.
        toSendAnswer = true;
        ll_content.setVisibility(View.GONE);
        tv_total_time.setVisibility(View.GONE);
        iv_shoucang.setVisibility(View.GONE);
        layout_commit_answers.setVisibility(View.VISIBLE);
    }

    private void initShoucang() {
        // Decides the current page's state in this order: the confirmed cached value, then the
        // question's isCollect string, with null or non-positive values becoming 0. For example,
        // isCollect "1" with no cache gives the pressed icon; after a confirmed cancel, the cached
        // "0" wins and gives the normal icon.
        String isCollect = (String) mCollectSpa.get(currentItem);
        if (isCollect != null) {
            int integer = Integer.parseInt(isCollect);
            if (integer != mIsCollect) {
                mIsCollect = integer;
            }
        } else {
            String collect = mQuestions.get(currentItem).getIsCollect();
            if (collect == null) {
                mIsCollect = 0;
            } else {
                mIsCollect = Integer.parseInt(collect);
            }
            if (mIsCollect <= 0) {
                mIsCollect = 0;
            }

        }
        switch (mIsCollect) {
            case 0:
                iv_shoucang.setImageResource(R.drawable.soucang_normal);
                break;
            case 1:
                iv_shoucang.setImageResource(R.drawable.soucang_press);
                break;
        }
    }


    @OnClick({R.id.tv_soucang, R.id.tv_back_wrong_exercise, R.id.iv_shoucang, R.id.btn_datika_back, R.id.iv_datika})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_shoucang: //收藏
            case R.id.tv_soucang: //收藏
                // Adding takes effect at once, with the icon locked for three seconds; removing
                // asks for confirmation first. Both directions use the same presenter call.
                mSbjId = mQuestions.get(currentItem).getSbjId();
                switch (mIsCollect) {
                    case 0:
                        mIsCollect = 1;
                        iv_shoucang.setImageResource(R.drawable.soucang_press);
                        cannotClick();
                        p.addCollect(mPaperID, mSbjId);
                        break;
                    case 1:
                        cancleCollectDialog();
                        break;
                }

                break;
            case R.id.btn_datika_back:
                onBackPressed();
                break;
            case R.id.tv_back_wrong_exercise:
                submit();
                break;

        }
    }


    @Override
    public void onBackPressed() {
        // In result mode back submits instead of leaving; the screen then closes through
        // showCommitSuccess or onError.
        if (toSendAnswer) {
            submit();
        } else {
            finish();
        }

    }


    private void submit() {
        // Sends every answer held by QuestionsManager, which was filled in showWrongExerciseData,
        // together with the paper id and name and the current user id.
        mAllData = QuestionsManager.getSingleton().getAllData();
        TiKuTiJiao tibean = new TiKuTiJiao();
        tibean.setLstTExamSubjects(mAllData);
        tibean.setPaperID(mPaperID);
        tibean.setPaperName(data.getPaperName());
        tibean.setTypeId(2);
        tibean.setUserID(TGConfig.getUserID());
        p.tikuSubmit(tibean);

    }

    /**
     * position tracks the left-hand page reported by onPageScrolled, and preID holds the subject
     * id seen when a drag or settle began.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        int preID;
        int position;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            this.position = position;
        }

        @Override
        public void onPageSelected(int position) {
            currentItem = position;
            mTvCurrentNum.setText(String.valueOf(position + 1));
            mTvTotalNum.setText("/" + String.valueOf(mQuestions.size()));
            String sbjTypeName = mQuestions.get(position).getSbjTypeName();
            showTitle(sbjTypeName);
            initShoucang();

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // States 0, 1 and 2 are ViewPager's idle, dragging and settling states.
            switch (state) {
                case 0:
                    int sbjId = mQuestions.get(position).getSbjId();
                    // Detects a swipe that could not move, which happens only on the last page.
                    // With 10 questions, dragging on index 9 records its id, the pager settles
                    // back on 9, and at idle the ids match. Arriving from page 8 records page 8's
                    // id instead, so it does not fire.
                    if (currentItem == mQuestions.size() - 1) {
                        if (preID == sbjId) {
                            if ("cuiti".equals(mTag)) {
                                toLayoutSendResult();
                            }

                        }
                    }
                    break;
                case 1:
                    preID = mQuestions.get(position).getSbjId();
                    break;
                case 2:
                    preID = mQuestions.get(position).getSbjId();
                    break;
            }

        }
    };

    /**
     * 设置收藏按钮不可被快速点击
     */
    private void cannotClick() {
        // Blocks only the icon view from taps; after 3000 ms it becomes clickable again on the
        // main thread, and timer errors are ignored.
        iv_shoucang.setClickable(false);
        Observable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        iv_shoucang.setClickable(true);//倒计时后恢复可点击
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * 取消收藏
     */
    private void cancleCollectDialog() {

        new CustomDialog.Builder(mContext, 2).setBody(mContext.getResources().getString(R.string.cancleCollect))
                .setOKText(mContext.getResources().getString(R.string.confime))
                .setCancleText(mContext.getResources().getString(R.string.cancle))
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Resets the icon and the state before the request, so showAddCollect
                        // shows the cancel toast; the request uses mSbjId from the earlier tap.
                        iv_shoucang.setImageResource(R.drawable.soucang_normal);
                        mIsCollect = 0;
                        p.addCollect(mPaperID, mSbjId);
                        dialog.dismiss();
                        cannotClick();
                    }
                }).setCancleOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).creatDialog().show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a string event on the default EventBus when the screen is destroyed, for any
        // subscriber that listens for that tag.
        EventBus.getDefault().post("evenbus_tag_baocun");
    }
}
