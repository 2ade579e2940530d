/*
 * On touch down it asks its parents not to intercept, so vertical drags scroll the web content.
 * During a move it lets them intercept again once the finger is below its down point and the page
 * cannot scroll further up. super.onTouchEvent always runs, so the WebView's own scrolling and
 * taps keep working.
 */
package com.garrofen.zcyg.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView inside a scrolling container (the lower page of SlideDetailsLayout): it keeps the
 * touches while it scrolls, and hands a downward drag at its top to the parent.
 */
public class ItemWebView extends WebView {

    private float downY;

    public ItemWebView(Context context) {
        super(context);
    }

    public ItemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Direction is measured from the down point, not from the previous move.
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // At the top, pulling down belongs to the parent (it closes the detail page).
                if (event.getY() > downY && !canScrollVertically(-1)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
