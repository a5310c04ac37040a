/*
 * Fills one page for a sub-question during an exam and records the user's taps as answers.
 * showKaoShiView applies day/night colors and font size, shows the first image, and then branches
 * on the sub-question type. Type 2 gets a multi-select option list, type 5 inflates a header stub,
 * and every other type gets a single-choice list. getCommonAdapter draws the option rows from the
 * answer held by the QuestionsManager singleton. The click listeners update that same answer's
 * reply, correctness flag and time used, then hand it back through upData; the mAnswer field is
 * shared by these methods and reloaded before each use.
 */
package com.zalvetra.classroom.adapter.questionadapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseTiKuPagerAdapter;
import com.zalvetra.classroom.bean.TiKuKaoShiBean;
import com.zalvetra.classroom.bean.UserAnswer;
import com.zalvetra.classroom.event.ChangeSubPagerEvent;
import com.zalvetra.classroom.utils.ChoiceUtils;
import com.zalvetra.classroom.utils.DayOrNightManager;
import com.zalvetra.classroom.utils.QuestionsManager;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.TGPreferences;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubQuestionAdapter extends BaseTiKuPagerAdapter<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> {
    /**
     * Shared by getCommonAdapter and both click listeners; each of them reloads it from
     * QuestionsManager by subject id before reading or writing it.
     */
    private UserAnswer.LstTExamSubjectsBean mAnswer;
    /**
     * A single event instance built here and posted again on every single-choice selection.
     */
    private ChangeSubPagerEvent changeSubPagerEvent=new ChangeSubPagerEvent(true, 0, 0);

    public SubQuestionAdapter(Context context, List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean> kaoShiQuestions, int size) {
        super(context, kaoShiQuestions, size);
    }

    @Override
    public void showKaoShiView(View view, int position) {
        Holder holder = new Holder();
        // mDayOrNightMode indexes the DayOrNightManager color arrays and TGConfig.getFontSize
        // indexes fontSizes, so both values must stay within those arrays' bounds.
        view.setBackgroundColor(DayOrNightManager.bg_sub_colors[mDayOrNightMode]);

        holder.rlv_sub_question_option = view.findViewById(R.id.rlv_sub_question_option);
        holder.tv_sub_question_content = view.findViewById(R.id.tv_sub_question_content);
        holder.tv_sub_question_content.setTextSize(fontSizes[TGConfig.getFontSize()]);
        holder.tv_sub_question_content.setTextColor(DayOrNightManager.text_colors[mDayOrNightMode]);

        holder.ivSubImage = view.findViewById(R.id.iv_image);
        TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean subQuestion = kaoShiQuestions.get(position);
        List<String> options = subQuestion.getLstSubjectOptions();
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean.LstImgBeanX> fullImg = subQuestion.getFullImg();
        if (fullImg != null && fullImg.size() > 0) {
            addQuestionImages(fullImg.get(0).getSrc(), holder.ivSubImage);
        }
        holder.rlv_sub_question_option.setLayoutManager(new LinearLayoutManager(context));
        if (subQuestion != null) {
            holder.tv_sub_question_content.setText(subQuestion.getSbjContent().replace("\\n", "\n"));
            int mSbjTyp = subQuestion.getSbjType();

            // Type 5 installs no option adapter or click handling. The stub is inflated only while
            // it can still be found, because an inflated ViewStub is replaced in the hierarchy and
            // a later lookup by its id returns null.
            if (mSbjTyp == 2) {
                showMultiselectView(holder.rlv_sub_question_option, subQuestion);
            } else if (mSbjTyp == 5) {
                ViewStub vs_head = view.findViewById(R.id.case_head);
                if (vs_head != null) {
                    vs_head.inflate();
                }
            } else {
                showSingleView(holder.rlv_sub_question_option, subQuestion);
            }
        }
    }

    private void showMultiselectView(RecyclerView mRecyclerView, TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean subQuestion) {
        if (subQuestion != null) {
            // Selected choices keyed by option position
            final SparseArray<String> sparseArray = new SparseArray<>();
            int sbjId = subQuestion.getSbjId();
            // An answer must already exist in QuestionsManager for this id; its stored reply
            // decides which positions start out selected, one key per comma-separated label via
            // ChoiceUtils.getChoicePosition.
            UserAnswer.LstTExamSubjectsBean answer = QuestionsManager.getSingleton().getAnswer(sbjId);
            // A null stored reply is treated as empty; an empty reply splits into one empty entry,
            // which is stored as an empty value and then skipped when joining.
            String replyAnswer = answer.getReplyAnswer() == null ? "" : answer.getReplyAnswer();
            String[] split = replyAnswer.split(",");

            for (int i = 0; i < split.length; i++) {
                int choicePosition = ChoiceUtils.getChoicePosition(split[i]);
                sparseArray.put(choicePosition, split[i]);
            }

            CommonAdapter showSubQuestionView = getCommonAdapter(mRecyclerView, subQuestion);
            showSubQuestionView.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                // Clock value of this listener's previous tap; it starts at 0, so the first tap
                // counts from the answer's own start time.
                private int lastTapTime;

                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                    // While the cannot_test preference is set, a tap only shows a toast and
                    // changes neither the row nor the stored answer.
                    if (TGPreferences.getBooleangerValue("cannot_test")) {
                        Toast.makeText(context, R.string.cannot_test, Toast.LENGTH_SHORT).show();
                    } else {
                        int subId = subQuestion.getSbjId();
                        mAnswer = QuestionsManager.getSingleton().getAnswer(subId);
                        if (!TextUtils.isEmpty(replyAnswer) && replyAnswer.contains(ChoiceUtils.getChoice(position))) {
                            sparseArray.put(position, ChoiceUtils.getChoice(position));
                        }
                        TextView tv_choice = view.findViewById(R.id.tv_choice);
                        // Selection is read from the label's current text color, where tg_color8
                        // means selected, so each tap toggles between the selected and normal
                        // multi-select styles. Deselecting stores an empty string at that position
                        // rather than removing the key.
                        if (tv_choice.getCurrentTextColor() == context.getResources().getColor(R.color.tg_color8)) {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color5));
                            tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_shape);
                            sparseArray.put(position, "");
                        } else {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                            tv_choice.setBackgroundResource(R.drawable.bg_multisselect_shape);
                            sparseArray.put(position, ChoiceUtils.getChoice(position));
                        }

                        // Join the selected choices with commas
                        StringBuffer sb = new StringBuffer();
                        // SparseArray walks its keys in ascending order, so the reply lists labels
                        // in option order, not tap order. For example, selecting position 2 and
                        // then position 0 gives position 0's label first. Empty values are skipped
                        // and the final trailing comma is cut below.
                        for (int i = 0; i < sparseArray.size(); i++) {
                            if (!TextUtils.isEmpty(sparseArray.valueAt(i).toString())) {
                                sb.append(sparseArray.valueAt(i) + ",");
                            }
                        }
                        String s = sb.toString();
                        if (s.length() > 0) {
                            s = s.substring(0, s.length() - 1);
                        }
                        mAnswer.setReplyAnswer(s);
                        // Correctness is an exact string match against the right answer, so order
                        // and separators matter; 1 marks a match and 2 anything else.
                        if (TextUtils.equals(mAnswer.getRightAnswer(), s)) {
                            mAnswer.setIsCorrect(1);
                        } else {
                            mAnswer.setIsCorrect(2);
                        }

                        // Adds the time since the answer's start time, or since the previous tap
                        // when that is later, to what was already used.
                        int time = QuestionsManager.getSingleton().getTime();
                        int timeUse = mAnswer.getTimeUse();
                        // Example: with start time 10 and no earlier tap, a tap at clock 25 adds
                        // 15. A second tap at 40 subtracts max(10, 25) and adds another 15.
                        int startTime = time - Math.max(mAnswer.getStartTime(), lastTapTime);
                        lastTapTime = time;
                        mAnswer.setTimeUse(timeUse + startTime);
                        // The updated answer goes back to QuestionsManager after each accepted
                        // tap.
                        QuestionsManager.getSingleton().upData(mAnswer);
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
     * Single-choice handling: selecting a row sets the reply to its label and deselecting clears
     * it. Each accepted tap adds elapsed time the same way as the multi-select handler.
     */
    private void showSingleView(RecyclerView mRecyclerView, TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean subQuestion) {
        if (subQuestion != null) {
            CommonAdapter showSubQuestionView = getCommonAdapter(mRecyclerView, subQuestion);
            showSubQuestionView.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                private int lastTapTime;

                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    boolean cannot_test = TGPreferences.getBooleangerValue("cannot_test");
                    if (cannot_test) {
                        Toast.makeText(context, R.string.cannot_test, Toast.LENGTH_SHORT).show();
                    } else {

                        int subId = subQuestion.getSbjId();
                         mAnswer =QuestionsManager.getSingleton().getAnswer(subId);
                        TextView tv_choice = view.findViewById(R.id.tv_choice);
                        // A tap on the row already drawn as selected clears the reply and marks it
                        // 2 (not a match) without posting any event.
                        if (tv_choice.getCurrentTextColor() == context.getResources().getColor(R.color.tg_color8)) {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color5));
                            tv_choice.setBackgroundResource(R.drawable.bg_option_shape);
                            mAnswer.setReplyAnswer("");
                            mAnswer.setIsCorrect(2);
                        } else {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                            tv_choice.setBackgroundResource(R.drawable.bg_select_shape);
                            // Deselect all other options
                            for (int i = 0; i < subQuestion.getLstSubjectOptions().size(); i++) {
                                // Only rows the layout manager currently holds are restyled; rows
                                // that are not laid out are skipped and get their look from
                                // convert when they are bound.
                                if (mRecyclerView.getLayoutManager().findViewByPosition(i) != null) {
                                    TextView tv_choice2 = mRecyclerView.getLayoutManager().findViewByPosition(i).findViewById(R.id.tv_choice);
                                    if (i != position) {
                                        tv_choice2.setTextColor(context.getResources().getColor(R.color.tg_color5));
                                        tv_choice2.setBackgroundResource(R.drawable.bg_option_shape);
                                    }
                                }
                            }
                            mAnswer.setReplyAnswer(ChoiceUtils.getChoice(position));
                            // Marked 1 only when the tapped label equals the stored right answer
                            // exactly.
                            if (TextUtils.equals(ChoiceUtils.getChoice(position), mAnswer.getRightAnswer())) {
                                mAnswer.setIsCorrect(1);
                            } else {
                                mAnswer.setIsCorrect(2);
                            }
                            // The shared event is posted only after a selection, never after a
                            // deselection.
                            EventBus.getDefault().post(changeSubPagerEvent);
                        }
                        // Time is added on both selection and deselection.
                        int time = QuestionsManager.getSingleton().getTime();
                        int timeUse = mAnswer.getTimeUse();
                        int startTime = time - Math.max(mAnswer.getStartTime(), lastTapTime);
                        lastTapTime = time;
                        mAnswer.setTimeUse(timeUse + startTime);
                        QuestionsManager.getSingleton().upData(mAnswer);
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
     * Builds the option rows and sets them on the RecyclerView inside a LoadMoreWrapper. It
     * returns the inner CommonAdapter so callers attach the click listener to the adapter that
     * binds the rows. The reply is read once here, so rows bound later show the selection as it
     * stood when this method ran.
     */
    @NonNull
    private CommonAdapter getCommonAdapter(RecyclerView mRecyclerView, final TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean subQuestion) {

        final List<String> options = subQuestion.getLstSubjectOptions();

        int sbjId = subQuestion.getSbjId();
        mAnswer = QuestionsManager.getSingleton().getAnswer(sbjId);
        String replyAnswer = mAnswer.getReplyAnswer();
        CommonAdapter commonAdapter = new CommonAdapter<String>(context, R.layout.options_item, options) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                int sbjTyp = subQuestion.getSbjType();
                TextView tv_choice = holder.getView(R.id.tv_choice);
                TextView tv_choice_content = holder.getView(R.id.tv_choice_content);
                // Option text follows the same font-size and day/night settings as the question
                // content.
                tv_choice_content.setTextSize(fontSizes[TGConfig.getFontSize()]);
                tv_choice_content.setTextColor(DayOrNightManager.text_colors[mDayOrNightMode]);
                String choice = ChoiceUtils.getChoice(position);
                tv_choice.setText(choice);
                // For type 2, every row is first reset to the normal multi-select style before the
                // selected check below.
                if (2 == sbjTyp) {
                    tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color5));
                    tv_choice.setBackgroundResource(R.drawable.bg_multisnormal_shape);
                }
                if (replyAnswer != null) {
                    // Selection is a substring test on the stored reply, so for a multi-select
                    // reply of "X,Z" both the X and Z rows are drawn selected.
                    if (replyAnswer.contains(choice)) {
                        if (2 == sbjTyp) {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                            tv_choice.setBackgroundResource(R.drawable.bg_multisselect_shape);
                        } else {
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                            tv_choice.setBackgroundResource(R.drawable.bg_select_shape);
                        }
                    }
                }
                tv_choice_content.setText(options.get(position));
            }

        };
        LoadMoreWrapper adapter = new LoadMoreWrapper(commonAdapter);
        mRecyclerView.setAdapter(adapter);
        return commonAdapter;
    }


    /**
     * Reports one page no matter how many sub-questions were passed in.
     */
    @Override
    public int getCount() {
        return 1;
    }

    /**
     * View cache created fresh for each showKaoShiView call.
     */
    class Holder {
        TextView tv_sub_question_content;
        RecyclerView rlv_sub_question_option;
        ImageView ivSubImage;

    }
}
