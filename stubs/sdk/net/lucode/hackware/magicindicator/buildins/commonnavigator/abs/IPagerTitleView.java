/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a tab title that the
 * CommonNavigator tells when it becomes selected or stops being selected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
