/*
 * Binds one page of recorded class entries into rows showing a running number, class name, teacher
 * name, watch-state text and a download control. The download control's label and icon come from
 * the local download record for that entry. Row taps and taps on the download icon or label all
 * reach this adapter's single onClick, which reads the row position from the clicked view's tag
 * and routes it to one of two listener methods. The page index passed at construction offsets the
 * running numbers, so each page continues the count of the page before.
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

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.LuBoListBean;
import com.zalvetra.classroom.database.been.CourseBean;
import com.zalvetra.classroom.database.dao.CourseDao;
import com.zalvetra.classroom.utils.TGCommonUtils;

import java.util.ArrayList;

public class RecordClassListAdapter extends RecyclerView.Adapter<RecordClassListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context = null;

    private ArrayList<LuBoListBean.ClassList> datas = null;
    /**
     * One-based page number used only to offset the row numbers, which assume twenty entries per
     * page.
     */
    private final int pageIndex;

    private OnRecyclerViewItemClickListener itemClickListener = null;

    public RecordClassListAdapter(Context context, ArrayList<LuBoListBean.ClassList> datas, int pageIndex) {
        this.context = context;
        this.datas = datas;
        this.pageIndex = pageIndex;
        // Stable ids here are just the positions returned by getItemId.
        setHasStableIds(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lubo_class_detail, parent, false);
        // The row root uses this adapter as its listener, but onClick forwards the tap only when
        // the root's id is rl_myclass_detail.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (datas != null && datas.size() > 0) {
            businessLogic(position, holder, datas);
        }
        // onClick reads this tag back as the position for a row tap.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private void businessLogic(int position, ViewHolder holder, ArrayList<LuBoListBean.ClassList> datas) {
        LuBoListBean.ClassList data = datas.get(position);
        // Running number across pages: with pageIndex 2 and position 0, (2 - 1) * 20 + (0 + 1)
        // gives 21.
        holder.tv_num.setText(""+((pageIndex - 1)*20 + (position + 1)));

        holder.tvClassName.setText(data.getLiveName());

        // Both download views carry the position as their tag so onClick can pass it to
        // onLeftClick.
        holder.ivLeft.setTag(position);
        holder.ivLeft.setOnClickListener(this);

        holder.tvLeft.setTag(position);
        holder.tvLeft.setOnClickListener(this);

        holder.tv_zhibo_zhuangtai.setText(data.getTeacherName());

        holder.tv_live_state.setText(data.getStatueText());
        // Only the exact status text 未观看 gets tg_color10; any other text, including null, gets
        // tg_color1.
        if(TextUtils.equals(data.getStatueText(),"未观看")){
            holder.tv_live_state.setTextColor(context.getResources().getColor(R.color.tg_color10));
        }else{
            holder.tv_live_state.setTextColor(context.getResources().getColor(R.color.tg_color1));
        }

        // A new CourseDao looks up the download record on each bind, keyed by the live id as a
        // string; updateVideoUI treats a null result as no download.
        CourseDao dao = new CourseDao();

        updateVideoUI(holder,dao.query(""+data.getLiveId()),data);
    }

    /**
     * Chooses one state in order: an empty lowPath as judged by TGCommonUtils.isUrlEmpty comes
     * first whatever the record says, then download status 1, 4, 3 and 2, and otherwise the plain
     * download label, which also covers a null record or any other status. For example, a record
     * with status 4 but an empty path still shows 暂无视频. Every branch sets the label text, its
     * color and the icon, so a recycled row does not keep the previous entry's download state.
     */
    private void updateVideoUI(ViewHolder holder, CourseBean courseDoanLoadBean, LuBoListBean.ClassList courseBean) {
        if(TGCommonUtils.isUrlEmpty(courseBean.getLowPath())){
            holder.ivLeft.setVisibility(View.VISIBLE);
            holder.tvLeft.setTextColor(context.getResources().getColor(R.color.tg_color5));
            holder.ivLeft.setImageResource(R.drawable.xiazaishipin_bukedianji);
            holder.tvLeft.setText("暂无视频");
        } else if(courseDoanLoadBean !=null &&courseDoanLoadBean.downloadStatus==1 ){
            holder.tvLeft.setText("正在下载");
            holder.tvLeft.setTextColor(context.getResources().getColor(R.color.tg_color1));
            holder.ivLeft.setImageResource(R.drawable.xiazaizhong);
        } else if (courseDoanLoadBean !=null &&courseDoanLoadBean.downloadStatus==4 ) {
            holder.tvLeft.setText("下载完成");
            holder.tvLeft.setTextColor(context.getResources().getColor(R.color.tg_color1));
            holder.ivLeft.setImageResource(R.drawable.xiazaiwancheng);
        }else   if(courseDoanLoadBean !=null &&courseDoanLoadBean.downloadStatus==3){
            holder.tvLeft.setText("等待下载");
            holder.tvLeft.setTextColor(context.getResources().getColor(R.color.tg_color1));
            holder.ivLeft.setImageResource(R.drawable.xiazaizhong);
        }
        else   if(courseDoanLoadBean !=null &&courseDoanLoadBean.downloadStatus==2){
            holder.tvLeft.setText("已暂停");
            holder.tvLeft.setTextColor(context.getResources().getColor(R.color.tg_color1));
            holder.ivLeft.setImageResource(R.drawable.zantingxaizai);
        }
        else{//显示是去下载
            holder.tvLeft.setText("下载视频");
            holder.tvLeft.setTextColor(context.getResources().getColor(R.color.tg_color1));
            holder.ivLeft.setImageResource(R.drawable.xiazaishipin);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_num;
        TextView  tvClassName;
        ImageView ivLeft;
        TextView  tvLeft;
        TextView tv_zhibo_zhuangtai;//主讲老师
        TextView tv_live_state;//观看状态

        public ViewHolder(View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            tvClassName = itemView.findViewById(R.id.tv_class_name);
            ivLeft = itemView.findViewById(R.id.iv_left);
            tvLeft = itemView.findViewById(R.id.tv_left);
            tv_zhibo_zhuangtai = itemView.findViewById(R.id.tv_zhibo_zhuangtai);
            tv_live_state = itemView.findViewById(R.id.tv_live_state);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag cast expects the Integer position set during bind, and the listener is called
        // without a null check, so it must be set before any tap.
        switch (v.getId()) {
            case R.id.rl_myclass_detail:
                itemClickListener.onItemClick(v,(int)v.getTag());
                break;
            case R.id.iv_left:
            case R.id.tv_left:
                itemClickListener.onLeftClick(v,(int)v.getTag());
                break;
            default:
                break;
        }
    }

    //设置点击监听器
    public interface OnRecyclerViewItemClickListener {
        /**
         * onItemClick serves the row itself; onLeftClick serves the download icon and the download
         * label alike.
         */
        void onItemClick(View view, int position);

        void onLeftClick(View v, int position);
    }

    //设置点击监听器的set方法
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    //获取item位置
    @Override
    public long getItemId(int position) {
        // Because ids are positions, they follow rows rather than entries; inserting an entry
        // shifts the id of every later row.
        return position;
    }
}
