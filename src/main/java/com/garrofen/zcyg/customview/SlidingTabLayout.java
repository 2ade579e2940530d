package com.garrofen.zcyg.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The tab strip of PagerSlidingTabStrip, opened on a given page.
 */
public class SlidingTabLayout extends PagerSlidingTabStrip {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager, int initialPosition) {
        setViewPager(pager);
        pager.setCurrentItem(initialPosition);
    }
}
