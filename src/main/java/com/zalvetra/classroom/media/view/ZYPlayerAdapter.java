/*
 * Lists ZYPlayerListBean items by lesson name. The item whose record flag is set is shown in the
 * accent colour with its image visible; all others are white with the image hidden. A row tap
 * clears the flag on every item, reports the index to the PlayerOnClickListener, sets the flag on
 * the tapped item and redraws. After a tap, exactly one item is flagged. The caller's list is kept
 * and changed in place.
 */
package com.zalvetra.classroom.media.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.classroom.R;

import java.util.List;

public class ZYPlayerAdapter extends RecyclerView.Adapter<ZYPlayerAdapter.ViewHolder>{
    private Context mContext;
    private List<ZYPlayerListBean> mList;
    /**
     * Must be set through setOncliclListener before the first row tap, because onClick calls it
     * directly.
     */
    public PlayerOnClickListener mPlayerOnClickListener;
    public ZYPlayerAdapter(Context mContext, List<ZYPlayerListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the item root's layout params are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_player_layout,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        viewHolder.player_item_text.setText(mList.get(i).getLessonName());
        if (mList.get(i).isRecod()){
            viewHolder.player_item_text.setTextColor(mContext.getResources().getColor(R.color.tg_color1));
            viewHolder.player_item_image.setVisibility(View.VISIBLE);
        }else{
            viewHolder.player_item_text.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.player_item_image.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every flag first so that only the tapped item ends up flagged.
                for (ZYPlayerListBean b : mList){
                    b.setRecod(false);
                }
                // The listener runs after the flags are cleared but before the tapped item is
                // flagged, so no item is flagged during the callback.
                mPlayerOnClickListener.onClick(i);
                mList.get(i).setRecod(true);
                // Updates the tapped row at once; notifyDataSetChanged then rebinds every row from
                // the flags.
                viewHolder.player_item_text.setTextColor(mContext.getResources().getColor(R.color.tg_color1));
                viewHolder.player_item_image.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null?0:mList.size();
    }

    /**
     * 自定义的ViewHolder，持有需要的各个控件
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView player_item_text;
        private ImageView player_item_image;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            player_item_text = itemView.findViewById(R.id.player_item_text);
            player_item_image = itemView.findViewById(R.id.player_item_image);
        }
    }
    public interface PlayerOnClickListener{
        void onClick(int i);
    }
    public void setOncliclListener(PlayerOnClickListener pc){
        this.mPlayerOnClickListener = pc;
    }
}
