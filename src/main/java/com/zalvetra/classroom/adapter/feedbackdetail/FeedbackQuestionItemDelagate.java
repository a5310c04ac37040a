/*
 * Binds the first row of the feedback detail list, the question itself: its content, its time, the
 * teacher name shown in the tv_feedback_type view, and a three-span grid of attached images. The
 * image handling mirrors the answer rows: a new grid adapter per bind, each URL loaded once styled
 * into its thumbnail and once as a plain bitmap kept at its index, and a tap opening
 * ImageUtils.showDialog with all bitmaps and the tapped index.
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

public class FeedbackQuestionItemDelagate implements ItemViewDelegate<FeedbackDetailResult.InfoBean.AnswerListBean> {
    @Override
    public void convert(ViewHolder holder, FeedbackDetailResult.InfoBean.AnswerListBean answerListBean, final int position) {
        holder.setText(R.id.tv_feedback_content,answerListBean.getContent());
        holder.setText(R.id.tv_feedback_time,answerListBean.getCreateTime());
        holder.setText(R.id.tv_feedback_type,answerListBean.getTeacherName());
        final RecyclerView rv=holder.getView(R.id.rv_feedback_imgs);
        // Without images the grid is hidden and the bind stops here, skipping creation of the
        // layout manager and adapter.
        if (answerListBean.getImg()!=null&&answerListBean.getImg().size()!=0){
            rv.setVisibility(View.VISIBLE);
        }else {
            rv.setVisibility(View.GONE);
            return;
        }
        // When images exist, the manager and adapter are rebuilt on each bind, so the grid never
        // shows images from the entry a recycled row held before.
        FullyGridLayoutManager manager=new FullyGridLayoutManager(rv.getContext(), 3,GridLayoutManager.VERTICAL,false);
        rv.setLayoutManager(manager);
        // One null slot per URL in a fixed-size list; with 3 URLs, indexes 0 to 2 fill in whatever
        // order their loads finish, and any slot still null when tapped is passed on as null.
        final List<Bitmap> bitmaps = Arrays.asList(new Bitmap[answerListBean.getImg().size()]);
        CommonAdapter<String> commonAdapter=new CommonAdapter<String>(rv.getContext(),R.layout.item_feedback_detail_img,answerListBean.getImg()) {
            @Override
            protected void convert(ViewHolder holder, String item, final int position) {
                // The placeholder and error drawables cover the thumbnail while it loads and if it
                // fails; corners are rounded by the pixel radius DensityUtil.dip2px gives for 3.
                RequestOptions options= new RequestOptions()
                        .placeholder(R.drawable.default_feedback)
                        .error(R.drawable.default_feedback)
                        .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(mContext, 3)));

                final ImageView imageView=holder.getView(R.id.fiv);
                Glide.with(mContext).load(item).apply(options).into(imageView);
                Glide.with(mContext).asBitmap().load(item).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Loaded as a bitmap, so animated images supply their first frame.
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
        return R.layout.item_feedback_detail_question;
    }

    @Override
    public boolean isForViewType(FeedbackDetailResult.InfoBean.AnswerListBean answerListBean, int position) {
        // Only position 0 is the question, whatever the bean at that position contains.
        return position==0;
    }
}
