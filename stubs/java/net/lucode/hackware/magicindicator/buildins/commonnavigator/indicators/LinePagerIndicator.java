package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator), which no registry
 * here serves: a 3dp line along the bottom edge, as wide as the selected title, in the first colour given.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineHeight;
    private List<Rect> mPositions = Collections.emptyList();
    private int mSelectedIndex;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Colours after the first are ignored; MagicIndicator's indicator paints the selected page in
     * colors[position % count].
     */
    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            mPaint.setColor(colors[0]);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mSelectedIndex = position;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> positions) {
        mPositions = positions;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSelectedIndex >= 0 && mSelectedIndex < mPositions.size()) {
            Rect title = mPositions.get(mSelectedIndex);
            canvas.drawRect(title.left, getHeight() - mLineHeight, title.right, getHeight(), mPaint);
        }
    }
}
