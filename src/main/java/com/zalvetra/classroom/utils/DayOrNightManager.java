package com.zalvetra.classroom.utils;

import com.zalvetra.classroom.R;

/**
 * Colours (values) and icons (drawable ids) of the exam screens, each array indexed by
 * TGConfig.getDayOrNightMode(): 0 day, 1 night.
 */
public class DayOrNightManager {

    /** Page background behind a question. */
    public static final int[] bg_colors = {0xFFFFFFFF, 0xFF1C1F23};
    /** Background of a sub-question page inside a composite question. */
    public static final int[] bg_sub_colors = {0xFFF5F6F8, 0xFF25292E};
    /** Title bar, status bar and menu rows. */
    public static final int[] title_colors = {0xFFFFFFFF, 0xFF23272B};
    /** Main text: titles, stems, options, the chosen font size. */
    public static final int[] text_colors = {0xFF333333, 0xFFB4B9BF};
    /** Font sizes that are not chosen. */
    public static final int[] text_colors_unselected = {0xFF999999, 0xFF60666D};
    /** The current question number. */
    public static final int[] text_colors_blue = {0xFF1E88E5, 0xFF5AA0E6};
    /** Dividers under the title and above the bottom bar. */
    public static final int[] line_colors = {0xFFE5E5E5, 0xFF33383E};

    /**
     * Every array in this class holds exactly two entries, day first, then night. A new mode needs
     * an entry in each array, or indexing with it throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] title_backs = {R.drawable.dayornightmanager_back_day, R.drawable.dayornightmanager_back_night};
    public static final int[] title_close = {R.drawable.dayornightmanager_close_day, R.drawable.dayornightmanager_close_night};
    /**
     * From here on the values are drawable resource ids, not colours. Pass them to
     * setImageResource or setBackgroundResource, never to a setColor method.
     */
    public static final int[] tuya_sellector = {R.drawable.dayornightmanager_tuya_day, R.drawable.dayornightmanager_tuya_night};
    public static final int[] datika_sellector = {R.drawable.dayornightmanager_datika_day, R.drawable.dayornightmanager_datika_night};
    /**
     * Index these with the same mode as the colours above, so an icon and the background behind it
     * always come from the same mode.
     */
    public static final int[] more_selector = {R.drawable.dayornightmanager_more_day, R.drawable.dayornightmanager_more_night};
    /** Left of the elapsed-time text. */
    public static final int[] clock_res = {R.drawable.dayornightmanager_clock_day, R.drawable.dayornightmanager_clock_night};
    /** The day/night switch in the menu: a moon by day, a sun by night. */
    public static final int[] swich_res = {R.drawable.dayornightmanager_switch_day, R.drawable.dayornightmanager_switch_night};
    /** Background behind the day/night switch. */
    public static final int[] bg_popus = {R.drawable.dayornightmanager_popu_bg_day, R.drawable.dayornightmanager_popu_bg_night};
    /** The error-correction entry of the menu. */
    public static final int[] collect_res = {R.drawable.dayornightmanager_correct_day, R.drawable.dayornightmanager_correct_night};
    /** The not-yet-collected mark of the collect entry. */
    public static final int[] shoucang_mormal_res = {R.drawable.dayornightmanager_collect_day, R.drawable.dayornightmanager_collect_night};
    /** The drag handle between a composite question's stem and its sub-questions. */
    public static final int[] imagescroll = {R.drawable.dayornightmanager_drag_day, R.drawable.dayornightmanager_drag_night};
}
