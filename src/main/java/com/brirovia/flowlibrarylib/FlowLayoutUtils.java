/*
 * Packs tags left to right into rows no wider than totalWidth, measuring each label with a
 * TextPaint at the given text size plus padding. Both methods run the same greedy wrap and key
 * rows by index in a SparseArray; getTagRects also writes each tag's rect in place and reports
 * tags to an optional listener in list order.
 */
package com.brirovia.flowlibrarylib;

import android.text.TextPaint;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutUtils {
    public interface onGetTagListener {
        void onGetTag(int index, TagInfo tag);
    }

    public static SparseArray<ArrayList<TagInfo>> getRow(List<TagInfo> tags, int totalWidth, int mTextSize, int mSpacingHorizontal, int mPadding) {
        SparseArray<ArrayList<TagInfo>> rows = new SparseArray<>();
        int rowIndex = 0;
        int rowWidth = 0;
        TextPaint paint = new TextPaint();
        paint.setTextSize(mTextSize);
        for (int i = 0; i < tags.size(); i++) {
            // Width is measured text plus padding, truncated to int; spacing is added only between
            // tags in a row.
            float textWidth = paint.measureText(tags.get(i).tagName) + mPadding;
            int tagSize = (int) textWidth;
            if (rowWidth == 0) {
                rowWidth += tagSize;
            } else {
                rowWidth += tagSize + mSpacingHorizontal;
            }
            // An overflowing tag opens the next row; with no clamp here, a first tag wider than
            // totalWidth lands in row 1 and row 0 is never put.
            if (rowWidth > totalWidth) {
                rowIndex++;
                rowWidth = tagSize;
            }
            ArrayList<TagInfo> tagInfos = rows.get(rowIndex);
            if (tagInfos == null) {
                tagInfos = new ArrayList<>();
                rows.put(rowIndex, tagInfos);
            }

            tagInfos.add(tags.get(i));
        }
        return rows;
    }


    public static SparseArray<ArrayList<TagInfo>> getTagRects(List<TagInfo> tags, int paddingTop, int totalWidth, int mTextSize, int mRowHeight, int mSpacingHorizontal, int mSpacingVertical, int mPadding, onGetTagListener listener) {
        SparseArray<ArrayList<TagInfo>> rows = new SparseArray<>();
        int rowIndex = 0;
        int rowWidth = 0;
        TextPaint paint = new TextPaint();
        paint.setTextSize(mTextSize);
        for (int i = 0; i < tags.size(); i++) {
            TagInfo tag = tags.get(i);
            // The clamp keeps a tag that opens a row within totalWidth, so the wrap below moves
            // each tag down at most once.
            int tagSize = Math.min((int) (paint.measureText(tag.tagName) + mPadding), totalWidth);
            if (rowWidth == 0) {
                rowWidth += tagSize;
            } else {
                rowWidth += tagSize + mSpacingHorizontal;
            }
            if (rowWidth > totalWidth) {
                rowIndex++;
                rowWidth = tagSize;
            }
            // rowWidth is the tag's right edge. Example: totalWidth 100, spacing 10, widths 40,
            // 50, 30 give 0–40 and 50–100 on row 0; the third sums to 130, wraps, and gets 0–30 on
            // row 1.
            tag.rect.left = rowWidth - tagSize;
            tag.rect.top = paddingTop + (rowIndex * (mRowHeight + mSpacingVertical));
            tag.rect.right = rowWidth;
            tag.rect.bottom = tag.rect.top + mRowHeight;
            ArrayList<TagInfo> tagInfos = rows.get(rowIndex);
            if (tagInfos == null) {
                tagInfos = new ArrayList<>();
                rows.put(rowIndex, tagInfos);
            }

            tagInfos.add(tags.get(i));
            if (null != listener) {
                listener.onGetTag(i, tag);
            }
        }
        return rows;
    }
}
