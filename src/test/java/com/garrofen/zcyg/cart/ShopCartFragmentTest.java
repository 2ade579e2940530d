/*
 * Drives the cart tab of MainActivity by taps and checks what the fragment shows and sends against
 * the stub server's State. It covers totals for the checked rows, paging with a load-more footer,
 * checkout limits, the link to the goods, the attribute dialog and deletion. Each test resets the
 * server, and most log in and seed cart rows before opening the screen, because the cart is
 * fetched when the tab appears. Rows are found by position after layout, so every getChildAt index
 * depends on rows being listed newest first.
 */
package com.garrofen.zcyg.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.eventbus.LoginSuccessEvent;
import com.garrofen.zcyg.testutil.TestServer;
import com.garrofen.zcyg.testutil.Ui;
import com.garrofen.zcyg.testutil.Wait;
import com.garrofen.zcyg.ui.activity.GoodsDetailsActivity;
import com.garrofen.zcyg.ui.activity.MainActivity;
import com.garrofen.zcyg.ui.activity.SubmitOrdeActivity;
import com.garrofen.zcyg.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import shopserver.ShopServer;
import shopserver.State;

/**
 * The cart tab of the main screen (ShopCartFragment) against the stub server. The seed cart holds
 * row 1 (goods 1001 red/64G, haimi price 2749.00) and row 2 (goods 3101 x2, haimi price 79.90);
 * the newest row is listed first.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCartFragmentTest {

    /**
     * The server returned by reset; tests edit its state directly to change goods prices and cart
     * rows.
     */
    private ShopServer server;
    /**
     * Set by openCart. Every helper reads views through it, so openCart must run first.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestServer.reset();
    }

    /** Starts the app's main screen and switches to the cart tab. */
    private void openCart() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(R.id.rb_shoppingcart_item_main_rg_bottom_tab);
        // The cart list may not exist until the tab's fragment is shown, so the test waits for it
        // instead of reading it at once.
        Wait.until(() -> list() != null);
    }

    private RecyclerView list() {
        return main.findViewById(R.id.sw_recyclerView_fragment_shoppingcart);
    }

    /** Waits for rows (the adapter also counts its load-more footer) and lays them out. */
    private RecyclerView rows(int count) {
        // With the two seed rows, rows(2) waits for an item count of 3.
        Wait.until(() -> list().getAdapter().getItemCount() == count + 1);
        return Ui.layout(list(), 20000);
    }

    /** A tap; the main looper runs between taps, as it does between a user's taps. */
    private void click(int id) {
        Ui.click(main.findViewById(id));
    }

    private String total() {
        return ((TextView) main.findViewById(R.id.tv_price_shoppingcart_fragment)).getText().toString();
    }

    /**
     * Appends rows for one goods, each with quantity 1 and a fresh id from the server state.
     * Appended rows are newer, so they list above the seed rows. The screen sees them only when
     * the cart loads or reloads afterwards.
     */
    private void addRows(State.User user, int goodsId, int count) {
        for (int i = 0; i < count; i++) {
            State.CartRow row = new State.CartRow();
            row.id = server.state().newId();
            row.goodsId = goodsId;
            row.qty = 1;
            user.cart.add(row);
        }
    }

    @Test
    public void anonymousCartIsEmptyAndTheLoadingDialogCloses() {
        openCart();
        // With no login the loading dialog must still close, and both the list and the bottom bar
        // stay hidden.
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, list().getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_shopping_cart_bottom).getVisibility());
    }

    @Test
    public void loadingDialogClosesWhenTheServerCannotBeReached() {
        // Nothing listens on port 1 of the loopback address, so the request cannot connect.
        System.setProperty("server_url", "http://127.0.0.1:1/");
        openCart();
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cartLoadsAfterLoginPagesAndReloadsWhenTheTabShowsAgain() {
        openCart();
        State.User user = TestServer.login();
        // 21 rows plus the two seed rows make 23. The first page shows 20 of them plus the footer,
        // which gives the count of 21.
        addRows(user, 1002, 21);
        // The login event alone makes the tab that is already open load the cart.
        EventBus.getDefault().post(new LoginSuccessEvent(true));
        Wait.until(() -> list().getAdapter().getItemCount() == 21);
        // The second page fails once (no network); a tap on the footer asks for that page again.
        Ui.click(Ui.failNextPage(list()));
        Ui.layout(list(), 20000);
        // The retried page brings the remaining 3 rows: 23 rows plus the footer make 24.
        Wait.until(() -> list().getAdapter().getItemCount() == 24);
        assertEquals(View.VISIBLE, list().getVisibility());

        click(R.id.rb_homepage_item_main_rg_bottom_tab);
        // The rows are removed while another tab is showing, so only a reload on return can bring
        // the count back down to the two seed rows.
        user.cart.removeIf(row -> row.goodsId == 1002);
        click(R.id.rb_shoppingcart_item_main_rg_bottom_tab);
        rows(2);
    }

    @Test
    public void totalUsesTheHaimiPriceWhereTheGoodsOpensIt() {
        State.User user = TestServer.login();
        // Goods 1002 becomes the newest row, so it is child 0, above row 2 and row 1.
        addRows(user, 1002, 1);
        openCart();
        RecyclerView list = rows(3);
        list.getChildAt(0).findViewById(R.id.check_item_recyclerview_shoppingcart).performClick();
        // Only goods 1002 is checked; it counts at 1449.0, the shop price that the next test
        // replaces.
        assertEquals("\u00a51449.0", total());
        list.getChildAt(1).findViewById(R.id.check_item_recyclerview_shoppingcart).performClick();
        // Row 2 adds 2 x 79.90 = 159.8, so the total is 1449.0 + 159.8 = 1608.8.
        assertEquals("\u00a51608.8", total());
        list.getChildAt(0).findViewById(R.id.check_item_recyclerview_shoppingcart).performClick();
        // Unchecking goods 1002 leaves only row 2's 159.8.
        assertEquals("\u00a5159.8", total());
        click(R.id.cb_select_all_shoppingcart_fragment);
        // Select all gives 1449.0 + 159.8 + 2749.00 = 4357.8.
        assertEquals("\u00a54357.8", total());
    }

    @Test
    public void totalIsAnExactMoneyAmount() {
        // 19.9 has no exact binary double, so 3 x 19.9 done in doubles can carry stray digits, yet
        // the total must show exactly 59.7.
        server.state().goods(1002).shopPrice = 19.9;
        State.User user = TestServer.login();
        addRows(user, 1002, 1);
        // Index 2 is the row just added, after the two seed rows.
        user.cart.get(2).qty = 3;
        openCart();
        rows(3).getChildAt(0).findViewById(R.id.check_item_recyclerview_shoppingcart).performClick();
        assertEquals("\u00a559.7", total());
    }

    @Test
    public void checkoutNeedsAChoiceAndAtMostTwentyRows() {
        State.User user = TestServer.login();
        openCart();
        rows(2);
        // With nothing checked, checkout only shows a toast and starts no activity.
        click(R.id.tv_goto_balance_shoppingcartfragment);
        assertEquals("还没选任何产品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        click(R.id.cb_select_all_shoppingcart_fragment);
        click(R.id.tv_goto_balance_shoppingcartfragment);
        Intent checkout = shadowOf(main).getNextStartedActivity();
        assertEquals(SubmitOrdeActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals(Constants.SHOPPINGCART_BUY, checkout.getStringExtra(Constants.BUY_IMM_FORM));
        // Cart ids are sent in list order, newest first, so row 2 comes before row 1.
        assertEquals(Arrays.asList("2", "1"), checkout.getStringArrayListExtra(Constants.CARTID_LIST));

        // 19 more rows make 21 in the cart, one over the limit. Leaving the tab and returning
        // reloads the cart.
        addRows(user, 1002, 19);
        click(R.id.rb_homepage_item_main_rg_bottom_tab);
        click(R.id.rb_shoppingcart_item_main_rg_bottom_tab);
        rows(20);
        click(R.id.cb_select_all_shoppingcart_fragment);
        // The count reaches 22, that is the 21st row plus the footer, before checkout is tried.
        Wait.until(() -> list().getAdapter().getItemCount() == 22);
        click(R.id.tv_goto_balance_shoppingcartfragment);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.most_Twenty),
                ((TextView) hint.findViewById(R.id.tv_message_dialog_confirm)).getText().toString());
        // The limit dialog takes the place of checkout, so no activity starts, and its confirm
        // button closes it.
        assertNull(shadowOf(main).getNextStartedActivity());
        hint.findViewById(R.id.tv_confirm_dialog_confirm).performClick();
        assertFalse(hint.isShowing());
    }

    @Test
    public void tapOpensTheGoodsAndTheSizeRowEditsTheRow() {
        State.User user = TestServer.login();
        openCart();
        // Child 1 is seed row 1, goods 1001.
        View row = rows(2).getChildAt(1);
        row.performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1001", goods.getStringExtra(Constants.GOODS_ID));

        // The size row opens the attribute dialog with two groups. Picking the second option of
        // the second group changes the stock shown from 20 to 10.
        row.findViewById(R.id.tv_size_item_recyclerview_shoppingcart).performClick();
        Dialog attrs = ShadowDialog.getLatestDialog();
        RecyclerView groups = attrs.findViewById(R.id.recyclerView_dialog_goods_attrs);
        // The stock is looked up in a later task, and + stops at the stock shown: wait for it.
        TextView stock = attrs.findViewById(R.id.tv_stocknum_dialog_goods_attrs);
        Wait.until(() -> groups.getAdapter().getItemCount() == 2 && stock.getText().toString().equals("库存20件"));
        Ui.layout(groups, 20000);
        RecyclerView capacities = groups.getChildAt(1).findViewById(R.id.recyclerView_item_recyclerview_goodsattrs);
        Ui.layout(capacities, 20000);
        capacities.getChildAt(1).performClick();
        Wait.until(() -> stock.getText().toString().equals("库存10件"));
        // + raises the quantity from 1 to 2, which stays within the stock of 10.
        attrs.findViewById(R.id.iv_num_add_dialog_goods_attrs).performClick();
        attrs.findViewById(R.id.tv_submit_dialog_goods_attrs).performClick();
        Wait.until(() -> !attrs.isShowing());
        // Submit writes the chosen attribute ids and the quantity back to the same cart row, and
        // the list then shows x2.
        assertEquals("1,4", user.cartRow(1).attrIds);
        assertEquals(2, user.cartRow(1).qty);
        Ui.layout(list(), 20000);
        assertEquals("x2", ((TextView) list().getChildAt(1).findViewById(R.id.tv_goods_num_item_recyclerview_shoppingcart)).getText().toString());
    }

    @Test
    public void theSizeRowStartsAtTheRowsOwnAttributes() {
        State.User user = TestServer.login();
        // Row 1 starts with attributes 2 and 4, so the dialog must preselect that pair.
        user.cartRow(1).attrIds = "2,4";
        openCart();
        rows(2).getChildAt(1).findViewById(R.id.tv_size_item_recyclerview_shoppingcart).performClick();
        Dialog attrs = ShadowDialog.getLatestDialog();
        RecyclerView groups = attrs.findViewById(R.id.recyclerView_dialog_goods_attrs);
        TextView stock = attrs.findViewById(R.id.tv_stocknum_dialog_goods_attrs);
        // Any stock text ending in the unit means the lookup has finished; its value is then
        // checked for the 2,4 pair.
        Wait.until(() -> groups.getAdapter().getItemCount() == 2 && stock.getText().toString().endsWith("件"));
        assertEquals("库存5件", stock.getText().toString());
        assertEquals("¥3049.0", ((TextView) attrs.findViewById(R.id.tv_price_dialog_goods_attrs)).getText().toString());
        // Submitting with no change must keep 2,4, and the row's size text shows the names of
        // those attributes.
        attrs.findViewById(R.id.tv_submit_dialog_goods_attrs).performClick();
        Wait.until(() -> !attrs.isShowing());
        assertEquals("2,4", user.cartRow(1).attrIds);
        assertEquals("蓝色,128G", Ui.text(Ui.layout(list(), 20000).getChildAt(1), R.id.tv_size_item_recyclerview_shoppingcart));
    }

    @Test
    public void longPressThenConfirmedDeleteRemovesTheRow() {
        State.User user = TestServer.login();
        openCart();
        // Child 0 is the newest row, row 2; a long press shows its delete bar.
        rows(2).getChildAt(0).performLongClick();
        Ui.layout(list(), 20000);
        View row = list().getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_delete_item_recyclerview_shoppingcart).getVisibility());
        row.findViewById(R.id.tv_delete_item_recyclerview_shoppingcart).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.sure_delete_this_item),
                ((TextView) confirm.findViewById(R.id.tv_message_dialog_confirm)).getText().toString());
        // Confirming deletes the row on the server, which leaves one row, removes row 2 from the
        // user's cart and shows a success toast.
        confirm.findViewById(R.id.tv_confirm_dialog_confirm).performClick();
        rows(1);
        assertNull(user.cartRow(2));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
