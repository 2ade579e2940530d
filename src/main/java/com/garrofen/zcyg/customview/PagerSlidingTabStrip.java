/*
 * setViewPager builds one equal-width TextView tab per adapter page and listens to the pager.
 * onPageScrolled stores the left page index and the scroll fraction, then redraws. onPageSelected
 * recolours the tabs. onDraw paints a 2dp bar along the bottom under the current tab, shifted
 * toward the next tab by that fraction. currentPosition and currentOffset are the state shared by
 * the listener and onDraw.
 */
package com.garrofen.zcyg.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrofen.zcyg.R;

/**
 * Tab strip for a ViewPager: one tab per page, titled by the adapter's getPageTitle. Tapping a
 * tab opens its page; the selected tab is coloured and underlined, and the line follows swipes.
 */
public class PagerSlidingTabStrip extends LinearLayout {

    private ViewPager pager;
    private int currentPosition;
    private float currentOffset;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private final int colorNormal;
    private final int colorSelected;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; without this call the indicator is never painted.
        setWillNotDraw(false);
        colorNormal = ContextCompat.getColor(context, R.color.color_tab_text_normal);
        colorSelected = ContextCompat.getColor(context, R.color.color_tab_text_selected);
        indicatorPaint.setColor(colorSelected);
        // 2dp converted to pixels, e.g. 6 on a screen with density 3.
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
    }

    /**
     * The pager must already have its adapter, since the tab count and titles are read from it
     * here; the tabs are built only in this call.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page on the left of the swipe, and positionOffset runs from 0 to
                // 1 toward position + 1.
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Drops the tabs left by an earlier setViewPager call.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 shares the strip's width equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Colours the tabs and places the line for the page already shown.
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        currentPosition = position;
        // Resetting the offset puts the line straight under the tab until the next onPageScrolled.
        currentOffset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? colorSelected : colorNormal);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // null when the position has no tab, for example before any tabs are added.
        View tab = getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // While swiping, the line moves toward the next tab by the scrolled fraction.
        View next = getChildAt(currentPosition + 1);
        if (currentOffset > 0 && next != null) {
            // For example, with the tab at 0..100, the next tab at 100..200 and an offset of 0.25,
            // the line spans 25..125.
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
