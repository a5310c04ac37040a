/*
 * Fills one page that shows a sub-question with its analysis. That page holds the question text
 * and first image, the options marked against the right answer and the stored reply, summary texts
 * for right answer, own answer, time used and correct rate, and a list of explanation entries.
 * showKaoShiView looks up every view on the passed page and reads one bean from kaoShiQuestions by
 * position. It then builds two nested RecyclerView adapters, one for the options and a
 * BottomSubJiXiAdapter for the explanations. Nothing is kept between calls: each bind makes a
 * fresh Holder and fresh adapters.
 */
package com.zalvetra.classroom.adapter.questionadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.jiexiadapter.BottomSubJiXiAdapter;
import com.zalvetra.classroom.base.BaseTiKuPagerAdapter;
import com.zalvetra.classroom.bean.TiKuJiXiBeanOld;
import com.zalvetra.classroom.customView.JustifyTextView;
import com.zalvetra.classroom.utils.ChoiceUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

public class SubJixiAdapter extends BaseTiKuPagerAdapter<TiKuJiXiBeanOld.ListContainerBean.LstTExamSubjectsBean> {

    public SubJixiAdapter(Context context, List<TiKuJiXiBeanOld.ListContainerBean.LstTExamSubjectsBean> kaoShiQuestions, int size) {
        super(context, kaoShiQuestions, size);
    }

    @Override
    public void showKaoShiView(View view, int position) {
        Holder holder = new Holder();
        holder.tv_sub_question_content = (JustifyTextView) view.findViewById(R.id.tv_sub_question_content);
        holder.rlv_sub_question_option = view.findViewById(R.id.rlv_sub_question_option);
        holder.rl_sub_new_jiexi = (RelativeLayout) view.findViewById(R.id.question_jiexi2);
        // The analysis block is always made visible with a fixed background color, whatever the
        // sub-question type.
        holder.rl_sub_new_jiexi.setBackgroundColor(context.getResources().getColor(R.color.tg_color7));
        holder.rl_sub_new_jiexi.setVisibility(View.VISIBLE);
        holder.tv_right_answer2 = (TextView) view.findViewById(R.id.tv_right_answer2);
        holder.tv_my_answer2 = (TextView) view.findViewById(R.id.tv_my_answer2);
        holder.tv_time_use2 = (TextView) view.findViewById(R.id.tv_time_use2);
        holder.tv_orrect_rate2 = (TextView) view.findViewById(R.id.tv_orrect_rate2);
        holder.iv_subImage = (ImageView) view.findViewById(R.id.iv_image);
        holder.rl_result2 = view.findViewById(R.id.rl_result2);
        holder.rlv_jiexi_sub = (RecyclerView) view.findViewById(R.id.rlv_jiexi2);

        // All binding below runs only for a non-null bean; a null entry leaves the looked-up views
        // with their layout defaults.
        TiKuJiXiBeanOld.ListContainerBean.LstTExamSubjectsBean subQuestion = kaoShiQuestions.get(position);
        if (subQuestion != null) {
            List<TiKuJiXiBeanOld.ListContainerBean.LstTExamSubjectsBean.LstImgBeanX> fullImg = subQuestion.getFullImg();
            // Only the first image source is shown; a null or empty list leaves the image view
            // untouched.
            if (fullImg != null && fullImg.size() > 0) {
                addQuestionImages(fullImg.get(0).getSrc(), holder.iv_subImage);
            }
            int mSbjTyp = subQuestion.getSbjType();
            // Type 5 hides the rl_result2 view, but the summary texts below are still assigned.
            if (mSbjTyp == 5) {
                holder.rl_result2.setVisibility(View.GONE);
            }
            String explainPoint = subQuestion.getExplainPoint();
            String rightAnswer = subQuestion.getRightAnswer();
            String replyAnswer = subQuestion.getReplyAnswer();
            List<String> options = subQuestion.getLstSubjectOptions();
            String useTime = subQuestion.getUseTime();
            String correctRate = subQuestion.getCorrectRate();
            String subContent = subQuestion.getSbjContent();
            // The content may hold the two-character sequence backslash-n, which is turned into a
            // real line break after outer whitespace is trimmed.
            holder.tv_sub_question_content.setText(subContent.trim().replace("\\n", "\n"));
            holder.rlv_sub_question_option.setLayoutManager(new LinearLayoutManager(context));
            // Each row shows the label from ChoiceUtils.getChoice for its index next to the option
            // text; that label is what gets compared with rightAnswer and replyAnswer, both
            // captured once from the bean.
            final CommonAdapter commonAdapter = new CommonAdapter<String>(context, R.layout.options_item, options) {
                @Override
                protected void convert(ViewHolder holder, String mChoice, int position) {
                    TextView tv_choice = holder.getView( R.id.tv_choice);
                    TextView tv_choice_content = holder.getView( R.id.tv_choice_content);
                    String choice = ChoiceUtils.getChoice(position);
                    tv_choice.setText(choice);
                    tv_choice_content.setText(options.get(position));
                    // For any type other than 2, a row gets the right style when its label equals
                    // the whole rightAnswer, and the wrong style when it equals the whole reply
                    // and rightAnswer does not contain it. For example, with right "X" and reply
                    // "Y", row X is right, row Y is wrong and the rest stay plain.
                    if (mSbjTyp != 2) {
                        if (choice.equals(rightAnswer)) {
                            tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                        }
                        if (choice.equals(replyAnswer) && (rightAnswer == null || !rightAnswer.contains(choice))) {
                            tv_choice.setBackgroundResource(R.drawable.round_wrong_shape);
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                        }
                    } else {
                        // Multiple choice: answers are comma-separated
                        if (rightAnswer != null) {
                            // Each comma-separated part is compared exactly, so for a right answer
                            // of "X,Z" the rows labelled X and Z get the right style.
                            String[] split = rightAnswer.split(",");
                            for (String s : split) {
                                if (choice.equals(s)) {
                                    tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                                    tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                                }
                            }
                        }
                        if (replyAnswer != null) {
                            // A replied label is styled wrong only when rightAnswer lacks it: with
                            // right "X,Z" and reply "X,Y", row X keeps the right style and row Y
                            // becomes wrong.
                            String[] split = replyAnswer.split(",");
                            for (int i = 0; i < split.length; i++) {
                                if (choice.equals(split[i])) {
                                    // A reply given with no right answer is marked wrong.
                                    if (rightAnswer == null || !rightAnswer.contains(choice)) {

                                        tv_choice.setBackgroundResource(R.drawable.round_wrong_shape);
                                        tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                                    }
                                }
                            }
                        }
                    }
                }
            };
            LoadMoreWrapper adapter = new LoadMoreWrapper(commonAdapter);
            holder.rlv_sub_question_option.setAdapter(adapter);
            // A null or empty string shows the placeholder "--" in the summary.
            if (TextUtils.isEmpty(rightAnswer)) {
                holder.tv_right_answer2.setText("--");
            } else {
                holder.tv_right_answer2.setText(rightAnswer);
            }
            if (TextUtils.isEmpty(replyAnswer)) {
                holder.tv_my_answer2.setText("--");
            } else {
                holder.tv_my_answer2.setText(replyAnswer);
            }
            if (useTime != null && !TextUtils.isEmpty(useTime)) {
                // A stored time of "0" is shown like a missing one, as "--"; any other value gets
                // the seconds suffix, so "42" shows as "42秒".
                if ("0".equals(useTime)) {
                    holder.tv_time_use2.setText("--");
                } else {

                    holder.tv_time_use2.setText(useTime + "秒");
                }
            } else {
                holder.tv_time_use2.setText("--");
            }
            if (correctRate != null && !TextUtils.isEmpty(correctRate)) {
                // Any non-empty rate is shown as-is with a percent sign, so "75" shows as "75%".
                holder.tv_orrect_rate2.setText(correctRate + "%");
            } else {
                holder.tv_orrect_rate2.setText("--");
            }

            List<TiKuJiXiBeanOld.ListContainerBean.LstTExamSubjectsBean.LstExplain> lstSubExplainBean = subQuestion.getLstSubExplainBean();
            // Vertical scrolling is turned off, so the explanation list does not take scroll
            // gestures itself.
            holder.rlv_jiexi_sub.setLayoutManager(new LinearLayoutManager(context){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // The explanation list and the explainPoint string are handed straight to
            // BottomSubJiXiAdapter.
            BottomSubJiXiAdapter bottomSubJiXiAdapter = new BottomSubJiXiAdapter(lstSubExplainBean,explainPoint,context);
            holder.rlv_jiexi_sub.setAdapter(bottomSubJiXiAdapter);


        }

    }

    /**
     * Reports exactly one page, regardless of how many beans were passed in or the size argument.
     */
    @Override
    public int getCount() {
        return 1;
    }

    /**
     * View cache for a single bind; it is rebuilt on each showKaoShiView call and not stored on
     * the view.
     */
    class Holder {
        TextView tv_sub_question_content;
        RecyclerView rlv_sub_question_option;
        TextView tv_right_answer2;
        TextView tv_my_answer2;
        TextView tv_time_use2;
        TextView tv_orrect_rate2;
        ImageView iv_subImage;
        RelativeLayout rl_sub_new_jiexi;
        View rl_result2;
        RecyclerView rlv_jiexi_sub;
    }
}
