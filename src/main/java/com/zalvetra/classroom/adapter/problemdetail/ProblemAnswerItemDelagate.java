/*
 * Renders a non-question entry of a problem detail thread: its time, its content after a coloured
 * label, and an optional three-column grid of images. Each image URL is loaded into its own grid
 * cell with a default drawable for the loading and failure cases. Tapping a cell loads the same
 * URL again as a bitmap and hands it to ImageUtils.showDialog. The context given to the
 * constructor feeds the label colour, the grid layout manager and the inner image adapter.
 */
package com.zalvetra.classroom.adapter.problemdetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.FullyGridLayoutManager;
import com.zalvetra.classroom.bean.ProblemDetailBean;
import com.zalvetra.classroom.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ProblemAnswerItemDelagate implements ItemViewDelegate<ProblemDetailBean.InfoBean> {
    /**
     * Context from the constructor, used to resolve the label colour and to build the grid layout
     * manager and the inner image adapter.
     */
    private Context mCtontext;

    public ProblemAnswerItemDelagate(Context context) {
        mCtontext=context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_problem_detail_answer;
    }

    @Override
    public boolean isForViewType(ProblemDetailBean.InfoBean infoBean, int position) {
        // This is the exact complement of the question delegate's test, so each thread entry is
        // bound by exactly one of the two delegates.
        return !infoBean.isQuestion();
    }

    @Override
    public void convert(ViewHolder holder, ProblemDetailBean.InfoBean infoBean, int position) {
        holder.setText(R.id.tv_time,infoBean.getCreateTimeStr());

        // Colour only the three-character "老师：" prefix
        SpannableString sp = new SpannableString("老师："+infoBean.getProblemContent());
        // The span runs from index 0 up to, but not including, index 3. If the prefix text
        // changes, this end index must change with it, or the colour will spill into the content
        // or stop short of the label.
        sp.setSpan(new ForegroundColorSpan(mCtontext.getResources().getColor(R.color.tg_color1)), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView textView = (TextView) holder.getView(R.id.tv_problem_content);
        textView.setText(sp);

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_problem_imgs);
        // A null list and an empty list both hide the grid. Visibility is set in both branches, so
        // a recycled row never shows an earlier entry's images.
        if(infoBean.getImgList()!=null&&infoBean.getImgList().size()!=0){
            recyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and a new inner adapter are built on every bind, so the grid
            // always reflects this entry's list.
            recyclerView.setLayoutManager(new FullyGridLayoutManager(mCtontext,3, GridLayoutManager.VERTICAL,false));

            CommonAdapter commonAdapter = new CommonAdapter<String>(mCtontext,R.layout.item_problem_detail_img,infoBean.getImgList()) {
                @Override
                protected void convert(final ViewHolder holder, final String s, int position) {
                    // The same default drawable serves as both placeholder and error image, so a
                    // cell whose URL fails to load is still filled.
                    RequestOptions mRequestOptions =new RequestOptions()
                            .placeholder(R.drawable.icon_problem_content_default)
                            .error(R.drawable.icon_problem_content_default);
                    ImageView imageView = (ImageView) holder.getView(R.id.fiv);
                    // mContext here is the inner CommonAdapter's own context field, which is set
                    // from mCtontext when the adapter is constructed.
                    Glide.with(mContext).load(s).apply(mRequestOptions).into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap starts a second load as a Bitmap because the dialog is given
                            // a Bitmap. The dialog opens only from onResourceReady, so a failed
                            // load shows nothing.
                            Glide.with(mContext).asBitmap().load(s).apply(mRequestOptions).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    ImageUtils.showDialog(mContext,resource);
                                }
                            });
                        }
                    });
                }
            };
            recyclerView.setAdapter(commonAdapter);
        }else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
