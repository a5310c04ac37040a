package com.zalvetra.classroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvetra.classroom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures picked for a question, each with a delete mark, plus an add cell while fewer
 * than three are picked; deleting also removes the picture from the list given to setList.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /** ProblemAskActivity lets a question carry three pictures. */
    private static final int SELECT_MAX = 3;
    /**
     * The add cell that opens the picker.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater mInflater;
    private final onAddPicClickListener mOnAddPicClickListener;
    private final int mItemLayoutId;
    private final int mAddDrawableId;
    private List<LocalMedia> list = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    /** Asks the owner to open the picture picker. */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /** A picked picture was tapped. */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * @param itemLayoutId  the cell layout, holding an ImageView "fiv" and a delete ImageView "iv_del"
     * @param addDrawableId the image of the add cell
     */
    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener, int itemLayoutId, int addDrawableId) {
        mInflater = LayoutInflater.from(context);
        mOnAddPicClickListener = onAddPicClickListener;
        mItemLayoutId = itemLayoutId;
        mAddDrawableId = addDrawableId;
    }

    /** Shows this list (kept, not copied); call notifyDataSetChanged after changing it. */
    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, 2 pictures give 3 cells, the last being the add cell. 3 pictures give 3
        // cells and no add cell.
        return list.size() < SELECT_MAX ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() exists only while the add cell is shown.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both cell kinds use the same layout; binding decides how it looks.
        return new ViewHolder(mInflater.inflate(mItemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // Drops any pending Glide load on a reused holder, so a late picture can't replace the
            // add image.
            Glide.with(holder.itemView.getContext()).clear(holder.mImg);
            holder.mImg.setImageResource(mAddDrawableId);
            // Each branch sets its scale type, because holders move between the add cell and
            // pictures.
            holder.mImg.setScaleType(ImageView.ScaleType.CENTER);
            // INVISIBLE keeps the cross's space, so both cell kinds line up.
            holder.mDel.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // The compressed file is used only when compression ran and gave a path; otherwise the
        // original is used.
        String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())
                ? media.getCompressPath() : media.getPath();
        holder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(holder.itemView.getContext())
                .load(path)
                .apply(new RequestOptions().transform(new CenterCrop()).placeholder(R.color.gridimageadapter_placeholder))
                .into(holder.mImg);
        holder.mDel.setVisibility(View.VISIBLE);
        holder.mDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position at tap time, since deletions shift items. The size check ignores
                // taps on the add cell or on stale rows.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    // Removes from the list given to setList, so the owner's list changes too.
                    list.remove(index);
                    // The add cell may come back at the end, so the whole grid is rebound.
                    notifyDataSetChanged();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (mItemClickListener != null && index != RecyclerView.NO_POSITION && index < list.size()) {
                    mItemClickListener.onItemClick(index, v);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImg;
        final ImageView mDel;

        ViewHolder(View view) {
            super(view);
            // The item layout must hold views with these ids.
            mImg = view.findViewById(R.id.fiv);
            mDel = view.findViewById(R.id.iv_del);
        }
    }
}
