/*
 * Lays out every item of a RecyclerView in rows that wrap at the right padding edge, measuring
 * each child with its margins and decorations. onLayoutChildren scraps all attached views, then
 * places the items in order, tracking the next x, the row's top y and the tallest item in the row.
 * When a row is full, y grows by that height. The final height is kept for getTotalHeight.
 */
package com.garrofen.zcyg.customview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子项从左到右排列，一行放不下就换到下一行。
 * It does not scroll; getTotalHeight() tells the height of all rows, so the caller can size the
 * RecyclerView to show them all.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private int totalHeight = 0;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Items keep their own size unless their layout says otherwise.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure makes RecyclerView run onLayoutChildren while measuring and size itself
        // from the children placed.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Starting with no attached views lets every pass add all items again; the scrapped views
        // come back from the recycler.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            // Every item is created and laid out, including ones beyond the visible area.
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // A row that already holds an item wraps when the next one would pass the right edge.
            if (x > left && x + width > right) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            // An item wider than the row still starts at left, because the first item of a row
            // never wraps.
            layoutDecoratedWithMargins(child, x, y, x + width, y + height);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        // For example, with width 300, no padding and items 120 wide and 40 tall, two fit in the
        // first row (x reaches 240) and the third wraps to y = 40, so totalHeight = 40 + 40 = 80.
        totalHeight = y + rowHeight - getPaddingTop();
    }

    /**
     * Height of all rows after the last layout, without the RecyclerView's padding.
     */
    public int getTotalHeight() {
        return totalHeight;
    }
}
