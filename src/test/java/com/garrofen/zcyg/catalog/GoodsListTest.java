/*
 * Opens the goods list of category 111 against a reset server, and waits in setUp until the first
 * items are in. It then checks paging on scroll, the price shown, the sort toggles and the retry
 * of a failed page. waitFirst lays the list out again and matches the first row's "|"-joined
 * texts, so it holds only once a new order has arrived.
 */
package com.garrofen.zcyg.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.testutil.TestServer;
import com.garrofen.zcyg.testutil.Ui;
import com.garrofen.zcyg.testutil.Wait;
import com.garrofen.zcyg.ui.activity.GoodsListActivity;
import com.garrofen.zcyg.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The goods list (GoodsListActivity) of a category: pages on scroll, the sort toggles, items open the detail. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {

    private GoodsListActivity list;
    private RecyclerView goods;

    @Before
    public void setUp() {
        TestServer.reset();
        list = Shop.open(GoodsListActivity.class, Constants.CAT_ID, "111");
        goods = list.findViewById(R.id.recyclerView_activity_goodslist);
        // Each test starts from the first page loaded, before any sort tap.
        Wait.until(() -> goods.getAdapter().getItemCount() > 0);
    }

    /** Waits until the list shows the named goods first. */
    private void waitFirst(String name) {
        Wait.until(() -> Ui.texts(Ui.layout(goods, 500).getChildAt(0)).startsWith(name + "|"));
    }

    @Test
    public void categoryListPagesOnScrollAndAnItemOpensTheDetail() {
        // Ten of the 23 phones, best sellers first, then a page more each time the list's end shows.
        waitFirst("海米手机 X2 Pro");
        // Ten goods plus one trailing row.
        assertEquals(10 + 1, goods.getAdapter().getItemCount());
        // 23 goods come in pages of 10, 10 and 3, so the count goes 11, 21, 24 as the end keeps
        // coming into view.
        Wait.until(() -> Ui.layout(goods, 100000).getAdapter().getItemCount() == 20 + 1);
        Wait.until(() -> Ui.layout(goods, 100000).getAdapter().getItemCount() == 23 + 1);
        Ui.click(Ui.layout(goods, 500).getChildAt(0));
        // Shop.opened reports the started screen and its extra; the best seller's id is 1006.
        assertEquals("GoodsDetailsActivity goods_id=1006", Shop.opened(list, Constants.GOODS_ID));
    }

    @Test
    public void goodsWithoutHaimiShowTheShopPrice() {
        waitFirst("海米手机 X2 Pro");
        // Goods without haimi show only the shop price, with two decimals and no "+…" part.
        assertTrue(Ui.texts(goods.getChildAt(0)).contains("|￥2949.00|"));
    }

    @Test
    public void eachSortTapTogglesTheOrderSent() {
        // The first tap on price sorts one way and the second reverses it; each order must reach
        // the server, as the first row changes.
        Ui.click(list.findViewById(R.id.ll_shop_price_activity_goodslist));
        waitFirst("海米手机 Fold 1");
        Ui.click(list.findViewById(R.id.ll_shop_price_activity_goodslist));
        waitFirst("海米手机 S11 Ultra");
        Ui.click(list.findViewById(R.id.ll_comment_count_activity_goodslist));
        waitFirst("海米手机 X3");
        // Sales was left for another column, so it starts descending again, then ascends.
        Ui.click(list.findViewById(R.id.ll_sales_volume_activity_goodslist));
        waitFirst("海米手机 X2 Pro");
        Ui.click(list.findViewById(R.id.ll_sales_volume_activity_goodslist));
        waitFirst("海米手机 S11 Ultra");
    }

    @Test
    public void aLaterPageThatFailedShowsARetryThatAsksForItAgain() {
        waitFirst("海米手机 X2 Pro");
        // Page 2 is made to fail; clicking the retry row asks for it again, so the count still
        // reaches 21.
        Ui.click(Ui.failNextPage(goods));
        Wait.until(() -> Ui.layout(goods, 100000).getAdapter().getItemCount() == 20 + 1);
    }
}
