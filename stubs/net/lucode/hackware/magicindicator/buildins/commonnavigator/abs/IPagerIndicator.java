// Stand-in for the unserved MagicIndicator library (net.lucode.hackware.magicindicator), written
// from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The marker drawn under or behind the titles of a CommonNavigator. It is told where each title
 * is (onPositionDataProvide) and follows the pager's scroll.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Title bounds in the indicator's own coordinates, one entry per title, in order. */
    void onPositionDataProvide(List<PositionData> dataList);
}
