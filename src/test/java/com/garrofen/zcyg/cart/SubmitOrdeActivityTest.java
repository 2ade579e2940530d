/*
 * Opens checkout the way its two callers do, either with cart ids or with fixed-width goods, spec
 * and quantity extras. It checks the preview prices, picking an address, the haimi toggle, and the
 * order and charge that the stub server records. setUp resets the server and logs in, so each test
 * starts from the seed user with 500 haimi and two cart rows. The last test calls
 * ShoppingCartRequest directly to see failures reach the callback.
 */
package com.garrofen.zcyg.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.request.ShoppingCartRequest;
import com.garrofen.zcyg.testutil.Recorder;
import com.garrofen.zcyg.testutil.TestServer;
import com.garrofen.zcyg.testutil.Ui;
import com.garrofen.zcyg.testutil.Wait;
import com.garrofen.zcyg.ui.activity.PayStateActivity;
import com.garrofen.zcyg.ui.activity.SubmitOrdeActivity;
import com.garrofen.zcyg.ui.activity.UserAddessListActivity;
import com.garrofen.zcyg.ui.bean.ShoppingCartOrder;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.pingplusplus.android.Pingpp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

import shopserver.State;

/**
 * Checkout (SubmitOrdeActivity) from the cart (F001) and from buy now (C011), placing the order
 * (F002) and paying it through PayUtils (P001) and the Ping++ stand-in, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrdeActivityTest {

    /**
     * The server's own user record; the tests read the orders, cart and haimi that the server
     * writes on it.
     */
    private State.User user;
    private SubmitOrdeActivity checkout;

    @Before
    public void setUp() {
        TestServer.reset();
        user = TestServer.login();
    }

    /** Opens checkout with the extras its caller passes and waits for the preview. */
    private void open(Intent intent) {
        checkout = Robolectric.buildActivity(SubmitOrdeActivity.class, intent).setup().get();
        // The final price stays empty until the preview answer arrives.
        Wait.until(() -> text(R.id.tv_last_price_balance_bottom).length() > 0);
    }

    private String text(int id) {
        return Ui.text(checkout, id);
    }

    /** Taps go pay and waits for the new order. */
    private State.Order goPay() {
        // The count is taken before the tap, and the new order is taken to be the one appended at
        // that index.
        int orders = user.orders.size();
        checkout.findViewById(R.id.tv_go_pay_activity_submitorder).performClick();
        Wait.until(() -> user.orders.size() > orders);
        return user.orders.get(orders);
    }

    @Test
    public void cartCheckoutPlacesTheOrderWithTheChosenAddressAndWithoutHaimi() {
        open(new Intent(RuntimeEnvironment.getApplication(), SubmitOrdeActivity.class)
                .putStringArrayListExtra(Constants.CARTID_LIST, new ArrayList<>(Arrays.asList("2", "1")))
                .putExtra(Constants.BUY_IMM_FORM, Constants.SHOPPINGCART_BUY));
        // Seed row 2 with 2 units and row 1 with 1 unit make 3 items.
        assertEquals("共计3件商品", text(R.id.tv_goods_count_activity_submitorder));
        assertEquals("张三\t13800138000", text(R.id.tv_user_name_balace_bottom));
        assertEquals("海米余额：500", text(R.id.tv_haimi_balance_bottom));
        // With haimi on, the cash part is 2908.80 and 70 haimi pay the rest.
        assertEquals("￥2908.80+70海米", text(R.id.tv_last_price_balance_bottom));

        // The address row starts the address list in setaddress mode. The test builds that
        // activity itself and picks the second address, which finishes the list and updates
        // checkout.
        checkout.findViewById(R.id.ll_user_address_balace_bottom).performClick();
        Intent pick = shadowOf(checkout).getNextStartedActivity();
        assertEquals("setaddress", pick.getStringExtra("from"));
        UserAddessListActivity addresses = Robolectric.buildActivity(UserAddessListActivity.class, pick).setup().get();
        RecyclerView list = addresses.findViewById(R.id.recyclerView_activity_address_list);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        Ui.layout(list, 2000);
        list.getChildAt(1).performClick();
        assertTrue(addresses.isFinishing());
        assertEquals("李四\t13900139000", text(R.id.tv_user_name_balace_bottom));

        // Turning haimi off moves the 70 into cash: 2908.80 + 70 = 2978.8.
        checkout.findViewById(R.id.cb_haimi_balance_activity).performClick();
        assertEquals("￥2978.8", text(R.id.tv_goods_total_balance_bottom));
        State.Order order = goPay();
        assertEquals("李四", order.consignee);
        assertEquals(0, order.haimiPay);
        // No haimi is spent, so the balance stays 500, and the ordered cart rows are removed.
        assertEquals(500, user.haimi);
        assertTrue(user.cart.isEmpty());

        // Ping++ answers unpaid: the screen stays and the order stays unpaid.
        Wait.until(() -> ShadowLog.getLogsForTag("zcyg").stream().anyMatch(l -> l.type == Log.DEBUG && l.msg.equals("result =fail")));
        // The charge asks for 2978.80 in cents.
        assertTrue(order.charge.contains("\"amount\":297880"));
        assertNull(shadowOf(checkout).getNextStartedActivity());
        assertFalse(checkout.isFinishing());
        assertEquals(0, order.payStatus);
    }

    @Test
    public void buyNowSpendsHaimiAndAPaidResultOpensPayState() {
        open(new Intent(RuntimeEnvironment.getApplication(), SubmitOrdeActivity.class)
                .putExtra(Constants.BUY_IMM_FORM, Constants.GOODSINFO_BUY)
                .putExtra(Constants.inputGoodsId, "0000003101")
                .putExtra(Constants.inputSpecIds, String.format("%-100s", ""))
                .putExtra(Constants.inputGoodsNumber, "0000000003"));
        // Three units at 79.90 make 239.70 in cash, plus 30 haimi.
        assertEquals("￥239.70+30海米", text(R.id.tv_last_price_balance_bottom));

        // Makes the next Ping++ answer a success, so checkout finishes and opens the pay state
        // screen.
        Pingpp.answerNextPaymentForTest("success");
        State.Order order = goPay();
        Wait.until(checkout::isFinishing);
        assertEquals(PayStateActivity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, order.lines.get(0).qty);
        assertEquals(30, order.haimiPay);
        // Spending 30 haimi leaves 470 of 500, and buying now leaves both cart rows in place.
        assertEquals(470, user.haimi);
        assertEquals(2, user.cart.size());
        assertTrue(order.charge.contains("\"channel\":\"alipay\""));
    }

    /** F001 and C011 as checkout sends them: a failure reaches its callback. */
    @Test
    public void previewFailuresReachTheCheckout() {
        Context context = RuntimeEnvironment.getApplication();
        String token = MainApplication.getInstance().getToken();
        Recorder<ShoppingCartOrder> cart = new Recorder<>();
        ShoppingCartRequest.getFormShopCartOrderInfo(false, "", context,
                BaseParam.baseParam(context, Constants.INPUTCODE_F001, token, String.format(ConfigureUtils.inputCartId_format_F001, "9")), cart);
        assertEquals("购物车中没有该商品", cart.await().message);

        // Nothing listens on port 1, so C011 cannot connect and the callback gets a null value.
        System.setProperty("server_url", "http://127.0.0.1:1/");
        Recorder<ShoppingCartOrder> buyNow = new Recorder<>();
        ShoppingCartRequest.getFormGoodsOrderInfo(false, "", context,
                BaseParam.baseParam(context, Constants.INPUTCODE_C011, token, "0000003101" + String.format("%-100s", "") + "0000000003"), buyNow);
        assertNull(buyNow.await().value);
    }
}
