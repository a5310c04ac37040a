// Stand-in for the unserved MagicIndicator library (net.lucode.hackware.magicindicator), written
// from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One title in a CommonNavigator. Selection calls come on page changes; leave/enter calls come
 * while a swipe is between two pages, with the fraction of the way done.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The page at index is leavePercent (0..1) of the way out of view. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The page at index is enterPercent (0..1) of the way into view. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
