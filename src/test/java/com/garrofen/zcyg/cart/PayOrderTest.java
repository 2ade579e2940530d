/*
 * Pays seed order 147541 from the order list and from its detail screen, then reads the charge
 * that the stub server stored on its State.Order to see which channel and amount reached P001. The
 * test holds the server's own order object, so fields the server writes while answering show up on
 * it. Each test resets the server and logs in first.
 */
package com.garrofen.zcyg.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.testutil.TestServer;
import com.garrofen.zcyg.testutil.Ui;
import com.garrofen.zcyg.testutil.Wait;
import com.garrofen.zcyg.ui.activity.AllOrderActivity;
import com.garrofen.zcyg.ui.activity.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopserver.State;

/**
 * Paying an existing unpaid order (seed order 147541, 1449.00, paid by alipay) from the order list
 * and from the order detail: PayUtils asks the server for a charge (P001) and hands it to Ping++.
 */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

    /**
     * The server's record of the order; tests wait for its charge to be set before checking it.
     */
    private State.Order order;

    @Before
    public void setUp() {
        TestServer.reset();
        order = TestServer.login().order(147541);
    }

    @Test
    public void orderListPaysWithTheModeChosenInThePayDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class).putExtra("extra:order", 1);
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class, intent).setup().get();
        // Waits for both the list view and its two rows, since the list loads from the server
        // after setup.
        Wait.until(() -> orders.findViewById(R.id.recyclerView_fragment_order_all) != null
                && ((RecyclerView) orders.findViewById(R.id.recyclerView_fragment_order_all)).getAdapter().getItemCount() == 2);
        RecyclerView list = orders.findViewById(R.id.recyclerView_fragment_order_all);
        // Lays the list out so that getChildAt returns rows; child 0 carries the pay button for
        // the unpaid seed order.
        Ui.layout(list, 4000);
        list.getChildAt(0).findViewById(R.id.tv_order_status_pay).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        RecyclerView modes = pay.findViewById(R.id.recyclerView_dialog_pay);
        Ui.layout(modes, 4000);
        // The mode is checked by its label before it is picked, so a change in the order of modes
        // fails here rather than in the charge check.
        assertEquals("微信支付", ((TextView) modes.getChildAt(1).findViewById(R.id.tv_name_item_recyclerview_paymentmethod)).getText().toString());
        modes.getChildAt(1).performClick();
        pay.findViewById(R.id.tv_go_pay_dialog_pay).performClick();
        // The dialog closes as soon as going to pay is tapped, before the charge request returns.
        assertFalse(pay.isShowing());
        Wait.until(() -> order.charge != null);
        assertTrue(order.charge.contains("\"channel\":\"wx\""));
        // The server now holds pay id 2 for the picked mode in place of the seed's alipay, and the
        // order is still unpaid.
        assertEquals(2, order.payId);
        assertEquals(0, order.payStatus);
    }

    @Test
    public void orderDetailPaysWithTheOrdersPayMode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("extra:order_id", "147541");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Wait.until(() -> ((TextView) detail.findViewById(R.id.tv_order_sn_order_detail)).getText().length() > 0);
        // The detail screen offers no choice of mode, so its pay button charges with the order's
        // stored alipay mode.
        detail.findViewById(R.id.tv_order_status_pay).performClick();
        Wait.until(() -> order.charge != null);
        // The amount is in cents: 1449.00 becomes 144900.
        assertTrue(order.charge.contains("\"channel\":\"alipay\",\"order_no\":\"202311150001\",\"amount\":144900"));
    }
}
