/*
 * Binds every row after the first of the feedback detail list: the reply text, its time, a badge
 * and caption that depend on whether the entry is an answer, and a three-span grid of its images.
 * Each bind builds a new grid adapter over the entry's image URLs, plus a same-size list of
 * bitmaps. Each image is loaded twice, once styled into its thumbnail and once as a plain bitmap
 * stored at its index. Tapping a thumbnail hands that list and the index to ImageUtils.showDialog.
 */
package com.zalvetra.classroom.adapter.feedbackdetail;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.FullyGridLayoutManager;
import com.zalvetra.classroom.bean.FeedbackDetailResult;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Arrays;
import java.util.List;

public class FeedbackAnswerItemDelagate implements ItemViewDelegate<FeedbackDetailResult.InfoBean.AnswerListBean> {
    @Override
    public void convert(ViewHolder holder, FeedbackDetailResult.InfoBean.AnswerListBean answerListBean, final int position) {
        holder.setText(R.id.tv_feedback_content,answerListBean.getContent());
        holder.setText(R.id.tv_feedback_time,answerListBean.getCreateTime());
        // isIsAnswer picks one badge text, badge background and caption for answers, and another
        // set for all other entries.
        if (answerListBean.isIsAnswer()){
            holder.setText(R.id.tv_isanswer,"答");
            holder.setBackgroundRes(R.id.tv_isanswer,R.drawable.bg_feedback_answer);
            holder.setText(R.id.tv_teacher_name,"老师回答");
        }else {
            holder.setText(R.id.tv_isanswer,"Q");
            holder.setBackgroundRes(R.id.tv_isanswer,R.drawable.bg_feedback_question);
            holder.setText(R.id.tv_teacher_name,"追问");
        }
        final RecyclerView rv=holder.getView(R.id.rv_feedback_imgs);
        // A null or empty image list hides the grid and ends the bind, so no layout manager or
        // adapter is set up.
        if (answerListBean.getImg()!=null&&answerListBean.getImg().size()!=0){
            rv.setVisibility(View.VISIBLE);
        }else {
            rv.setVisibility(View.GONE);
            return;
        }
        FullyGridLayoutManager manager=new FullyGridLayoutManager(rv.getContext(), 3,GridLayoutManager.VERTICAL,false);
        rv.setLayoutManager(manager);
        // Fixed-size list with one null slot per URL; set works on it but add would not. With 4
        // URLs, slots 0 to 3 start null and each fills when its bitmap load finishes, so a tap
        // before then passes null entries on.
        final List<Bitmap> bitmaps = Arrays.asList(new Bitmap[answerListBean.getImg().size()]);
        CommonAdapter<String> commonAdapter=new CommonAdapter<String>(rv.getContext(),R.layout.item_feedback_detail_img,answerListBean.getImg()) {
            @Override
            protected void convert(ViewHolder holder, String item, final int position) {
                RequestOptions options= new RequestOptions()
                        .placeholder(R.drawable.default_feedback)
                        .error(R.drawable.default_feedback)
                        .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(mContext, 3)));

                final ImageView imageView=holder.getView(R.id.fiv);
                Glide.with(mContext).load(item).apply(options).into(imageView);
                // Loaded without the options, so the stored bitmap lacks the crop and rounded
                // corners shown in the thumbnail.
                Glide.with(mContext).asBitmap().load(item).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Requested as a bitmap, so an animated GIF arrives as a single still frame.
                        bitmaps.set(position,resource);
                    }
                });
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ImageUtils.showDialog(mContext,bitmaps,position);
                    }
                });
            }
        };
        rv.setAdapter(commonAdapter);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_feedback_detail_answer;
    }

    @Override
    public boolean isForViewType(FeedbackDetailResult.InfoBean.AnswerListBean answerListBean, int position) {
        // Position 0 belongs to FeedbackQuestionItemDelagate, so this delegate takes every other
        // position, whatever the bean holds.
        return position!=0;
    }
}
