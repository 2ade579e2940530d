/*
 * Shared helpers that let the account tests act on real activities through Robolectric. Activities
 * are built with start and fully set up. List rows are reached by idling the main looper,
 * scrolling, and idling again so the row's holder exists. Pickers are answered through the latest
 * AlertDialog shown. The helpers keep no state, so callers must idle or wait for server replies
 * themselves.
 */
package com.garrofen.zcyg.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.testutil.Ui;
import com.garrofen.zcyg.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the account tests do on the screens: open, type, click, read rows, answer pickers. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so views and listeners exist
        // when this returns. The tests pass a null intent when the screen needs none.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** MainActivity on the Mine tab. */
    static MainActivity mineTab() {
        MainActivity main = start(MainActivity.class, null);
        ((RadioButton) main.findViewById(R.id.rb_mine_item_main_rg_bottom_tab)).performClick();
        // Idles so the work queued by the tab click runs before callers read the Mine tab.
        idle();
        return main;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        // Fails with an assertion when the id is not on this screen, rather than passing null on.
        assertNotNull(activity.findViewById(id));
        Ui.click(activity.findViewById(id));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A list's row, scrolled into view and laid out. */
    static View itemView(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The first idle applies pending adapter and layout work, and the second lets the scroll
        // lay the row out. Without them findViewHolderForAdapterPosition returns null for a row
        // that is not bound, and reading itemView then throws.
        idle();
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(Activity activity, int listId, int position) {
        Ui.click(itemView(activity, listId, position));
    }

    /** The content text of a profile row, as shown. */
    static String row(Activity activity, int position) {
        return Ui.text(itemView(activity, R.id.recyclerView_activity_personsetting, position), R.id.tv_content_item_recycleview_setting_text);
    }

    /** Picks an item of the open picker's list, or sets its date (month from 0), then submits. */
    static void submitPicker(Integer item, int... date) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (item != null) {
            // The item click goes through the list's shadow, so the dialog's item listener
            // receives the position.
            shadowOf(dialog.getListView()).performItemClick(item);
        } else {
            // Finds the DatePicker anywhere among the dialog's views. date holds the year, the
            // month counted from 0, and the day.
            datePicker(dialog.getWindow().getDecorView()).updateDate(date[0], date[1], date[2]);
        }
        Ui.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        // Searches children depth first. The loop condition ends at once for a view that is not a
        // ViewGroup, and null means no picker exists below this view.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
