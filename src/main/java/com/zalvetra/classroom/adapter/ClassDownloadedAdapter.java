/*
 * Binds downloaded CourseBean records to numbered list rows showing the name, an expiry or
 * withdrawal badge, the teacher text, and how much of the course has been watched. getView creates
 * or reuses a row through a ViewHolder tag, and refreshView fills it, querying PlayTimeDao by
 * serverId on every bind to get the watched share. An edit mode (compileState) swaps the row
 * number for a selection icon, and the selected serverId values are kept in selectedItems, which
 * the selection methods change before redrawing the list.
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
import android.widget.TextView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.database.been.CourseBean;
import com.zalvetra.classroom.database.been.PlayTimeBean;
import com.zalvetra.classroom.database.dao.PlayTimeDao;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ClassDownloadedAdapter extends BaseAdapter {
    List<CourseBean> beans;
    Context context;
    /**
     * Created once in the constructor and queried on each row bind.
     */
    private PlayTimeDao playTimeDao;

    public ClassDownloadedAdapter(List<CourseBean> beans, Context context) {
        playTimeDao = new PlayTimeDao();
        this.beans = beans;
        this.context = context;
    }

    /**
     * A null or empty list counts as zero rows.
     */
    public int getCount() {
        if (beans != null && beans.size() > 0)
            return beans.size();
        else
            return 0;
    }

    /**
     * Returns null for a null or empty list; otherwise an out-of-range position throws from
     * List.get.
     */
    public Object getItem(int position) {
        if (beans != null && beans.size() > 0)
            return beans.get(position);
        else
            return null;
    }

    /**
     * Ids are positions, so they are not stable when the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_class_downloaded, null);
            holder = new ViewHolder();
            holder.tvClassName = (TextView) convertView.findViewById(R.id.tv_class_name);
            holder.ivChoose = (ImageView) convertView.findViewById(R.id.iv_choose);
            holder.tvClassInfo = (TextView) convertView.findViewById(R.id.tv_class_info);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tv_progress = (TextView) convertView.findViewById(R.id.tv_progress);
            // The tag lets recycled rows reuse these lookups.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        refreshView(position, holder);
        return convertView;
    }

    private boolean compileState = false;
    /**
     * Holds serverId values, so a selection follows the course rather than the row.
     */
    private ArrayList<Integer> selectedItems = new ArrayList<Integer>();

    class ViewHolder {
        TextView tv_progress;
        TextView tv_num;
        TextView tvClassName;
        ImageView ivChoose;
        TextView tvClassInfo;
    }

    /**
     * 刷新列表数据
     *
     * @param holder
     */
    private void refreshView(int position, ViewHolder holder) {
        CourseBean bean = beans.get(position);
        String className = bean.name;
        int isExpire = bean.isExpire;
        String classInfo = bean.teacherName;

        // Codes 1 and 2 put a badge ImageSpan over an appended "*" and use tg_color5; any other
        // code shows the bare name in tg_color4.
        if (isExpire == 1) {// 已过期
            SpannableStringBuilder builder = new SpannableStringBuilder(className + "*");
            Drawable drawableLeft = context.getResources().getDrawable(R.drawable.icon_yiguoqi);
            // The 20-pixel left offset spaces the badge away from the name.
            drawableLeft.setBounds(20, 0, 20 + drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            ImageSpan span = new ImageSpan(drawableLeft, ImageSpan.ALIGN_BOTTOM);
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
        String infoStr = classInfo;
        holder.tvClassInfo.setText(infoStr);
        // The number is one-based: position 0 shows "1".
        holder.tv_num.setText((position + 1) + "");
        // The key is serverId converted to a string.
        PlayTimeBean playTimeBean = playTimeDao.query(bean.serverId + "");
        // A missing record or a zero play or total time shows the not-watched text in tg_color10,
        // which also avoids dividing by zero.
        if (playTimeBean == null || playTimeBean.getPlay_time() == 0 || playTimeBean.getTotal_time() == 0) {
            holder.tv_progress.setText("未观看");
            holder.tv_progress.setTextColor(context.getResources().getColor(R.color.tg_color10));
        } else {
            // For example, play time 45 of total 180 gives 0.25, shown as 25%; a share of 1/3
            // shows as 33.33%, because fraction digits are capped at two and the percent format
            // follows the default locale.
            float max = (float) playTimeBean.getPlay_time() / playTimeBean.getTotal_time();
            NumberFormat format = NumberFormat.getPercentInstance();
            format.setMaximumFractionDigits(2);
            holder.tv_progress.setText(format.format(max));
            holder.tv_progress.setTextColor(context.getResources().getColor(R.color.tg_color1));
        }
        int classId = bean.serverId;
        if (compileState) {
            // INVISIBLE keeps the number's space, so the row layout does not shift when the icon
            // appears.
            holder.ivChoose.setVisibility(View.VISIBLE);
            holder.tv_num.setVisibility(View.INVISIBLE);
            if (selectedItems.contains(classId)) {
                holder.ivChoose.setImageResource(R.drawable.choose_red);
            } else {
                holder.ivChoose.setImageResource(R.drawable.choose_grey);
            }

        } else {
            holder.tv_num.setVisibility(View.VISIBLE);
            // GONE removes the icon from the layout outside edit mode.
            holder.ivChoose.setVisibility(View.GONE);
        }
    }

    /**
     * Only switching edit mode on clears the selection; switching it off leaves the selection in
     * place.
     */
    public void setCompileState(boolean compileState) {
        this.compileState = compileState;
        if (compileState) {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Ignored outside edit mode. remove takes an Integer object, so it removes the matching id
     * rather than an index.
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
     * Clears first so repeated calls don't pile up ids, then optionally adds every bean's
     * serverId, whatever the mode.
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
     * A size comparison only; it is true for an empty list with no selection.
     */
    public boolean isSelectedAll() {
        return selectedItems.size() == getCount();
    }

    public boolean hasSelected() {
        return selectedItems.size() >= 1;
    }

    /**
     * The caller gets the adapter's own list, not a copy.
     */
    public ArrayList<Integer> getSelectItems() {
        return selectedItems;
    }

}
