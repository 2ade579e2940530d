package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

/**
 * Billing stand-in for the Ping++ SDK (com.pingplusplus.android.Pingpp), which no registry here serves.
 * No payment channel exists here, so createPayment never takes money: it answers the paying activity,
 * through its onActivityResult with REQUEST_CODE_PAYMENT and RESULT_OK, with "pay_result" = "fail"
 * ("error_msg", "extra_msg" say why). Only a test's own call to answerNextPaymentForTest may set the answer
 * of the next payment (e.g. "success" or "cancel"); nothing in the app calls it.
 */
public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 0x7d0;

    private static String nextTestResult;

    /**
     * For tests only: the next createPayment answers with this pay_result, once.
     */
    public static void answerNextPaymentForTest(String payResult) {
        nextTestResult = payResult;
    }

    /**
     * The charge is never read here; the Ping++ SDK takes the channel and amount from this charge
     * JSON and opens that channel's payment screen.
     */
    public static void createPayment(final Activity activity, String charge) {
        final Intent data = new Intent();
        String result = nextTestResult;
        nextTestResult = null;
        if (result == null) {
            data.putExtra("pay_result", "fail");
            data.putExtra("error_msg", "channel_unavailable");
            data.putExtra("extra_msg", "没有可用的支付渠道，订单未支付");
        } else {
            data.putExtra("pay_result", result);
            data.putExtra("error_msg", "");
            data.putExtra("extra_msg", "");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
