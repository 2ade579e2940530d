/*
 * Checks, on plain widgets, how TextChangeListener drives a login button. The button follows the
 * callback it is given, and it becomes usable only while every registered field holds text. The
 * sequence covers the initial state, filling the fields, emptying them by setText, and emptying
 * them by Editable.clear.
 */
package com.garrofen.zcyg.customview;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MainApplication's setup is not needed here
public class TextChangeListenerTest {

    /** The wiring of LoginActivity.initView: the button is usable only while both fields have text. */
    @Test
    public void loginButtonFollowsTheFields() {
        // Plain widgets on the bare application are enough, because only the listener's callback
        // and the button state are under test.
        Context context = RuntimeEnvironment.getApplication();
        EditText editUsername = new EditText(context);
        EditText editPassword = new EditText(context);
        final TextView tvLogin = new TextView(context);
        // Setting a click listener makes an Android view clickable, so the button starts out
        // clickable before the wiring.
        tvLogin.setOnClickListener(new View.OnClickListener() { // as ButterKnife's @OnClick does
            @Override
            public void onClick(View v) {
            }
        });
        // Only the username has text when the listener is attached, so the listener must evaluate
        // the fields' current text at registration time.
        editUsername.setText("13800000000"); // filled from the stored user before the wiring

        new TextChangeListener(tvLogin, new IEditTextChangeListener() {
            @Override
            public void textChange(boolean isHasContent) {
                tvLogin.setClickable(isHasContent);
            }
        }).addAllEditText(editUsername, editPassword);
        // This assertion fails unless addAllEditText ran the callback once on registration: the
        // button was clickable, and one field is still empty.
        assertFalse(tvLogin.isClickable());

        editPassword.setText("123456");
        // Here both fields hold text, and the assertion also requires the button to be enabled,
        // not only clickable.
        assertTrue(tvLogin.isClickable() && tvLogin.isEnabled());

        editUsername.setText("");
        // Emptying either field is enough to clear both the clickable and the enabled state.
        assertFalse(tvLogin.isClickable() || tvLogin.isEnabled());

        editUsername.setText("1");
        assertTrue(tvLogin.isClickable());
        // Clearing through the Editable must notify the listener just as setText does.
        editPassword.getText().clear();
        assertFalse(tvLogin.isClickable());
    }
}
