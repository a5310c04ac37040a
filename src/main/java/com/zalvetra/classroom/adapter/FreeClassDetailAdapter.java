/*
 * Lists the lessons of a free class in a BaseAdapter for an AdapterView. It marks the lesson being
 * played and can show a download button on each row. setSelectedItem, setDownload and refreshList
 * each change one field and then call notifyDataSetChanged, which makes getView redraw the rows.
 * For each row, getView reuses a holder kept in the view's tag, highlights the selected position,
 * and looks up the lesson's download record through CourseDao so that updateVideoUI can style the
 * button. Taps on a download button go to the listener set by setOnDownloadClickListener, along
 * with the row position.
 */
package com.zalvetra.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.bean.FreeClassDetailBean;
import com.zalvetra.classroom.database.been.CourseBean;
import com.zalvetra.classroom.database.dao.CourseDao;

import java.util.ArrayList;
import java.util.List;

public class FreeClassDetailAdapter extends BaseAdapter {


    private Context context;

    private List<FreeClassDetailBean.InfoBean.LessonListBean> items = new ArrayList<>();
    /**
     * -1 matches no position, so no row is highlighted until setSelectedItem is called.
     */
    private int selectedItem = -1;//正在播放的节点
    private boolean isDownload = false;//上面的批量下载状态是否显示
    private CourseDao courseDao;

    public FreeClassDetailAdapter(List<FreeClassDetailBean.InfoBean.LessonListBean> items, Context context) {
        this.items = items;
        this.context = context;
        courseDao = new CourseDao();

    }

    public void setDownload(boolean download) {
        isDownload = download;
        notifyDataSetChanged();
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    /**
     * Keeps the passed list object itself, so later changes the caller makes to that list show up
     * on the next redraw.
     */
    public void refreshList(ArrayList<FreeClassDetailBean.InfoBean.LessonListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 for a null or empty list, so the view draws no rows and getView is not called.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null when the list is null or empty.
        if (items != null && items.size() > 0) {
            return items.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;

        // A new view gets a holder stored in its tag, and a recycled view reuses that holder, so
        // the findViewById lookups run once per view.
        if(view == null){
            // Inflating without a parent means the layout parameters of the layout's root are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_dian_bo_detail,null);
            holder = new ViewHolder();
            holder.iv_play_state = (ImageView) view.findViewById(R.id.iv_play_state);
            holder.tv_name = (TextView)view.findViewById(R.id.tv_name);
            holder.tv_teacher = (TextView)view.findViewById(R.id.tv_teacher);
            holder.btn_download = (TextView)view.findViewById(R.id.btn_download);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        FreeClassDetailBean.InfoBean.LessonListBean p = items.get(position);
        holder.tv_teacher.setText(p.getLessonTeacher() + "  " + p.getKeShi());
        holder.tv_name.setText(p.getLessonName());

        // Both branches set the icon and the text colour, so a recycled row never keeps the
        // highlight from its previous position.
        if(selectedItem == position) {
            holder.iv_play_state.setImageResource(R.drawable.play_on);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.tg_color1));
        }else {
            holder.iv_play_state.setImageResource(R.drawable.play_waiting);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.tg_color4));
        }

        // Each call attaches a new listener that captures this row's final position and replaces
        // the one left on a recycled view.
        holder.btn_download.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                onDownloadClickListener.onDownloadClick(position);
            }
        });

        //处理子节点下载按钮状态
        if (isDownload) {
            holder.btn_download.setVisibility(View.VISIBLE);
        } else {
            holder.btn_download.setVisibility(View.GONE);
        }
        //根据当前对象的下载状态，显示图标
        updateVideoUI(holder, courseDao.query("" + items.get(position).getLessonId()));
        return view;
    }

    /**
     * Styles the button from the course record: status 1 shows downloading, 3 waiting and 2
     * paused, all in the blue style; status 4 shows cached in the grey style. A missing record or
     * any other status shows the plain download label. getView looks the record up by the lesson
     * id as a string each time a row is drawn.
     */
    private void updateVideoUI(ViewHolder holder, CourseBean course) {
        if (course != null && course.downloadStatus == 1) {
            holder.btn_download.setTextColor(context.getResources().getColor(R.color.tg_color1));
            holder.btn_download.setBackgroundResource(R.drawable.shape_download_blue_btn);
            holder.btn_download.setText("下载中");
        } else if (course != null && course.downloadStatus == 4) {
            holder.btn_download.setTextColor(context.getResources().getColor(R.color.tg_color6));
            holder.btn_download.setBackgroundResource(R.drawable.shape_download_grey_btn);
            holder.btn_download.setText("已缓存");
        } else if (course != null && course.downloadStatus == 3) {
            holder.btn_download.setTextColor(context.getResources().getColor(R.color.tg_color1));
            holder.btn_download.setBackgroundResource(R.drawable.shape_download_blue_btn);
            holder.btn_download.setText("等待中");
        } else if (course != null && course.downloadStatus == 2) {
            holder.btn_download.setTextColor(context.getResources().getColor(R.color.tg_color1));
            holder.btn_download.setBackgroundResource(R.drawable.shape_download_blue_btn);
            holder.btn_download.setText("已暂停");
        } else {
            holder.btn_download.setTextColor(context.getResources().getColor(R.color.tg_color1));
            holder.btn_download.setBackgroundResource(R.drawable.shape_download_blue_btn);
            holder.btn_download.setText("下载");
        }
    }


    class ViewHolder{
        ImageView iv_play_state;//为播放状态图片
        TextView tv_name;//课程名
        TextView tv_teacher;//老师名
        TextView btn_download;//下载
    }


    /**
     * Called from every row's download button. It must be set before a tap arrives, because the
     * click handler calls it directly.
     */
    private OnDownloadClickListener onDownloadClickListener;

    public void setOnDownloadClickListener(OnDownloadClickListener onDownloadClickListener) {
        this.onDownloadClickListener = onDownloadClickListener;
    }

    public interface OnDownloadClickListener {
        void onDownloadClick(int position);
    }
}
