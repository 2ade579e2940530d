package com.garrofen.zcyg.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.testutil.Recorder;
import com.garrofen.zcyg.testutil.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The reply paths of HttpUtilsBase that no screen's happy path takes.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsBaseTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void notLoggedInFailsAndOpensLogin() {
        TestServer.reset();
        Recorder<String> callBack = new Recorder<>();
        HttpUtilsBase.getRequestData(false, "", context, BaseParam.baseParam(context, "U016", "", ""), callBack);
        callBack.await();
        assertEquals("4003", callBack.code);
        assertEquals("com.garrofen.zcyg.ui.activity.LoginActivity",
                shadowOf(context).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableServerCallsOnError() {
        System.setProperty("server_url", "http://127.0.0.1:1/");
        try {
            Recorder<String> callBack = new Recorder<>();
            HttpUtilsBase.getRequestData(false, "", context, "A001", callBack);
            assertTrue(callBack.started);
            assertTrue(callBack.await().error);
        } finally {
            System.clearProperty("server_url");
        }
    }
}
