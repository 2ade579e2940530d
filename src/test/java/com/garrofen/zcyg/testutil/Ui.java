/*
 * Helpers for screen tests built on Robolectric's main looper. Taps always idle the looper
 * afterwards. layout gives a view fixed pixel bounds so a RecyclerView binds real rows. list and
 * failNextPage wait through Wait.until for adapter data or a failed page. texts flattens a view
 * tree into one string that a test can compare.
 */
package com.garrofen.zcyg.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Taps, list layout and texts for screen tests.
 */
public final class Ui {

    private Ui() {
    }

    /**
     * Taps the view, then runs the main looper: ButterKnife's click listeners ignore every later
     * tap until a task they post has run, and a test that ended with it pending would disable the
     * taps of the next test.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the view out 1080 px wide and height px high, so a list makes the rows that fit. */
    public static <V extends View> V layout(V view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        return view;
    }

    /** The list of the id once its adapter holds count items, laid out 3000 px high. */
    public static RecyclerView list(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        // getAdapter() is read on every poll, so the list must already have an adapter when this
        // is called.
        Wait.until(() -> list.getAdapter().getItemCount() == count);
        return layout(list, 3000);
    }

    /**
     * Lays the paged list out 30000 px high with the server out of reach, until its load-more row
     * shows the next page failed; returns that row, with the server back.
     */
    public static View failNextPage(RecyclerView list) {
        String url = System.getProperty("server_url");
        // Port 1 is the address used for a server that does not answer, so the next page's request
        // fails while the looper keeps running.
        System.setProperty("server_url", "http://127.0.0.1:1/");
        View[] row = new View[1];
        try {
            // The row is kept in an array because a lambda can only capture effectively final
            // variables; each poll lays the list out again and reads its last child.
            Wait.until(() -> "加载失败，点击重试|".equals(texts(row[0] = layout(list, 30000).getChildAt(list.getChildCount() - 1))));
        } finally {
            // Restored in finally so that a timeout does not leave later requests pointed at the
            // dead port.
            System.setProperty("server_url", url);
        }
        return row[0];
    }

    /** The text of the TextView of the id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts of the view's TextViews, in layout order, each followed by "|". */
    public static String texts(View view) {
        // A TextView ends the recursion; a group holding TextViews "a" and "b" gives "a|b|", and a
        // view that is neither gives "".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                b.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return b.toString();
    }
}
