/*
 * Builds each page of a wrong-question practice pager: it fills the stem, then picks a
 * single-choice, multi-choice or nested sub-question layout by the question's type code. Option
 * rows come from one shared list adapter that repaints from the answer record held by
 * QuestionsManager. A tap (single choice) or the commit button (multi choice) writes the reply and
 * its correctness back through QuestionsManager and then opens the explanation panel. Nested
 * questions are handed to a SubWrongExerciseAdapter in an inner ViewPager. setTag should be called
 * before pages are shown, because both the explanation panel and the sub-question adapter read the
 * tag.
 */
package com.zalvetra.classroom.adapter.questionadapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.jiexiadapter.BottomCuoTiJiXiAdapter;
import com.zalvetra.classroom.base.BaseTiKuPagerAdapter;
import com.zalvetra.classroom.bean.TiKuKaoShiBean;
import com.zalvetra.classroom.bean.UserAnswer;
import com.zalvetra.classroom.customView.AutoSplitTextView;
import com.zalvetra.classroom.utils.ChoiceUtils;
import com.zalvetra.classroom.utils.QuestionsManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

/**
 * 错题练习：试题页Adapter
 */

public class WrongExerciseAdapter extends BaseTiKuPagerAdapter<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> {
    /**
     * Answer record of the question most recently answered on any page. Each click handler reloads
     * it before showAnaLysis reads it, so it must not be read before an answer is made.
     */
    private UserAnswer.LstTExamSubjectsBean mAnswer;
    /**
     * Last option-area stub looked up. It is reassigned on every page build and is only used right
     * after the lookup.
     */
    private ViewStub inflateView;
    private ImageView mMove_image;
    /**
     * First full-size image of the page being built, or null. It is overwritten for every page.
     */
    private String mImageSrc;
    /**
     * Display mode passed on to sub-question pages. showAnaLysis writes the time-used text only
     * for "cuiti" or "errorprone".
     */
    private String mTag;
    /**
     * Index of the sub-question page currently selected in the nested pager. It is reset to 0 each
     * time a nested question is shown.
     */
    private int subPosition = 0;
    public ViewHolder holder;

    /**
     * Every page is inflated by the base class from the kaoshiquestion layout.
     */
    public WrongExerciseAdapter(Context context, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> list) {
        super(context,list, R.layout.kaoshiquestion);
    }



    /**
     * Called per page with the inflated page view. The stem is drawn first, then sbjType chooses
     * the branch: 2 is multi-choice, 16 or 51 is a nested question set, and any other value is
     * treated as single choice.
     */
    @Override
    public void showKaoShiView(View rootView, int position) {
        final Holder viewHolder = new Holder();
        TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX kaoShiQuestion = kaoShiQuestions.get(position);
        // A stub that was already inflated has been replaced in the hierarchy, so the lookup
        // returns null and the null check stops a second inflate.
        ViewStub vie_stem = (ViewStub) rootView.findViewById(R.id.vie_stem);
        if (vie_stem != null) {
            vie_stem.inflate();
        }
        viewHolder.tv_question_content = (AutoSplitTextView) rootView.findViewById(R.id.tv_question_content);
        viewHolder.iv_image = (ImageView) rootView.findViewById(R.id.iv_image);
        int sbjType = kaoShiQuestion.getSbjType();
        String sbjContent = kaoShiQuestion.getSbjContent();
        // Turns the two-character sequence backslash-n from the stored text into real line breaks
        // before display.
        String filterBr = sbjContent.replace("\\n", "\n");
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstImgBean> fullImg = kaoShiQuestion.getFullImg();
        // Only the first image is shown; a null or empty list clears the previous page's value.
        if(fullImg != null && fullImg.size() > 0){
            mImageSrc = fullImg.get(0).getSrc();
        }else{
            mImageSrc = null;
        }
        showStem(viewHolder.tv_question_content,viewHolder.iv_image,sbjType,filterBr,mImageSrc);
        if (sbjType == 2) {
            inflateView = (ViewStub) rootView.findViewById(R.id.no_scroll_question_view);
            if (inflateView != null) {
                inflateView.inflate();
            }
            showMultiselectView(viewHolder, rootView, kaoShiQuestion);//多选题
        } else if (sbjType == 16 || sbjType == 51) {
            inflateView = (ViewStub) rootView.findViewById(R.id.scroll_question_view);
            if (inflateView != null) {
                inflateView.inflate();
            }
            // This view comes from the scroll_question_view stub, so it is looked up only after
            // that stub has been inflated.
            mMove_image = (ImageView) rootView.findViewById(R.id.move_image);
            mMove_image.setVisibility(View.VISIBLE);
            List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> lstTExamSubjects = kaoShiQuestion.getLstTExamSubjects();
            //设置不定项试题大题的解析，需要将大题的解析透传到子试题
            String bigquestionanalaysis = kaoShiQuestion.getExplainPoint();
            viewHolder.vp_sub_question = (ViewPager) rootView.findViewById(R.id.vp_sub_question);
            showIndefiniteView(rootView, viewHolder, viewHolder.vp_sub_question, lstTExamSubjects, bigquestionanalaysis);
        } else {
            inflateView = (ViewStub) rootView.findViewById(R.id.no_scroll_question_view);
            if (inflateView != null) {
                inflateView.inflate();
            }
            showSingleView(viewHolder, rootView, kaoShiQuestion);//单选题
        }
    }


    /**
     * 多选题处理
     */
    private void showMultiselectView(final Holder viewHolder, final View view, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
        // Option list and explanation panel for a multi-choice page. Rows are painted from the
        // saved answer, so a question answered earlier reopens already marked.
        viewHolder.rlv_kaoshi_options = (RecyclerView) view.findViewById(R.id.rlv_kaoshi_options);
        viewHolder.rlv_kaoshi_options.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.rl_new_jiexi = (RelativeLayout) view.findViewById(R.id.rl_new_jiexi);
        if (question != null) {
            String answer = question.getRightAnswer();
            // A non-empty saved reply means this question was already answered, and the branch
            // below locks the list.
            String replyAnswer = QuestionsManager.getSingleton().getAnswer(question.getSbjId()).getReplyAnswer();
            // Maps each option position to its letter while selected, and to an empty string after
            // it is deselected. It lives only as long as this page's listeners.
            final SparseArray sparseArray = new SparseArray();
            final CommonAdapter commonAdapter = getCommonAdapter(viewHolder.rlv_kaoshi_options, viewHolder.rl_new_jiexi, question);
            // Already answered: convert has painted the saved state, so taps are disabled and the
            // commit button stays hidden.
            if (!TextUtils.isEmpty(replyAnswer)) {
                commonAdapter.setOnItemClickListener(null);
                return;
            } else {

                viewHolder.iv_commit = (ImageView) view.findViewById(R.id.btn_commit);
                viewHolder.iv_commit.setVisibility(View.VISIBLE);
                // Commit locks the options, marks the result, stores the reply and shows the
                // explanation. It hides itself, so it cannot run twice on the same page.
                viewHolder.iv_commit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        viewHolder.iv_commit.setVisibility(View.GONE);
                        viewHolder.rl_new_jiexi.setVisibility(View.VISIBLE);
                        commonAdapter.setOnItemClickListener(null);
                        //发现答案
                        for (int i = 0; i < question.getLstSubjectOptions().size(); i++) {
                            // findViewByPosition only returns options that are currently laid out.
                            // Rows that are not attached are skipped here.
                            View childAt = viewHolder.rlv_kaoshi_options.getLayoutManager().findViewByPosition(i);
                            if (childAt == null) {
                                continue;
                            }
                            TextView tv_choice = (TextView) childAt.findViewById(R.id.tv_choice);
                            // Selected rows are recognised by their tg_color8 text. A selected
                            // option that is not in the right answer gets the wrong shape. The
                            // next check then paints every correct option right, whether it was
                            // chosen or not. Membership is a substring test on the right-answer
                            // string.
                            if (tv_choice.getCurrentTextColor() == context.getResources().getColor(R.color.tg_color8) && !answer.contains(ChoiceUtils.getChoice(i))) {
                                tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_wrong_shape);
                            }
                            if (answer.contains(ChoiceUtils.getChoice(i))) {
                                tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_right_shape);
                                tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                            }
                        }
                        mAnswer = QuestionsManager.getSingleton().getAnswer(question.getSbjId());
                        String replyAnswer = getMultiselectAnswer(sparseArray);
                        // The answer is saved on commit, not on each toggle, so a page rebuilt
                        // with a half-finished selection is not opened as answered.
                        mAnswer.setReplyAnswer(replyAnswer);
                        // Both checks use exact string equality, so a multi-choice reply counts as
                        // correct only when the stored answer uses the same comma-joined form in
                        // option-position order.
                        if (TextUtils.equals(replyAnswer, mAnswer.getRightAnswer())) {
                            mAnswer.setIsCorrect(1);
                        } else {
                            mAnswer.setIsCorrect(2);
                        }
                        // Same 1 (right) / 2 (wrong) coding as isCorrect, but compared against the
                        // question's right answer rather than the stored record's.
                        mAnswer.setJudgeResult(question.getRightAnswer().equals(replyAnswer) ? 1 : 2);
                        QuestionsManager.getSingleton().upData(mAnswer);
                        showAnaLysis(viewHolder, view, question);
                    }
                });
                // Each tap toggles one option. The text colour is the selected flag: tg_color8
                // means selected, so a tap switches back to tg_color5 and blanks the entry, and
                // any other colour selects the option and stores its letter.
                commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        mAnswer = QuestionsManager.getSingleton().getAnswer(question.getSbjId());
                        TextView tv_choice = (TextView) view.findViewById(R.id.tv_choice);
                        if (tv_choice.getCurrentTextColor() == context.getResources().getColor(R.color.tg_color8)) {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color5));
                            tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_shape);
                            sparseArray.put(position, "");
                        } else {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                            tv_choice.setBackgroundResource(R.drawable.bg_multisselect_shape);
                            sparseArray.put(position, ChoiceUtils.getChoice(position));
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Joins the non-blank letters in sparseArray. SparseArray iterates by ascending key, so the
     * order follows option position, not tap order. For example, selecting position 2, then 0,
     * then deselecting 1 gives position 0's letter, a comma, then position 2's letter. Nothing
     * selected gives an empty string.
     */
    @NonNull
    private String getMultiselectAnswer(SparseArray sparseArray) {
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < sparseArray.size(); i++) {
            if (!TextUtils.isEmpty(sparseArray.valueAt(i).toString())) {
                buffer.append(sparseArray.valueAt(i) + ",");
            }
        }
        String replyAnswer = buffer.toString();
        // Removes the comma after the last letter; the length check keeps an empty result from
        // failing in substring.
        if (replyAnswer.length() > 0) {
            replyAnswer = replyAnswer.substring(0, replyAnswer.length() - 1);
        }
        return replyAnswer;
    }

    /**
     * 单选题选项处理
     */
    private void showSingleView(final Holder viewHolder, final View view, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
        if (question != null) {
            viewHolder.rlv_kaoshi_options = (RecyclerView) view.findViewById(R.id.rlv_kaoshi_options);
            viewHolder.rlv_kaoshi_options.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.rl_new_jiexi = (RelativeLayout) view.findViewById(R.id.rl_new_jiexi);//解析 item
            final CommonAdapter commonAdapter = getCommonAdapter(viewHolder.rlv_kaoshi_options, viewHolder.rl_new_jiexi, question);
            final String answer = question.getRightAnswer();
            String replyAnswer = QuestionsManager.getSingleton().getAnswer(question.getSbjId()).getReplyAnswer();
            // An earlier reply means convert has already coloured the rows, so no listener is
            // attached.
            if (!TextUtils.isEmpty(replyAnswer)) {
                commonAdapter.setOnItemClickListener(null);
                return;
            }
            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                    // The listener is cleared first so any further taps on this page are ignored.
                    commonAdapter.setOnItemClickListener(null);
                    viewHolder.rl_new_jiexi.setVisibility(View.VISIBLE);
                    mAnswer = QuestionsManager.getSingleton().getAnswer(question.getSbjId());
                    TextView tv_choice = (TextView) itemView.findViewById(R.id.tv_choice);
                    // The tapped row is painted wrong first. If it is also the right position, the
                    // lookup below returns the same row and repaints it right. A right row that is
                    // not laid out stays unpainted until convert binds it.
                    tv_choice.setBackgroundResource(R.drawable.round_wrong_shape);
                    tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                    int rightPosition = ChoiceUtils.getChoicePosition(answer);//获取正确答案在选项中的位置
                    View childAt = viewHolder.rlv_kaoshi_options.getLayoutManager().findViewByPosition(rightPosition);
                    if (childAt != null) {
                        TextView tv_right_choice = (TextView) childAt.findViewById(R.id.tv_choice);
                        tv_right_choice.setBackgroundResource(R.drawable.round_right_shape);
                        tv_right_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                    }
                    // The reply is the tapped position's letter, so it compares directly with a
                    // single-letter right answer.
                    String replyAnswer = ChoiceUtils.getChoice(position);
                    mAnswer.setReplyAnswer(replyAnswer);
                    if (TextUtils.equals(replyAnswer, mAnswer.getRightAnswer())) {
                        mAnswer.setIsCorrect(1);
                    } else {
                        mAnswer.setIsCorrect(2);
                    }
                    mAnswer.setJudgeResult(answer.equals(replyAnswer) ? 1 : 2);
                    QuestionsManager.getSingleton().upData(mAnswer);
                    showAnaLysis(viewHolder, view, question);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }

    /**
     * 显示解析内容
     */
    private void showAnaLysis(Holder itemViewHolder, View view, TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX mQuestion) {
        itemViewHolder.tv_right_answer1 = (TextView) view.findViewById(R.id.tv_right_answer1);
        itemViewHolder.tv_my_anwser1 = (TextView) view.findViewById(R.id.tv_my_answer1);
        itemViewHolder.tv_time_use1 = (TextView) view.findViewById(R.id.tv_time_use1);
        itemViewHolder.tv_orrect_rate1 = (TextView) view.findViewById(R.id.tv_orrect_rate1);
        itemViewHolder.rlv_jiexi = (RecyclerView) view.findViewById(R.id.rlv_jiexi);
        String analysis = mQuestion.getExplainPoint(); //详解
        int timeUse = mQuestion.getTimeUse();//做题用时

        String correctRate = mQuestion.getCorrectRate();//正确率
        itemViewHolder.tv_right_answer1.setText(mQuestion.getRightAnswer());
        itemViewHolder.tv_my_anwser1.setText(mAnswer.getReplyAnswer());
        // Any other tag value leaves the time-used text untouched. Switching on a String throws
        // NullPointerException when mTag is null, so setTag must have been called before an answer
        // is made.
        switch (mTag){
            case "cuiti":
                // A recorded time of 0 means no time is available and shows "--"; otherwise
                // seconds are shown, for example 42 becomes "42秒".
                if (timeUse == 0) {
                    itemViewHolder.tv_time_use1.setText("--");
                } else {
                    itemViewHolder.tv_time_use1.setText(timeUse + "秒");
                }
                break;
            case "errorprone":
                itemViewHolder.tv_time_use1.setText("--");
                break;
        }
        // A missing or empty rate shows "--"; otherwise the percent sign is appended, for example
        // "65" becomes "65%".
        if (correctRate != null&&!TextUtils.isEmpty(correctRate)) {
            itemViewHolder.tv_orrect_rate1.setText(correctRate + "%");
        } else {
            itemViewHolder.tv_orrect_rate1.setText("--");
        }
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstExplainBean> lstExplain = mQuestion.getLstExplain();
        // Vertical scrolling is turned off so the explanation list does not scroll on its own
        // inside the page.
        itemViewHolder.rlv_jiexi.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {//是否能垂直方向滚动
                return false;
            }
        });
        itemViewHolder.rlv_jiexi.setAdapter(new BottomCuoTiJiXiAdapter(context, lstExplain, analysis));

    }

    /*
     * 封装选项的公用代码
     * */
    @NonNull
    private CommonAdapter getCommonAdapter(RecyclerView recyclerView, RelativeLayout rl_new_jiexi, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
        final List<String> lstSubjectOptions = question.getLstSubjectOptions();
        final String rightAnswer = question.getRightAnswer();
        final int sbjId = question.getSbjId();
        // The answer record is read once here. A reply saved later does not reach convert through
        // this captured reference unless the record object itself is updated.
        final UserAnswer.LstTExamSubjectsBean lstTExamSubjectsBean = QuestionsManager.getSingleton().getAnswer(sbjId);
        final CommonAdapter commonAdapter = new CommonAdapter<String>(context, R.layout.options_item, lstSubjectOptions) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                int sbjType = question.getSbjType();
                TextView tv_choice = holder.getView(R.id.tv_choice);
                TextView tv_choice_content = holder.getView(R.id.tv_choice_content);
                String choiceName = ChoiceUtils.getChoice(position);
                // Multi-choice rows start in the neutral unselected style, and reply marks below
                // override it.
                if (2 == sbjType) {
                    tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color5));
                    tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_shape);
                }
                tv_choice.setText(choiceName);
                if(lstTExamSubjectsBean != null){
                    String replyAnwser = lstTExamSubjectsBean.getReplyAnswer();
                    // Options found in the saved reply are painted wrong first. This is a
                    // substring test, so a letter contained in a longer reply string also matches.
                    if (replyAnwser != null && replyAnwser.contains(choiceName)) {
                        if (2 == sbjType) {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                            tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_wrong_shape);
                        } else {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                            tv_choice.setBackgroundResource(R.drawable.round_wrong_shape);
                        }
                    }
                    // Correct options are repainted right only once a reply exists. An option that
                    // is both chosen and correct therefore ends up painted right.
                    if (rightAnswer.contains(choiceName) && !TextUtils.isEmpty(replyAnwser)) {
                        if (2 == sbjType) {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                            tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_right_shape);
                        } else {
                            tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                        }
                    }
                }
                tv_choice_content.setText(lstSubjectOptions.get(position));
            }
        };
        // The list is given the wrapper, so position lookups go through the wrapper's item order.
        recyclerView.setAdapter(new LoadMoreWrapper(commonAdapter));
        return commonAdapter;
    }


    /**
     * 不定项适配器
     */
    private void showIndefiniteView(View rootView, Holder viewHolder, ViewPager vp_sub_question, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> lstTExamSubjects, String explainPoint) {
        subPosition = 0;
        scrollImage(rootView, viewHolder);
        vp_sub_question.setVisibility(View.VISIBLE);
        // The list argument is null here, and the sub-questions are supplied afterwards through
        // setList.
        SubWrongExerciseAdapter subWrongExerciseAdapter = new SubWrongExerciseAdapter(context, null, R.layout.sub_question_item);
        subWrongExerciseAdapter.setTag(mTag);
        subWrongExerciseAdapter.setList(lstTExamSubjects);
        subWrongExerciseAdapter.setExplainPoint(explainPoint);
        // Keeps one page on each side alive, so adjacent sub-questions keep their views while
        // swiping.
        vp_sub_question.setOffscreenPageLimit(1);
        vp_sub_question.setAdapter(subWrongExerciseAdapter);
        vp_sub_question.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tracks which sub-question is on screen; it starts at 0 because each new nested
                // question resets it.
                subPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Sets the mode read by showAnaLysis and handed to each sub-question adapter. It should be set
     * before pages are built.
     */
    public void setTag(String tag){
        this.mTag = tag;
    }
}
