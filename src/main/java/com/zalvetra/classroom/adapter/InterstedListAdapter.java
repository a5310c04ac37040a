/*
 * Backs a list view of LanMuData.InfoBean entries, showing each entry's directory name and marking
 * one selected row with its own text colour and a visible check image. refreshList swaps the list,
 * and getView compares each row's position with selectedItem as it binds. Rows are reused through
 * a ViewHolder stored as the row's tag.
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
import com.zalvetra.classroom.bean.LanMuData;

import java.util.ArrayList;
import java.util.List;

public class InterstedListAdapter extends BaseAdapter {
    private List<LanMuData.InfoBean> items = new ArrayList<>();
    private Context context;

    /**
     * Position of the highlighted row; -1 matches no position, so no row is highlighted until a
     * caller sets one.
     */
    private int selectedItem = -1;

    /**
     * Only stores the index; rows repaint with it when the list next redraws, such as after
     * refreshList.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void refreshList(ArrayList<LanMuData.InfoBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public InterstedListAdapter(List<LanMuData.InfoBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (items != null && items.size() > 0) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row already carries its holder as its tag, so views are looked up only when a
        // row is first inflated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_interested, null);
            holder = new ViewHolder();
            holder.iv_choose =  view.findViewById(R.id.iv_choose);
            holder.tv_examName =  view.findViewById(R.id.tv_examName);
            view.setTag(holder);
        } else holder = (ViewHolder) view.getTag();
        LanMuData.InfoBean myExamInfo = items.get(i);

        holder.tv_examName.setText(myExamInfo.getDirectoryName());

        // Both branches set the colour and visibility, so a reused row does not keep the highlight
        // of the position it showed before.
        if (i == selectedItem){
            holder.tv_examName.setTextColor(context.getResources().getColor(R.color.tg_color1));
            holder.iv_choose.setVisibility(View.VISIBLE);
        }else{
            holder.tv_examName.setTextColor(context.getResources().getColor(R.color.tg_color4));
            holder.iv_choose.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    class ViewHolder {
        ImageView iv_choose;
        TextView tv_examName;
    }
}
