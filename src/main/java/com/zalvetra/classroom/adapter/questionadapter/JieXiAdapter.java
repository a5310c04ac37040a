/*
 * Renders one page of a question-analysis pager. Each page shows a question's stem and first
 * image, then one of three layouts chosen by the question's type code: a case layout with
 * toggleable explanation cards, a nested pager of sub-questions, or an option list marked with the
 * correct and the user's answers plus time used, correct rate and explanations. showKaoShiView
 * binds each page, inflates the ViewStubs the chosen layout needs and hands the page view to one
 * of three helpers. The fields mInflateView, mSubjiexis and mImageSrc are shared by all pages and
 * hold whatever the latest showKaoShiView call set.
 */
package com.zalvetra.classroom.adapter.questionadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.FullyGridLayoutManager;
import com.zalvetra.classroom.adapter.jiexiadapter.BottomJiXiAdapter;
import com.zalvetra.classroom.base.BaseTiKuPagerAdapter;
import com.zalvetra.classroom.bean.TiKuJiXiBeanOld;
import com.zalvetra.classroom.bean.TiKuJiXiBeanOld.ListContainerBean;
import com.zalvetra.classroom.utils.ChoiceUtils;
import com.zalvetra.classroom.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.Arrays;
import java.util.List;

/**
 * Pager adapter over ListContainerBean items; the base class receives R.layout.question_layout as
 * the page layout, and the overriding showKaoShiView fills each page.
 */
public class JieXiAdapter  extends BaseTiKuPagerAdapter<TiKuJiXiBeanOld.ListContainerBean> {
    /**
     * Last ViewStub looked up for the sub-question or option area; reassigned on every bind and
     * null when that stub was already inflated on this page view.
     */
    private ViewStub mInflateView;

    /**
     * Sub-question list of the most recently bound page of type 16, 50 or 51.
     */
    private List<TiKuJiXiBeanOld.ListContainerBean.LstTExamSubjectsBean> mSubjiexis;
    /**
     * Source of the first full image of the most recently bound page, or null when that question
     * has no images; passed to showStem.
     */
    private String mImageSrc;

    public JieXiAdapter(Context context, List<TiKuJiXiBeanOld.ListContainerBean> kaoShiQuestions) {
        super(context, kaoShiQuestions,R.layout.question_layout);
    }

    @Override
    public void showKaoShiView(View view, int position) {
        // A new Holder per call, so the views found below are not shared between pages.
        Holder holder = new Holder();
        ListContainerBean listContainerBean = kaoShiQuestions.get(position);
        int type = listContainerBean.getSbjType();
        List<TiKuJiXiBeanOld.ListContainerBean.LstImgBean> lstImg = listContainerBean.getFullImg();
        // Turns literal backslash-n sequences into real line breaks, so "line1\\nline2" shows on
        // two lines; getSbjContent must not return null here, since trim is called on it.
        String stem= listContainerBean.getSbjContent().trim().replace("\\n","\n");
        // Only the first image goes with the stem; a null or empty list resets mImageSrc so the
        // previous page's image does not carry over.
        if(lstImg!=null && lstImg.size()>0){
            mImageSrc = lstImg.get(0).getSrc();
        }else{
            mImageSrc = null;
        }
        //加载题干
        ViewStub vs_stem = view.findViewById(R.id.vie_stem);
        // After inflate the stub is replaced in the hierarchy, so findViewById returns null when
        // the same page view is bound again; the check skips a second inflate and the lookups
        // below then find the already inflated views.
        if (vs_stem != null) {
            vs_stem.inflate();
        }
        holder.tv_question_content =  view.findViewById(R.id.tv_question_content);
        holder.iv_image =  view.findViewById(R.id.iv_image);
        showStem(holder.tv_question_content, holder.iv_image, type, stem, mImageSrc);

        // Types 5 and 10 use the case layout, 16, 50 and 51 have sub-questions, and every other
        // type falls through to the option list.
        if (type == 5 || type == 10) {
            ViewStub vs_case_foot =  view.findViewById(R.id.case_foot);
            // Looked up without a null check, so the page layout must contain tian_view2 for these
            // types.
            View tian_view2=  view.findViewById(R.id.tian_view2);
            tian_view2.setVisibility(View.VISIBLE);
            ViewStub vs_case_anwser =  view.findViewById(R.id.case_anwser);
            if (vs_case_anwser != null) {
                vs_case_anwser.inflate();
            }
            if (vs_case_foot != null) {
                vs_case_foot.inflate();
            }
            List<TiKuJiXiBeanOld.ListContainerBean.LstExplainBean> lstExplains = listContainerBean.getLstExplain();
            showCaseSubView(view, lstExplains);
        } else if (type == 16 || type == 50 || type == 51) {
            mInflateView =  view.findViewById(R.id.scroll_question_view);
            if (mInflateView != null) {
                mInflateView.inflate();
            }
            mSubjiexis = listContainerBean.getLstTExamSubjects();
            showSubView(view, holder, mSubjiexis);
        } else {
            mInflateView =  view.findViewById(R.id.no_scroll_question_view);
            if (mInflateView != null) {
                mInflateView.inflate();
            }
            shownoSubView(holder, view, listContainerBean ,type);
        }

    }

    /**
     * Wires the case layout: the radio group hides or shows the explanation list, and each
     * explanation card shows a title, its text and an optional three-column grid of images that
     * open in a dialog when tapped.
     */
    private void showCaseSubView(View view, List<ListContainerBean.LstExplainBean> lstExplains) {
        RecyclerView rv_case_anwser = view.findViewById(R.id.rv_case_anwser);
        RadioGroup rg_case = view.findViewById(R.id.rg_case);
        // Visibility changes only when the user switches tabs: the question tab hides the
        // explanations and the answer tab shows them; the starting visibility comes from the
        // layout.
        rg_case.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_question) {
                    rv_case_anwser.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_anwser) {
                    rv_case_anwser.setVisibility(View.VISIBLE);
                }
            }
        });
        rv_case_anwser.setLayoutManager(new LinearLayoutManager(context));
        rv_case_anwser.setAdapter(new CommonAdapter<TiKuJiXiBeanOld.ListContainerBean.LstExplainBean>(context, R.layout.item_case_anwser, lstExplains) {
            @Override
            protected void convert(ViewHolder holder, TiKuJiXiBeanOld.ListContainerBean.LstExplainBean lstExplain, int position) {
                TextView tv_explain_title = holder.getView(R.id.tv_explain_title);
                TextView tv_explain_content = holder.getView(R.id.tv_explain_content);
                tv_explain_title.setText(lstExplain.getExplainTitle());
                // Same backslash-n to line-break conversion as the stem; explanation content must
                // be non-null.
                tv_explain_content.setText(lstExplain.getExplainContent().trim().replace("\\n","\n"));
                List<ListContainerBean.LstExplainBean.ExplainImgBean> result = lstExplain.getFullExplainImg();
                RecyclerView rv_explain_imgs = holder.getView(R.id.rv_explain_imgs);
                // A card without images hides the grid, which also hides a grid left visible by a
                // recycled row.
                if (result != null && result.size() > 0) {
                    rv_explain_imgs.setVisibility(View.VISIBLE);
                    rv_explain_imgs.setLayoutManager(new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
                    // Fixed-size list backed by an array of nulls, one slot per image, so set
                    // works but add or remove would throw; slots fill as bitmaps load, so a dialog
                    // opened early receives null for images not yet loaded. It is built per card,
                    // so images of different explanations never mix.
                    List<Bitmap> bitmaps = Arrays.asList(new Bitmap[result.size()]);
                    rv_explain_imgs.setAdapter(new CommonAdapter<ListContainerBean.LstExplainBean.ExplainImgBean>(context, R.layout.item_problem_detail_img, result) {
                        @Override
                        protected void convert(ViewHolder holder, ListContainerBean.LstExplainBean.ExplainImgBean explainImg, int position) {
                            // SIZE_ORIGINAL loads the image at its source dimensions instead of
                            // scaling it to the view.
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.drawable.icon_problem_content_default)    //占位图
                                    .error(R.drawable.icon_problem_content_default)      //错误图
                                    .override(Target.SIZE_ORIGINAL);
                            ImageView ivImage = (ImageView) holder.getView(R.id.fiv);
                            // Tied to the row's image view, so a request for a previous item on
                            // this view is cleared when a new one starts.
                            Glide.with(context).asBitmap().load(explainImg.getSrc())
                                    .apply(options).into(new ViewTarget<ImageView, Bitmap>(ivImage) {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    // Requested as a bitmap, so an animated GIF arrives as a
                                    // single still frame.
                                    int w = bitmap.getWidth();
                                    int h = bitmap.getHeight();
                                    ivImage.setImageBitmap(bitmap);
                                    // Stores the bitmap at this image's grid position so the
                                    // dialog can page through the card's images in grid order.
                                    bitmaps.set(position,bitmap);
                                    // The tap listener is set only in onResourceReady, once the
                                    // bitmap is ready.
                                    ivImage.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens the dialog on the card's whole bitmap list,
                                            // starting at the tapped image's index.
                                            ImageUtils.showDialog(context, bitmaps,position);
                                        }
                                    });
                                }
                            });
                        }
                    });
                } else {
                    rv_explain_imgs.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 具有小题的题型
     */
    private void showSubView(View view, Holder holder, List<TiKuJiXiBeanOld.ListContainerBean.LstTExamSubjectsBean> subQuestions) {
        // Shows sub-questions in a nested pager after scrollImage from the base class prepares the
        // page; the sub-question adapter is built with a null list and filled through setList.
        holder.vp_sub_question =  view.findViewById(R.id.vp_sub_question);
        scrollImage(view, holder);
        holder.vp_sub_question.setVisibility(View.VISIBLE);
        SubJixiAdapter subQuestionAdapter = new SubJixiAdapter(context, null,R.layout.question_view2);
        subQuestionAdapter.setList(subQuestions);
        // Keeps one sub-question page built on each side of the current one.
        holder.vp_sub_question.setOffscreenPageLimit(1);
        holder.vp_sub_question.setAdapter(subQuestionAdapter);
    }

    /**
     * Binds the option list and answer summary of a question without sub-questions; type 2 is
     * treated as having comma-separated answers, every other type compares each label with the
     * whole answer string. Nothing is bound when questionBean is null.
     */
    private void shownoSubView(final Holder holder, View view, final ListContainerBean questionBean,int type) {
        holder.rlv_kaoshi_options =  view.findViewById(R.id.rlv_kaoshi_options);
        holder.rl_new_jiexi =  view.findViewById(R.id.question_jiexi1);
        holder.rl_new_jiexi.setVisibility(View.VISIBLE);
        holder.tv_my_anwser1 = view.findViewById(R.id.tv_my_answer1);
        holder.tv_right_answer1 = view.findViewById(R.id.tv_right_answer1);
        holder.tv_time_use1 =  view.findViewById(R.id.tv_time_use1);
        holder.tv_orrect_rate1 =  view.findViewById(R.id.tv_orrect_rate1);
        holder.rlv_jiexi = view.findViewById(R.id.rlv_jiexi1);
        if (questionBean != null) {
            String rightAnwser = questionBean.getRightAnswer();
            String replyAnwser = questionBean.getReplyAnswer();
            List<String> options = questionBean.getLstSubjectOptions();
            String explainPoint = questionBean.getExplainPoint();
            String useTime = questionBean.getUseTime();
            String correctRate = questionBean.getCorrectRate();
            // Vertical scrolling is turned off so the list lays out every option and leaves
            // scrolling to the enclosing page.
            holder.rlv_kaoshi_options.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            CommonAdapter<String> adapter = new CommonAdapter<String>(context, R.layout.options_item, options) {
                @Override
                protected void convert(ViewHolder holder,String item, int position) {
                    TextView tv_choice = holder.getView(R.id.tv_choice);
                    TextView tv_choice_content = holder.getView(R.id.tv_choice_content);
                    // Label derived from the option's position, compared as a string against the
                    // stored answers.
                    String choiceStr = ChoiceUtils.getChoice(position);
                    tv_choice.setText(choiceStr);
                    tv_choice_content.setText(options.get(position));
                    if (type != 2) {
                        // The label equal to the right answer gets the right shape; the user's
                        // reply gets the wrong shape only when it is not part of the right answer,
                        // so a correct reply stays marked right. contains is a substring test on
                        // the whole answer string.
                        if (choiceStr.equals(rightAnwser)) {
                            tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                        }
                        if (choiceStr.equals(replyAnwser) && (rightAnwser == null || !rightAnwser.contains(choiceStr))) {
                            tv_choice.setBackgroundResource(R.drawable.round_wrong_shape);
                            tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                        }
                    } else {
                        // With rightAnwser "X,Y" and replyAnwser "X,Z", labels X and Y get the
                        // right shape, Z gets the wrong shape, and X stays right because
                        // rightAnwser contains it. Parts must have no spaces, since " Y" never
                        // equals a label.
                        if (rightAnwser != null) {
                            String[] splitRight = rightAnwser.split(",");
                            for (String right : splitRight) {
                                if (choiceStr.equals(right)) {
                                    tv_choice.setBackgroundResource(R.drawable.round_right_shape);
                                    tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                                }
                            }
                        }
                        if (replyAnwser != null) {
                            String[] splitReply = replyAnwser.split(",");
                            for (int j = 0; j < splitReply.length; j++) {
                                if (choiceStr.equals(splitReply[j]) && (rightAnwser == null || !rightAnwser.contains(choiceStr))) {
                                    tv_choice.setBackgroundResource(R.drawable.round_wrong_shape);
                                    tv_choice.setTextColor(context.getResources().getColor(R.color.tg_color8));
                                }
                            }
                        }
                    }
                }
            };
            LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper(adapter);
            holder.rlv_kaoshi_options.setAdapter(loadMoreWrapper);

            // Null or empty answers show "--".
            if (TextUtils.isEmpty(rightAnwser)) {
                holder.tv_right_answer1.setText("--");
            } else {
                holder.tv_right_answer1.setText(rightAnwser);
            }
            if (TextUtils.isEmpty(replyAnwser)) {
                holder.tv_my_anwser1.setText("--");
            } else {
                holder.tv_my_anwser1.setText(replyAnwser);
            }

            // A time of "0" counts as unrecorded and shows "--"; otherwise seconds are appended,
            // so "12" becomes "12秒".
            if (useTime == null || TextUtils.isEmpty(useTime) || "0".equals(useTime)) {
                holder.tv_time_use1.setText("--");
            } else {
                holder.tv_time_use1.setText(useTime+"秒");
            }

            // The rate is shown as given with a percent sign, so "75" becomes "75%"; no rounding
            // or range check is applied.
            if (correctRate == null || TextUtils.isEmpty(correctRate)) {
                holder.tv_orrect_rate1.setText("--");
            } else {
                holder.tv_orrect_rate1.setText(correctRate+"%");
            }

            List<ListContainerBean.LstExplainBean> lstExplains = questionBean.getLstExplain();
            // The explanation list also lays out fully, without scrolling of its own.
            holder.rlv_jiexi.setLayoutManager(new LinearLayoutManager(context){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // BottomJiXiAdapter receives the explanation list together with the question's explain
            // point.
            BottomJiXiAdapter bottomAdapter = new BottomJiXiAdapter(context, lstExplains,explainPoint);
            holder.rlv_jiexi.setAdapter(bottomAdapter);

        }
    }




}
