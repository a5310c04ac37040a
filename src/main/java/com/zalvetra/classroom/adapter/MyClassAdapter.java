/*
 * Lists the user's class packages in a RecyclerView, one shadowed card per package with its title,
 * a study-state badge and a nested horizontal row of round teacher avatars. onCreateViewHolder
 * inflates the card and applies its shadow once, and onBindViewHolder hands each position to
 * businessLogic. businessLogic fills the views, stores the bound bean in the public item field and
 * attaches a click handler. That handler drops repeated taps through NoDoubleClickUtils and passes
 * the position to the listener given to setOnItemClickListener.
 */
package com.zalvetra.classroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.MyPackageBean;
import com.zalvetra.classroom.customView.ShadowDrawable;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.NoDoubleClickUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyClassAdapter
        extends RecyclerView.Adapter<MyClassAdapter.ViewHolder> {
    /**
     * The list is held by reference, and getItemCount reads its size directly, so it must be set
     * before the adapter is attached.
     */
    public ArrayList<MyPackageBean.InfoBean> datas = null;
    /**
     * Overwritten on every bind, so it holds the bean bound most recently, which is not always the
     * row the user tapped.
     */
    public MyPackageBean.InfoBean item=null;
    private Context context;
    /**
     * The click handler calls this without a check, so it must be set before any row can be
     * tapped.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }


    public MyClassAdapter(ArrayList<MyPackageBean.InfoBean> data, Context context) {
        this.datas = data;
        this.context=context;
    }

    @Override
    public MyClassAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_class, parent, false);
        // The shadow is the same for every card, so it is applied once when the view is created
        // rather than on each bind.
        ShadowDrawable.setShadowDrawable(v, DensityUtil.dip2px(context, 2), Color.parseColor("#21818080"), DensityUtil.dip2px(context, 10), 1, 1);
        MyClassAdapter.ViewHolder vh = new MyClassAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyClassAdapter.ViewHolder viewHolder, int position) {
        // An empty or null list skips binding, though the position is still stored as the view's
        // tag.
        if (datas != null && datas.size() > 0) {
            businessLogic(position, viewHolder, datas);
        }
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private void businessLogic(final int position, ViewHolder vh, ArrayList<MyPackageBean.InfoBean> datas) {
        item = datas.get(position);
        vh.class_title.setText(item.getPackageName());
        // Both branches set text, text colour and background, so a recycled card never keeps the
        // badge of the package it showed before.
        if (item.isExpire()){
            vh.tv_state.setText("已过期");
            vh.tv_state.setTextColor(Color.parseColor("#979797"));
            vh.tv_state.setBackgroundResource(R.drawable.shape_study_live_guoqi);
        }else{
            vh.tv_state.setText("开始学习");
            vh.tv_state.setTextColor(ContextCompat.getColor(context,R.color.tg_color1));
            vh.tv_state.setBackgroundResource(R.drawable.shape_home_live_state);
        }
        // When teachers is null, the nested list is cleared of the adapter from whatever item this
        // view last showed.
        if (item.getTeachers() !=null ){
            showRoundHeadImages(vh.rv_teachers, item.getTeachers());
        } else {
            vh.rv_teachers.setAdapter(null);
        }
        // A new listener is attached on each bind and captures the position it was bound with.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When NoDoubleClickUtils reports a repeat for this view id, the tap is dropped
                // and the listener is not called.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                itemClickListener.onItemClick(v, position);
            }
        });
    }
    /**
     * Each bind gives the nested list a fresh horizontal layout manager and a new adapter over
     * this package's teachers.
     */
    private void showRoundHeadImages(RecyclerView ivTeacher,List<MyPackageBean.InfoBean.Teacher> teachers) {
        ivTeacher.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ivTeacher.setAdapter(new CommonAdapter<MyPackageBean.InfoBean.Teacher>(context, R.layout.item_free_teacher, teachers){
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, MyPackageBean.InfoBean.Teacher teacher, int position) {
                RequestOptions options = new RequestOptions();
                options.error(R.drawable.defaul_teacher);
                options.placeholder(R.drawable.defaul_teacher);
                // The image is sized to 29 dp square and then circle-cropped, giving uniform round
                // avatars.
                options.override(DensityUtil.dip2px(context, 29), DensityUtil.dip2px(context, 29));
                options.circleCrop();
                Glide.with(context).load(teacher.getBigImagePath()).apply(options).into((ImageView)holder.getView(R.id.iv_teacher));
                holder.setText(R.id.tv_teacher,teacher.getTeacherName());
            }
        });
    }
    /**
     * Looks up the card's views once per created holder so that binding does no findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView class_title;
        RecyclerView rv_teachers;
        View itemView;
        TextView tv_state;//学习状态

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            class_title = (TextView) itemView.findViewById(R.id.class_title);
            rv_teachers = (RecyclerView) itemView.findViewById(R.id.rv_teachers);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);

        }
    }
}
