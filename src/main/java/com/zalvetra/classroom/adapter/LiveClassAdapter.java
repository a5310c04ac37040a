/*
 * Binds live-class entries into item_home_open_class rows through the CommonAdapter base, which
 * inflates the layout given to its constructor and calls convert for each position. Each binding
 * fills the name, teacher, time and teacher image, then turns the bean's status code into a state
 * label and shows or hides an animated indicator.
 */
package com.zalvetra.classroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.HomeLiveClassList;
import com.zalvetra.classroom.customView.ShadowDrawable;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 直播类适配器
 */
public class LiveClassAdapter extends CommonAdapter<HomeLiveClassList.InfoBean> {
    public LiveClassAdapter(Context context, List<HomeLiveClassList.InfoBean> datas) {
        // Every row inflates this one layout, so all ids read in convert must exist in it.
        super(context, R.layout.item_home_open_class, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HomeLiveClassList.InfoBean bean, int position) {
        // Only the row at position 0 has its margins set here: 10 dp on the left, top and right,
        // and none at the bottom.
        if (position == 0) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.getConvertView().getLayoutParams();
            layoutParams.setMargins(DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 10), 0);
            holder.getConvertView().setLayoutParams(layoutParams);
        }
        // The shadow background is reapplied on every bind, with sizes scaled through
        // DensityUtil.dip2px.
        ShadowDrawable.setShadowDrawable(holder.getConvertView(), DensityUtil.dip2px(mContext, 2), Color.parseColor("#21818080"), DensityUtil.dip2px(mContext, 10), 1, 1);
        holder.setText(R.id.tv_live_name, bean.getLiveName());
        // The teacher name gets the label "讲师：" in front of it, so a name "A" shows as "讲师：A".
        holder.setText(R.id.tv_teacher_name, "讲师：" + bean.getTeacherName());
        holder.setText(R.id.tv_live_time, bean.getLiveTime());
        ImageView ivTeacher = holder.getView(R.id.iv_teacher);
        // The same default head image is used while loading and when loading fails.
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.icon_head_def_live);
        options.placeholder(R.drawable.icon_head_def_live);
        Glide.with(mContext).load(bean.getBigImagePath()).apply(options).into(ivTeacher);
        TextView tvLiveState = holder.getView(R.id.tv_live_state);
        // The GIF is loaded into the indicator on every bind whatever the state; the switch below
        // decides whether it is visible.
        Glide.with(mContext).asGif().load(R.drawable.living).into((ImageView)holder.getView(R.id.iv_live_state));
        // Status 1 shows "直播中" with the indicator, 2 through 6 show "回放", and 0 or any other value
        // falls to "即将开始"; for example 7 reaches the default branch.
        switch (bean.getStatue()) {
            case 1:
                holder.setText(R.id.tv_live_state,"直播中");//直播中
                holder.setVisible(R.id.iv_live_state,true);

                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                holder.setText(R.id.tv_live_state,"回放");
                holder.setVisible(R.id.iv_live_state,false);
                break;
            case 0:
            default:
                holder.setText(R.id.tv_live_state,"即将开始");
                holder.setVisible(R.id.iv_live_state,false);
                break;
        }
    }
}
