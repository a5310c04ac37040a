package com.brirovia.flowlibrarylib.listener;

import com.brirovia.flowlibrarylib.TagInfo;

/**
 * Tag events of a FlowLayout: a tap outside edit mode, a tap in edit mode (delete), and a
 * drag-and-drop reorder.
 */
public interface OnTagClickListener {

    void onTagClick(TagInfo tagInfo);

    /**
     * Called on every tap in edit mode: a type 0 tag has been removed by then, other types stay in
     * the layout, and the listener checks the type (to say why a tag stays).
     */
    void onTagDelete(TagInfo tagInfo);

    /** Called after a dragged tag has been dropped at a new place. */
    void onTagMoved();
}
