/*
 * Lists the replay sessions of a course in item_zhibo_class_detail rows, the layout also used for
 * live sessions. Each bind loads the teacher's round avatar and fills in the name, the teacher and
 * the play time. It then looks up the session's local download record through CourseDao by its
 * live id, so the left button can show whether a video exists and how far its download has got.
 * The right label shows the bean's status text, coloured differently when it is "未观看". Row taps go
 * through the adapter's onClick to onItemClick, and left-button taps go through the inner listener
 * to onLeftClick.
 */
package com.zalvetra.classroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.LiveClassHuiFangBean;
import com.zalvetra.classroom.database.been.CourseBean;
import com.zalvetra.classroom.database.dao.CourseDao;
import com.zalvetra.classroom.utils.TGCommonUtils;

import java.util.ArrayList;

/**
 * 我的课程回放
 */
public class MyClassPlayBackAdapter
        extends RecyclerView.Adapter<MyClassPlayBackAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Held by reference; getItemCount reads its size directly.
     */
    public ArrayList<LiveClassHuiFangBean.ClassList> datas = null;
    private Context context;
    /**
     * Checked for null by the row handler but not by the inner left-button handler.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onLeftClick(View view, int position);
    }


    public MyClassPlayBackAdapter(ArrayList<LiveClassHuiFangBean.ClassList> data,
                                  Context context) {
        this.datas = data;
        this.context = context;
    }

    @Override
    public MyClassPlayBackAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhibo_class_detail, parent, false);
        // The adapter is the row's click listener; it reads the position from the tag set on each
        // bind.
        v.setOnClickListener(this);
        MyClassPlayBackAdapter.ViewHolder vh = new MyClassPlayBackAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyClassPlayBackAdapter.ViewHolder viewHolder, int position) {
        if (datas != null && datas.size() > 0) {
            businessLogic(position, viewHolder, datas);
        }
        // Set on every bind so a recycled row reports its current position when tapped.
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
            // Unboxes the Integer position stored by onBindViewHolder.
            int position = (int) v.getTag();
            itemClickListener.onItemClick(v, position);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_teacher,iv_left;
        TextView tv_class_name, tv_zhibo_zhuangtai, tv_live_state, tv_left;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_teacher = (ImageView) itemView.findViewById(R.id.iv_teacher);
            tv_class_name = (TextView) itemView.findViewById(R.id.tv_class_name);
            tv_zhibo_zhuangtai = (TextView) itemView.findViewById(R.id.tv_zhibo_zhuangtai);
            tv_live_state = (TextView) itemView.findViewById(R.id.tv_live_state);
            tv_left = (TextView) itemView.findViewById(R.id.tv_left);
            iv_left = (ImageView) itemView.findViewById(R.id.iv_left);
        }
    }

    private void businessLogic(final int position, ViewHolder vh, ArrayList<LiveClassHuiFangBean.ClassList> datas) {
        LiveClassHuiFangBean.ClassList item = datas.get(position);
        String teacherImg = item.getFullTeacherImg();


        // A null URL, a failed load and the loading state all show the default teacher image,
        // circle-cropped.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.defaul_teacher)
                .placeholder(R.drawable.defaul_teacher)
                .fallback(R.drawable.defaul_teacher)
                .circleCrop(); //设置圆形图片
        Glide.with(context).load(teacherImg).apply(requestOptions).into(vh.iv_teacher);
        vh.tv_class_name.setText(item.getLiveName());

        vh.iv_left.setTag(position);
        vh.iv_left.setOnClickListener(onClickListener);
        vh.tv_left.setTag(position);
        vh.tv_left.setOnClickListener(onClickListener);
        // Teacher name and play time are joined by one space.
        vh.tv_zhibo_zhuangtai.setText(item.getTeacherName() + " " + (item.getPlayTime()));
        // A new CourseDao is created and queried on every bind, keyed by the live id turned into a
        // String, so id 42 is looked up as "42"; a null result means no local download record.
        CourseDao courseDao=new CourseDao();
        CourseBean courseBean=courseDao.query(item.getLiveId()+"");
        // Runs after the query so the left button reflects the download record just loaded.
        updateVideoUI(vh,courseBean,item);
        vh.tv_live_state.setText(item.getStatueText());
        // Only the exact text "未观看" gets tg_color10; any other text, including null, gets
        // tg_color1.
        if (TextUtils.equals(item.getStatueText(),"未观看")){
            vh.tv_live_state.setTextColor(context.getResources().getColor(R.color.tg_color10));
        }else{
            vh.tv_live_state.setTextColor(context.getResources().getColor(R.color.tg_color1));
        }
    }

    /**
     * Chooses the left button's text, colour and icon. A missing low-quality path wins first and
     * shows "暂无视频" whatever the download record says. After that, no record or status 0 shows
     * "下载视频", and 1, 2, 3 and 4 map to downloading, paused, waiting and complete. Any other status
     * falls back to "下载视频". For example, status 3 shows "等待下载" with the same icon as status 1.
     */
    private void updateVideoUI(ViewHolder vh, CourseBean courseBean,LiveClassHuiFangBean.ClassList item) {
        if (TGCommonUtils.isUrlEmpty(item.getLowPath())){
            vh.tv_left.setText("暂无视频");
            vh.tv_left.setTextColor(context.getResources().getColor(R.color.tg_color5));
            vh.iv_left.setImageResource(R.drawable.xiazaishipin_bukedianji);
        }else if (courseBean == null || courseBean.downloadStatus == 0) {
            vh.tv_left.setText("下载视频");
            vh.tv_left.setTextColor(context.getResources().getColor(R.color.tg_color1));
            vh.iv_left.setImageResource(R.drawable.xiazaishipin);
        } else if (courseBean.downloadStatus == 1) {
            vh.tv_left.setText("正在下载");
            vh.tv_left.setTextColor(context.getResources().getColor(R.color.tg_color1));
            vh.iv_left.setImageResource(R.drawable.xiazaizhong);
        } else if (courseBean.downloadStatus == 4) {
            vh.tv_left.setText("下载完成");
            vh.tv_left.setTextColor(context.getResources().getColor(R.color.tg_color1));
            vh.iv_left.setImageResource(R.drawable.xiazaiwancheng);
        } else if (courseBean.downloadStatus == 3) {
            vh.tv_left.setText("等待下载");
            vh.tv_left.setTextColor(context.getResources().getColor(R.color.tg_color1));
            vh.iv_left.setImageResource(R.drawable.xiazaizhong);
        } else if (courseBean.downloadStatus == 2) {
            vh.tv_left.setText("已暂停");
            vh.tv_left.setTextColor(context.getResources().getColor(R.color.tg_color1));
            vh.iv_left.setImageResource(R.drawable.zantingxaizai);
        } else {
            vh.tv_left.setText("下载视频");
            vh.tv_left.setTextColor(context.getResources().getColor(R.color.tg_color1));
            vh.iv_left.setImageResource(R.drawable.xiazaishipin);
        }
    }

    /**
     * Dispatches by view id: the icon and text of the left button both go to onLeftClick, and
     * rl_myclass_detail goes to onItemClick, each with the tag of the tapped view.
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
