/*
 * Drives the account screens end to end on Robolectric against the shop server, checking both what
 * the screens show and what the server's state records. Each test builds its activities with
 * Screens.start, taking the intent an earlier screen started from that screen's shadow, so the
 * chain of screens is followed by hand. Wait.until polls for the replies that arrive later.
 * Success is judged by the token the app keeps: it must map, on the server, to the user just
 * created or logged in, and it stays empty when a login is refused.
 */
package com.garrofen.zcyg.account;

import static com.garrofen.zcyg.account.Screens.click;
import static com.garrofen.zcyg.account.Screens.mineTab;
import static com.garrofen.zcyg.account.Screens.row;
import static com.garrofen.zcyg.account.Screens.start;
import static com.garrofen.zcyg.account.Screens.submitPicker;
import static com.garrofen.zcyg.account.Screens.tap;
import static com.garrofen.zcyg.account.Screens.type;
import static com.garrofen.zcyg.testutil.TestServer.PASSWORD;
import static com.garrofen.zcyg.testutil.TestServer.PHONE;
import static com.garrofen.zcyg.testutil.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.testutil.TestServer;
import com.garrofen.zcyg.testutil.Wait;
import com.garrofen.zcyg.ui.activity.ForgetPwdActivity;
import com.garrofen.zcyg.ui.activity.LoginActivity;
import com.garrofen.zcyg.ui.activity.MainActivity;
import com.garrofen.zcyg.ui.activity.PersonSettingActivity;
import com.garrofen.zcyg.ui.activity.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/**
 * Issue 7: reaching the login screen, logging in, registering and the forgotten password, worked
 * on the screens against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;

    @Before
    public void setUp() {
        // Reset runs before every test. The server it returns is the one whose state the
        // assertions read, so registered phones and changed passwords are checked against this
        // run's data.
        server = TestServer.reset();
    }

    /**
     * Types only the password, so the username field must already hold the phone, either typed by
     * the caller or filled by the register or forgotten-password flow. It returns once the login
     * screen finishes, which is how a successful login shows; a refused login would leave
     * Wait.until polling.
     */
    private void logIn(LoginActivity login, String password) {
        type(login, R.id.edit_password_activity_login, password);
        click(login, R.id.tv_login_activity_login);
        Wait.until(login::isFinishing);
    }

    @Test
    public void newUserGoesFromTheMineTabToLoginAndMineAndTheProfileFillOnceLoggedIn() {
        MainActivity main = mineTab();
        assertEquals("未登录", text(main, R.id.tv_name_item_fragment_mine_head));
        click(main, R.id.tv_name_item_fragment_mine_head);
        // The profile is built from the intent that the click on the Mine tab's name started. It
        // is kept open so the test can later see it refresh after the login.
        PersonSettingActivity profile = start(PersonSettingActivity.class, shadowOf(main).getNextStartedActivity());
        // U016 without a token: the server answers 4003 and the login screen opens.
        Wait.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        // This login screen was started through the application, not through main, so its intent
        // is taken from the application's shadow.
        LoginActivity login = start(LoginActivity.class, shadowOf(app).getNextStartedActivity());
        type(login, R.id.edit_username_activity_login, PHONE);
        logIn(login, PASSWORD);

        // The token the app stores must belong, on the server, to the very user object for PHONE,
        // not merely to some user.
        assertSame(server.state().user(PHONE), server.state().userByToken(MainApplication.getInstance().getToken()));
        assertEquals(PHONE, MainApplication.getInstance().getCurrentUser().getPhone());
        assertEquals(app.getString(R.string.login_Success), ShadowToast.getTextOfLatestToast());
        // The Mine tab is still open underneath and now shows the logged-in user's name without
        // being rebuilt.
        assertEquals("小米粒", text(main, R.id.tv_name_item_fragment_mine_head));
        // LoginSuccessEvent makes the open profile ask U016 again, now with the token,
        Wait.until(() -> "小米粒".equals(row(profile, 2)));
        assertEquals(PHONE, row(profile, 1));
        // and it works on with the user who logged in.
        tap(profile, R.id.recyclerView_activity_personsetting, 3);
        submitPicker(2);
        Wait.until(() -> "女".equals(row(profile, 3)));
        assertEquals("2", MainApplication.getInstance().getCurrentUser().getSex());
    }

    @Test
    public void loginChecksStopBeforeSendingAndAWrongPasswordShowsTheServersMessage() {
        // Built with no intent, since this test needs none of the screens before login.
        LoginActivity login = start(LoginActivity.class, null);
        // Blank fields (spaces let the button be pressed): the phone is checked first.
        type(login, R.id.edit_username_activity_login, "  ");
        type(login, R.id.edit_password_activity_login, " ");
        click(login, R.id.tv_login_activity_login);
        assertEquals(app.getString(R.string.Please_input_phone), ShadowToast.getTextOfLatestToast());
        // With a phone present, the password's blank check is the one that fires.
        type(login, R.id.edit_username_activity_login, PHONE);
        click(login, R.id.tv_login_activity_login);
        assertEquals(app.getString(R.string.Please_input_password), ShadowToast.getTextOfLatestToast());

        // A malformed phone sends nothing: the next toast is the wrong password's reply.
        type(login, R.id.edit_username_activity_login, "1380013800");
        type(login, R.id.edit_password_activity_login, PASSWORD);
        click(login, R.id.tv_login_activity_login);
        type(login, R.id.edit_username_activity_login, PHONE);
        type(login, R.id.edit_password_activity_login, "654321");
        click(login, R.id.tv_login_activity_login);
        // Three toasts in all: the two blank-field messages and the server's reply to the wrong
        // password. The malformed phone added none.
        Wait.until(() -> ShadowToast.shownToastCount() == 3);
        // Waiting longer confirms that no fourth toast arrives late, such as a reply to the
        // malformed-phone attempt.
        Wait.idleFor(300);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // An empty token shows that the refused login stored nothing.
        assertEquals("", MainApplication.getInstance().getToken());
    }

    @Test
    public void registerSendsTheCodeNeedsTheAgreementAndFillsThePhoneOnTheLoginScreen() {
        String phone = "13912345678";
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_register_activity_login);
        // The register screen comes from the intent the login screen started, so the login screen
        // stays alive to receive the phone afterwards.
        RegisterActivity register = start(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
        type(register, R.id.edit_username_activity_register, phone);
        click(register, R.id.tv_getCode_activity_register);
        // 5001 (code sent) starts the countdown on the button.
        TextView getCode = register.findViewById(R.id.tv_getCode_activity_register);
        Wait.until(() -> getCode.getText().toString().startsWith("重新发送"));
        assertFalse(getCode.isClickable());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        type(register, R.id.edit_password_activity_register, "abc123");
        // The code is read from the server's record of what it sent to this phone, so the test
        // needs no SMS.
        type(register, R.id.edit_code_activity_register, server.smsCode(phone));
        CheckBox agreement = register.findViewById(R.id.checkBox_activity_register);
        // With the agreement unchecked, the request must be blocked before it is sent: the toast
        // is local and the server has no user for the phone.
        agreement.setChecked(false);
        click(register, R.id.tv_next_activity_register);
        assertEquals(app.getString(R.string.Mall_agreement_not_agreed), ShadowToast.getTextOfLatestToast());
        assertNull(server.state().user(phone));

        agreement.setChecked(true);
        click(register, R.id.tv_next_activity_register);
        // The register screen finishes itself on success, while the login screen built earlier is
        // still there to check.
        Wait.until(register::isFinishing);
        assertEquals(app.getString(R.string.register_Success), ShadowToast.getTextOfLatestToast());
        // RegisterSuccessEvent fills the phone on the login screen.
        assertEquals(phone, text(login, R.id.edit_username_activity_login));
        logIn(login, "abc123");
        assertSame(server.state().user(phone), server.state().userByToken(MainApplication.getInstance().getToken()));
    }

    @Test
    public void theCountdownStartsOnlyWhenTheServerSaysTheCodeWasSent() {
        RegisterActivity register = start(RegisterActivity.class, null);
        TextView getCode = register.findViewById(R.id.tv_getCode_activity_register);
        // Keeps the button text from before the click, to prove the countdown never started.
        String before = getCode.getText().toString();
        type(register, R.id.edit_username_activity_register, PHONE);
        click(register, R.id.tv_getCode_activity_register);
        // PHONE belongs to the seeded user, so the server refuses to send a code and the button
        // must stay as it was.
        Wait.until(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }

    @Test
    public void forgottenPasswordChecksItsFieldsAndTheNewPasswordLogsIn() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_forgetpwd_activity_login);
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, shadowOf(login).getNextStartedActivity());
        // fields and messages are parallel arrays: blanking fields[i] must produce messages[i].
        int[] fields = {R.id.edit_username_activity_forgetpwd, R.id.edit_password_activity_forgetpwd, R.id.edit_code_activity_forgetpwd};
        int[] messages = {R.string.Please_input_phone, R.string.Please_input_password, R.string.Please_input_verification_code};
        // Each pass blanks one field with a space and fills the other two with "1". For example,
        // blank = 1 gives phone "1", password " " and code "1", and expects the password message.
        // This shows the checks run in the order phone, password, code, and that a lone space
        // counts as empty.
        for (int blank = 0; blank < fields.length; blank++) {
            for (int f = 0; f < fields.length; f++) {
                type(forget, fields[f], f == blank ? " " : "1");
            }
            click(forget, R.id.tv_next_activity_forgetpwd);
            assertEquals(app.getString(messages[blank]), ShadowToast.getTextOfLatestToast());
        }

        type(forget, R.id.edit_username_activity_forgetpwd, PHONE);
        click(forget, R.id.tv_getCode_activity_forgetpwd);
        // The code exists on the server only once the request has reached it, so the test waits
        // for it before typing it.
        Wait.until(() -> server.smsCode(PHONE) != null);
        type(forget, R.id.edit_password_activity_forgetpwd, "newpass");
        type(forget, R.id.edit_code_activity_forgetpwd, server.smsCode(PHONE));
        click(forget, R.id.tv_next_activity_forgetpwd);
        Wait.until(forget::isFinishing);
        assertEquals(app.getString(R.string.Modify_successfully), ShadowToast.getTextOfLatestToast());

        // The login screen that opened the forgotten-password screen now holds the phone whose
        // password was reset.
        assertEquals(PHONE, text(login, R.id.edit_username_activity_login));
        logIn(login, "newpass");
        assertSame(server.state().user(PHONE), server.state().userByToken(MainApplication.getInstance().getToken()));
    }
}
