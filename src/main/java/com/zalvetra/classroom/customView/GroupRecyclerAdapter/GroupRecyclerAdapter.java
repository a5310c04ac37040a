package com.zalvetra.classroom.customView.GroupRecyclerAdapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter for a list of groups, each shown as a title row followed by its child
 * rows. Subclasses create and bind the two kinds of rows and say how many children a group has.
 *
 * @param <G>   group data
 * @param <GVH> view holder of a group title row
 * @param <CVH> view holder of a child row
 */
public abstract class GroupRecyclerAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every view type other than TYPE_GROUP is created as a child row.
     */
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    private List<G> mGroups;
    private OnChildClickListener onChildClickListener;

    /**
     * The list is kept, not copied; update() with the same list after changing it redraws.
     */
    public GroupRecyclerAdapter(List<G> groups) {
        mGroups = groups;
    }

    public void update(List<G> groups) {
        mGroups = groups;
        notifyDataSetChanged();
    }

    public G getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    public int getGroupCount() {
        // A null list counts as empty.
        return mGroups == null ? 0 : mGroups.size();
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    protected abstract int getChildCount(G group);

    protected abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    protected abstract CVH onCreateChildViewHolder(ViewGroup parent);

    protected abstract void onBindGroupViewHolder(GVH holder, int groupPosition);

    protected abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            // Each group is one title row plus its children: groups with 2 and 0 children give 3 +
            // 1 = 4 rows.
            count += 1 + getChildCount(getGroup(i));
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return childPositionOf(position) < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            return onCreateGroupViewHolder(parent);
        }
        final CVH holder = onCreateChildViewHolder(parent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time because rows shift when groups change. NO_POSITION while the
                // holder is being removed or the data is being reset.
                int position = holder.getAdapterPosition();
                if (onChildClickListener == null || position == RecyclerView.NO_POSITION) {
                    return;
                }
                onChildClickListener.onChildClick(v, groupPositionOf(position), childPositionOf(position));
            }
        });
        return holder;
    }

    /**
     * The casts hold only if subclasses return GVH from onCreateGroupViewHolder and CVH from
     * onCreateChildViewHolder.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int groupPosition = groupPositionOf(position);
        int childPosition = childPositionOf(position);
        if (childPosition < 0) {
            onBindGroupViewHolder((GVH) holder, groupPosition);
        } else {
            onBindChildViewHolder((CVH) holder, groupPosition, childPosition);
        }
    }

    /**
     * Group of the row at an adapter position, or -1 past the end.
     */
    int groupPositionOf(int position) {
        // Walks the groups from the start on every call, so the cost grows with the group count.
        // With groups of 2 and 0 children, position 3 falls in group 1.
        int start = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            int end = start + 1 + getChildCount(getGroup(i));
            if (position < end) {
                return i;
            }
            start = end;
        }
        return -1;
    }

    /**
     * Index of the child row at an adapter position within its group, or -1 for a title row.
     */
    int childPositionOf(int position) {
        int start = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            int end = start + 1 + getChildCount(getGroup(i));
            if (position < end) {
                // The title is at start, so it gives -1. With groups of 2 and 0 children, position
                // 2 gives 2 - 0 - 1 = 1. Past the end also gives -1, the same as a title row.
                return position - start - 1;
            }
            start = end;
        }
        return -1;
    }

    /**
     * Lets GroupItemDecoration tell whether a child is the last of its group.
     */
    int childCountOf(int groupPosition) {
        return getChildCount(getGroup(groupPosition));
    }
}
