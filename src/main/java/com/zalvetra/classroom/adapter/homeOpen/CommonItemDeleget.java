/*
 * Binds home-page open-class cards whose background image is null or empty, filling in class name,
 * teacher, time and a circular teacher avatar, then styling the status label and card background
 * from the numeric status. It is one delegate of a multi-type RecyclerView adapter: isForViewType
 * picks it for exactly the items MarketingItemDeleget rejects, and convert runs on each bind.
 */
package com.zalvetra.classroom.adapter.homeOpen;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.HomeLiveClassList;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class CommonItemDeleget implements ItemViewDelegate<HomeLiveClassList.InfoBean> {


    private Context mContext;

    public CommonItemDeleget(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_home_open_class;
    }

    @Override
    public boolean isForViewType(HomeLiveClassList.InfoBean infoBean, int i) {
        // TextUtils.isEmpty treats null as empty, and MarketingItemDeleget tests the negation, so
        // every item matches exactly one of the two delegates.
        return TextUtils.isEmpty(infoBean.getLiveBackgrondImage());
    }

    @Override
    public void convert(ViewHolder holder, HomeLiveClassList.InfoBean infoBean, int i) {
        holder.setText(R.id.tv_live_name, infoBean.getLiveName());
        holder.setText(R.id.tv_teacher_name, "讲师：" + infoBean.getTeacherName());
        holder.setText(R.id.tv_live_time, infoBean.getLiveTime());
        ImageView teacherIcon = holder.getView(R.id.iv_teacher);
        // The avatar shows the default head icon while loading and on failure, and is cropped to a
        // circle.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.icon_live_head_def);
        requestOptions.placeholder(R.drawable.icon_live_head_def);
        requestOptions.circleCrop();
        Glide.with(mContext).load(infoBean.getBigImagePath()).apply(requestOptions).into(teacherIcon);
        TextView tvLiveState = holder.getView(R.id.tv_live_state);
        // Status 1 is live, 3 to 6 are playback, and 2, 7 or any other value falls to the upcoming
        // style; for example status 5 gets the playback colour and the lived background.
        switch (infoBean.getStatue()) {
            case 1: //正在直播
                holder.setText(R.id.tv_live_state, "直播中");
                tvLiveState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_home_live_living, 0, 0, 0);
                holder.setTextColor(R.id.tv_live_state, mContext.getResources().getColor(R.color.live_living));
                holder.getConvertView().setBackgroundResource(R.drawable.bg_home_live_living);
                break;
            case 3: //回放
            case 4:
            case 5:
            case 6:
                holder.setText(R.id.tv_live_state, "观看回放");
                // Clearing the left icon matters because a reused row may still carry the live
                // icon set for status 1.
                tvLiveState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.setTextColor(R.id.tv_live_state, mContext.getResources().getColor(R.color.live_playback));
                holder.getConvertView().setBackgroundResource(R.drawable.bg_home_live_lived);
                break;
            case 2:
            case 7:
            default:
                holder.setText(R.id.tv_live_state, "即将开始");
                tvLiveState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.setTextColor(R.id.tv_live_state, mContext.getResources().getColor(R.color.live_will));
                holder.getConvertView().setBackgroundResource(R.drawable.bg_home_live_will);
                break;
        }
    }
}
