/*
 * Draws grid divider lines for a RecyclerView laid out by a GridLayoutManager, and reserves the
 * space those lines sit in. getItemOffsets gives every item a gap on one side and one end. It adds
 * an outer gap only for the first row and the last span group. onDraw then paints the inherited
 * mDivider into those gaps: one long line per row and one short line after each item that does not
 * end its row. Both methods cast the layout manager to GridLayoutManager without checking, so any
 * other manager fails there.
 */
package com.garrofen.zcyg.customview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridEntrust extends SpacesItemDecorationEntrust {
    /**
     * The three values go to the superclass, which is where the mDivider, leftRight and topBottom
     * used below are declared.
     */
    public GridEntrust(int leftRight, int topBottom, int mColor) {
        super(leftRight, topBottom, mColor);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup= layoutManager.getSpanSizeLookup();
        // Nothing is drawn without a divider drawable or while no child is laid out.
        if (mDivider == null||layoutManager.getChildCount()==0) {
            return;
        }

        int spanCount = layoutManager.getSpanCount();
        int childCount = parent.getChildCount();

        // 如果是纵向滚动，则画横线和竖线
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            // Each visible child draws at most two pieces: a horizontal line above it when it
            // opens a row other than the first, and a vertical line to its right when it does not
            // end its row.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // 获取view的Layout参数
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        child.getLayoutParams();
                int idxPosition = parent.getChildAdapterPosition(child);
                int spanSize = lookup.getSpanSize(idxPosition);               // 每个Item跨越的个数
                int spanIdx = lookup.getSpanIndex(idxPosition, layoutManager.getSpanCount()); // 每个Item的起始索引

                // 考虑了LayoutMargin后的分割线偏移位置
                float leftDividerOffset = (layoutManager.getLeftDecorationWidth(child) + 1 - this.leftRight) / 2;
                // Each offset is half of what the reserved decoration exceeds the line thickness
                // by, which centres a line of leftRight or topBottom pixels in its gap instead of
                // leaving it against the child's edge.
                float topDividerOffset = (layoutManager.getBottomDecorationHeight(child) + 1 - this.topBottom) / 2;

                // 1.是否不是第一个Item，则绘制纵向的左顶部分隔符
                boolean isFirst = idxPosition + spanSize <= layoutManager.getSpanCount() ? true : false;

                // isFirst holds when position plus span fits in the first spanCount slots: with 3
                // spans, position 1 of span 1 gives 1+1<=3 (first row), but position 3 gives 4>3.
                // Only a row's span-0 item draws, so each row gets one line across the parent,
                // ending topDividerOffset above the child.
                if (!isFirst && spanIdx == 0) {
                    int left = layoutManager.getLeftDecorationWidth(child);
                    int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                    int top = (int) (child.getTop() - topDividerOffset) - this.topBottom;
                    int bottom = top + this.topBottom;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }

                // 是否不是最后一列，绘制横向的右底部分隔符
                boolean isRight = spanIdx + spanSize == spanCount ? true : false;
                // A child whose span ends exactly at spanCount is in the last column and draws no
                // vertical line; the others draw one leftRight wide, leftDividerOffset past their
                // right edge.
                if (!isRight) {
                    int left = (int) (child.getRight() + leftDividerOffset);
                    int right = left + this.leftRight;
                    int top = child.getTop();
                    // Outside the first row the line is stretched up by topDividerOffset so it
                    // meets the horizontal line above; the bottom is always stretched down by the
                    // same amount.
                    if(idxPosition + spanSize - 1 >= spanCount){
                        top = (int)(top - topDividerOffset);
                    }
                    int bottom = (int) (child.getBottom() + topDividerOffset);
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        } else {
            // Horizontal scrolling mirrors the vertical case because spans run down the screen:
            // the long line is vertical, drawn left of each span-0 child past the first column,
            // and the short line goes below any child that does not end its column.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // 获取view的Layout参数
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        child.getLayoutParams();
                int idxPosition = parent.getChildAdapterPosition(child);
                int spanSize = lookup.getSpanSize(idxPosition);               // 每个Item跨越的个数
                int spanIdx = lookup.getSpanIndex(idxPosition, layoutManager.getSpanCount()); // 每个Item的起始索引

                // 考虑了LayoutMargin后的分割线偏移位置
                float leftDividerOffset = (layoutManager.getRightDecorationWidth(child) + 1 - this.leftRight) / 2;
                float topDividerOffset = (layoutManager.getTopDecorationHeight(child) + 1 - this.topBottom) / 2;

                // 1.是否不是第一个Item，则绘制纵向的左顶部分隔符
                boolean isFirst = idxPosition + spanSize <= layoutManager.getSpanCount()  ? true : false;

                if (!isFirst&&spanIdx == 0) {
                    int left = (int) (child.getLeft() - leftDividerOffset) - this.leftRight;
                    int right = left + this.leftRight;
                    int top = layoutManager.getRightDecorationWidth(child);
                    int bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }

                // 是否不是最后一列，绘制横向的右底部分隔符
                boolean isRight = spanIdx + spanSize == spanCount ? true : false;
                if (!isRight) {
                    int left=child.getLeft();
                    // Items outside the first column extend this line back toward the previous
                    // column; its thickness is leftRight.
                    if(idxPosition + spanSize - 1 >= spanCount){
                        left=(int) (left-leftDividerOffset);
                    }
                    int right=(int) (child.getRight() + topDividerOffset);
                    int top = (int) (child.getBottom() + leftDividerOffset);
                    int bottom = top + this.leftRight;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        }
    }


    /**
     * 根据线条宽度给矩形（区域）设置偏移
     * @param outRect 是指定条目的装饰大小，该函数可根据自己的需求去返回矩形区域大小设置对应边距即可
     *                子视图的padding，内嵌区域大小
     *                子视图的大小是 childWidth + left + rigth ｘ childHeight + top + bottom。
     * @param view
     * @param parent
     * @param state
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams lp =(GridLayoutManager.LayoutParams) view.getLayoutParams();
        int childPosition = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();

        // Vertical example with spanCount 3 and span 1 each: position 2 gives 1+2-1=2<3, so it
        // gets a top gap, and span index 2+1=3, so it also gets a right gap; position 4 gets only
        // the left and bottom gaps.
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            //第一行设置顶部偏移
            if (lp.getSpanSize() + childPosition - 1 < spanCount) {
                outRect.top = topBottom;
            }
            if (lp.getSpanIndex() + lp.getSpanSize() == spanCount) {  //判断是否为最后一列
                outRect.right = leftRight;
            }
            //默认所有Item设置左底偏移，这样满足最后一行定位，而且可以让第一行Item左顶
            outRect.bottom = topBottom;
            outRect.left = leftRight;
        } else {
            // In horizontal scrolling the roles swap: the first column gets a left gap, the last
            // span a bottom gap, and every item right and top gaps.
            if (lp.getSpanSize() + childPosition - 1  < spanCount) {
                outRect.left = leftRight;
            }
            if (lp.getSpanIndex() + lp.getSpanSize() == spanCount) {  //判断是否为最后一列
                outRect.bottom = topBottom;
            }
            outRect.right = leftRight;
            outRect.top = topBottom;
        }

    }
}
