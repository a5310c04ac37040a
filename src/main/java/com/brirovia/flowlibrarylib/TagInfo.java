package com.brirovia.flowlibrarylib;

import android.graphics.Rect;

/**
 * One tag of a FlowLayout: its id and text, whether it is selected, its type (0 may be deleted in
 * edit mode, other types stay), and its bounds in the layout once measured.
 */
public class TagInfo {
    public int tagId;
    public String tagName;
    public boolean isSelected;
    public int type;
    /**
     * Overwritten by FlowLayout on each measure, in that layout's coordinates.
     */
    public Rect rect = new Rect();

    /**
     * A copy with the same id, text, selection and type and its own rect, so the copy can be laid
     * out in another FlowLayout.
     */
    public static TagInfo getNewInstens(TagInfo tagInfo) {
        TagInfo copy = new TagInfo();
        // A null source gives a default tag: id 0, null name, type 0.
        if (tagInfo != null) {
            copy.tagId = tagInfo.tagId;
            copy.tagName = tagInfo.tagName;
            copy.isSelected = tagInfo.isSelected;
            copy.type = tagInfo.type;
            // Own Rect, so two layouts never overwrite each other's bounds.
            copy.rect = tagInfo.rect != null ? new Rect(tagInfo.rect) : new Rect();
        }
        return copy;
    }
}
