/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): what a MagicIndicator asks
 * of the navigator it shows.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageSelected(int position);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
