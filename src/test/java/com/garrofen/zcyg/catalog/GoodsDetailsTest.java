/*
 * Opens GoodsDetailsActivity for one goods id against a reset test server. It checks the goods,
 * details and comments tabs, the gallery's preview intent, the HTML shown on pull-up, comment
 * paging and the favourite heart. open keeps the ActivityController in screen so a test can later
 * pause, stop and destroy the activity. It then waits for the heart drawable as the sign that the
 * first reply has arrived. html returns the data a WebView was last given through
 * loadDataWithBaseURL, and base is the server address that the goods' image URLs and detail page
 * are built on.
 */
package com.garrofen.zcyg.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.testutil.TestServer;
import com.garrofen.zcyg.testutil.Ui;
import com.garrofen.zcyg.testutil.Wait;
import com.garrofen.zcyg.ui.activity.GoodsDetailsActivity;
import com.garrofen.zcyg.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import shopserver.ShopServer;
import shopserver.State;

/** GoodsDetailsActivity: the goods tab (gallery, info, attributes, first comments, pull-up detail), the details and comments tabs, the heart. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {

    private ShopServer server;
    private GoodsDetailsActivity detail;
    private ActivityController<GoodsDetailsActivity> screen;

    @Before
    public void setUp() {
        server = TestServer.reset();
    }

    private void open(String goodsId) {
        screen = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra(Constants.GOODS_ID, goodsId)).setup();
        // setup has already taken the activity through create, start and resume, with the goods id
        // in the intent extra.
        detail = screen.get();
        // A018's reply sets the heart (the title has a preset text).
        Wait.until(() -> ((ImageView) detail.findViewById(R.id.iv_collect_fragment_goods_info)).getDrawable() != null);
    }

    private String text(int id) {
        return Ui.text(detail, id);
    }

    private String html(int id) {
        WebView web = detail.findViewById(id);
        // The web view is loaded after the pull-up tap and not at once, so the data is waited for
        // before it is read.
        Wait.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void threeTabsShowTheGoods() {
        open("1001");
        assertEquals("海米手机 X1 青春版", text(R.id.tv_goods_title_fragment_goods_info));
        assertEquals("￥2749.00+50海米", text(R.id.tv_new_price_fragment_goods_info));
        assertEquals("¥2999.00", text(R.id.tv_old_price_fragment_goods_info));
        // The current-goods line joins the default attribute values with no separator.
        Wait.until(() -> text(R.id.tv_current_goods_fragment_goods_info).equals("红色64G"));
        // The comment count and rate come from a later reply, so they are waited for rather than
        // read at once.
        Wait.until(() -> text(R.id.tv_comment_count_item_goods_info_comment).equals("评价(3)"));
        assertEquals("好评率 100%", text(R.id.tv_favorable_rate_item_goods_info_comment));
        RecyclerView comments = detail.findViewById(R.id.recyclerView_item_goods_info_comment);
        // Ui.texts joins the rows' texts with "|", so the prefix checks both the order of the
        // first comments and their fields.
        assertTrue(Ui.texts(Ui.layout(comments, 3000)).startsWith("钱七|物流很快，包装完好。|赵六|"));

        // The banner view's first child is the ViewPager that holds the gallery pages.
        ViewPager gallery = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner_fragment_goods_info)).getChildAt(0);
        Wait.until(() -> gallery.getChildCount() > 0);
        assertEquals(3, gallery.getAdapter().getCount());
        // Tapping a page opens the album library's preview screen with all three image URLs, in
        // order.
        Ui.click(gallery.getChildAt(0));
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.yanzhenjie.album.ui.GalleryActivity", preview.getComponent().getClassName());
        assertEquals("[" + base() + "images/g1001.png, " + base() + "images/g1001b.png, " + base() + "images/g1001c.png]",
                String.valueOf(preview.getExtras().get("KEY_INPUT_CHECKED_LIST")));

        // The stored detail page holds a "{base}" placeholder; with the server's address put in,
        // it must equal the data given to both web views.
        String page = server.state().goods(1001).detail.replace("{base}", base());
        Ui.click(detail.findViewById(R.id.ll_pull_up_fragment_goods_info));
        assertEquals(View.VISIBLE, detail.tvTitle.getVisibility());
        assertEquals(page, html(R.id.wv_detail));
        assertEquals(page, html(R.id.wv_detail_fragment_goodsdetails_web));

        Ui.click(detail.findViewById(R.id.iv_more_comment_item_goods_info_comment));
        // "More comments" switches the pager to the comments tab at index 2.
        assertEquals(2, detail.vpContent.getCurrentItem());
        assertEquals("评价(3)", text(R.id.tv_comment_count_fragment_goods_comment));
    }

    private String base() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** Goods 1007 with 25 comments, open at its first page of ten. */
    private RecyclerView openWithComments() {
        State.Goods goods = server.state().goods(1007);
        // Adding 21 comments to the goods' seeded ones gives the 25 asserted below; at rank 3 they
        // pull the rate down to 12%, that is 3 of 25.
        for (int i = 0; i < 21; i++) {
            State.Comment c = new State.Comment();
            c.userName = "买家" + i;
            c.headImage = "head1";
            c.rank = 3;
            c.content = "第" + i + "条";
            c.time = 1600000000L + i;
            goods.comments.add(c);
        }
        open("1007");
        RecyclerView comments = detail.findViewById(R.id.recyclerView_fragment_goods_comment);
        // The first page of ten, plus one trailing row after the items.
        Wait.until(() -> comments.getAdapter().getItemCount() == 10 + 1);
        return comments;
    }

    @Test
    public void commentsTabPagesTenAtATime() {
        RecyclerView comments = openWithComments();
        assertEquals("评价(25)", text(R.id.tv_comment_count_fragment_goods_comment));
        assertEquals("好评率 12%", text(R.id.tv_favorable_rate_fragment_goods_comment));
        // Laying the list out very tall brings its end into view, which loads the next page: 20
        // items, then 25, each plus the trailing row.
        Wait.until(() -> Ui.layout(comments, 100000).getAdapter().getItemCount() == 20 + 1);
        Wait.until(() -> Ui.layout(comments, 100000).getAdapter().getItemCount() == 25 + 1);
    }

    @Test
    public void aCommentPageArrivingAfterTheScreenClosedIsDropped() {
        RecyclerView comments = openWithComments();
        // The server answers nobody while its lock is held: the user leaves before page 2 arrives.
        synchronized (server) {
            // This layout sends the request for page 2, whose reply waits on the server's lock;
            // the screen is destroyed before the lock is released.
            Ui.layout(comments, 100000);
            shadowOf(Looper.getMainLooper()).idle();
            screen.pause().stop().destroy();
        }
        // After the lock is released, page 2 reaches a destroyed screen; the test passes as long
        // as nothing fails during this idle time.
        Wait.idleFor(1000);
    }

    @Test
    public void heartTogglesTheFavourite() {
        // The logged-in user's favourites already hold 1001, so the heart starts checked.
        Set<Integer> favourites = TestServer.login().favourites;
        open("1001");
        ImageView heart = detail.findViewById(R.id.iv_collect_fragment_goods_info);
        assertEquals(R.mipmap.ic_collection_check, shadowOf(heart.getDrawable()).getCreatedFromResId());
        Ui.click(heart);
        Wait.until(() -> "取消宝贝收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(favourites.contains(1001));
        // Removing the favourite also swaps the heart's drawable to the unchecked resource.
        assertEquals(R.mipmap.ic_collection_normal, shadowOf(heart.getDrawable()).getCreatedFromResId());
        Ui.click(heart);
        Wait.until(() -> "宝贝收藏成功啦".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(favourites.contains(1001));
    }
}
