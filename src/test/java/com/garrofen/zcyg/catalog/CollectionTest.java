/*
 * Makes every goods a favourite of the seed user, then opens CollectionActivity and follows its
 * paged list. The list loads 20 rows a page, counts a footer in the adapter, and requests the next
 * page when its end is laid out. Opening from the Mine tab is checked only as a started intent,
 * and the test then builds the activity itself. The other tests check that a login reloads page
 * one and that a failed later page is requested again from the footer.
 */
package com.garrofen.zcyg.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.testutil.TestServer;
import com.garrofen.zcyg.testutil.Ui;
import com.garrofen.zcyg.testutil.Wait;
import com.garrofen.zcyg.ui.activity.CollectionActivity;
import com.garrofen.zcyg.ui.activity.LoginActivity;
import com.garrofen.zcyg.ui.activity.MainActivity;
import com.garrofen.zcyg.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import shopserver.ShopServer;
import shopserver.State;

/** My collections (CollectionActivity from the Mine tab): U003 pages, an item opens the detail, long-press and delete. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Test
    public void collectionsPageOpenAndDeleteThroughTheFavouriteToggle() {
        ShopServer server = TestServer.reset();
        // The server's favourites set, filled in place before the screen loads.
        Set<Integer> favourites = TestServer.login().favourites;
        for (State.Goods g : server.state().goods) {
            favourites.add(g.id);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main.findViewById(R.id.rb_mine_item_main_rg_bottom_tab));
        Ui.click(main.findViewById(R.id.ll_collect_integral_item_fragment_mine_other));
        // Robolectric only records the start, so the next line builds the activity.
        assertEquals(CollectionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        CollectionActivity collections = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = collections.findViewById(R.id.recyclerView_activity_collection);
        // 37 favourites, the latest first: 20, then 17 more when the end shows.
        Wait.until(() -> list.getAdapter().getItemCount() == 20 + 1);
        // The larger layout shows the end of the list, and the second page brings the total to 37
        // rows plus the footer.
        Wait.until(() -> Ui.layout(list, 100000).getAdapter().getItemCount() == 37 + 1);
        View first = Ui.layout(list, 2000).getChildAt(0);
        // The newest favourite, goods 4201, shows its name, price and a delete label.
        assertEquals("不粘炒锅 32cm|￥159.00|删除|", Ui.texts(first));
        Ui.click(first);
        assertEquals("GoodsDetailsActivity goods_id=4201", Shop.opened(collections, Constants.GOODS_ID));

        // A long press shows the delete bar on the same row, and tapping its delete removes the
        // goods from the server's favourites.
        first.performLongClick();
        View delete = Ui.layout(list, 2000).getChildAt(0).findViewById(R.id.ll_delete_item_recycleview_recommendgoods);
        assertEquals(View.VISIBLE, delete.getVisibility());
        Ui.click(delete.findViewById(R.id.tv_delete_item_recycleview_recommendgoods));
        Wait.until(() -> "取消宝贝收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(favourites.contains(4201));
        // One row fewer: 36 rows plus the footer.
        assertEquals(36 + 1, list.getAdapter().getItemCount());
    }

    /** The seed user, logged in, with every goods among the favourites. */
    private static void favouringAll(ShopServer server) {
        State.User user = TestServer.login();
        for (State.Goods g : server.state().goods) {
            user.favourites.add(g.id);
        }
    }

    @Test
    public void aLoginReloadsTheOpenListFromPageOne() {
        favouringAll(TestServer.reset());
        CollectionActivity collections = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = collections.findViewById(R.id.recyclerView_activity_collection);
        // All pages are loaded first, so a later drop to 21 can only come from a reload.
        Wait.until(() -> Ui.layout(list, 100000).getAdapter().getItemCount() == 37 + 1);
        // The user logs in (again) on the login screen, which posts LoginSuccessEvent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_username_activity_login)).setText(TestServer.PHONE);
        ((EditText) login.findViewById(R.id.edit_password_activity_login)).setText(TestServer.PASSWORD);
        Ui.click(login.findViewById(R.id.tv_login_activity_login));
        // Back to the first page: 20 rows plus the footer.
        Wait.until(() -> list.getAdapter().getItemCount() == 20 + 1);
    }

    @Test
    public void aLaterPageThatFailedIsAskedAgainOnRetry() {
        favouringAll(TestServer.reset());
        CollectionActivity collections = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = collections.findViewById(R.id.recyclerView_activity_collection);
        Wait.until(() -> list.getAdapter().getItemCount() == 20 + 1);
        // The next page request fails, and tapping the view returned here must request that page
        // again and reach all 37 rows.
        Ui.click(Ui.failNextPage(list));
        Wait.until(() -> Ui.layout(list, 100000).getAdapter().getItemCount() == 37 + 1);
    }
}
