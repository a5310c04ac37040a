/*
 * Binds a single pager page showing one sub-question, lets the user answer it once, then reveals
 * the correct answer, statistics and explanation list. showKaoShiView fills the question text and
 * first image, then sends type 2 questions to a toggle-and-commit flow and every other type to a
 * one-tap flow. Both flows build the option list through getCommonAdapter and attach no answer
 * handling when QuestionsManager already holds a reply for the question. On answering, the handler
 * writes the reply and its correctness into the QuestionsManager record, keeps that record in
 * mAnswer and calls showSubAnaLysis, which also reads mTag and mExplainPoint, so setTag and
 * setExplainPoint must run before the user answers.
 */
package com.zalvetra.classroom.adapter.questionadapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.jiexiadapter.BottomSubCuoTiJiXiAdapter;
import com.zalvetra.classroom.base.BaseTiKuPagerAdapter;
import com.zalvetra.classroom.bean.TiKuKaoShiBean;
import com.zalvetra.classroom.bean.UserAnswer;
import com.zalvetra.classroom.customView.JustifyTextView;
import com.zalvetra.classroom.utils.ChoiceUtils;
import com.zalvetra.classroom.utils.QuestionsManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

public class SubWrongExerciseAdapter extends BaseTiKuPagerAdapter<TiKuKaoShiBean
        .ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> {
    /**
     * Passed unchanged to the explanation list adapter when the analysis panel is filled.
     */
    private String mExplainPoint;
    /**
     * Answer record of the question last answered on this page; set in the click handlers right
     * before showSubAnaLysis reads its reply.
     */
    private UserAnswer.LstTExamSubjectsBean mAnswer;
    /**
     * Chooses how the time-used field is shown; the switch in showSubAnaLysis dereferences it, so
     * it must be set before an answer is given.
     */
    private String mTag;

    public void setExplainPoint(String explainPoint) {
        mExplainPoint = explainPoint;
    }

    public SubWrongExerciseAdapter(Context context, List<TiKuKaoShiBean.ListContainerBean
            .LstTExamSubjectsBeanX.LstTExamSubjectsBean> kaoShiQuestions, int index) {
        super(context, kaoShiQuestions, index);
    }

    @Override
    public void showKaoShiView(View itemView, int index) {
        // A new Holder is filled on every bind; it is not kept on the view, so each method below
        // re-finds the views it needs.
        Holder holder = new Holder();
        holder.tv_sub_question_content = (TextView) itemView.findViewById(R.id.tv_sub_question_content);
        holder.rlv_sub_question_option = (RecyclerView) itemView.findViewById(R.id.rlv_sub_question_option);

        holder.rl_sub_new_jiexi = (RelativeLayout) itemView.findViewById(R.id.rl_sub_new_jiexi);

        holder.tv_right_answer2 = (TextView) itemView.findViewById(R.id.tv_right_answer2);
        holder.tv_time_use2 = (TextView) itemView.findViewById(R.id.tv_time_use2);
        holder.tv_orrect_rate2 = (TextView) itemView.findViewById(R.id.tv_orrect_rate2);

        holder.ivSubImage=(ImageView)itemView.findViewById(R.id.iv_image);

        holder.rlv_sub_question_option.setLayoutManager(new LinearLayoutManager(context));
        TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean question = kaoShiQuestions.get(index);

        question.getLstSubjectOptions();

        question.getRightAnswer();
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstImgBeanX> lstImgBeanXList=question.getFullImg();
        // Only the first image of the list is shown; a null or empty list leaves the image view as
        // laid out.
        if(lstImgBeanXList!=null && lstImgBeanXList.size()>0){
            addQuestionImages(lstImgBeanXList.get(0).getSrc(),holder.ivSubImage);
        }
        if (question != null) {
            // The content may hold the two-character escape backslash-n; it is turned into a real
            // line break, so "A\nB" is shown on two lines.
            holder.tv_sub_question_content.setText(question.getSbjContent().replace("\\n", "\n"));
            // Type 2 gets the toggle-and-commit flow with multi-select option shapes; any other
            // value gets the one-tap flow.
            if (question.getSbjType() == 2) {
                showMultiselectView(holder, itemView, question);
            } else {
                showSingleView(holder, itemView, question);
            }
        }
    }

    /**
     * Plain holder of the page's views so the flow methods can pass them around as one object.
     */
    class Holder {
        ImageView ivSubImage;
        TextView tv_sub_question_content;
        RecyclerView rlv_sub_question_option, rlv_sub_jiexi;
        TextView tv_right_answer2, tv_my_answer2, tv_time_use2, tv_orrect_rate2;
        RelativeLayout rl_sub_new_jiexi;
        ImageView iv_subImage, iv_commit;
    }

    /**
     * Fills the analysis panel: correct answer, the user's reply from mAnswer, time used, correct
     * rate and the explanation list. mAnswer must already point at this question's record, which
     * both click handlers set before calling it.
     */
    private void showSubAnaLysis(final Holder holder, View itemView, TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean question) {

        holder.tv_sub_question_content = (JustifyTextView) itemView.findViewById(R.id.tv_sub_question_content);
        holder.rlv_sub_question_option = (RecyclerView) itemView.findViewById(R.id.rlv_sub_question_option);

        holder.rl_sub_new_jiexi = (RelativeLayout) itemView.findViewById(R.id.rl_sub_new_jiexi);
        holder.tv_right_answer2 = (TextView) itemView.findViewById(R.id.tv_right_answer2);
        holder.tv_my_answer2 = (TextView) itemView.findViewById(R.id.tv_my_answer2);
        holder.tv_time_use2 = (TextView) itemView.findViewById(R.id.tv_time_use2);
        holder.tv_orrect_rate2 = (TextView) itemView.findViewById(R.id.tv_orrect_rate2);
        holder.rlv_sub_jiexi = (RecyclerView) itemView.findViewById(R.id.rlv_jiexi_sub);

        String rightAns = question.getRightAnswer();
        int timeUse = question.getTimeUse();
        String topicCorrectRateStu = question.getCorrectRate();

        holder.tv_right_answer2.setText(rightAns);
        holder.tv_my_answer2.setText(mAnswer.getReplyAnswer());

        // "cuiti" shows the recorded seconds, or "--" for zero, e.g. 45 becomes "45秒";
        // "errorprone" always shows "--"; any other tag leaves the field untouched.
        switch (mTag) {
            case "cuiti":
                if (timeUse == 0) {
                    holder.tv_time_use2.setText("--");
                } else {
                    holder.tv_time_use2.setText(timeUse + "秒");
                }
                break;
            case "errorprone":
                if ("errorprone".equals(mTag)) {
                    holder.tv_time_use2.setText("--");
                }
                break;
        }

        // A missing or empty rate shows "--"; otherwise the raw value gets a percent sign, e.g.
        // "62" becomes "62%".
        if (topicCorrectRateStu != null && !TextUtils.isEmpty(topicCorrectRateStu)) {
            holder.tv_orrect_rate2.setText(topicCorrectRateStu + "%");
        } else {
            holder.tv_orrect_rate2.setText("--");
        }
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstExplainBean> lstExplain = question.getLstExplain();

        // The explanation list never scrolls on its own, so vertical drags are left to whatever
        // container holds the page.
        holder.rlv_sub_jiexi.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.rlv_sub_jiexi.setAdapter(new BottomSubCuoTiJiXiAdapter(context, lstExplain, mExplainPoint));
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    /**
     * Multi-select flow: taps toggle options in a shared SparseArray, and only the commit button
     * marks the options, saves the joined reply and opens the analysis.
     */
    private void showMultiselectView(final Holder viewHolder, View itemView, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean question) {
        // 显示话题的数据
        viewHolder.rlv_sub_question_option = (RecyclerView) itemView.findViewById(R.id.rlv_sub_question_option);
        viewHolder.rlv_sub_question_option.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.rl_sub_new_jiexi = (RelativeLayout) itemView.findViewById(R.id.rl_sub_new_jiexi);
        if (question != null) {
            final String rightAns = question.getRightAnswer();
            // Assumes QuestionsManager already has a record for this question id; getReplyAnswer
            // is called on it without a null check.
            UserAnswer.LstTExamSubjectsBean answer = QuestionsManager.getSingleton().getAnswer(question.getSbjId());
            String replyAnswer = answer.getReplyAnswer();  //本地用户的答案
            // Keyed by option position; holds the choice label while selected and an empty string
            // once deselected. It is shared by the tap and commit listeners of this bind only.
            final SparseArray<String> sparse = new SparseArray<>();


            final CommonAdapter commonAdapter = getCommonAdapter(viewHolder.rlv_sub_question_option, viewHolder.rl_sub_new_jiexi, question);

            // Already answered: getCommonAdapter has painted the right and wrong options from the
            // saved reply, so no commit button and no tap handling are attached.
            if (!TextUtils.isEmpty(replyAnswer)) {
                commonAdapter.setOnItemClickListener(null);
                return;
            }
            viewHolder.iv_commit = (ImageView) itemView.findViewById(R.id.btn_commit);
            viewHolder.iv_commit.setVisibility(View.VISIBLE);
            viewHolder.iv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.iv_commit.setVisibility(View.GONE);
                    viewHolder.rl_sub_new_jiexi.setVisibility(View.VISIBLE);
                    // Removing the tap listener freezes the selection once it has been committed.
                    commonAdapter.setOnItemClickListener(null);
                    // findViewByPosition returns null for rows not currently laid out, so only
                    // visible option rows are recoloured here.
                    for (int i = 0; i < question.getLstSubjectOptions().size(); i++) {
                        View view = viewHolder.rlv_sub_question_option.getLayoutManager().findViewByPosition(i);
                        if (view == null) {
                            continue;
                        }

                        TextView tv_choice = (TextView) view.findViewById(R.id.tv_choice);
                        // Tg_color8 text marks an option the user selected in onItemClick. A
                        // selected option that is not in rightAns gets the wrong background.
                        // Option rows that are not laid out are skipped above.
                        if (tv_choice.getCurrentTextColor() == context.getResources().getColor(R.color.tg_color8) && !rightAns.contains(ChoiceUtils.getChoice(i))) {
                            tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_wrong_shape);
                        }
                        // Runs after the wrong-mark check, so a correct option always ends up with
                        // the right shape whether or not it was selected.
                        if (rightAns.contains(ChoiceUtils.getChoice(i))) {
                            tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_right_shape);
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                        }
                    }

                    mAnswer = QuestionsManager.getSingleton().getAnswer(question.getSbjId());
                    // Joined in position order, not tap order, because SparseArray keeps its keys
                    // sorted.
                    String key = getMultiselectAnswer(sparse);

                    mAnswer.setReplyAnswer(key);
                    // isCorrect is compared against the answer record's right answer and
                    // judgeResult against the question's; both use 1 for an exact string match and
                    // 2 otherwise, so an empty selection counts as wrong unless the right answer
                    // is empty.
                    if (TextUtils.equals(key, mAnswer.getRightAnswer())) {
                        mAnswer.setIsCorrect(1);
                    } else {
                        mAnswer.setIsCorrect(2);
                    }
                    mAnswer.setJudgeResult(question.getRightAnswer().equals(key) ? 1 : 2);

                    // The record is stored before the analysis panel is filled from mAnswer.
                    QuestionsManager.getSingleton().upData(mAnswer);
                    showSubAnaLysis(viewHolder, itemView, question);
                }
            });

            // Each tap only toggles one option; the joined answer is saved on commit, so a
            // half-finished selection is not taken as the reply when the page is bound again.
            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    mAnswer = QuestionsManager.getSingleton().getAnswer(question.getSbjId());
                    TextView tv_choice =  view.findViewById(R.id.tv_choice);
                    // The text colour is the only selection state: tg_color8 means selected.
                    // Tapping a selected row resets it and stores an empty string; tapping an
                    // unselected one stores its choice label.
                    if (tv_choice.getCurrentTextColor() == context.getResources().getColor(R.color.tg_color8)) {
                        tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color5));
                        tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_shape);
                        sparse.put(position, "");
                    } else {
                        tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                        tv_choice.setBackgroundResource(R.drawable.bg_multisselect_shape);
                        sparse.put(position, ChoiceUtils.getChoice(position));
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }

    }

    /**
     * Joins the non-empty values with commas and drops the trailing one. If positions 0 and 2 were
     * selected and 2 was then deselected, the entries are {0: label0, 2: ""} and the result is
     * label0 with no comma; with nothing selected it returns "".
     */
    @NonNull
    private String getMultiselectAnswer(SparseArray<String> sparse) {
        String key = "";
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < sparse.size(); i++) {
            if (!TextUtils.isEmpty(sparse.valueAt(i).toString())) {
                buffer.append(sparse.valueAt(i) + ",");
            }
        }
        key = buffer.toString();
        if (key.length() > 0) {
            key = key.substring(0, key.length() - 1);
        }
        return key;
    }

    /**
     * One-tap flow: the first tap on an option is the answer; it marks the result, saves it and
     * opens the analysis.
     */
    private void showSingleView(final Holder viewHolder, View itemView, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean question) {
        if (question != null) {
            // 显示话题的数据
            viewHolder.rlv_sub_question_option = (RecyclerView) itemView.findViewById(R.id.rlv_sub_question_option);
            viewHolder.rlv_sub_question_option.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.rl_sub_new_jiexi = (RelativeLayout) itemView.findViewById(R.id.rl_sub_new_jiexi);
            final CommonAdapter commonAdapter = getCommonAdapter(viewHolder.rlv_sub_question_option, viewHolder.rl_sub_new_jiexi, question);

            final String rightAns = question.getRightAnswer();
            UserAnswer.LstTExamSubjectsBean answer = QuestionsManager.getSingleton().getAnswer(question.getSbjId());
            String replyAnswer = answer.getReplyAnswer();  //本地用户的答案

            // Already answered: the option colours come from the saved reply in getCommonAdapter
            // and taps stay disabled.
            if (!TextUtils.isEmpty(replyAnswer)) {
                commonAdapter.setOnItemClickListener(null);
                return;
            }

            commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Cleared first so that no further tap can answer the question again.
                    commonAdapter.setOnItemClickListener(null);
                    viewHolder.rl_sub_new_jiexi.setVisibility(View.VISIBLE);
                    mAnswer = QuestionsManager.getSingleton().getAnswer(question.getSbjId());
                    TextView tv_choice = (TextView) view.findViewById(R.id.tv_choice);
                    // The tapped option is painted wrong before the right option is painted, so a
                    // correct tap is overwritten with the right shape.
                    tv_choice.setBackgroundResource(R.drawable.round_wrong_shape);
                    tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                    //标记正确答案选项
                    int choicePosition = ChoiceUtils.getChoicePosition(rightAns);
                    View childAt = viewHolder.rlv_sub_question_option.getLayoutManager().findViewByPosition(choicePosition);
                    if (childAt != null) {
                        TextView tv_choice1 = (TextView) childAt.findViewById(R.id.tv_choice);
                        tv_choice1.setBackgroundResource(R.drawable.round_right_shape);
                        tv_choice1.setTextColor(context.getResources().getColor(R.color.tg_color8));
                    }
                    String key = ChoiceUtils.getChoice(position);
                    mAnswer.setReplyAnswer(key);
                    if (TextUtils.equals(key, mAnswer.getRightAnswer())) {
                        mAnswer.setIsCorrect(1);
                    } else {
                        mAnswer.setIsCorrect(2);
                    }
                    // Both flags use 1 for a match and 2 otherwise, as in the multi-select commit.
                    mAnswer.setJudgeResult(rightAns.equals(key) ? 1 : 2);
                    QuestionsManager.getSingleton().upData(mAnswer);
                    showSubAnaLysis(viewHolder, itemView, question);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }

    /**
     * Builds the option list adapter, sets it on the RecyclerView inside a LoadMoreWrapper and
     * returns the inner adapter so callers can attach or clear its click listener.
     */
    @NonNull
    private CommonAdapter getCommonAdapter(RecyclerView rlv_sub_question_option, RelativeLayout rlNewJiexi, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean question) {
        final List<String> lstSubjectOptions = question.getLstSubjectOptions();
        final String rightAns = question.getRightAnswer();
        // Read once when the adapter is built; convert uses this record to paint options for a
        // question answered earlier.
        final UserAnswer.LstTExamSubjectsBean answer = QuestionsManager.getSingleton().getAnswer(question.getSbjId());
        CommonAdapter commonAdapter = new CommonAdapter<String>(context, R.layout.options_item, lstSubjectOptions) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                int sbjType = question.getSbjType();
                TextView tv_choice = (TextView) holder.getView(R.id.tv_choice);
                TextView tv_choice_content = (TextView) holder.getView(R.id.tv_choice_content);
                String choiceId = ChoiceUtils.getChoice(position);
                // Multi-select rows are reset to the unselected style on every bind, since
                // recycled rows can still carry a previous row's colours.
                if (2 == sbjType) {
                    tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color5));
                    tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_shape);
                }
                tv_choice.setText(choiceId);    //设置选项
                if (answer != null) {
                    String replyAnswer = answer.getReplyAnswer();
                    // A plain substring test: an option whose label appears in the reply is
                    // painted wrong first.
                    if (replyAnswer != null && replyAnswer.contains(choiceId)) {
                        if (2 == sbjType) {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                            tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_wrong_shape);
                        } else {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                            tv_choice.setBackgroundResource(R.drawable.round_wrong_shape);
                        }
                    }
                    // Applied after the wrong mark, so a selected option that is also correct ends
                    // up with the right shape; nothing is marked right until a reply exists.
                    if (rightAns.contains(choiceId) && !TextUtils.isEmpty(replyAnswer)) {
                        if (2 == sbjType) {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                            tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_right_shape);
                        } else {
                            tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                        }

                    }
                }

                tv_choice_content.setText(lstSubjectOptions.get(position));  //设置选项内容
            }
        };
        // The RecyclerView receives the wrapper, while click listeners are set on the wrapped
        // adapter returned below.
        LoadMoreWrapper<String> adapter = new LoadMoreWrapper<>(commonAdapter);
        rlv_sub_question_option.setAdapter(adapter);

        return commonAdapter;
    }

    /**
     * The pager always shows exactly one page, holding the question chosen by the index passed to
     * showKaoShiView.
     */
    @Override
    public int getCount() {
        return 1;
    }
}
