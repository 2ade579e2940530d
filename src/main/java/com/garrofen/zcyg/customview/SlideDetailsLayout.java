/*
 * Stacks its children one height apart and moves them all together with translationY, so offset
 * decides which page shows. Interception starts a drag only in the direction that switches pages,
 * and only when the page on screen cannot scroll that way itself. During the drag offset follows
 * the finger. On release, slideTo animates to open or closed and tells the listener. smoothOpen
 * and smoothClose use the same slideTo, with or without animation.
 */
package com.garrofen.zcyg.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 上下两页的容器：第一个子 View 是商品页，第二个是详情页，各占满整个高度。
 * Pulling up at the bottom of the first page (or smoothOpen) slides the details in; pulling down
 * at the top of the details (or smoothClose) slides back. The listener hears every change.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        OPEN, CLOSE
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    /**
     * Animation length in milliseconds.
     */
    private static final long DURATION = 300;
    /**
     * A drag farther than this share of the height switches the page on release.
     */
    private static final float SWITCH_FRACTION = 0.2f;

    /**
     * The target of the latest slideTo; it changes as soon as a slide starts, not when its
     * animation ends.
     */
    private Status status = Status.CLOSE;
    private OnSlideDetailsListener listener;
    private final int touchSlop;
    /**
     * How far the pages are moved up: 0 when closed, the height when open.
     */
    private float offset;
    /**
     * Set on ACTION_DOWN in onInterceptTouchEvent and read by onTouchEvent for the rest of the
     * gesture.
     */
    private float downY;
    /**
     * Whether the current gesture moves the pages.
     */
    private boolean dragging;
    /**
     * Kept so that a new slide can cancel one still running.
     */
    private ValueAnimator animator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    public void smoothOpen(boolean smooth) {
        slideTo(Status.OPEN, smooth);
    }

    public void smoothClose(boolean smooth) {
        slideTo(Status.CLOSE, smooth);
    }

    private void slideTo(Status target, boolean smooth) {
        // Before the first measure the height is 0, but onLayout then sets the offset from status.
        float end = target == Status.OPEN ? getMeasuredHeight() : 0;
        if (animator != null) {
            // Cancelling stops the old animation's updates, so two animations never write the
            // offset at the same time.
            animator.cancel();
        }
        if (smooth) {
            // Starts from the current offset, so a release mid-drag continues from where the
            // finger left the pages.
            animator = ValueAnimator.ofFloat(offset, end).setDuration(DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setOffset((Float) animation.getAnimatedValue());
                }
            });
            animator.start();
        } else {
            setOffset(end);
        }
        // The listener hears only real changes; sliding back to the same status, as after a short
        // drag, is silent.
        if (status != target) {
            status = target;
            if (listener != null) {
                listener.onStatucChanged(status);
            }
        }
    }

    private void setOffset(float offset) {
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            // Moving every child by the same amount keeps the second page right below the first:
            // at offset = height the first is above the view and the second fills it.
            getChildAt(i).setTranslationY(-offset);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            // Each child gets exactly the layout's size, so each page fills the whole view.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i sits i heights down, e.g. with height 800 the details sit at 800..1600,
            // outside the view until translated.
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // After a size change the offset is set from status without animation, so an open layout
        // stays open at the new height.
        if (changed) {
            setOffset(status == Status.OPEN ? height : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Each gesture starts undecided; once interception returns true, the rest of the
                // gesture comes to onTouchEvent.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Checked on every move until it becomes true.
                dragging = startsDrag(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // base is where the drag starts from: 0 when closed, the full height when open.
        float base = status == Status.OPEN ? getMeasuredHeight() : 0;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Reached when no child took the down event, so the moves come here without
                // passing through interception.
                if (!dragging) {
                    dragging = startsDrag(dy);
                }
                if (dragging) {
                    // Dragging up makes dy negative and offset grow, clamped to 0..height; e.g.
                    // height 1000, closed, dy -300 gives offset 300.
                    setOffset(Math.max(0, Math.min(getMeasuredHeight(), base - dy)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Released past the threshold the page switches, otherwise it slides back.
                    float threshold = getMeasuredHeight() * SWITCH_FRACTION;
                    if (status == Status.CLOSE) {
                        // For example, height 1000 gives a threshold of 200: a 250 px upward drag
                        // opens, while a 150 px drag slides back.
                        slideTo(-dy > threshold ? Status.OPEN : Status.CLOSE, true);
                    } else {
                        slideTo(dy > threshold ? Status.CLOSE : Status.OPEN, true);
                    }
                }
                // Cleared so that the next gesture starts undecided.
                dragging = false;
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view after ACTION_DOWN.
        return true;
    }

    /**
     * Closed, an upward drag opens once the upper page cannot scroll further down its content;
     * open, a downward drag closes once the details are at their top.
     */
    private boolean startsDrag(float dy) {
        if (status == Status.CLOSE) {
            // touchSlop keeps small finger movements from starting a drag.
            return dy < -touchSlop && !canScroll(getChildAt(0), 1);
        }
        return dy > touchSlop && !canScroll(getChildAt(1), -1);
    }

    /**
     * Whether the view or any shown view inside it can still scroll that way (1 = up, -1 = down).
     */
    private static boolean canScroll(View view, int direction) {
        // A missing or hidden view never holds back the drag.
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        // One scrollable descendant at any depth, such as a nested list, keeps the drag for that
        // page.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
