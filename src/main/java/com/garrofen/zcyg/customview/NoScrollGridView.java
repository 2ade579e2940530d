/*
 * Replaces the height spec passed to onMeasure with an AT_MOST bound, so the grid takes the full
 * height of its rows instead of scrolling within them.
 */
package com.garrofen.zcyg.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that is as tall as all its rows, for use inside lists and scroll views.
 */
public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a spec can hold makes GridView measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec is passed on unchanged, so the column layout still follows the given
        // width.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
