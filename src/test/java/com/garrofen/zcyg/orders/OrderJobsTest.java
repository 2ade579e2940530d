/*
 * End-to-end tests of the order screens against the in-process stub server. AllOrderActivity hosts
 * one fragment per status page and shows one at a time. shown() finds the visible fragment's list
 * and waits until its adapter data reaches the expected count, and most assertions read that data
 * rather than the views. row() maps visible children back to adapter positions, so lookups by
 * order id survive footers and recycling. The seed user's orders are changed in place to build the
 * paging and empty cases, and server-side effects are checked on the same records.
 */
package com.garrofen.zcyg.orders;

import static com.garrofen.zcyg.testutil.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.testutil.TestServer;
import com.garrofen.zcyg.testutil.Ui;
import com.garrofen.zcyg.testutil.Wait;
import com.garrofen.zcyg.ui.activity.AfterSaleActivity;
import com.garrofen.zcyg.ui.activity.AllOrderActivity;
import com.garrofen.zcyg.ui.activity.ExpressInfoActivity;
import com.garrofen.zcyg.ui.activity.MainActivity;
import com.garrofen.zcyg.ui.activity.OrderActivity;
import com.garrofen.zcyg.ui.activity.OrderDetailActivity;
import com.garrofen.zcyg.ui.bean.OrderInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.State;

/**
 * My orders (issue 10): AllOrderActivity's four pages (U002), the order detail (U008), confirm
 * receipt (F003), tracking (U009) and OrderActivity. The seed user's orders: 147541 unpaid, 147542
 * paid, 147543 shipped, 147544 received, 147545 received and commented, 147546 cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private State.User user;

    @Before
    public void setUp() {
        TestServer.reset();
        user = TestServer.login();
    }

    /**
     * Opens the order list on page tab, passed as the "extra:order" extra.
     */
    private static AllOrderActivity orders(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class).putExtra("extra:order", tab);
        return Robolectric.buildActivity(AllOrderActivity.class, intent).setup().get();
    }

    /** The list of the page shown, once it holds count orders. */
    private static RecyclerView shown(AllOrderActivity activity, int count) {
        // A one-element array lets the polling lambda, which can only capture effectively final
        // locals, store the list it found.
        RecyclerView[] list = new RecyclerView[1];
        Wait.until(() -> {
            // Every visible fragment with a view is checked, and the last one found wins. The wait
            // ends only when that list holds exactly count orders.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (!f.isHidden() && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerView_fragment_order_all);
                }
            }
            return list[0] != null && data(list[0]).size() == count;
        });
        return Ui.layout(list[0], 6000);
    }

    @SuppressWarnings("unchecked")
    private static List<OrderInfoBean> data(RecyclerView list) {
        // The adapter's data, not its child views, so rows beyond the laid-out area still count.
        return ((BaseQuickAdapter<OrderInfoBean, ?>) list.getAdapter()).getData();
    }

    private static String ids(RecyclerView list) {
        // Order ids in adapter order, separated by spaces, so a whole page is compared in one
        // assertion.
        StringBuilder b = new StringBuilder();
        for (OrderInfoBean o : data(list)) {
            b.append(o.getOrder_id()).append(' ');
        }
        return b.toString().trim();
    }

    private static void clickTitle(Activity activity, String title) {
        ArrayList<View> found = new ArrayList<>();
        // Several views may carry the same text. Only the tab title view counts, and the click
        // goes to its grandparent, which holds the click handler.
        activity.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.getId() == R.id.title_text_item_all_order_top) {
                Ui.click((View) v.getParent().getParent());
                return;
            }
        }
        throw new AssertionError("no title " + title);
    }

    private static View row(RecyclerView list, String orderId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children are mapped to adapter positions. Positions at or past the data size, such
            // as a footer, are skipped.
            int position = list.getChildAdapterPosition(list.getChildAt(i));
            if (position < data(list).size() && data(list).get(position).getOrder_id().equals(orderId)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + orderId);
    }

    @Test
    public void mineShortcutOpensItsPageAndTheTitlesSwitchPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The mine tab exposes shortcuts. The after-sale shortcut opens AfterSaleActivity, and the
        // intent is read and discarded before the next shortcut.
        Ui.click(main.findViewById(R.id.rb_mine_item_main_rg_bottom_tab));
        Ui.click(main.findViewById(R.id.tv_shouhou_payment_fragment));
        assertEquals(AfterSaleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Ui.click(main.findViewById(R.id.tv_daifa_payment_fragment));
        Intent intent = shadowOf(main).getNextStartedActivity();
        AllOrderActivity activity = Robolectric.buildActivity(AllOrderActivity.class, intent).setup().get();

        // The shortcut opens a page holding 147543 and 147542. The titles then switch to the
        // unpaid page, the page awaiting comment, and the page of all six orders.
        assertEquals("147543 147542", ids(shown(activity, 2)));
        clickTitle(activity, "待付款");
        assertEquals("147541", ids(shown(activity, 1)));
        clickTitle(activity, "待评价");
        assertEquals("147544", ids(shown(activity, 1)));
        clickTitle(activity, "所有订单");
        assertEquals("147546 147545 147544 147543 147542 147541", ids(shown(activity, 6)));
    }

    /** The names of the row's buttons shown. */
    private static String buttons(View row) {
        int[] ids = {R.id.tv_order_status_pay, R.id.tv_order_status_cancle, R.id.tv_order_status_follow,
                R.id.tv_order_status_confirm, R.id.tv_order_status_comment};
        String[] names = {"pay", "cancel", "follow", "confirm", "comment"};
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            if (row.findViewById(ids[i]).getVisibility() == View.VISIBLE) {
                shown.append(names[i]).append(' ');
            }
        }
        return shown.toString().trim();
    }

    @Test
    public void rowButtonsFollowTheStatus() {
        RecyclerView list = shown(orders(0), 6);
        // Each pair is an order id and the buttons its row must show. Paid order 147542 shows
        // none.
        String[][] expected = {{"147541", "pay cancel"}, {"147542", ""}, {"147543", "follow confirm"}, {"147544", "comment"}};
        for (String[] order : expected) {
            assertEquals(order[0], order[1], buttons(row(list, order[0])));
        }
        // The unpaid order's row view, bound again (as when recycled) for the received order.
        int received = list.getChildAdapterPosition(row(list, "147544"));
        RecyclerView.ViewHolder reused = list.getChildViewHolder(row(list, "147541"));
        // Binding the unpaid order's holder to the received order's position must hide pay and
        // cancel again, leaving only comment. The binder sets each button's visibility on every
        // bind.
        list.getAdapter().bindViewHolder(reused, received);
        assertEquals("comment", buttons(reused.itemView));
    }

    @Test
    public void aRecreatedScreenShowsOnlyItsNewPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class).putExtra("extra:order", 2);
        // After recreate(), exactly one visible fragment remains in the container, and it shows
        // page 2's orders.
        AllOrderActivity activity = Robolectric.buildActivity(AllOrderActivity.class, intent).setup().recreate().get();
        assertEquals("147543 147542", ids(shown(activity, 2)));
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fl_activity_allorder && !f.isHidden()).count());
    }

    @Test
    public void aStatusWithoutOrdersShowsTheEmptyView() {
        // Keeping only orders with pay status 2 leaves the unpaid page with no data, and the
        // adapter shows one item: the empty view.
        user.orders.removeIf(o -> o.payStatus != 2);
        RecyclerView list = shown(orders(1), 0);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("暂无数据|", Ui.texts(Ui.layout(list, 2000).getChildAt(0)));
    }

    @Test
    public void pagingRetriesAFailedPageAndStopsAtTheLast() {
        State.Order seed = user.order(147541);
        // Twenty-four copies of the unpaid seed order give the unpaid page 25 orders. That takes
        // pages of 10, 10 and 5. Times rise with i, so 147601 has the smallest time of the copies.
        for (int i = 1; i <= 24; i++) {
            State.Order o = new State.Order();
            o.id = 147600 + i;
            o.sn = "2023110100" + (10 + i);
            o.time = 1690000000 + i;
            o.payId = 1;
            o.consignee = seed.consignee;
            o.mobile = seed.mobile;
            o.lines.addAll(seed.lines);
            user.orders.add(o);
        }
        AllOrderActivity activity = orders(1);
        RecyclerView list = shown(activity, 10);
        Wait.until(() -> data(list).size() == 20);
        // The third page is made to fail. Clicking retry must load its 5 orders, giving 25 without
        // duplicates.
        Ui.click(Ui.failNextPage(list));
        Wait.until(() -> data(Ui.layout(list, 30000)).size() == 25);
        Ui.layout(list, 30000);
        shadowOf(Looper.getMainLooper()).idle();
        Ui.layout(list, 30000);
        assertEquals("没有更多数据了|", Ui.texts(list.getChildAt(list.getChildCount() - 1)));
        assertEquals(25, data(list).size());
        // The last entry is 147601, the copy with the smallest time.
        assertEquals("147601", data(list).get(24).getOrder_id());
    }

    @Test
    public void aRowOpensTheDetail() {
        RecyclerView list = shown(orders(0), 6);
        row(list, "147542").performClick();
        // The row's context is the hosting activity, which is the one that started the detail.
        Intent intent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // Empty text means the detail is still loading. The order number is filled in from the
        // reply.
        Wait.until(() -> !text(detail, R.id.tv_order_sn_order_detail).isEmpty());

        assertEquals("张三 13800138000 北京 北京 朝阳区 建国路88号SOHO现代城1号楼", text(detail, R.id.tv_address_consignee_goods_detail) + " "
                + text(detail, R.id.tv_address_mobile_goods_detail) + " " + text(detail, R.id.tv_address_detail_goods_detail));
        assertEquals("202311160002", text(detail, R.id.tv_order_sn_order_detail));
        assertEquals("待发货 共计3件商品", text(detail, R.id.tv_paystatu_item_goodsdetail) + " " + text(detail, R.id.tv_goods_count_order_detail));
        // The displayed amounts are compared together: the goods total, the points used, the
        // discount, the fee, and the amount paid.
        assertEquals("￥3278.8 20海米 ￥0.00 ￥0.00 ￥3258.80+20海米", text(detail, R.id.tv_goods_total_order_detail) + " "
                + text(detail, R.id.tv_used_haimi_order_detail) + " " + text(detail, R.id.tv_goods_dis_order_detail) + " "
                + text(detail, R.id.tv_goods_fee_order_detail) + " " + text(detail, R.id.tv_really_price_order_detail));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rl_order_detail)).getAdapter().getItemCount());
        // Times come as epoch seconds: 1700100300 is 2023-11-16 02:05 UTC.
        assertTrue(text(detail, R.id.tv_pay_time_order_detail), text(detail, R.id.tv_pay_time_order_detail).startsWith("2023-11-1"));
    }

    @Test
    public void aDetailTheServerCannotFindShowsItsMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("extra:order_id", "999999");
        Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        Wait.until(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDetailOfTwentyGoodsShowsThemAllAndTheFieldsAfter() {
        List<State.OrderLine> lines = user.order(147542).lines;
        while (lines.size() < 20) {
            // Repeating the first line up to 20 lines checks that every goods row is listed and
            // that the fields after the list still fill.
            lines.add(lines.get(0));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("extra:order_id", "147542");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Wait.until(() -> !text(detail, R.id.tv_order_sn_order_detail).isEmpty());
        assertEquals("202311160002", text(detail, R.id.tv_order_sn_order_detail));
        assertEquals(20, ((RecyclerView) detail.findViewById(R.id.rl_order_detail)).getAdapter().getItemCount());
    }

    @Test
    public void confirmReceiptAsksThenMovesTheOrderOn() {
        RecyclerView list = shown(orders(2), 2);
        row(list, "147543").findViewById(R.id.tv_order_status_confirm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认已经收到货了吗？|", Ui.texts(dialog.findViewById(R.id.tv_message_dialog_confirm)));
        // Cancelling closes the dialog without a request, so the shipping status stays 1.
        dialog.findViewById(R.id.tv_cancle_dialog_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, user.order(147543).shippingStatus);

        row(list, "147543").findViewById(R.id.tv_order_status_confirm).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm_dialog_confirm).performClick();
        assertFalse(dialog.isShowing());
        // Confirming sends the request, and the server moves the order to shipping status 2.
        Wait.until(() -> user.order(147543).shippingStatus == 2);
    }

    private static String tracking(Intent intent) {
        // Returns the carrier text, the tracking number, the number of steps, and the first text
        // of the newest step, which makes one tracking screen comparable in a single string.
        ExpressInfoActivity activity = Robolectric.buildActivity(ExpressInfoActivity.class, intent).setup().get();
        RecyclerView steps = activity.findViewById(R.id.recyclerView_activity_expressinfo);
        Wait.until(() -> steps.getAdapter().getItemCount() > 0);
        Ui.layout(steps, 2000);
        return text(activity, R.id.tv_express_name_activity_expressinfo) + " " + text(activity, R.id.tv_express_num_activity_expressinfo)
                + " " + steps.getAdapter().getItemCount() + " " + Ui.texts(steps.getChildAt(0)).split("\\|")[0];
    }

    @Test
    public void trackingShowsTheOrderItWasGiven() {
        RecyclerView list = shown(orders(2), 2);
        // The row's follow button and the detail's shipping area each open tracking for their own
        // order: two steps for 147544, three for 147543.
        row(list, "147543").findViewById(R.id.tv_order_status_follow).performClick();
        assertEquals("配送快递：顺丰速运 快递单号：SF1234567890 3 【北京朝阳】派送中，快递员 13700000000",
                tracking(shadowOf((Activity) list.getContext()).getNextStartedActivity()));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("extra:order_id", "147544");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Ui.click(detail.findViewById(R.id.ll_shipping_order_detail));
        assertEquals("配送快递：中通快递 快递单号：ZT9876543210 2 已签收", tracking(shadowOf(detail).getNextStartedActivity()));
    }

    @Test
    public void orderActivityOpensOnTheTabAskedWithItsFourTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("extra:order", 2);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.tab_titles);
        ViewPager pager = activity.findViewById(R.id.vp_order);
        assertEquals("全部|待付款|待收货|待评价|", Ui.texts(tabs));
        // The "extra:order" value selects the pager page. Tapping tab 3 moves the pager there too,
        // and the adapter has four pages.
        assertEquals(2, pager.getCurrentItem());
        Ui.click(tabs.getChildAt(3));
        assertEquals(3, pager.getCurrentItem());
        assertTrue(pager.getAdapter().getCount() == 4);
    }
}
