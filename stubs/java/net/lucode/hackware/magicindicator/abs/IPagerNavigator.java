package net.lucode.hackware.magicindicator.abs;

/**
 * Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator), which no registry here
 * serves: what a MagicIndicator shows, told which page is selected.
 */
public interface IPagerNavigator {
    /**
     * This stub has only this callback; MagicIndicator's interface also declares the scroll,
     * attach and detach callbacks.
     */
    void onPageSelected(int position);
}
