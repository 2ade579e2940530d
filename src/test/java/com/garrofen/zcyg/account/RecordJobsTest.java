/*
 * Opens the record, share, settings and about screens from the Mine tab of a logged-in user and
 * checks their lists against the seeded server data. open clicks a Mine-tab entry and builds the
 * activity it started. itemView, rowText and count read a RecyclerView only after idling the main
 * looper, so queued adapter updates are applied first. Haimi paging is tested by adding ten older
 * orders to the server user before the screen opens, so the list needs a second page.
 */
package com.garrofen.zcyg.account;

import static com.garrofen.zcyg.account.Screens.click;
import static com.garrofen.zcyg.account.Screens.idle;
import static com.garrofen.zcyg.account.Screens.itemView;
import static com.garrofen.zcyg.account.Screens.mineTab;
import static com.garrofen.zcyg.account.Screens.start;
import static com.garrofen.zcyg.account.Screens.tap;
import static com.garrofen.zcyg.testutil.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.testutil.TestServer;
import com.garrofen.zcyg.testutil.Ui;
import com.garrofen.zcyg.testutil.Wait;
import com.garrofen.zcyg.ui.activity.AboutUsActivity;
import com.garrofen.zcyg.ui.activity.CapitalManageActivity;
import com.garrofen.zcyg.ui.activity.HaiMiRecordActivity;
import com.garrofen.zcyg.ui.activity.MainActivity;
import com.garrofen.zcyg.ui.activity.SettingActivity;
import com.garrofen.zcyg.ui.activity.ShareActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;
import shopserver.State;

/**
 * Issue 11: capital and haimi records, share, settings and about, opened from the Mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {

    private ShopServer server;
    private State.User user;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestServer.reset();
        user = TestServer.login();
        main = mineTab();
    }

    /**
     * Checks the started intent's target before building it, so a wrong entry fails with the class
     * names rather than at the cast into T.
     */
    private <T extends Activity> T open(int id, Class<T> type) {
        click(main, id);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    private static String rowText(Activity activity, int listId, int position, int id) {
        return text(itemView(activity, listId, position), id);
    }

    /**
     * Idles first so that adapter changes posted to the main looper are counted. Wait.until calls
     * this repeatedly as its condition.
     */
    private static int count(Activity activity, int listId) {
        idle();
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The date a 10-digit reply time stands for. */
    private static String date(long seconds) {
        // Reply times are in seconds, and multiplying by 1000 gives the milliseconds Date expects:
        // 1700400100 becomes 1700400100000. The default locale and time zone are used, so the
        // expected string follows the machine the tests run on.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000));
    }

    @Test
    public void capitalShowsTheBalanceAndTheSpendingOfPaidOrders() {
        CapitalManageActivity capital = open(R.id.ll_myinvitation_item_fragment_mine_other, CapitalManageActivity.class);
        int list = R.id.recyclerView_activity_capitalmanage;
        // The balance appearing means the reply has been applied, so the list is counted only
        // after it.
        Wait.until(() -> "1288.50".equals(text(capital, R.id.tv_balance_activity_capitalmanage)));
        assertEquals(4, count(capital, list));
        assertEquals("订单金额：199.00", rowText(capital, list, 0, R.id.tv_money_item_recyclerview_accountmanage));
        assertEquals("订单时间：" + date(1700400100), rowText(capital, list, 0, R.id.tv_time_item_recyclerview_accountmanage));
        assertEquals("订单描述：订单202311190005 碎花连衣裙", rowText(capital, list, 0, R.id.tv_desc_item_recyclerview_accountmanage));
        click(capital, R.id.iv_back_item_title);
        assertTrue(capital.isFinishing());
    }

    @Test
    public void haimiRecordsListTheOrdersThatUsedHaimi() {
        HaiMiRecordActivity haimi = open(R.id.ll_discount_coupon_item_fragment_mine_other, HaiMiRecordActivity.class);
        int list = R.id.recyclerView_activity_haimirecord;
        // Three rows: two haimi orders, then the end row that says there is no more data.
        Wait.until(() -> count(haimi, list) == 3);
        // Newest first: 147544 (received, two goods, 10 haimi), then 147542 (paid, not shipped); then the end row.
        assertEquals(date(1700300000), rowText(haimi, list, 0, R.id.tv_order_time_haimi_item));
        assertEquals("已收货", rowText(haimi, list, 0, R.id.tv_order_status_haimi_item));
        assertEquals("10海米", rowText(haimi, list, 0, R.id.tv_goodsprice_haimi_item));
        // An order with several goods shows them in its image grid.
        assertEquals(View.VISIBLE, itemView(haimi, list, 0).findViewById(R.id.gv_goods_img_haimi_item).getVisibility());
        assertEquals("待发货", rowText(haimi, list, 1, R.id.tv_order_status_haimi_item));
        assertEquals("没有更多数据了", ((TextView) itemView(haimi, list, 2)).getText().toString());
    }

    /** Ten more orders with haimi, older than the seed's: 12 records, two pages of 10. */
    private void addHaimiOrders() {
        // Reuses a goods line from the seeded order 147544, so the new orders have goods to show.
        State.Order seed = user.order(147544);
        for (int i = 0; i < 10; i++) {
            State.Order o = new State.Order();
            o.id = server.state().newId();
            o.sn = "20230101000" + i;
            // Each time is older than the seeded orders and falls as i rises. With newest first, i
            // = 0 lands at position 2 and i = 9 at position 11.
            o.time = 1690000000 - i;
            // Haimi runs from 1 to 10, so the last record, i = 9, reads 10海米.
            o.haimiPay = 1 + i;
            o.lines.add(seed.lines.get(1));
            user.orders.add(o);
        }
    }

    @Test
    public void haimiRecordsLoadTheNextPageOnScrollAndEndAfterTheLast() {
        addHaimiOrders();
        HaiMiRecordActivity haimi = open(R.id.ll_discount_coupon_item_fragment_mine_other, HaiMiRecordActivity.class);
        int list = R.id.recyclerView_activity_haimirecord;
        // The first page holds 10 records plus the load-more row, making 11.
        Wait.until(() -> count(haimi, list) == 11);
        // Scrolling to the last row binds the load-more row, which asks for page 2.
        itemView(haimi, list, 10);
        // Page 2 adds the remaining 2 records, and the load-more row becomes the end row: 12 + 1 =
        // 13.
        Wait.until(() -> count(haimi, list) == 13);
        assertEquals("10海米", rowText(haimi, list, 11, R.id.tv_goodsprice_haimi_item));
        assertEquals("没有更多数据了", ((TextView) itemView(haimi, list, 12)).getText().toString());
        // After a further wait the count must still be 13, so reaching the end row did not ask for
        // a third page.
        Wait.idleFor(300);
        assertEquals(13, count(haimi, list));
    }

    @Test
    public void aFailedHaimiPageIsAskedForAgainWhenItsRowIsTapped() {
        addHaimiOrders();
        HaiMiRecordActivity haimi = open(R.id.ll_discount_coupon_item_fragment_mine_other, HaiMiRecordActivity.class);
        int list = R.id.recyclerView_activity_haimirecord;
        Wait.until(() -> count(haimi, list) == 11);
        RecyclerView rows = haimi.findViewById(list);
        // Clicks the view that Ui.failNextPage returns for this list. The list must then reach 13
        // rows, so the page that failed is fetched again.
        Ui.click(Ui.failNextPage(rows));
        Wait.until(() -> Ui.layout(rows, 30000).getAdapter().getItemCount() == 13);
        assertEquals("10海米", rowText(haimi, list, 11, R.id.tv_goodsprice_haimi_item));
    }

    @Test
    public void shareShowsTheContentAndSharesItThroughTheShareStandIn() {
        ShareActivity share = open(R.id.ll_share_item_fragment_mine_other, ShareActivity.class);
        // The title bar showing the server's share title means the reply has arrived.
        Wait.until(() -> server.state().share.title.equals(text(share, R.id.tv_title_item_title)));
        click(share, R.id.tv_share_activity_share);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // Sharing goes through the system chooser, and the text to share sits in the intent
        // wrapped under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String base = "http://127.0.0.1:" + server.getPort() + "/images/";
        // The expected text is the title, then the footer image URL, then the share image URL,
        // each on its own line and built with the server's port.
        assertEquals(server.state().share.title + "\n" + base + "share_footer.png\n" + base + "share.png",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        click(share, R.id.iv_back_item_title);
        assertTrue(share.isFinishing());
    }

    @Test
    public void settingsRowsLeadOnlyFromAboutAndAboutCloses() {
        SettingActivity settings = open(R.id.iv_setting_item_fragment_mine_top, SettingActivity.class);
        int list = R.id.recyclerView_activity_setting;
        // Four rows: clearing the cache, the update check, customer service and about.
        assertEquals(4, count(settings, list));
        // Clearing the cache, checking for updates and calling customer service open nothing.
        for (int position = 0; position < 3; position++) {
            tap(settings, list, position);
            // None of the first three rows starts an activity.
            assertNull(shadowOf(settings).getNextStartedActivity());
        }
        // Customer service shows its phone number; the update row keeps the version.
        assertTrue(rowText(settings, list, 1, R.id.tv_content_item_recycleview_setting_text).startsWith("当前版本"));
        assertEquals("13800000000", rowText(settings, list, 2, R.id.tv_content_item_recycleview_setting_text));
        assertEquals("关于", rowText(settings, list, 3, R.id.tv_title_item_recycleview_setting_text));
        tap(settings, list, 3);
        AboutUsActivity about = start(AboutUsActivity.class, shadowOf(settings).getNextStartedActivity());
        assertEquals("关于我们", text(about, R.id.tv_title_item_title));
        click(about, R.id.iv_back_item_title);
        assertTrue(about.isFinishing());
    }
}
