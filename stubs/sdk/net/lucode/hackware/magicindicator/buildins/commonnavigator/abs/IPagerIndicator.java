/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the view drawn under the
 * titles; the CommonNavigator gives it the titles' positions and the selected index.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageSelected(int position);

    void onPositionDataProvide(List<PositionData> dataList);
}
