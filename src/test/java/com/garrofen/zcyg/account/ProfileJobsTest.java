/*
 * Exercises each row of the profile opened from the Mine tab, against a reset server with PHONE
 * already logged in. setUp logs in on the server, mirrors that user into MainApplication so the
 * Mine tab shows a name, then builds MainActivity on the Mine tab. Every test opens the profile
 * through the avatar, waits for the server's reply to fill it, and taps a row by position. The
 * assertions check three places together: the server's State.User, the profile's rows and the
 * app's current user.
 */
package com.garrofen.zcyg.account;

import static com.garrofen.zcyg.account.Screens.click;
import static com.garrofen.zcyg.account.Screens.mineTab;
import static com.garrofen.zcyg.account.Screens.row;
import static com.garrofen.zcyg.account.Screens.start;
import static com.garrofen.zcyg.account.Screens.submitPicker;
import static com.garrofen.zcyg.account.Screens.tap;
import static com.garrofen.zcyg.account.Screens.type;
import static com.garrofen.zcyg.testutil.TestServer.PHONE;
import static com.garrofen.zcyg.testutil.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.testutil.TestServer;
import com.garrofen.zcyg.testutil.Wait;
import com.garrofen.zcyg.ui.activity.EditNikeNameActivity;
import com.garrofen.zcyg.ui.activity.LoginActivity;
import com.garrofen.zcyg.ui.activity.MainActivity;
import com.garrofen.zcyg.ui.activity.PersonSettingActivity;
import com.garrofen.zcyg.ui.activity.ResetPwdActivity;
import com.garrofen.zcyg.ui.adapter.SettingAdapter;
import com.garrofen.zcyg.ui.bean.UserInfoBean;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.ui.AlbumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import shopserver.ShopServer;
import shopserver.State;

/**
 * Issue 7: the profile (PersonSettingActivity from the Mine tab) and what its rows do.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * The profile's row list. The tests use positions 0, 2, 3, 4, 6 and 7 for avatar, nickname,
     * sex, birthday, reset password and logout.
     */
    private static final int ROWS = R.id.recyclerView_activity_personsetting;

    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;
    /**
     * The server-side record of the logged-in user; the tests read its fields to see what the app
     * sent.
     */
    private State.User user;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestServer.reset();
        user = TestServer.login();
        // The app's own copy of the user, with phone and nickname matching the server's, so
        // screens that read the current user have one before any reply arrives.
        UserInfoBean bean = new UserInfoBean();
        bean.setPhone(PHONE);
        bean.setUser_name(user.nickname);
        MainApplication.getInstance().putUser(bean);
        main = mineTab();
    }

    private PersonSettingActivity openProfile() {
        click(main, R.id.iv_avatar_item_fragment_mine_head);
        PersonSettingActivity profile = start(PersonSettingActivity.class, shadowOf(main).getNextStartedActivity());
        // Row 1 is the phone, which is filled only when the profile's request returns, so a
        // non-empty row means the server's data has been applied.
        Wait.until(() -> !row(profile, 1).isEmpty());
        return profile;
    }

    /** The avatar the profile's first row shows. */
    private static String avatar(PersonSettingActivity profile) {
        // Reads the adapter's item rather than the image view, so the value asserted is exactly
        // the URL or path the row was given.
        return ((SettingAdapter) ((RecyclerView) profile.findViewById(ROWS)).getAdapter()).getItem(0).getAvaterUrl();
    }

    @Test
    public void profileRowsComeFromTheServer() {
        PersonSettingActivity profile = openProfile();
        assertEquals(PHONE, row(profile, 1));
        assertEquals("小米粒", row(profile, 2));
        assertEquals(app.getString(R.string.boy), row(profile, 3));
        assertEquals("1990-05-20", row(profile, 4));
        // The expected URL is built with the running server's port.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/images/avatar1.png", avatar(profile));
    }

    @Test
    public void avatarIsPickedCompressedAndUploaded() throws Exception {
        PersonSettingActivity profile = openProfile();
        tap(profile, ROWS, 0);
        Intent album = shadowOf(profile).getNextStartedActivity();
        // The album must be opened for a single image, with the camera allowed.
        assertEquals(1, album.getIntExtra(Album.KEY_INPUT_LIMIT_COUNT, 0));
        assertTrue(album.getBooleanExtra(Album.KEY_INPUT_ALLOW_CAMERA, false));
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Writes a real 1600x1200 PNG to disk. The stored bytes are checked below to be JPEG,
            // so the upload is not this file as it was written.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AlbumFile file = new AlbumFile();
        file.setPath(picked.getPath());
        ArrayList<AlbumFile> result = new ArrayList<>();
        result.add(file);
        // Builds the album screen from the intent the profile started and hands it the picked
        // file, as if the user had chosen it.
        start(AlbumActivity.class, album).onAlbumResult(result);
        Wait.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps Luban's JPEG as the new avatar; the row shows the picked image.
        byte[] stored = server.state().uploads.get(user.avatar.substring("uploads/".length()));
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, stored[0]);
        assertEquals((byte) 0xD8, stored[1]);
        assertEquals(picked.getPath(), avatar(profile));
    }

    @Test
    public void nicknameIsCheckedSentAndShownOnMineAndProfile() {
        PersonSettingActivity profile = openProfile();
        tap(profile, ROWS, 2);
        EditNikeNameActivity edit = start(EditNikeNameActivity.class, shadowOf(profile).getNextStartedActivity());
        type(edit, R.id.edit_nikename_activity_nikename, "  ");
        click(edit, R.id.tv_submit_activity_nikename);
        assertEquals(app.getString(R.string.Please_input_nikename), ShadowToast.getTextOfLatestToast());

        // 21 three-byte characters are 63 bytes: cut back to 20 (60 bytes).
        type(edit, R.id.edit_nikename_activity_nikename, "海米海米海米海米海米海米海米海米海米海米海");
        assertEquals("您的名字太长了", ShadowToast.getTextOfLatestToast());
        assertEquals("海米海米海米海米海米海米海米海米海米海米", text(edit, R.id.edit_nikename_activity_nikename));
        type(edit, R.id.edit_nikename_activity_nikename, "海米达人");
        click(edit, R.id.tv_submit_activity_nikename);
        Wait.until(edit::isFinishing);
        // The server's user record changed, not just the screen.
        assertEquals("海米达人", user.nickname);
        // EditNikeNameEvent updates the profile and the Mine tab.
        assertEquals("海米达人", row(profile, 2));
        assertEquals("海米达人", text(main, R.id.tv_name_item_fragment_mine_head));
        assertEquals("海米达人", MainApplication.getInstance().getCurrentUser().getUser_name());
    }

    @Test
    public void sexAndBirthdayArePickedAndSent() {
        PersonSettingActivity profile = openProfile();
        tap(profile, ROWS, 3);
        // Item 2 of the sex list maps to 女 on screen and to code "2" on the server.
        submitPicker(2);
        Wait.until(() -> "女".equals(row(profile, 3)));
        assertEquals("2", user.sex);

        tap(profile, ROWS, 4);
        // The month argument counts from 0, so 6 is July and the row reads 1995-07-01.
        submitPicker(null, 1995, 6, 1);
        Wait.until(() -> "1995-07-01".equals(row(profile, 4)));
        assertEquals("1995-07-01", user.birthday);
        assertEquals("1995-07-01", MainApplication.getInstance().getCurrentUser().getBirthday());
    }

    @Test
    public void resetPasswordLeadsToLoginWithTheNewPassword() {
        PersonSettingActivity profile = openProfile();
        tap(profile, ROWS, 6);
        // Tapping reset password closes the profile at once.
        assertTrue(profile.isFinishing());
        ResetPwdActivity reset = start(ResetPwdActivity.class, shadowOf(profile).getNextStartedActivity());
        type(reset, R.id.edit_password_activity_resetpwd, "  ");
        click(reset, R.id.tv_next_activity_resetpwd);
        assertEquals(app.getString(R.string.Please_input_password), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.edit_password_activity_resetpwd, "654321");
        click(reset, R.id.tv_next_activity_resetpwd);
        Wait.until(reset::isFinishing);

        // The reset screen starts the login screen with the phone already filled, and that screen
        // must accept the new password.
        LoginActivity login = start(LoginActivity.class, shadowOf(reset).getNextStartedActivity());
        assertEquals(PHONE, text(login, R.id.edit_username_activity_login));
        type(login, R.id.edit_password_activity_login, "654321");
        click(login, R.id.tv_login_activity_login);
        Wait.until(login::isFinishing);
        // The token now belongs to the same server user, so the reset changed that account's
        // password rather than creating another account.
        assertSame(user, server.state().userByToken(MainApplication.getInstance().getToken()));
    }

    @Test
    public void logoutClearsTheUserAndGoesBackToMain() {
        PersonSettingActivity profile = openProfile();
        // Row 7 logs out locally: the profile closes, MainActivity is started, and both the
        // current user and the token are cleared.
        tap(profile, ROWS, 7);
        assertTrue(profile.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertNull(MainApplication.getInstance().getCurrentUser());
        assertEquals("", MainApplication.getInstance().getToken());
        // LogoutSuccessEvent resets the Mine tab's name.
        assertEquals("未登录", text(main, R.id.tv_name_item_fragment_mine_head));
    }
}
