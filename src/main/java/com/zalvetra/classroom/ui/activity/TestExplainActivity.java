/*
 * Pages through a list of question entries in a ViewPager and lets the user collect an entry, open
 * a correction screen, or open a grid answer card to jump between entries. initView reads the
 * intent extras and builds the pager. refreshData picks a request from the "tag" extra, and the
 * view callbacks showCollect, showAddCollect and showWrongEmpty feed the results back. The pager,
 * the counter, the collect icon and the answer card all read the current entry through the shared
 * jixiList and mCurrentItem. An entry's collect state comes from the entry itself unless a toggle
 * for that page already succeeded, in which case mCollectSpa's value is used.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.questionadapter.JieXiAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.TiKuJiXiBeanOld;
import com.zalvetra.classroom.customView.CustomDialog;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.mvp.presenter.TestExplainPresenter;
import com.zalvetra.classroom.mvp.view.TestExplainView;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TestExplainActivity extends BaseMVPActivity<TestExplainView, TestExplainPresenter> implements TestExplainView {
    @BindView(R.id.ll_jiexi)
    LinearLayout ll_jiexi;//解析布局
    @BindView(R.id.tv_current_num)
    TextView mTvCurrentNum;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.vp_jiexi_content)
    ViewPager mVpJiexiContent;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.tv_special_titile)
    TextView tv_special_titile;
    @BindView(R.id.iv_datika)
    ImageView iv_datika;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rlc_datika)
    RecyclerView rlc_datika;
    @BindView(R.id.tv_datika_des)
    TextView tv_datika_des;
    @BindView(R.id.btn_datika_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_datika_title)
    TextView mTvTitle;
    @BindView(R.id.layout_datika)
    RelativeLayout layoutDatika;
    @BindView(R.id.iv_correct)
    ImageView iv_correct;
    @BindView(R.id.tv_tijiao)
    TextView tv_tijiao;

    /**
     * Wraps the answer card's grid adapter. It stays null until the card is first opened, after
     * which toDaTiKa only refreshes it.
     */
    private LoadMoreWrapper mMLoadMoreWrapper;
    private String mReportID;
    private DefaultPage mLoadingStatePage;
    /**
     * Index of the page shown in the pager. It is also the key into mCollectSpa and picks the
     * entry used by collect, correct and the type title.
     */
    private int mCurrentItem = 0;
    /**
     * Shared by the pager adapter and the answer card adapter, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<TiKuJiXiBeanOld.ListContainerBean> jixiList = new ArrayList<>();
    private JieXiAdapter mJieXiAdapter;
    /**
     * Collect state of the current page, kept as 0 or 1. showAddCollect reads it to choose its
     * toast.
     */
    private int mIsCollect;
    /**
     * Holds, per page position, the collect state as a "0" or "1" string once a toggle succeeded.
     * initShoucang prefers it over the entry's own value.
     */
    private SparseArray mCollectSpa = new SparseArray();
    /**
     * Subject id captured when the collect control is tapped, so the confirm dialog acts on that
     * subject even if the page changes before confirming.
     */
    private int mShoucangSbjId;
    private String mExplain_tag;
    private String mUserId;
    private String mJumpTag;
    private int mPaperID;
    private int mLevel;
    /**
     * True while the answer card is shown. onBackPressed uses it to close the card instead of
     * leaving.
     */
    private boolean mIsDaTiKa = false;
    private int mSpecialID;

    @Override
    protected TestExplainPresenter initPresenter() {
        return new TestExplainPresenter();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_ku_kao_shi_explain;
    }

    @Override
    protected void initView() {
        // The tag extra decides which request refreshData sends and whether the collect icon is
        // shown. PaperID falls back to 0 when absent.
        mJumpTag = getIntent().getStringExtra("tag");
        mUserId = TGConfig.getUserTableId();
        mReportID = getIntent().getStringExtra("reportID");
        mPaperID = getIntent().getIntExtra("PaperID", 0);
        // The state page's retry re-runs the same request as the first load.
        mLoadingStatePage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }
        };
        fl_content.addView(mLoadingStatePage);
        // Starts without a list; showCollect supplies it once data arrives.
        mJieXiAdapter = new JieXiAdapter(mContext, null);
        // Keeps one page on each side of the current one alive.
        mVpJiexiContent.setOffscreenPageLimit(1);
        mVpJiexiContent.setAdapter(mJieXiAdapter);
        mVpJiexiContent.setOnPageChangeListener(mOnPageChangeListener);
    }

    @Override
    protected void initData() {
        refreshData();
    }

    @Override
    protected void preInit() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_soucang, R.id.btn_datika_back, R.id.iv_shoucang, R.id.iv_datika, R.id.iv_correct})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_datika:
                toDaTiKa();
                break;
            case R.id.btn_datika_back:
                onBackPressed();
                break;
            case R.id.iv_shoucang:
            case R.id.tv_soucang:
                // The icon and the text trigger the same toggle, and nothing changes while
                // offline.
                if (!TGCommonUtils.isNetworkConnected(mContext)) {
                    ToastUtils.showClassical("亲，请检查网络");
                    return;
                }
                mShoucangSbjId = jixiList.get(mCurrentItem).getSbjId();
                // State 0 switches the icon before sending the request, so the change shows at
                // once. State 1 asks for confirmation first. showAddCollect later records whatever
                // mIsCollect holds.
                switch (mIsCollect) {
                    case 0:
                        mIsCollect = 1;
                        iv_shoucang.setImageResource(R.drawable.soucang_press);
                        // Blocks repeat taps on the icon for 4 seconds after the request is sent.
                        cannotClick();
                        p.addCollect(mPaperID, mShoucangSbjId);
                        break;
                    case 1:
                        cancleCollectDialog();
                        break;
                }
                break;
            case R.id.iv_correct:
                toCorrect();
                break;
        }
    }

    /**
     * Opens the correction screen for the current entry, passing its subject id and type. Does
     * nothing while offline.
     */
    private void toCorrect() {
        if (!TGCommonUtils.isNetworkConnected(mContext)) {
            ToastUtils.showClassical("亲，请检查网络");
            return;
        }
        TiKuJiXiBeanOld.ListContainerBean explainBean = jixiList.get(mCurrentItem);
        int SbjID = explainBean.getSbjId();
        int SbjType = explainBean.getSbjType();
        Intent intent = new Intent(mContext, CorrectActivity.class);
        intent.putExtra("SubjectID", SbjID);
        intent.putExtra("SubjectType", SbjType);
        startActivity(intent);
    }

    /**
     * Sends no request when the state page's show() returns false, or when the tag is null. With
     * tag shoucang the paper's entries are loaded. With moni_linian or MOCK, the explain_tag extra
     * sets the last argument: 0 for explain_no_all, 1 for explain_all, and any other value sends
     * nothing.
     */
    private void refreshData() {
        if (!mLoadingStatePage.show()) {
            return;
        }
        if (mJumpTag != null) {
            switch (mJumpTag) {
                case "shoucang"://收藏跳转过来的
                    p.getShouCang(mPaperID);
                    break;
                case "moni_linian"://模拟练题传过来的
                case "MOCK"://模拟考试传过来的
                    mExplain_tag = getIntent().getStringExtra("explain_tag");
                    if (mExplain_tag.equals("explain_no_all")) {
                        p.getSubjectsExplain(mReportID, TGConfig.getUserID(), 0);
                    } else if (mExplain_tag.equals("explain_all")) {
                        p.getSubjectsExplain(mReportID, TGConfig.getUserID(), 1);
                    }
                    break;
            }
        }
    }

    /**
     * Replaces the list in place, then refreshes the header and the collect icon for mCurrentItem,
     * so it relies on the result holding an entry at that index. With mCurrentItem 0 and 12
     * entries the counter reads 1 and /12.
     */
    @Override
    public void showCollect(List<TiKuJiXiBeanOld.ListContainerBean> beans) {
        jixiList.clear();
        jixiList.addAll(beans);
        initJixiView();
        tv_special_titile.setText(jixiList.get(mCurrentItem).getSbjTypeName());
        mTvCurrentNum.setText(String.valueOf(mCurrentItem + 1));
        mTvTotalNum.setText("/" + String.valueOf(jixiList.size()));
        mJieXiAdapter.setList(jixiList);
        initShoucang();
    }

    /**
     * Shows the explanation area and the action icons. The collect icon is removed (GONE) only for
     * the MOCK tag. The pager moves to mCurrentItem only when the list is non-empty.
     */
    private void initJixiView() {
        ll_jiexi.setVisibility(View.VISIBLE);
        if (mJumpTag.equals("MOCK")) {//模拟考试的解析，不显示收藏按钮
            iv_shoucang.setVisibility(View.GONE);
        } else {
            iv_shoucang.setVisibility(View.VISIBLE);
        }
        iv_datika.setVisibility(View.VISIBLE);
        iv_correct.setVisibility(View.VISIBLE);
        if (jixiList != null && jixiList.size() > 0) {
            mVpJiexiContent.setCurrentItem(mCurrentItem);
        }
    }

    /**
     * A cached toggle result for this page wins. Otherwise the entry's isCollect string is parsed
     * and any value other than 1 becomes 0, so "2" gives 0. The icon then shows pressed for 1 and
     * normal for 0.
     */
    private void initShoucang() {
        String isCollect = (String) mCollectSpa.get(mCurrentItem);
        if (isCollect == null) {
            mIsCollect = Integer.parseInt(jixiList.get(mCurrentItem).getIsCollect());
            if (mIsCollect != 1) {
                mIsCollect = 0;
            }
        } else {
            int mIsCollect1 = Integer.parseInt(isCollect);
            if (mIsCollect1 != mIsCollect) {
                mIsCollect = mIsCollect1;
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

    /**
     * Keeps mCurrentItem, the counter, the type title and the collect icon in step with the
     * visible page.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            mCurrentItem = position;
            // Resets to the entry's own state first. initShoucang then replaces it with a cached
            // toggle result if this page has one.
            mIsCollect = Integer.parseInt(jixiList.get(mCurrentItem).getIsCollect());
            if (mIsCollect != 1) {
                mIsCollect = 0;
            }
            // The counter is one-based: position 4 of 20 shows 5 and /20.
            mTvCurrentNum.setText(String.valueOf(mCurrentItem + 1));
            mTvTotalNum.setText("/" + String.valueOf(jixiList.size()));
            tv_special_titile.setText(jixiList.get(mCurrentItem).getSbjTypeName());
            initShoucang();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Called once the collect request succeeds. At that point mIsCollect already holds the new
     * state: 1 after collecting, 0 after a confirmed cancel. The state is cached under
     * mCurrentItem so that paging back keeps it.
     */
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
        mCollectSpa.put(mCurrentItem, String.valueOf(mIsCollect));
    }

    /**
     * Only code 002 is acted on: a toast, then after 500 ms the same path as the back key. Other
     * codes are ignored.
     */
    @Override
    public void showWrongEmpty(String empty) {
        switch (empty) {
            case "002":
                ToastUtils.showClassical(R.string.no_cuoti_info);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        onBackPressed();
                    }
                }, 500);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(String tag) {

    }

    /**
     * Posts a plain string event to the default bus after teardown. The activity does not receive
     * events itself, because isRegisterEventBus returns false.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post("evenbus_tag_baocun");
    }

    /**
     * The top-left button also routes here, so it closes the answer card when the card is open.
     */
    @Override
    public void onBackPressed() {
        if (mIsDaTiKa) {
            hiddeAnswerCard();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The first call builds a 5-column grid over jixiList itself. Later calls only refresh it,
     * which picks up any changes made to the shared list.
     */
    private void toDaTiKa() {
        showAnswerCard();
        if (mMLoadMoreWrapper != null) {
            mMLoadMoreWrapper.notifyDataSetChanged();
        } else {
            rlc_datika.setLayoutManager(new GridLayoutManager(mContext, 5));
            CommonAdapter<TiKuJiXiBeanOld.ListContainerBean> mCommonAdapter = new CommonAdapter<TiKuJiXiBeanOld.ListContainerBean>(mContext, R.layout.datika_item, jixiList) {
                @Override
                protected void convert(ViewHolder holder, TiKuJiXiBeanOld.ListContainerBean listContainerBean, int position) {
                    TiKuJiXiBeanOld.ListContainerBean mListBean = jixiList.get(position);
                    TextView textView = holder.getView(R.id.tv_datika_option);
                    textView.setText("" + (mListBean.getNO() + 1));
                    int isCorrect = mListBean.getIsCorrect();
                    if (mListBean.getSbjType() == 10 || mListBean.getSbjType() == 5 || mListBean.getSbjType() == 50) {
                        textView.setBackgroundResource(R.drawable.round_not_suppor_tanwser_shape);
                        textView.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        switch (isCorrect) {
                            case 0:
                                textView.setBackgroundResource(R.drawable.round_no_anwser_shape);
                                textView.setTextColor(getResources().getColor(R.color.tg_color6));
                                break;
                            case 1:
                                textView.setBackgroundResource(R.drawable.round_right_shape);
                                textView.setTextColor(getResources().getColor(R.color.white));
                                break;
                            default:
                                textView.setTextColor(getResources().getColor(R.color.white));
                                textView.setBackgroundResource(R.drawable.round_wrong_shape);
                                break;
                        }
                    }
                }
            };
            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Jumps by the entry's NO rather than by the grid position, and only when NO
                    // is below the list size. The card closes either way.
                    int mNo = jixiList.get(position).getNO();
                    if (mNo < jixiList.size()) {
                        mVpJiexiContent.setCurrentItem(mNo);
                    }
                    hiddeAnswerCard();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            // Wrapped so that later openings can refresh through this one field.
            mMLoadMoreWrapper = new LoadMoreWrapper(mCommonAdapter);
            rlc_datika.setAdapter(mMLoadMoreWrapper);
        }
    }

    /**
     * The action icons become INVISIBLE and keep their space, while tv_datika_des and tv_tijiao
     * become GONE. The card then slides in with its animation.
     */
    private void showAnswerCard() {
        mIsDaTiKa = true;
        mBtnBack.setImageResource(R.drawable.title_close);
        mTvTitle.setText(mContext.getString(R.string.datika));
        mTvTitle.setVisibility(View.VISIBLE);
        ll_jiexi.setVisibility(View.VISIBLE);
        iv_datika.setVisibility(View.INVISIBLE);
        iv_shoucang.setVisibility(View.INVISIBLE);
        iv_correct.setVisibility(View.INVISIBLE);
        tv_datika_des.setVisibility(View.GONE);
        tv_tijiao.setVisibility(View.GONE);
        layoutDatika.setVisibility(View.VISIBLE);
        Animation animationr = AnimationUtils.loadAnimation(mContext, R.anim.show_datika_anim);
        layoutDatika.setAnimation(animationr);
    }

    /**
     * Reverses showAnswerCard, except that tv_datika_des and tv_tijiao stay GONE and the collect
     * icon stays GONE for the MOCK tag.
     */
    private void hiddeAnswerCard() {
        mIsDaTiKa = false;
        mBtnBack.setImageResource(R.drawable.title_back);
        mTvTitle.setVisibility(View.INVISIBLE);
        ll_jiexi.setVisibility(View.VISIBLE);
        iv_datika.setVisibility(View.VISIBLE);
        if (mJumpTag.equals("MOCK")) {//模拟考试的解析，不显示收藏按钮
            iv_shoucang.setVisibility(View.GONE);
        } else {
            iv_shoucang.setVisibility(View.VISIBLE);
        }
        iv_correct.setVisibility(View.VISIBLE);
        layoutDatika.setVisibility(View.GONE);
        Animation animationr = AnimationUtils.loadAnimation(mContext, R.anim.hide_datika_anim);
        layoutDatika.setAnimation(animationr);
    }

    /**
     * Only iv_shoucang is disabled. The timer re-enables it on the main thread after 4000 ms, and
     * a timer error is ignored.
     */
    private void cannotClick() {
        iv_shoucang.setClickable(false);
        Observable.timer(4000, TimeUnit.MILLISECONDS)//延迟4S
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        iv_shoucang.setClickable(true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Confirming clears the icon, sets mIsCollect to 0 and sends the same addCollect request used
     * for collecting, with the subject captured at tap time. Cancelling only dismisses the dialog
     * and leaves the state as it was.
     */
    private void cancleCollectDialog() {
        new CustomDialog.Builder(mContext, 2)
                .setBody(mContext.getResources().getString(R.string.cancleCollect))
                .setOKText(mContext.getResources().getString(R.string.confime))
                .setCancleText(mContext.getResources().getString(R.string.cancle))
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        iv_shoucang.setImageResource(R.drawable.soucang_normal);
                        mIsCollect = 0;
                        p.addCollect(mPaperID, mShoucangSbjId);
                        dialog.dismiss();
                        cannotClick();
                    }
                })
                .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).creatDialog().show();
    }

}
