/*
 * MagicIndicator's interface takes a list of PositionData rather than Rect and also has scroll
 * callbacks.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator), which no registry here
 * serves: drawn over a CommonNavigator's titles, given where each title lies and which one is selected.
 */
public interface IPagerIndicator {
    void onPageSelected(int position);

    /**
     * The titles' bounds, in the indicator's own coordinates, in title order.
     */
    void onPositionDataProvide(List<Rect> positions);
}
