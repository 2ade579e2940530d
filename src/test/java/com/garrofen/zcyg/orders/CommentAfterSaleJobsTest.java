/*
 * End-to-end tests of order comments and after-sale requests against the in-process stub server.
 * Screens are opened the way the app opens them: from the order detail, the after-sale list or an
 * explicit intent. Image choices are fed to the album activity those screens start. Results are
 * checked in the server's State records and by fetching data back through the app's own request
 * classes. Recorder callbacks block until a reply arrives. Because replies are asynchronous, every
 * step that needs a reply waits with Wait.until or Wait.idleFor first.
 */
package com.garrofen.zcyg.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.request.GoodsDetailsRequest;
import com.garrofen.zcyg.request.ShoppingCartRequest;
import com.garrofen.zcyg.testutil.Recorder;
import com.garrofen.zcyg.testutil.TestServer;
import com.garrofen.zcyg.testutil.Ui;
import com.garrofen.zcyg.testutil.Wait;
import com.garrofen.zcyg.ui.activity.AfterSaleActivity;
import com.garrofen.zcyg.ui.activity.AfterSaleSubmitActivity;
import com.garrofen.zcyg.ui.activity.OrderCommtentActivity;
import com.garrofen.zcyg.ui.activity.OrderDetailActivity;
import com.garrofen.zcyg.ui.bean.GoodsCommentBean;
import com.garrofen.zcyg.ui.bean.GoodsCommentListBean;
import com.garrofen.zcyg.ui.bean.OrderListBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.ui.AlbumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import shopserver.State;

/**
 * Comments and after-sale (issue 10): the comment screen from the order detail (U010 upload, U011)
 * and the after-sale list and request screens (U012, U014, U015 upload, U013). Images are picked
 * in the album screen the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentAfterSaleJobsTest {

    /**
     * The application context that the helpers and request calls build intents and request
     * parameters with.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The logged-in seed user. Its orders are changed in place to set up cases and read back to
     * check what the server stored.
     */
    private State.User user;

    @Before
    public void setUp() {
        TestServer.reset();
        user = TestServer.login();
    }

    /** Picks one image in the album screen the activity started. */
    private static void pickImage(Activity from) throws IOException {
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        File image = File.createTempFile("picked", ".jpg");
        Files.write(image.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        AlbumFile file = new AlbumFile();
        file.setPath(image.getPath());
        ArrayList<AlbumFile> picked = new ArrayList<>();
        picked.add(file);
        album.onAlbumResult(picked);
    }

    /** The comment screen's intent, started by the order detail's comment button. */
    private Intent commentScreen(String orderId) {
        // The detail is opened by order id through the "extra:order_id" extra, as the app does.
        Intent intent = new Intent(context, OrderDetailActivity.class).putExtra("extra:order_id", orderId);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        View comment = detail.findViewById(R.id.tv_order_status_comment);
        // The comment button becomes visible only after the detail has loaded an order that can be
        // commented. Waiting for it keeps the click from landing on a hidden view.
        Wait.until(() -> comment.getVisibility() == View.VISIBLE);
        Ui.click(comment);
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void aOneGoodsOrderIsCommentedFromTheTitleBar() {
        // Shipping status 2 is the value confirm receipt sets in the order tests. With it, the
        // one-goods order 147543 shows its comment button.
        user.order(147543).shippingStatus = 2;
        commentRow(Robolectric.buildActivity(OrderCommtentActivity.class, commentScreen("147543")).setup().get(), 1, 0, 4, "做工不错，穿着舒服");
        // Submitting from the title bar marks the order's single line as commented, and the goods'
        // newest comment holds the rank and text.
        assertTrue(user.order(147543).lines.get(0).commented);
        GoodsCommentBean shirt = firstComment("2101");
        assertEquals("4 做工不错，穿着舒服", shirt.getRank() + " " + shirt.getContent());
    }

    @Test
    public void eachRowOfATwoGoodsOrderCommentsItsOwnGoods() throws IOException {
        Intent start = commentScreen("147544");
        OrderCommtentActivity screen = Robolectric.buildActivity(OrderCommtentActivity.class, start).setup().get();
        RecyclerView rows = Ui.list(screen, R.id.rl_order_comment, 2);
        // Rebinding the rows must not add another decoration to a row's image list, so exactly one
        // remains.
        rows.getAdapter().notifyDataSetChanged();
        assertEquals(1, ((RecyclerView) Ui.layout(rows, 3000).getChildAt(0).findViewById(R.id.lv_imgs_comment)).getItemDecorationCount());
        rows.getChildAt(0).findViewById(R.id.iv_order_comment_item).performClick();
        pickImage(screen);
        // The image lands in the row whose camera icon was tapped, while the other row's list
        // stays empty.
        RecyclerView images = rows.getChildAt(0).findViewById(R.id.lv_imgs_comment);
        Wait.until(() -> images.getAdapter().getItemCount() == 1);
        assertEquals(0, ((RecyclerView) Ui.layout(rows, 3000).getChildAt(1).findViewById(R.id.lv_imgs_comment)).getAdapter().getItemCount());
        commentRow(screen, 2, 0, 4, "做工不错");

        // The same intent reopens the screen, and now row 1 is commented with its own rating and
        // text.
        commentRow(Robolectric.buildActivity(OrderCommtentActivity.class, start).setup().get(), 2, 1, 5, "茶香浓郁");
        assertTrue(user.order(147544).lines.get(1).commented);
        GoodsCommentBean phone = firstComment("1003");
        assertEquals("小米粒 4 做工不错", phone.getUser_name() + " " + phone.getRank() + " " + phone.getContent());
        // The image uploaded from row 0 is stored under the server's uploads path. The goods
        // commented from row 1 has no images, printed as "[]".
        assertTrue(phone.getList_comment_img().toString(), phone.getList_comment_img().toString().contains("/uploads/"));
        GoodsCommentBean tea = firstComment("3201");
        assertEquals("5 茶香浓郁 []", tea.getRank() + " " + tea.getContent() + " " + tea.getList_comment_img());
    }

    /**
     * Rates and types in a row of the comment screen of count rows and submits it: with several
     * rows by the row's own button, with one by the title bar's (the row's is hidden).
     */
    private static void commentRow(OrderCommtentActivity screen, int count, int index, int stars, String text) {
        // Ui.list waits until the screen's list holds count rows. The assertion then requires the
        // chosen submit button to be shown.
        View row = Ui.list(screen, R.id.rl_order_comment, count).getChildAt(index);
        ((RatingBar) row.findViewById(R.id.ratingbar_order_comment_item)).setRating(stars);
        ((EditText) row.findViewById(R.id.edit_content_order_comment_item)).setText(text);
        View button = count > 1 ? row.findViewById(R.id.tv_comment_item_order_goods) : screen.findViewById(R.id.tv_title_item_submit);
        assertEquals(View.VISIBLE, button.getVisibility());
        Ui.click(button);
        // A successful submit closes the screen, with the success toast.
        Wait.until(screen::isFinishing);
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
    }

    /** The newest comment on the goods (A019). */
    private GoodsCommentBean firstComment(String goodsId) {
        // Builds the A019 parameters from the goods-id and page formats, asking for page 1 of the
        // goods' comments without a token.
        String data = BaseParam.baseParam(context, Constants.INPUTCODE_A019, "", String.format(ConfigureUtils.inputGoodsId_format, goodsId)
                + String.format(ConfigureUtils.inputgoodsPage_format, 1));
        Recorder<GoodsCommentListBean> comments = new Recorder<>();
        // The Recorder serves as the request callback. await blocks until the reply and returns
        // it, and the first list entry is used.
        GoodsDetailsRequest.getGoodsCommentsData(false, "", context, data, comments);
        return comments.await().value.getList().get(0);
    }

    @Test
    public void afterSaleRequestWithAnImageThenTheListAndItsReviewShowIt() throws IOException {
        AfterSaleActivity sales = Robolectric.buildActivity(AfterSaleActivity.class).setup().get();
        // The list holds four rows. Only three of them yield an order number, so the expected text
        // has three numbers.
        RecyclerView orders = Ui.list(sales, R.id.rl_after_sale, 4);
        assertEquals("202311190005|202311180004|202311170003|", sns(orders));
        orders.getChildAt(2).findViewById(R.id.tv_order_status_shouhou).performClick();
        Intent apply = shadowOf(sales).getNextStartedActivity();

        AfterSaleSubmitActivity form = Robolectric.buildActivity(AfterSaleSubmitActivity.class, apply).setup().get();
        // Choosing return on the first goods row makes the submit button appear.
        Ui.list(form, R.id.rl_aftersale_submit, 2).getChildAt(0).findViewById(R.id.rb_return_goods_item_after_sale).performClick();
        View submit = form.findViewById(R.id.tv_goods_submit_apply_after_sale);
        assertEquals(View.VISIBLE, submit.getVisibility());
        form.findViewById(R.id.tv_goods_imgs_upload).performClick();
        pickImage(form);
        RecyclerView images = form.findViewById(R.id.gv_goods_img_list);
        // The upload waits for the picked image to appear in the form's image list before the
        // reason is typed.
        Wait.until(() -> images.getAdapter().getItemCount() == 1);
        ((EditText) form.findViewById(R.id.edit_exchange_reason_after_sale)).setText("袖口开线");
        submit.performClick();
        Wait.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_goods_to_examine_after_sale).getVisibility());
        // After submitting, the form shows its under-review view and starts the after-sale list.
        assertEquals(AfterSaleActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // Reopening with the same intent loads the stored request: its reason, its image, the
        // under-review state, and a hidden upload button.
        AfterSaleSubmitActivity review = Robolectric.buildActivity(AfterSaleSubmitActivity.class, apply).setup().get();
        EditText reason = review.findViewById(R.id.edit_exchange_reason_after_sale);
        Wait.until(() -> reason.getText().length() > 0);
        assertEquals("袖口开线", reason.getText().toString());
        assertEquals(View.VISIBLE, review.findViewById(R.id.tv_goods_to_examine_after_sale).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.tv_goods_imgs_upload).getVisibility());
        assertEquals(1, ((RecyclerView) review.findViewById(R.id.gv_goods_img_list)).getAdapter().getItemCount());
        // The stored choices map goods id to a flag: the return on goods 2101 is stored as 1.
        assertEquals("{2101=1}", user.order(147543).afterSale.goods.toString());
        assertTrue(((RadioButton) Ui.list(review, R.id.rl_aftersale_submit, 2).getChildAt(0).findViewById(R.id.rb_return_goods_item_after_sale)).isChecked());
    }

    /** U014 and U012 as the request and list screens send them: a failure reaches their callback. */
    @Test
    public void afterSaleRequestsTellTheirCallerOfAFailure() {
        String token = MainApplication.getInstance().getToken();
        Recorder<OrderListBean> goods = new Recorder<>();
        // An order id the server cannot find makes the U014 callback receive the server's message.
        new ShoppingCartRequest().getAfterSaleList(false, "", context, BaseParam.baseParam(context, Constants.INPUTCODE_U014, token, "0000999999"), goods);
        assertEquals("订单不存在", goods.await().message);

        // After the server_url property changes, the U012 request gets no reply body, and the
        // recorder ends with a null value.
        System.setProperty("server_url", "http://127.0.0.1:1/");
        Recorder<OrderListBean> orders = new Recorder<>();
        new ShoppingCartRequest().getAfterSaleOrder(false, "", context, BaseParam.baseParam(context, Constants.INPUTCODE_U012, token, String.format(ConfigureUtils.input_10, 1)), orders);
        assertNull(orders.await().value);
    }

    @Test
    public void eachGoodsOfATwoGoodsRequestGoesWithItsOwnRowsChoice() {
        Intent apply = new Intent(context, AfterSaleSubmitActivity.class).putExtra("extra:order_id", "147544");
        // The list is laid out before the goods arrive, as a phone draws the screen first.
        AfterSaleSubmitActivity form = Robolectric.buildActivity(AfterSaleSubmitActivity.class, apply).create().get();
        RecyclerView rows = Ui.layout(form.findViewById(R.id.rl_aftersale_submit), 3000);
        // Three adapter items for a two-goods order; all three must be laid out as children.
        Wait.until(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals(3, Ui.layout(rows, 3000).getChildCount());
        Ui.click(rows.getChildAt(0).findViewById(R.id.rb_return_goods_item_after_sale));
        Ui.click(rows.getChildAt(1).findViewById(R.id.rb_exchange_goods_item_after_sale));
        rows.getAdapter().notifyDataSetChanged(); // the rows are bound again, as when scrolled back
        // After rebinding, row 0 keeps its return choice, so the choice belongs to the row's
        // goods, not to a reused view.
        assertTrue(((RadioButton) Ui.layout(rows, 3000).getChildAt(0).findViewById(R.id.rb_return_goods_item_after_sale)).isChecked());
        ((EditText) form.findViewById(R.id.edit_exchange_reason_after_sale)).setText("屏幕有划痕");
        Ui.click(form.findViewById(R.id.tv_goods_submit_apply_after_sale));
        Wait.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Row 0's return and row 1's exchange reach the server as 1003=1 and 3201=0. Each goods
        // keeps the value of its own row.
        assertEquals("{1003=1, 3201=0}", user.order(147544).afterSale.goods.toString());
    }

    @Test
    public void applyingWithoutLoadedGoodsShowsTheServersAnswer() {
        Intent apply = new Intent(context, AfterSaleSubmitActivity.class).putExtra("extra:order_id", "147999");
        AfterSaleSubmitActivity form = Robolectric.buildActivity(AfterSaleSubmitActivity.class, apply).setup().get();
        // The wait gives the goods request for the unknown order time to fail before submit is
        // tapped.
        Wait.idleFor(300);
        Ui.click(form.findViewById(R.id.tv_goods_submit_apply_after_sale));
        // The toast shows the server's code and message exactly as the app composes them.
        Wait.until(() -> "4001msg订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The order numbers of the rows shown. */
    private static String sns(RecyclerView list) {
        // Concatenates the "|"-joined text of each visible row's order-number view.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            b.append(Ui.texts(list.getChildAt(i).findViewById(R.id.tv_order_status)));
        }
        return b.toString();
    }

    @Test
    public void afterSaleListPagesRetriesAFailedPageAndStopsAtTheLast() {
        State.Order seed = user.order(147543);
        // Eight more orders share 147543's lines and statuses, so together with the seed orders
        // the list reaches 11 rows.
        for (int i = 1; i <= 8; i++) {
            State.Order o = new State.Order();
            o.id = 147600 + i;
            o.sn = "2023110100" + (10 + i);
            o.time = 1690000000 + i;
            o.payStatus = 2;
            o.shippingStatus = 1;
            o.lines.addAll(seed.lines);
            user.orders.add(o);
        }
        AfterSaleActivity sales = Robolectric.buildActivity(AfterSaleActivity.class).setup().get();
        RecyclerView orders = sales.findViewById(R.id.rl_after_sale);
        // The test waits for the pages before the failure to fill the adapter with 11 items.
        Wait.until(() -> orders.getAdapter().getItemCount() == 11);
        // Ui.failNextPage makes the next page fail and returns the retry view. Clicking it must
        // fetch that page again, which raises the count to 12.
        Ui.click(Ui.failNextPage(orders));
        Wait.until(() -> Ui.layout(orders, 30000).getAdapter().getItemCount() == 12);
        Ui.layout(orders, 30000);
        // Laying out, idling the looper and laying out again lets the load-more footer settle into
        // its end state before its text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Ui.layout(orders, 30000);
        assertEquals("没有更多数据了|", Ui.texts(orders.getChildAt(orders.getChildCount() - 1)));
    }
}
