package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MagicIndicator's FragmentContainerHelper (net.lucode.hackware.magicindicator), which no
 * registry here serves: drives the attached indicators when the page is switched without a ViewPager.
 * The selection moves at once; there is no scroll animation.
 */
public class FragmentContainerHelper {
    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    /**
     * Dispatches an unchanged index again in this stub; MagicIndicator's helper returns early when
     * that index is already selected.
     */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        for (MagicIndicator magicIndicator : mMagicIndicators) {
            magicIndicator.onPageSelected(selectedIndex);
        }
    }
}
