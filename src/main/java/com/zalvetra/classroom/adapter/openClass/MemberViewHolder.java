/*
 * Holds the views of one live-class row and fills them from a LiveListsBean in update. It sets the
 * title, time and teacher name, an optional follower count, a circular teacher avatar, and a
 * status label with its icon. The isOpen flag, fixed at construction, decides whether follower
 * counts may show at all.
 */
package com.zalvetra.classroom.adapter.openClass;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.LiveClassResult;
import com.zalvetra.classroom.utils.DensityUtil;

public class MemberViewHolder extends RecyclerView.ViewHolder {
    private final TextView tv_title;
    private final TextView tv_time;
    private final TextView tv_right;
    private final TextView tv_followers;
    private final TextView tv_teacher_name;
    private final ImageView iv_right;
    private final ImageView iv_teacher_head;
    /**
     * Set once in the constructor; when false, the follower line stays hidden for every item.
     */
    private boolean isOpen;

    public MemberViewHolder(View itemView, boolean isOpen) {
        super(itemView);
        this.isOpen = isOpen;
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_right = itemView.findViewById(R.id.tv_right);
        tv_followers = itemView.findViewById(R.id.tv_followers);
        tv_teacher_name = itemView.findViewById(R.id.tv_teacher_name);
        iv_right = itemView.findViewById(R.id.iv_right);
        iv_teacher_head = itemView.findViewById(R.id.iv_teacher_head);
    }

    public void update(LiveClassResult.InfoBean.LiveListsBean liveListsBean) {
        tv_title.setText(liveListsBean.getLiveName());
        tv_time.setText(liveListsBean.getLiveTime());
        tv_teacher_name.setText(liveListsBean.getTeacherName());
        //直播关注人数
        if (isOpen && liveListsBean.getPerson() != 0) {
            tv_followers.setVisibility(View.VISIBLE);
            tv_followers.setText(liveListsBean.getPerson() + "人关注");
        } else {
            tv_followers.setVisibility(View.GONE);
        }
        //头像
        if (!TextUtils.isEmpty(liveListsBean.getBigImagePath())) {
            Object o = iv_teacher_head.getTag();
            if (!liveListsBean.getBigImagePath().equals(o)) {
                // The avatar shows the default teacher icon while loading and on failure, and is
                // cropped to a circle.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.error(R.drawable.icon_tearcher_default);
                requestOptions.placeholder(R.drawable.icon_tearcher_default);
                requestOptions.fitCenter();
                requestOptions.circleCrop();
                iv_teacher_head.setTag(R.id.indexTag, null);
                Glide.with(iv_teacher_head).load(liveListsBean.getBigImagePath()).apply(requestOptions).into(iv_teacher_head);
                iv_teacher_head.setTag(R.id.indexTag, liveListsBean.getBigImagePath());
            }
        } else {
            // Clearing first cancels any pending avatar load on this view, so a load started for
            // an earlier item cannot later replace the default icon.
            Glide.with(iv_teacher_head).clear(iv_teacher_head);
            iv_teacher_head.setImageResource(R.drawable.icon_tearcher_default);
        }
        //根据状态设置
        switch (liveListsBean.getStatue()) {
            case 1: //直播中
                tv_right.setText("直播中");
                tv_right.setTextColor(tv_right.getResources().getColor(R.color.tg_color1));
                // The live indicator is an animated GIF resource decoded at 24dp square, converted
                // to pixels for the device density.
                RequestOptions options = new RequestOptions()
                        .override(DensityUtil.dip2px(DensityUtil.getContext(), 24)
                                , DensityUtil.dip2px(DensityUtil.getContext(), 24));
                Glide.with(iv_right).asGif().apply(options).load(R.drawable.living).into(iv_right);
                break;
            case 3://回放
            case 4:
            case 5:
            case 6://回放
                tv_right.setText("回放");
                // A playback item with no live time shows a replay prompt in the time slot instead
                // of a blank.
                if (TextUtils.isEmpty(liveListsBean.getLiveTime())) {
                    tv_time.setText("查看回放");
                }
                iv_right.setImageResource(R.drawable.playback);
                tv_right.setTextColor(tv_right.getResources().getColor(R.color.tg_color1));
                break;
            case 2:
            case 7:
            default:
                tv_right.setText("待直播");
                iv_right.setImageResource(R.drawable.yuyue_hui);
                tv_right.setTextColor(tv_right.getResources().getColor(R.color.tg_color6));
                break;
        }
    }
}
