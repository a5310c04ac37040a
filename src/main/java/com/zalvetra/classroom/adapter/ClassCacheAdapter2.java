/*
 * Binds a list of CourseBean records to list rows that show each course's name, any expiry or
 * withdrawal badge, duration and size text, download state, progress, and a selection mark.
 * getView inflates a row or reuses one, keeps its widgets in a ViewHolder stored as the view tag,
 * and then refreshView fills the row from the bean at that position. The holder also keeps the
 * last sampled download size and time, so the speed shown is worked out between two refreshes of
 * the same row view. An edit mode (compileState) turns the mark into a checkbox backed by
 * selectedItems, a list of serverId values; every method that changes the selection then calls
 * notifyDataSetChanged.
 */
package com.zalvetra.classroom.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.database.been.CourseBean;
import com.zalvetra.classroom.utils.DataCleanManager;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.StringUtils;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

public class ClassCacheAdapter2 extends BaseAdapter {
    /**
     * Held by reference. getCount and getItem treat null as empty, but refreshView and the
     * selection methods index or iterate it directly, so they need a non-null list.
     */
    List<CourseBean> beans;
    Context context;

    public ClassCacheAdapter2(List<CourseBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    public int getCount() {
        if (beans != null && beans.size() > 0)
            return beans.size();
        else
            return 0;
    }

    /**
     * Returns null only for a null or empty list; otherwise List.get throws for a position out of
     * range.
     */
    public Object getItem(int position) {
        if (beans != null && beans.size() > 0)
            return beans.get(position);
        else
            return null;
    }

    /**
     * The id is just the position, so ids shift whenever the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_class_cache, null);
            holder = new ViewHolder();
            holder.tvClassName = (TextView) convertView.findViewById(R.id.tv_class_name);
            holder.ivChoose = (ImageView) convertView.findViewById(R.id.iv_choose);
            holder.tvClassInfo = (TextView) convertView.findViewById(R.id.tv_class_info);
            holder.tvDownloadSpeed = (TextView) convertView.findViewById(R.id.tv_download_speed);
            holder.tvTotalSize = (TextView) convertView.findViewById(R.id.tv_total_size);
            holder.pb_download = (ProgressBar) convertView.findViewById(R.id.pb_download);
            // Storing the holder as the tag lets a recycled convertView skip the findViewById
            // lookups.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        refreshView(position, holder);

        return convertView;
    }

    private boolean compileState = false;
    /**
     * Holds serverId values, not positions, so a selection survives reordering of beans.
     */
    private ArrayList<Integer> selectedItems = new ArrayList<Integer>();

    class ViewHolder {
        TextView tvDownloadSpeed;
        TextView tvTotalSize;
        TextView tvClassName;
        ImageView ivChoose;
        TextView tvClassInfo;
        ProgressBar pb_download;
        /**
         * Zero in starSize or startTime means no baseline sample has been taken yet.
         */
        long starSize = 0;// 开始下载的位置
        long startTime = 0;// 开始下载的时间
        /**
         * Kept between refreshes so a refresh with no size change shows the previous speed again.
         */
        double speed = 0;
    }

    /**
     * 刷新列表数据
     *
     * @param holder
     */
    private void refreshView(int position, ViewHolder holder) {
        CourseBean bean = beans.get(position);
        String className = bean.name;
        long downSize = bean.downloadSize;
        long totleSize = bean.totalSize;
        long currentTime = System.currentTimeMillis();
        String playTime, fileSizeTammp=null;
        // The cast applies to totleSize before the multiplication; for example, totleSize 120
        // gives 600, which is passed to second2HD for the duration text.
        int fileSize = (int) totleSize * 5;
        int isExpire = bean.isExpire;
        int downloadStatus = bean.downloadStatus;
        String classInfo = bean.teacherName;

        // Values 1 and 2 both append a placeholder "*" and cover it with a badge ImageSpan in
        // tg_color5; any other value shows the plain name in tg_color4.
        if (isExpire == 1) {// 已过期
            SpannableStringBuilder builder = new SpannableStringBuilder(className + "*");
            Drawable drawableLeft = context.getResources().getDrawable(R.drawable.icon_yiguoqi);
            // The left edge starts 20 pixels in, which leaves a gap between the name and the
            // badge.
            drawableLeft.setBounds(20, 0, 20 + drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            ImageSpan span = new ImageSpan(drawableLeft, ImageSpan.ALIGN_BOTTOM);
            // The span covers exactly the appended "*" at index className.length().
            builder.setSpan(span, className.length(), className.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvClassName.setTextColor(context.getResources().getColor(R.color.tg_color5));
            holder.tvClassName.setText(builder);
        } else if (isExpire == 2) {// 已退课
            SpannableStringBuilder builder = new SpannableStringBuilder(className + "*");
            Drawable drawableLeft = context.getResources().getDrawable(R.drawable.icon_yituike);
            drawableLeft.setBounds(20, 0, 20 + drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            ImageSpan span = new ImageSpan(drawableLeft, ImageSpan.ALIGN_BOTTOM);
            builder.setSpan(span, className.length(), className.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvClassName.setTextColor(context.getResources().getColor(R.color.tg_color5));
            holder.tvClassName.setText(builder);
        } else {
            holder.tvClassName.setTextColor(context.getResources().getColor(R.color.tg_color4));
            holder.tvClassName.setText(className);
        }
        // A zero total replaces both the duration and the size with fixed text, so second2HD and
        // getFormatSize are never called with zero.
        if (totleSize == 0) {
            playTime="未知";
            fileSizeTammp="未知大小";
        } else {
            playTime=StringUtils.second2HD(fileSize);
            double m = totleSize;
            // For example, totleSize 10 gives 10 × 0.788 × 500 × 1024 = 4,034,560, which is handed
            // to getFormatSize.
            fileSizeTammp=  DataCleanManager.getFormatSize(m*0.788*500*1024);

        }
        holder.tvTotalSize.setText(fileSizeTammp);
        // Status 4 hides the progress bar, speed and size widgets and moves the size into the info
        // line; every other status shows all three again, because recycled rows may have them
        // hidden.
        if (downloadStatus == 4) {// 下载完成
            holder.pb_download.setVisibility(View.GONE);
            holder.tvDownloadSpeed.setVisibility(View.GONE);
            holder.tvTotalSize.setVisibility(View.GONE);

          String infoStr= String.format("%s 时长%s %s",classInfo, playTime,fileSizeTammp);
            holder.tvClassInfo.setText(infoStr);
        } else {
         String infoStr= String.format("%s 时长%s",classInfo, playTime);
            holder.tvClassInfo.setText(infoStr);
            holder.pb_download.setVisibility(View.VISIBLE);
            holder.tvDownloadSpeed.setVisibility(View.VISIBLE);
            holder.tvTotalSize.setVisibility(View.VISIBLE);
            holder.tvDownloadSpeed.setTextColor(context.getResources().getColor(R.color.tg_color6));
            // No network is checked first, then Wi-Fi or the 4G download setting; otherwise the
            // carrier-paused message is shown.
            if (!TGCommonUtils.isNetworkConnected(context)) {
                holder.tvDownloadSpeed.setText("搜索网络...");
            } else if (TGCommonUtils.isWifiConnected(context) || TGConfig.get4gDawnload()) {
                // Only status 1 computes a speed. Statuses 3 and 2 show fixed text, and any other
                // status leaves whatever text the recycled view last held.
                if (downloadStatus == 1) {
                    // A new sample is taken only when the size has changed; an unchanged size
                    // keeps both the old speed and the old baseline time.
                    if (holder.starSize != downSize) {
                        // The first sample only records a baseline and shows speed 0.
                        if (holder.startTime != 0 && holder.starSize != 0) {
                            double m = downSize-holder.starSize;
                            double os = 1.0*(currentTime-holder.startTime)/1000;
                            // This uses the same scale factor as the size text; for example,
                            // growth of 2 over 500 ms gives 2 × 403,456 / 0.5 = 1,613,824, which
                            // is passed to getFormatSpeed.
                            holder.speed = m*0.788*500*1024 / os;
                        } else {
                            holder.speed = 0;
                        }
                        holder.startTime = currentTime;
                        holder.starSize = downSize;
                    }
                    holder.tvDownloadSpeed.setText(StringUtils.getFormatSpeed(holder.speed));
                } else if (downloadStatus == 3) {
                    holder.tvDownloadSpeed.setText("等待下载");
                } else if (downloadStatus == 2) {
                    holder.tvDownloadSpeed.setText("已暂停");
                    // This overrides the tg_color6 set above for the paused state only.
                    holder.tvDownloadSpeed.setTextColor(context.getResources().getColor(R.color.tg_color1));
                }
            } else {
                holder.tvDownloadSpeed.setText("运营商网络下暂停");
            }

        }
        // Integer math truncates the result; for example, 37 of 120 gives 3700 / 120 = 30, and a
        // zero total gives 0.
        int percent = totleSize == 0 ? 0 : (int) (downSize * 100 / totleSize);
        DebugUtil.i("adaper刷新", "downSize" + downSize + "totleSize" + totleSize);
        //刷新下载数据
        holder.pb_download.setProgress(percent);

        int classId = bean.serverId;
        // In edit mode the row shows red or grey depending on whether its serverId is selected;
        // outside edit mode it shows the play_waiting icon.
        if (compileState) {
            if (selectedItems.contains(classId)) {
                holder.ivChoose.setImageResource(R.drawable.choose_red);
            } else {
                holder.ivChoose.setImageResource(R.drawable.choose_grey);
            }
        } else {
            holder.ivChoose.setImageResource(R.drawable.play_waiting);
        }
    }

    /**
     * Entering edit mode clears the selection; leaving it keeps the selection. Every row is then
     * redrawn.
     */
    public void setCompileState(boolean compileState) {
        this.compileState = compileState;
        if (compileState) {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Toggles the serverId at position and does nothing outside edit mode. Integer.valueOf makes
     * remove match by value, not by index.
     */
    public void setSelectedItems(int position) {
        if (compileState) {
            int classId = beans.get(position).serverId;
            if (selectedItems.contains(classId)) {
                selectedItems.remove(Integer.valueOf(classId));
            } else {
                selectedItems.add(classId);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Works in either mode; clearing first prevents duplicates from repeated calls. Beans that
     * share a serverId add that id more than once.
     */
    public void selectAll(boolean isSelect) {
        selectedItems.clear();
        if (isSelect) {
            for (CourseBean dw : beans) {
                selectedItems.add(dw.serverId);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Compares sizes only, so an empty list with nothing selected returns true.
     */
    public boolean isSelectedAll() {
        return selectedItems.size() == getCount();
    }

    public boolean hasSelected() {
        return selectedItems.size() >= 1;
    }

    /**
     * Returns the live list, so changes the caller makes alter the adapter's selection.
     */
    public ArrayList<Integer> getSelectItems() {
        return selectedItems;
    }

}
