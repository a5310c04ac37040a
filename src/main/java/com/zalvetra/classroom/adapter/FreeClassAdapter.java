/*
 * Shows free classes in a RecyclerView. Each row has a title, a learner count and a horizontal
 * strip of round teacher avatars. Each row view gets its shadow and this adapter as click listener
 * once, in onCreateViewHolder. onBindViewHolder fills the row through businessLogic and tags it
 * with its position, which onClick passes to the listener set by setOnItemClickListener. On every
 * bind, showRoundHeadImages gives the teacher strip a new layout manager and a new CommonAdapter.
 */
package com.zalvetra.classroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.FreeClassListBean;
import com.zalvetra.classroom.customView.ShadowDrawable;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class FreeClassAdapter extends RecyclerView.Adapter<FreeClassAdapter.ViewHolder> implements View.OnClickListener {

    public ArrayList<FreeClassListBean.InfoBean> datas = null;
    /**
     * Item bound most recently. Every bind overwrites it, so it follows the last row drawn, not a
     * selected one.
     */
    public FreeClassListBean.InfoBean item = null;
    private Context context;

    public FreeClassAdapter(ArrayList<FreeClassListBean.InfoBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shadow and click listener do not depend on the row, so they are set once per created
        // view rather than on every bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.free_item, parent, false);
        ShadowDrawable.setShadowDrawable(view, DensityUtil.dip2px(context, 2), Color.parseColor("#21818080"),
                DensityUtil.dip2px(context, 10), 1, 1);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (datas != null && datas.size() > 0) {
            businessLogic(position, holder, datas);
        }
        // onClick reads this tag back as the row position. It is reset on each bind because
        // recycled views change position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.class_title)
        TextView class_title;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.rv_teachers)
        RecyclerView rv_teachers;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void businessLogic(int position, ViewHolder holder, ArrayList<FreeClassListBean.InfoBean> datas) {
        // Only the first row sets its margins here, 10dp on top and on both sides; other rows keep
        // their parameters as they are.
        if (position == 0) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), 0);
            holder.itemView.setLayoutParams(layoutParams);
        }

        item = datas.get(position);

        holder.class_title.setText(item.getClassName());

        // For example, a learn count of 25 shows as 25人已听.
        holder.tv_num.setText(item.getLearnCount() + "人已听");
       showRoundHeadImages(holder.rv_teachers, item.getTeachers());

    }

    private OnRecyclerViewItemClickListener itemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int postion);
    }

    @Override
    public void onClick(View view) {
        // A repeat click on the same view id, as NoDoubleClickUtils judges it, is dropped. With no
        // listener set, a click does nothing.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    /**
     * Replaces the strip's layout manager and adapter on each call, so the nested list always
     * shows the current row's teachers. Each teacher item loads getBigImagePath through Glide and
     * shows the teacher name.
     */
    private void showRoundHeadImages( RecyclerView recyclerView, List<FreeClassListBean.InfoBean.Teacher> list) {

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        CommonAdapter<FreeClassListBean.InfoBean.Teacher> adapter = new CommonAdapter<FreeClassListBean.InfoBean.Teacher>(context, R.layout.item_free_teacher, list) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, FreeClassListBean.InfoBean.Teacher headPath, int position) {

                RequestOptions options = new RequestOptions();
                //错误占位
                options.error(R.drawable.icon_head_def);
                //正在加载占位
                options.placeholder(R.drawable.icon_head_def);
                //指定图片的大小
                options.override(DensityUtil.dip2px(context, 30), DensityUtil.dip2px(context, 30));
                // Crops the loaded image to a circle, so each avatar appears round at the 30dp
                // size set above.
                options.circleCrop();

                Glide.with(context)
                        .load(headPath.getBigImagePath())
                        .apply(options)
                        .into((ImageView) holder.getView(R.id.iv_teacher));

                holder.setText(R.id.tv_teacher, headPath.getTeacherName());
            }
        };

        recyclerView.setAdapter(adapter);
    }
}
