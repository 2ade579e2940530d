/*
 * Shared helpers for the catalogue screen tests: one starts an activity with a single string
 * extra, and the other reads back what that activity started next. open drives the activity
 * through setup(), so it is created and resumed. opened then reads the intent the screen started
 * and reduces it to one comparable string.
 */
package com.garrofen.zcyg.catalog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the catalogue screen tests. */
final class Shop {

    private Shop() {
    }

    /** Starts the screen with one string extra, as its callers open it. */
    static <T extends Activity> T open(Class<T> screen, String key, String value) {
        // The intent is built against the test application, so the component resolves to the
        // screen class, and it carries exactly one string extra under the given key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity opened last, and the value of one of its extras, as "Class key=value". */
    static String opened(Activity from, String key) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Robolectric removes the intent from its queue when it is read, so each started screen is
        // reported once. This returns null when nothing was started. The greedy pattern strips
        // everything up to the last dot, so ".ui.activity.GoodsActivity" becomes "GoodsActivity".
        // A null key gives only the class name.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "")
                + (key == null ? "" : " " + key + "=" + intent.getStringExtra(key));
    }
}
