package com.garrofen.zcyg.customview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间隔：leftRight 为横向间隔，topBottom 为纵向间隔，color 为间隔颜色。
 * The work is done by GridEntrust, so the RecyclerView must use a GridLayoutManager.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private SpacesItemDecorationEntrust entrust;

    public SpacesItemDecoration(int leftRight, int topBottom, int color) {
        entrust = new GridEntrust(leftRight, topBottom, color);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        entrust.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        entrust.getItemOffsets(outRect, view, parent, state);
    }
}
