/*
 * Drives the A001 login path end to end: login() builds the request data from the seed phone and
 * the MD5 of a password, sends it through LoginRequest.getLogin with a Recorder, and blocks until
 * a callback arrives. The tests then compare the result with the server's in-memory state, which
 * setUp reloads from the seed before each test so users and tokens never carry over between tests.
 */
package com.garrofen.zcyg.request;

import static com.garrofen.zcyg.testutil.TestServer.PASSWORD;
import static com.garrofen.zcyg.testutil.TestServer.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.testutil.Recorder;
import com.garrofen.zcyg.testutil.TestServer;
import com.garrofen.zcyg.ui.bean.UserInfoBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.Md5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;
import shopserver.State;

/**
 * A001 login through LoginRequest against the stub server, as LoginActivity sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestServer.reset();
    }

    private Recorder<UserInfoBean> login(String password) {
        String data = String.format(ConfigureUtils.inputUserName_format, PHONE) + Md5Util.getStringMD5(password);
        Recorder<UserInfoBean> callBack = new Recorder<>();
        LoginRequest.getLogin(false, "", context, BaseParam.baseParam(context, Constants.INPUTCODE_A001, "", data), callBack);
        // Returns once any of onSuccess, onFailed or onError has run; after onError both value and
        // message stay null.
        return callBack.await();
    }

    @Test
    public void logsInAndGetsTheUser() {
        UserInfoBean user = login(PASSWORD).value;
        State.User seed = server.state().user(PHONE);
        assertEquals(seed.nickname, user.getUser_name());
        assertEquals(seed.birthday, user.getBirthday());
        // assertSame rather than assertEquals: the returned token must map to the very seed user
        // object, so the server must have registered the token for that user.
        assertSame(seed, server.state().userByToken(user.getToken()));
    }

    @Test
    public void wrongPasswordMessageReachesOnFailed() {
        Recorder<UserInfoBean> callBack = login(PASSWORD + "x");
        assertNull(callBack.value);
        assertEquals("用户名或密码错误", callBack.message);
    }
}
