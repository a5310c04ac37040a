package com.brirovia.flowlibrarylib.listener;

import com.brirovia.flowlibrarylib.TagInfo;

/**
 * Tag events of a FlowLayout: a tap outside edit mode, a tap in edit mode (delete), and a
 * drag-and-drop reorder.
 */
public interface OnTagClickListener {

    /**
     * Tap outside edit mode; the layout itself never changes isSelected.
     */
    void onTagClick(TagInfo tagInfo);

    /** Called after a type 0 tag has been removed; other types stay in the layout. */
    void onTagDelete(TagInfo tagInfo);

    /** Called after a dragged tag has been dropped at a new place. */
    void onTagMoved();
}
