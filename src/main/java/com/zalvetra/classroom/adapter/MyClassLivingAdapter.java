/*
 * Shows the live sessions of a course in item_zhibo_class_detail rows, with the teacher's round
 * avatar, the session name, teacher and time, and a left status button. Clicks take two paths: the
 * whole row is handled by the adapter's own onClick, which reads the position from the tag set in
 * onBindViewHolder and calls onItemClick. The left icon and text are handled by the inner
 * onClickListener, which reads positions tagged in businessLogic and calls onLeftClick. The left
 * button shows "直播中" only for status 1 and "暂未开始" for anything else.
 */
package com.zalvetra.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.LiveClassDetailBean;

import java.util.ArrayList;

public class MyClassLivingAdapter
        extends RecyclerView.Adapter<MyClassLivingAdapter.ViewHolder> implements View.OnClickListener {
    public ArrayList<LiveClassDetailBean.ClassList> datas = null;
    private Context context;
    /**
     * The row handler checks this for null, but the inner left-button handler calls it directly,
     * so it must be set before the left button can be tapped.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onLeftClick(View view, int position);
    }


    public MyClassLivingAdapter(ArrayList<LiveClassDetailBean.ClassList> data, Context context) {
        this.datas = data;
        this.context = context;
    }

    @Override
    public MyClassLivingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhibo_class_detail, parent, false);
        // The adapter itself is the row's click listener, registered once per created view; the
        // row position comes from the tag set on each bind.
        v.setOnClickListener(this);
        MyClassLivingAdapter.ViewHolder vh = new MyClassLivingAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyClassLivingAdapter.ViewHolder viewHolder, int position) {
        if (datas != null && datas.size() > 0) {
            businessLogic(position, viewHolder, datas);
        }
        // This tag must be set on every bind, because onClick casts it back to the position and a
        // recycled row would otherwise report its old one.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // Unboxes the Integer stored by onBindViewHolder.
            int position = (int) v.getTag();
            itemClickListener.onItemClick(v, position);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_teacher;
        TextView tv_class_name, tv_zhibo_zhuangtai, tv_live_state, tv_left;
        ImageView iv_left;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_teacher = (ImageView) itemView.findViewById(R.id.iv_teacher);
            tv_class_name = (TextView) itemView.findViewById(R.id.tv_class_name);
            tv_zhibo_zhuangtai = (TextView) itemView.findViewById(R.id.tv_zhibo_zhuangtai);
            tv_left = (TextView) itemView.findViewById(R.id.tv_left);
            iv_left = (ImageView) itemView.findViewById(R.id.iv_left);
            tv_live_state = (TextView) itemView.findViewById(R.id.tv_live_state);
        }
    }

    private void businessLogic(final int position, ViewHolder vh, ArrayList<LiveClassDetailBean.ClassList> datas) {
        LiveClassDetailBean.ClassList item = datas.get(position);
        int liveStatue = item.getStatue();

        // The default teacher image covers loading, failure and a null URL, and circleCrop makes
        // the avatar round.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.defaul_teacher)
                .placeholder(R.drawable.defaul_teacher)
                .fallback(R.drawable.defaul_teacher)
                .circleCrop(); //设置圆形图片
        Glide.with(context).load(item.getFullTeacherImg()).apply(requestOptions).into(vh.iv_teacher);
        vh.tv_class_name.setText(item.getLiveName());
        // Teacher name and live time are joined by one space, so teacher "A" and time "B" show as
        // "A B".
        vh.tv_zhibo_zhuangtai.setText(item.getTeacherName() + " " + item.getLiveTime());

        // Both left views are tagged with the row position so the shared listener knows which row
        // was tapped.
        vh.iv_left.setTag(position);
        vh.iv_left.setOnClickListener(onClickListener);
        vh.tv_left.setTag(position);
        vh.tv_left.setOnClickListener(onClickListener);
        // The status label from the shared layout is always hidden in this list.
        vh.tv_live_state.setVisibility(View.GONE);
        updateVideoUI(vh, liveStatue);
    }

    /**
     * Only status 1 counts as live; 0 or any other value shows "暂未开始" with its own icon and
     * colour.
     */
    private void updateVideoUI(ViewHolder vh, int liveStatue) {
        if (liveStatue == 1) {
            vh.tv_left.setText("直播中");
            vh.iv_left.setImageResource(R.drawable.zhibozhong);
            vh.tv_left.setTextColor(context.getResources().getColor(R.color.tg_color1));
        } else {
            vh.tv_left.setText("暂未开始");
            vh.iv_left.setImageResource(R.drawable.zanweikaishi);
            vh.tv_left.setTextColor(context.getResources().getColor(R.color.tg_color5));
        }
    }

    /**
     * Dispatches by view id: the icon and the text of the left button both go to onLeftClick, and
     * rl_myclass_detail goes to onItemClick, each using the tag of the tapped view.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_left:
                case R.id.tv_left:
                    itemClickListener.onLeftClick(v, (Integer) v.getTag());
                    break;
                case R.id.rl_myclass_detail:
                    itemClickListener.onItemClick(v, (Integer) v.getTag());
                    break;
            }
        }
    };
}
