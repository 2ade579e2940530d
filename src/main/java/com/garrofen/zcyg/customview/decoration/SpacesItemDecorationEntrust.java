package com.garrofen.zcyg.customview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws and spaces the items for one kind of layout manager, on behalf of SpacesItemDecoration.
 */
public abstract class SpacesItemDecorationEntrust {

    /**
     * 横向间隔宽度
     */
    protected int leftRight;
    /**
     * 纵向间隔高度
     */
    protected int topBottom;
    /**
     * 间隔的颜色
     */
    protected Drawable mDivider;

    public SpacesItemDecorationEntrust(int leftRight, int topBottom, int mColor) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.mDivider = new ColorDrawable(mColor);
    }

    public abstract void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state);

    public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);
}
