/*
 * Each cell is a square ImageView itemWidth pixels wide. getView maps a position to an emoticon
 * name and looks up its drawable through EmotionUtils.getImgByName, while the single extra last
 * position draws the system delete icon. getItem returns null for that cell, which tells the
 * delete key apart from an emoticon.
 */
package com.zalvetra.classroom.customView.EmotionKeyBoard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * One page of emoticons; the cell after the last emoticon is the delete key.
 */
public class EmotionGridViewAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> emotionNames;
    private final int itemWidth;

    /**
     * Cells are square, itemWidth pixels on each side.
     */
    public EmotionGridViewAdapter(Context context, List<String> emotionNames, int itemWidth) {
        this.context = context;
        this.emotionNames = emotionNames;
        this.itemWidth = itemWidth;
    }

    @Override
    public int getCount() {
        // One more than the names, for the delete cell; an empty list still gives one cell.
        return emotionNames.size() + 1;
    }

    /**
     * The bracketed emoticon name, or null for the delete key.
     */
    @Override
    public String getItem(int position) {
        return position < emotionNames.size() ? emotionNames.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only ImageViews are reused, and every property is set again below, so a recycled cell
        // keeps nothing from its previous position.
        ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        iv.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        // Padding is an eighth of the side on each edge: a 96 px cell gets 12 px, leaving 72 px
        // for the image.
        int padding = itemWidth / 8;
        iv.setPadding(padding, padding, padding, padding);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (position == getCount() - 1) {
            iv.setImageResource(android.R.drawable.ic_input_delete);
            iv.setContentDescription("删除");
        } else {
            String name = emotionNames.get(position);
            int resId = EmotionUtils.getImgByName(name);
            // A lookup result of -1 means no image for the name. The image is cleared so a
            // recycled cell shows nothing, but the name is still set as its description.
            if (resId == -1) {
                iv.setImageDrawable(null);
            } else {
                iv.setImageResource(resId);
            }
            iv.setContentDescription(name);
        }
        return iv;
    }
}
