/*
 * Builds one exam question per ViewPager page, choosing which ViewStub layouts to inflate from the
 * question type and listing the options in a RecyclerView. Option taps update the question's
 * answer record in the QuestionsManager singleton with the reply, a correctness flag and the time
 * spent, then save it with upData. A single-choice selection posts a ChangePagerEvent. Questions
 * with sub-questions get a nested ViewPager, which onEventSub advances on a ChangeSubPagerEvent,
 * using the page view kept by setPrimaryItem. The constructor registers the adapter with EventBus,
 * so unRegisterEventBus must be called when the adapter is dropped.
 */
package com.zalvetra.classroom.adapter.questionadapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseTiKuPagerAdapter;
import com.zalvetra.classroom.bean.TiKuKaoShiBean;
import com.zalvetra.classroom.bean.UserAnswer;
import com.zalvetra.classroom.customView.AutoSplitTextView;
import com.zalvetra.classroom.event.ChangePagerEvent;
import com.zalvetra.classroom.event.ChangeSubPagerEvent;
import com.zalvetra.classroom.utils.ChoiceUtils;
import com.zalvetra.classroom.utils.DayOrNightManager;
import com.zalvetra.classroom.utils.QuestionsManager;
import com.zalvetra.classroom.utils.TGConfig;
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
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class KaoShiViewPagerAdapter extends BaseTiKuPagerAdapter<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> {
    /**
     * Index the nested sub-question pager should move to; reset to 0 whenever a nested pager is
     * built and after the last sub-question is passed.
     */
    private int subPosition = 0;
    /**
     * A single event instance, posted again on every single-choice selection.
     */
    private ChangePagerEvent mChangePagerEvent;
    /**
     * Null until the pager first calls setPrimaryItem; onEventSub looks up the nested pager inside
     * this view.
     */
    private View mCurrentView;
    /**
     * The ViewStub looked up most recently, reused by every branch of the type switch.
     */
    private ViewStub inflateView;
    private ImageView mMove_image;
    /**
     * Exposed so the owner can unsubscribe a pending sub-page timer, for example when the screen
     * closes.
     */
    private Subscription mSubFanYeScribe;
    /**
     * Source of the first full image of the question shown last, or null when it has none.
     */
    private String mImageSrc;
    /**
     * Answer record of the question tapped last, shared by the single- and multi-choice listeners.
     */
    private UserAnswer.LstTExamSubjectsBean mAnswer;

    public Subscription getSubFanYeScribe() {
        return mSubFanYeScribe;
    }

    /**
     * Registering here means EventBus keeps a reference to this adapter until unRegisterEventBus
     * runs.
     */
    public KaoShiViewPagerAdapter(Context context, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> kaoShiQuestions, int dayOrNightMode) {
        super(context, kaoShiQuestions, dayOrNightMode);
        mChangePagerEvent = new ChangePagerEvent(true);
        EventBus.getDefault().register(this);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager passes the page object it now shows; storing it lets onEventSub reach that
        // page's views.
        mCurrentView = (View) object;
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }

    /**
     * Fills a page: background colour, then the stem text and image, then the answer area picked
     * by question type.
     */
    @Override
    public void showKaoShiView(View view, int position) {
        Holder h = new Holder();
        view.setBackgroundColor(DayOrNightManager.bg_colors[mDayOrNightMode]);
        TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question = kaoShiQuestions.get(position);
        // A ViewStub is removed from the hierarchy once inflated, so findViewById returns null on
        // a page that was already filled, and the check avoids inflating it twice.
        ViewStub stem = (ViewStub) view.findViewById(R.id.vie_stem);
        if (stem != null)
            stem.inflate();
        h.tv_question_content = (AutoSplitTextView) view.findViewById(R.id.tv_question_content);
        h.iv_image = (ImageView) view.findViewById(R.id.iv_image);
        String stemContent = question.getSbjContent();
        // Turns literal backslash-n sequences in the stored text into real line breaks.
        stemContent = stemContent.replace("\\n", "\n");
        int sbjType = question.getSbjType();
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstImgBean> lstImg = question.getFullImg();
        // Only the first image of the list is shown. An empty or null list clears the field, so an
        // image from an earlier page is not reused.
        if (lstImg != null && lstImg.size() > 0) {
            mImageSrc = lstImg.get(0).getSrc();
        } else {
            mImageSrc=null;
        }
        showStem(h.tv_question_content, h.iv_image, sbjType, stemContent, mImageSrc);
        h.tv_question_content.setTextSize(fontSizes[TGConfig.getFontSize()]);
        h.tv_question_content.setTextColor(DayOrNightManager.text_colors[mDayOrNightMode]);
        // Types 1, 3, 4, 6 and 9, and any type not listed, share the single-choice branch. Type 2
        // is multi-select. Types 5 and 10 only inflate a header. Types 16, 50 and 51 get a nested
        // sub-question pager.
        switch (question.getSbjType()) {
            case 1:
            case 3:
            case 4:
            case 6:
            case 9:
            default:
                inflateView = (ViewStub) view.findViewById(R.id.no_scroll_question_view);
                if (inflateView != null)
                    inflateView.inflate();
                h.rlv_kaoshi_options = (RecyclerView) view.findViewById(R.id.rlv_kaoshi_options);
                // Turning off vertical scrolling keeps the option list from scrolling inside the
                // page. The multi-select branch keeps the default manager.
                h.rlv_kaoshi_options.setLayoutManager(new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                showSingleView(h.rlv_kaoshi_options, question);
                break;
            case 2:
                inflateView = (ViewStub) view.findViewById(R.id.no_scroll_question_view);
                if (inflateView != null)
                    inflateView.inflate();
                h.rlv_kaoshi_options = (RecyclerView) view.findViewById(R.id.rlv_kaoshi_options);
                h.rlv_kaoshi_options.setLayoutManager(new LinearLayoutManager(context) );
                showMultiselectView(h.rlv_kaoshi_options, question);
                break;
            case 5:
            case 10:
                inflateView = (ViewStub) view.findViewById(R.id.case_head);
                if (inflateView != null)
                    inflateView.inflate();
                break;
            case 16:
            case 50:
            case 51:
                inflateView = (ViewStub) view.findViewById(R.id.scroll_question_view);
                if (inflateView != null)
                    inflateView.inflate();
                mMove_image = (ImageView) view.findViewById(R.id.move_image);
                mMove_image.setVisibility(View.VISIBLE);
                mMove_image.setImageResource(DayOrNightManager.imagescroll[mDayOrNightMode]);
                h.vp_sub_question = (ViewPager) view.findViewById(R.id.vp_sub_question);
                showIndefiniteView(view, h, h.vp_sub_question, question.getLstTExamSubjects());
                break;
        }
    }

    /**
     * Seeds a SparseArray with the stored reply, keyed by option position. For example, reply
     * "A,C" splits into "A" and "C", each put at the position ChoiceUtils gives for it.
     */
    private void showMultiselectView(RecyclerView rvSubjectOptions, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {

        if (question != null) {
            final SparseArray<String> sparse = new SparseArray<>();
            final int sbjId = question.getSbjId();
            // Both the answer for sbjId and its reply are dereferenced, so neither may be null
            // here.
            final String replyAnswer = QuestionsManager.getSingleton().getAnswer(sbjId).getReplyAnswer();
            String[] replys = replyAnswer.split(",");
            for (int i = 0; i < replys.length; i++) {
                sparse.put(ChoiceUtils.getChoicePosition(replys[i]), replys[i]);
            }
            CommonAdapter commonAdapter = getCommonAdapter(rvSubjectOptions, question);
            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                // Starts at 0 and lives as long as this listener, so it is reset each time the
                // page is bound.
                private int lastTapTime;

                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    mAnswer = QuestionsManager.getSingleton().getAnswer(sbjId);
                    if (!TextUtils.isEmpty(replyAnswer) &&replyAnswer.contains(ChoiceUtils.getChoice(position))) {
                        sparse.put(position, ChoiceUtils.getChoice(position));
                    }
                    TextView tv_choice = (TextView) view.findViewById(R.id.tv_choice);
                    // Selection is read from the letter's text colour: tg_color8 means selected,
                    // and a tap flips the row. Deselecting stores "" rather than removing the key,
                    // and empty values are skipped when the reply is joined.
                    if (tv_choice.getCurrentTextColor() == context.getResources().getColor(R.color.tg_color8)) {
                        tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color5));
                        tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_shape);
                        sparse.put(position, "");
                    } else {
                        tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                        tv_choice.setBackgroundResource(R.drawable.bg_multisselect_shape);
                        sparse.put(position, ChoiceUtils.getChoice(position));
                    }
                    StringBuffer sb = new StringBuffer();
                    // SparseArray iterates in ascending key order, so the reply follows option
                    // order and not tap order: tapping C and then A still gives "A,C".
                    for (int i = 0; i < sparse.size(); i++) {
                        if (!TextUtils.isEmpty(sparse.valueAt(i).toString())) {
                            sb.append(sparse.valueAt(i) + ",");
                        }
                    }
                    String sbStr = sb.toString();
                    if (sbStr.length() > 0) {
                        // Drops the trailing comma. With nothing selected the reply is "".
                        sbStr = sbStr.substring(0, sbStr.length() - 1);
                    }
                    mAnswer.setReplyAnswer(sbStr);
                    // Correct (1) only on an exact string match with the right answer, so the
                    // right answer must use the same letters, order and commas; anything else is
                    // 2.
                    if (TextUtils.equals(mAnswer.getRightAnswer(),sbStr)) {
                        mAnswer.setIsCorrect(1);
                    } else {
                        mAnswer.setIsCorrect(2);
                    }
                    int time = QuestionsManager.getSingleton().getTime();
                    int timeUse = mAnswer.getTimeUse();
                    int startTime = mAnswer.getStartTime();
                    // Adds the time since the answer's start time, or since the previous tap when
                    // that is later, to the accumulated time.
                    int timeSpent = time - Math.max(startTime, lastTapTime);
                    // Example: with start time 10, taps at 25 and then 40 add 15 and then 15, so
                    // timeUse grows by 30 in total.
                    lastTapTime = time;
                    timeUse += timeSpent;
                    mAnswer.setTimeUse(timeUse);
                    QuestionsManager.getSingleton().upData(mAnswer);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }


    /**
     * Single-choice options: selecting a row clears the highlight on the other visible rows, and
     * tapping the selected row clears the reply.
     */
    private void showSingleView(final RecyclerView mRecyclerView, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
        if (question != null) {
            CommonAdapter CommonAdapter = getCommonAdapter(mRecyclerView, question);
            CommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                private int lastTapTime;

                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    int sbjId = question.getSbjId();
                    mAnswer = QuestionsManager.getSingleton().getAnswer(sbjId);
                    TextView tvChoice = (TextView) view.findViewById(R.id.tv_choice);
                    // Deselecting stores an empty reply, marks the answer incorrect (2), and posts
                    // no page-change event.
                    if (tvChoice.getCurrentTextColor() == context.getResources().getColor(R.color.tg_color8)) {
                        tvChoice.setTextColor(context.getResources().getColor(R.color.tg_color5));
                        tvChoice.setBackgroundResource(R.drawable.bg_option_shape);
                        mAnswer.setReplyAnswer("");
                        mAnswer.setIsCorrect(2);
                    } else {
                        tvChoice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                        tvChoice.setBackgroundResource(R.drawable.bg_select_shape);
                        // Child index is used as the option position. Rows without an attached
                        // child view are skipped, and the tapped row keeps its new highlight.
                        for (int i = 0; i < question.getLstSubjectOptions().size(); i++) {
                            if (mRecyclerView.getChildAt(i) != null) {
                                TextView tv_choice = (TextView) mRecyclerView.getChildAt(i).findViewById(R.id.tv_choice);
                                if (i != position) {
                                    tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color5));
                                    tv_choice.setBackgroundResource(R.drawable.bg_option_shape);
                                }
                            }
                        }
                        mAnswer.setReplyAnswer(ChoiceUtils.getChoice(position));
                        if (TextUtils.equals(ChoiceUtils.getChoice(position),mAnswer.getRightAnswer())) {
                            mAnswer.setIsCorrect(1);
                        } else {
                            mAnswer.setIsCorrect(2);
                        }
                        // Only a selection, never a deselection, asks the outer pager to move on.
                        EventBus.getDefault().post(mChangePagerEvent);
                    }
                    int time = QuestionsManager.getSingleton().getTime();
                    int timeUse = mAnswer.getTimeUse();
                    int startTime = mAnswer.getStartTime();
                    // Same accumulation as the multi-select listener: time since the start time,
                    // or since this listener's last tap if that is later.
                    int timeSpent = time - Math.max(startTime, lastTapTime);
                    lastTapTime = time;
                    timeUse += timeSpent;
                    mAnswer.setTimeUse(timeUse);
                    QuestionsManager.getSingleton().upData(mAnswer);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }

    /**
     * Binds each option row to its letter and text, highlights letters found in the stored reply,
     * and sets the adapter on the RecyclerView. The answer is looked up once, when the adapter is
     * built.
     */
    @NonNull
    private CommonAdapter getCommonAdapter(RecyclerView rvSubjectOptions, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
        final List<String> lstSubjectOptions = question.getLstSubjectOptions();
        UserAnswer.LstTExamSubjectsBean answer = QuestionsManager.getSingleton().getAnswer(question.getSbjId());
        CommonAdapter<String> CommonAdapter = new CommonAdapter<String>(context, R.layout.options_item, lstSubjectOptions) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                int sbjType = question.getSbjType();
                TextView tv_choice = holder.getView(R.id.tv_choice);
                TextView tv_choice_content = holder.getView(R.id.tv_choice_content);
                tv_choice_content.setTextSize(fontSizes[TGConfig.getFontSize()]);
                tv_choice_content.setTextColor(DayOrNightManager.text_colors[mDayOrNightMode]);
                String choice = ChoiceUtils.getChoice(position);
                // Multi-select rows are set back to the unselected look before checking the reply,
                // so a recycled holder does not keep an old highlight.
                if (2 == sbjType) {
                    tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color5));
                    tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_shape);
                }
                tv_choice.setText(choice);
                if (answer != null) {
                    String replyAnswer = answer.getReplyAnswer();
                    // A substring test: reply "A,C" highlights the rows lettered A and C.
                    if (replyAnswer.contains(choice)) {
                        if (2 == sbjType) {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                            tv_choice.setBackgroundResource(R.drawable.bg_multisselect_shape);
                        } else {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                            tv_choice.setBackgroundResource(R.drawable.bg_select_shape);
                        }
                    }
                }
                tv_choice_content.setText(lstSubjectOptions.get(position));
            }
        };
        // The RecyclerView shows the wrapper, but the inner adapter is returned because callers
        // attach the click listener to it.
        rvSubjectOptions.setAdapter(new LoadMoreWrapper<>(CommonAdapter));
        return CommonAdapter;

    }

    /**
     * Resets the sub-question index, sets up the scroll image through the base class, and gives
     * the nested pager a new SubQuestionAdapter over the sub-question list.
     */
    private void showIndefiniteView(View convertView, Holder h, ViewPager vp_sub_question, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> mList) {
        subPosition = 0;
        scrollImage(convertView, h);

        vp_sub_question.setVisibility(View.VISIBLE);
        SubQuestionAdapter scrollViewPagerAdapter = new SubQuestionAdapter(context, null, R.layout.sub_question_item);
        scrollViewPagerAdapter.setList(mList);
        // Keeps one sub-question page on each side of the current one alive.
        vp_sub_question.setOffscreenPageLimit(1);
        vp_sub_question.setAdapter(scrollViewPagerAdapter);
    }

    /**
     * Runs on the main thread. Example: position 2 with size 5 moves the nested pager to item 3
     * after 200 ms; position 5 with size 5 resets the index and posts a ChangePagerEvent so the
     * outer pager moves on instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSub(ChangeSubPagerEvent event) {
        if (event.isSubChange()) {
            subPosition = event.getPosition();
            int size = event.getSize();
            if (subPosition < size) {
                subPosition++;
                // Assumes setPrimaryItem has already run and the current page contains
                // vp_sub_question.
                final ViewPager mSubViewPager = (ViewPager) getPrimaryItem().findViewById(R.id.vp_sub_question);
                // The delay runs on RxJava's timer and the page change is made on the Android main
                // thread. Each event replaces the stored subscription.
                mSubFanYeScribe = Observable.timer(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                mSubViewPager.setCurrentItem(subPosition);
                            }
                        });

            } else {
                subPosition = 0;
                EventBus.getDefault().post(new ChangePagerEvent(true));
            }
        }
    }

    /**
     * Must be paired with the constructor's registration, or EventBus keeps delivering events to
     * this adapter and holding a reference to it.
     */
    public void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

}
