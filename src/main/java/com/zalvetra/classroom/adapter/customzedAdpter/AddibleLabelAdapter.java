/*
 * Shows a flat list of AddibleLabelBean entries in a RecyclerView, where group entries become a
 * heading row and item entries become a row of tags laid out by a FlowLayout. getItemViewType maps
 * each bean's type to a view type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder uses the same mapping to cast the holder and fill in either the group name or
 * the tags. The list and the tag click listener are held by reference and shared by every row.
 */
package com.zalvetra.classroom.adapter.customzedAdpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brirovia.flowlibrarylib.FlowLayout;
import com.brirovia.flowlibrarylib.listener.OnTagClickListener;
import com.zalvetra.classroom.R;

import java.util.List;

public class AddibleLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int GROUP=1;
    private final int ITEMS=2;
    private List<AddibleLabelBean> list;
    private Context context;
    private OnTagClickListener onTagClickListener;;
    /**
     * Default layout for tag rows; a layout passed to the four-argument constructor replaces it
     * and must contain a FlowLayout with id flow_layout, since ItemsViewHolder looks it up by that
     * id.
     */
    private int itemLayoutId=R.layout.item_adddible_label_flow;

    public AddibleLabelAdapter(List<AddibleLabelBean> list, Context context,OnTagClickListener onTagClickListener) {
        this.list = list;
        this.context = context;
        this.onTagClickListener = onTagClickListener;
    }
    public AddibleLabelAdapter(List<AddibleLabelBean> list, Context context,OnTagClickListener onTagClickListener,@LayoutRes int layoutId) {
        this(list,context,onTagClickListener);
        this.itemLayoutId=layoutId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any view type other than GROUP, including the 0 returned for an empty list, gets a tag
        // row.
        if (viewType==GROUP){
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_adddible_label_group, viewGroup, false);
            return new GroupViewHolder(inflate);
        }else{
            View inflate = LayoutInflater.from(context).inflate(itemLayoutId, viewGroup, false);
            return new ItemsViewHolder(inflate);
        }

    }

    @Override
    public int getItemViewType(int position) {

        if (list.size()==0)return 0;
        // Any bean type other than AddibleLabelBean.GROUP, for example one changed with setType,
        // is shown as a tag row.
        return list.get(position).getType()==AddibleLabelBean.GROUP?GROUP:ITEMS;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast below holds only because this check and onCreateViewHolder derive the same view
        // type for the position.
        if (getItemViewType(i)==GROUP){
            ((GroupViewHolder) viewHolder).groupName.setText(list.get(i).getGroupName());
        }else {
            ((ItemsViewHolder) viewHolder).flowLayout.setTags(list.get(i).getTagInfos());
            ((ItemsViewHolder) viewHolder).flowLayout.setOnTagClickListener(onTagClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ItemsViewHolder extends RecyclerView.ViewHolder{
        FlowLayout flowLayout;
        public ItemsViewHolder(@NonNull View itemView) {
            super(itemView);
            flowLayout = itemView.findViewById(R.id.flow_layout);
        }
    }
    class GroupViewHolder extends RecyclerView.ViewHolder{
        TextView groupName;
        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            groupName=itemView.findViewById(R.id.tv_group_name);
        }
    }
}
