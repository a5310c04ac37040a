/*
 * Renders a question entry of a problem detail thread: a header with avatar and nickname, the
 * time, the plain content, and an optional three-column image grid. The header values come from
 * TGConfig rather than from the entry, so every question row shows the same avatar and name. The
 * image grid works as in the answer delegate. Each cell loads its URL with a default drawable, and
 * a tap reloads that URL as a bitmap and passes it to ImageUtils.showDialog.
 */
package com.zalvetra.classroom.adapter.problemdetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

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
import com.zalvetra.classroom.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ProblemQuestionItemDelagate implements ItemViewDelegate<ProblemDetailBean.InfoBean> {
    /**
     * Context from the constructor, used for the avatar load, the grid layout manager and the
     * inner image adapter.
     */
    private Context mCtontext;

    public ProblemQuestionItemDelagate(Context context) {
        mCtontext=context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_problem_detail_question;
    }

    @Override
    public boolean isForViewType(ProblemDetailBean.InfoBean infoBean, int position) {
        // This is the opposite of the answer delegate's test, so thread entries are split between
        // the two delegates by isQuestion alone.
        return infoBean.isQuestion();
    }

    @Override
    public void convert(ViewHolder holder, ProblemDetailBean.InfoBean infoBean, int position) {
        ImageView iv_user_headshot = (ImageView) holder.getView(R.id.iv_user_headshot);
        // circleCrop crops the avatar to a circle, and the head_portrait drawable is shown while
        // the avatar loads and when the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.head_portrait)
                .error(R.drawable.head_portrait)
                .circleCrop();
        Glide.with(mCtontext).load(TGConfig.getMyHeadPortrait()).apply(options).into(iv_user_headshot);
        holder.setText(R.id.tv_user_name, TGConfig.getNickName());

        holder.setText(R.id.tv_time,infoBean.getCreateTimeStr());
        // The content is set as plain text, with none of the coloured label that answer rows add.
        holder.setText(R.id.tv_problem_content,infoBean.getProblemContent());

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_problem_imgs);
        // Null and empty lists both hide the grid. Both branches set visibility, so a recycled row
        // never keeps an earlier entry's grid.
        if(infoBean.getImgList()!=null&&infoBean.getImgList().size()!=0){
            recyclerView.setVisibility(View.VISIBLE);
            // The grid has three columns and runs vertically. A new layout manager and a new inner
            // adapter on each bind tie the grid to this entry's URL list.
            recyclerView.setLayoutManager(new FullyGridLayoutManager(mCtontext,3, GridLayoutManager.VERTICAL,false));

            CommonAdapter commonAdapter = new CommonAdapter<String>(mCtontext,R.layout.item_problem_detail_img,infoBean.getImgList()) {
                @Override
                protected void convert(final ViewHolder holder, final String s, int position) {
                    RequestOptions mRequestOptions =new RequestOptions()
                            .placeholder(R.drawable.icon_problem_content_default)
                            .error(R.drawable.icon_problem_content_default);
                    ImageView imageView = (ImageView) holder.getView(R.id.fiv);
                    // mContext is the inner CommonAdapter's own context field, not the outer
                    // mCtontext it was built from.
                    Glide.with(mContext).load(s).apply(mRequestOptions).into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap starts a second load of the URL as a Bitmap, since that is
                            // what the dialog receives. The dialog opens only when onResourceReady
                            // fires, so a failed load shows nothing.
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
