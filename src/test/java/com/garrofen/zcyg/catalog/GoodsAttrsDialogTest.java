/*
 * Drives the attribute dialog of the goods detail against a freshly reset test server. It checks
 * that stock, price and quantity follow the chosen attribute ids, and that add to cart and buy now
 * pass those ids on. Each test calls openDialog first, which sets the shared fields detail and
 * dialog and waits until the dialog's first lookups have filled it; only then may choose, tap and
 * waitFor touch it. Cart assertions read the State.CartRow list that TestServer.login returns,
 * after the adds. The tests therefore count on that list reflecting the server's cart.
 */
package com.garrofen.zcyg.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.testutil.TestServer;
import com.garrofen.zcyg.testutil.Ui;
import com.garrofen.zcyg.testutil.Wait;
import com.garrofen.zcyg.ui.activity.GoodsDetailsActivity;
import com.garrofen.zcyg.ui.activity.LoginActivity;
import com.garrofen.zcyg.ui.activity.MainActivity;
import com.garrofen.zcyg.ui.activity.SubmitOrdeActivity;
import com.garrofen.zcyg.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopserver.ShopServer;
import shopserver.State;

/** GoodsAttrsDialog from the goods detail: attributes, stock and price, quantity, add to cart and buy now. */
@RunWith(RobolectricTestRunner.class)
public class GoodsAttrsDialogTest {

    /**
     * Reset for every test; tests edit its goods, products, stock and prices before opening a
     * screen, so the app sees the edited state.
     */
    private ShopServer server;
    private GoodsDetailsActivity detail;
    private Dialog dialog;

    @Before
    public void setUp() {
        server = TestServer.reset();
    }

    /** Opens the goods and taps the button (add to cart or buy now) that shows the dialog. */
    private void openDialog(String goodsId, int button) {
        detail = Shop.open(GoodsDetailsActivity.class, Constants.GOODS_ID, goodsId);
        // A018's reply sets the heart (the title has a preset text).
        Wait.until(() -> ((ImageView) detail.findViewById(R.id.iv_collect_fragment_goods_info)).getDrawable() != null);
        Ui.click(detail.findViewById(button));
        // The dialog is taken as the latest one shown, so it has to be read straight after the
        // click, before anything else can open a dialog.
        dialog = ShadowDialog.getLatestDialog();
        // The stock label ending in the unit character marks that the first stock lookup has
        // landed; choosing or reading earlier would race it.
        Wait.until(() -> text(R.id.tv_stocknum_dialog_goods_attrs).endsWith("件"));
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        Ui.click(dialog.findViewById(id));
    }

    /** Taps the value-th value of the group-th attribute group. */
    private void choose(int group, int value) {
        RecyclerView groups = dialog.findViewById(R.id.recyclerView_dialog_goods_attrs);
        // Goods 2101 has two attribute groups; waiting for both rows keeps getChildAt(group) from
        // returning null.
        Wait.until(() -> groups.getAdapter().getItemCount() == 2);
        RecyclerView values = Ui.layout(groups, 2000).getChildAt(group).findViewById(R.id.recyclerView_item_recyclerview_goodsattrs);
        Ui.click(Ui.layout(values, 300).getChildAt(value));
    }

    /** Stock and price are looked up apart, in tasks the main thread runs later: waits for both. */
    private void waitFor(String stock, String price) {
        Wait.until(() -> text(R.id.tv_stocknum_dialog_goods_attrs).equals(stock) && text(R.id.tv_price_dialog_goods_attrs).equals(price));
    }

    private void submitAndWaitFor(String toast) {
        // Clearing toasts first keeps a toast with the same text from an earlier submit from
        // satisfying the wait.
        ShadowToast.reset();
        tap(R.id.tv_submit_dialog_goods_attrs);
        Wait.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chosenAttributesGoToTheCartAndTheCartTabListsThem() {
        // Logging in first lets the add reach the cart; the list is captured now and read after
        // the adds.
        List<State.CartRow> cart = TestServer.login().cart;
        openDialog("2101", R.id.tv_add_car_item_goodsdetail_addshopcart);
        // Before any choice the dialog shows the default product, "7,10" (the first value of each
        // group): stock 40, price 59.0.
        waitFor("库存40件", "¥59.0");
        choose(0, 2);
        // Size value 2 gives the ids "9,10"; its price is the goods' base price plus the product's
        // price, as priceIsAnExactMoneyAmount shows with 19.9 + 5.2.
        waitFor("库存30件", "¥64.0");
        // One tap raises the quantity from 1 to 2, the qty the row must then hold.
        tap(R.id.iv_num_add_dialog_goods_attrs);
        submitAndWaitFor("添加成功 ");
        // A successful add closes the dialog and writes the chosen values into the detail's
        // current-goods line.
        assertFalse(dialog.isShowing());
        assertEquals("L,白色", ((TextView) detail.findViewById(R.id.tv_current_goods_fragment_goods_info)).getText().toString());
        // The logged-in cart starts with two rows (hence 3 below), so the new row is the last one.
        State.CartRow row = cart.get(cart.size() - 1);
        assertEquals("2101 9,10 2", row.goodsId + " " + row.attrIds + " " + row.qty);

        // The same goods and attributes again: the row grows.
        Ui.click(detail.findViewById(R.id.tv_add_car_item_goodsdetail_addshopcart));
        // The reopened dialog keeps the last choice and quantity 2, so the existing row goes from
        // 2 to 4 instead of a fourth row being added.
        submitAndWaitFor("添加成功 ");
        assertEquals(3, cart.size());
        assertEquals(4, row.qty);

        // A fresh main screen loads the cart tab from the server; the goods' name appearing there
        // proves the row is listed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main.findViewById(R.id.rb_shoppingcart_item_main_rg_bottom_tab));
        Wait.until(() -> Ui.texts(main.getWindow().getDecorView()).contains("纯棉圆领T恤"));
    }

    @Test
    public void stockAndPriceFollowTheProductOfTheChosenIdsInGroupOrder() {
        // Dropping "8,11" leaves size value 1 with colour value 1 without a product, which the
        // last choice below relies on.
        server.state().goods(2101).products.removeIf(p -> p.attrIds.equals("8,11"));
        openDialog("2101", R.id.tv_add_car_item_goodsdetail_addshopcart);
        // Colour (second group) first, then size: the ids still join in group order, "9,11".
        choose(1, 1);
        // Only the colour changed, so the ids are "7,11" with the default size.
        waitFor("库存35件", "¥59.0");
        choose(0, 2);
        // Size value 2 with colour value 1 makes "9,11".
        waitFor("库存28件", "¥64.0");
        // M with black has no product: stock and price stay (the lookup runs in a later task).
        choose(0, 1);
        // Idles long enough for the later lookup task to run; a change to the labels would show
        // after it.
        Wait.idleFor(300);
        assertEquals("库存28件", text(R.id.tv_stocknum_dialog_goods_attrs));
        assertEquals("¥64.0", text(R.id.tv_price_dialog_goods_attrs));
    }

    @Test
    public void priceIsAnExactMoneyAmount() {
        // 19.9 + 5.2 must show as 25.1, not as a floating-point sum carrying a rounding tail.
        server.state().goods(2101).shopPrice = 19.9;
        server.state().goods(2101).product("9,10").price = 5.2;
        openDialog("2101", R.id.tv_add_car_item_goodsdetail_addshopcart);
        choose(0, 2);
        waitFor("库存30件", "¥25.1");
    }

    @Test
    public void quantityStaysBetweenOneAndTheStock() {
        List<State.CartRow> cart = TestServer.login().cart;
        // With the default product's stock at 2, the quantity can reach 2 and no more.
        server.state().goods(2101).product("7,10").stock = 2;
        openDialog("2101", R.id.tv_add_car_item_goodsdetail_addshopcart);
        // At quantity 1 a reduce is refused with a toast, and the count stays 1.
        tap(R.id.iv_num_reduce_dialog_goods_attrs);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.Cannot_reduced_any_more), ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(R.id.tv_buynum_dialog_goods_attrs));
        tap(R.id.iv_num_add_dialog_goods_attrs);
        // A third unit would exceed the stock of 2, so this tap is refused and the count stays 2.
        tap(R.id.iv_num_add_dialog_goods_attrs);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.Cannot_buy_more), ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(R.id.tv_buynum_dialog_goods_attrs));
        submitAndWaitFor("添加成功 ");
        // The cart already holds the whole stock: the server refuses more.
        Ui.click(detail.findViewById(R.id.tv_add_car_item_goodsdetail_addshopcart));
        // The reopened dialog sends more units of "7,10" while the cart already holds both, so the
        // row keeps qty 2.
        submitAndWaitFor("库存不足");
        assertEquals(2, cart.get(cart.size() - 1).qty);
    }

    @Test
    public void buyNowOpensTheOrderWithGoodsAttributesAndNumber() {
        openDialog("2101", R.id.tv_buy_imm_item_goodsdetail_addshopcart);
        // Colour value 1 with the default size gives "7,11"; the tap below makes the quantity 2.
        choose(1, 1);
        tap(R.id.iv_num_add_dialog_goods_attrs);
        tap(R.id.tv_submit_dialog_goods_attrs);
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(SubmitOrdeActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(Constants.GOODSINFO_BUY, order.getStringExtra(Constants.BUY_IMM_FORM));
        // The extras are fixed width: the goods id and the number are zero-padded to ten digits,
        // and the spec ids are left-aligned and space-padded to 100 characters ("7,11" plus 96
        // spaces).
        assertEquals("0000002101", order.getStringExtra(Constants.inputGoodsId));
        assertEquals(String.format("%-100s", "7,11"), order.getStringExtra(Constants.inputSpecIds));
        assertEquals("0000000002", order.getStringExtra(Constants.inputGoodsNumber));
    }

    @Test
    public void goodsWithoutAttributesHidesTheRowAndAnAnonymousAddAsksForALogin() {
        // Goods 1003 has no attributes, so the current-goods row is hidden and the dialog offers
        // only stock, price and quantity.
        openDialog("1003", R.id.tv_add_car_item_goodsdetail_addshopcart);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_current_goods_fragment_goods_info).getVisibility());
        waitFor("库存50件", "¥3549.0");
        tap(R.id.iv_num_add_dialog_goods_attrs);
        // Nobody is logged in, so the submit starts the login screen instead of adding.
        tap(R.id.tv_submit_dialog_goods_attrs);
        // The login start goes through the application, not the detail screen, so the check uses
        // the application's shadow.
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The login comes only now, and the cart still has its two rows: the anonymous submit
        // stored nothing.
        List<State.CartRow> cart = TestServer.login().cart;
        assertEquals(2, cart.size());
        Ui.click(detail.findViewById(R.id.tv_add_car_item_goodsdetail_addshopcart));
        submitAndWaitFor("添加成功 ");
        // Without attributes the row's attrIds is empty, hence the two spaces between the id and
        // the quantity 2.
        assertEquals("1003  2", cart.get(2).goodsId + " " + cart.get(2).attrIds + " " + cart.get(2).qty);
    }
}
