package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator), which no registry here
 * serves: one title of a CommonNavigator, told when it is selected or deselected.
 */
public interface IPagerTitleView {
    /**
     * This stub's interface lacks onLeave and onEnter, which MagicIndicator's interface declares.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
