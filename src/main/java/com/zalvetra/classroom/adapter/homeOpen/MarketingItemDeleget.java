/*
 * Binds home-page open-class cards that carry a background image, drawing that image,
 * centre-cropped with 5dp rounded corners, as the card's background, and styling the status label
 * from the numeric status. It is the counterpart of CommonItemDeleget in the same multi-type
 * adapter: isForViewType accepts only items with a non-empty background image, and convert runs on
 * each bind. Unlike the common card, the card background comes from the loaded image rather than
 * from a status drawable, so the status switch changes only the label.
 */
package com.zalvetra.classroom.adapter.homeOpen;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.HomeLiveClassList;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class MarketingItemDeleget implements ItemViewDelegate<HomeLiveClassList.InfoBean> {

    private Context mContext;

    public MarketingItemDeleget(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_home_open_class_marketing;
    }

    @Override
    public boolean isForViewType(HomeLiveClassList.InfoBean infoBean, int i) {
        // Null counts as empty, so items without an image go to CommonItemDeleget instead.
        return !TextUtils.isEmpty(infoBean.getLiveBackgrondImage());
    }

    @Override
    public void convert(final ViewHolder holder, HomeLiveClassList.InfoBean infoBean, int i) {
        RequestOptions requestOptions = new RequestOptions();
        // The 5dp corner radius is converted to pixels for the device density before the rounding
        // transform uses it.
        requestOptions.error(R.drawable.open_class_def)
                .placeholder(R.drawable.open_class_def)
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(mContext, 5)))
                .override(Target.SIZE_ORIGINAL);
        // Loads into a view target rather than an ImageView, so the drawable becomes the card's
        // background and Glide ties the request to the card's view; the image keeps its original
        // size rather than the card's laid-out size.
        Glide.with(mContext).asDrawable().load(infoBean.getLiveBackgrondImage()).apply(requestOptions).into(new ViewTarget<View, Drawable>(holder.getConvertView()) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Runs after convert has returned; a request for a previous item on this view is
                // cleared when a new one starts.
                view.setBackground(resource);
            }
        });
        TextView tvLiveState = holder.getView(R.id.tv_live_state);
        // Status 1 is live, 3 to 6 are playback, and 2, 7 or any other value gets the upcoming
        // text and colour; only the live case sets a left icon.
        switch (infoBean.getStatue()) {
            case 1: //正在直播
                holder.setText(R.id.tv_live_state, "直播中");
                tvLiveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_home_live_living, 0, 0, 0);
                holder.setTextColor(R.id.tv_live_state, mContext.getResources().getColor(R.color.live_living));
                break;
            case 3: //回放
            case 4:
            case 5:
            case 6:
                holder.setText(R.id.tv_live_state, "观看回放");
                // The left icon is cleared in the non-live cases so a reused card does not keep
                // the live icon.
                tvLiveState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.setTextColor(R.id.tv_live_state, mContext.getResources().getColor(R.color.live_playback));
                break;
            case 2:
            case 7:
            default:
                holder.setText(R.id.tv_live_state, "即将开始");
                tvLiveState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.setTextColor(R.id.tv_live_state, mContext.getResources().getColor(R.color.live_will));
                break;
        }
    }
}
