/*
 * Builds MainActivity against a reset test server and checks the home tab: banner, the paged grid
 * of cells, the four-image row, the single ad, and the goods sections with their hearts. openHome
 * waits for the section list's four items before anything else is read. phones lays that list out
 * again and takes the first section's grid each time, so a later reload is seen. heart and
 * collected read the grid adapter's fresh views and GoodsInfoBean items. shown idles the main
 * looper before checking which tab fragment is visible, and tests edit ads in the server state
 * before opening.
 */
package com.garrofen.zcyg.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.testutil.TestServer;
import com.garrofen.zcyg.testutil.Ui;
import com.garrofen.zcyg.testutil.Wait;
import com.garrofen.zcyg.ui.activity.LoginActivity;
import com.garrofen.zcyg.ui.activity.MainActivity;
import com.garrofen.zcyg.ui.activity.PersonSettingActivity;
import com.garrofen.zcyg.ui.activity.WebViewActivity;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.ui.dialog.LoadingDialog;
import com.garrofen.zcyg.ui.fragment.MineFragment;
import com.garrofen.zcyg.ui.fragment.ShopCartFragment;
import com.garrofen.zcyg.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import shopserver.ShopServer;

/** The home tab (HomePageFragment): banner, grid pages, four images, single ad, sections, hearts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private ShopServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestServer.reset();
    }

    private void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView sections = main.findViewById(R.id.recyclerView_fragment_homepage);
        // Item 0 is the head (banner, grid, four images, single ad); the sections follow, the
        // first at index 1.
        Wait.until(() -> sections.getAdapter().getItemCount() == 4);
    }

    /** The goods grid of the first section ("手机推荐"), laid out anew. */
    private GridView phones() {
        View row = Ui.layout((RecyclerView) main.findViewById(R.id.recyclerView_fragment_homepage), 20000).getChildAt(1);
        return row.findViewById(R.id.gridView_item_recyclerview_homrecommend);
    }

    private static View heart(GridView goods, int position) {
        // getView with no view to reuse builds a new cell, so the heart reflects the adapter's
        // current item.
        return goods.getAdapter().getView(position, null, goods).findViewById(R.id.iv_collect_item_recycleview_recommendgoods);
    }

    private static boolean collected(GridView goods, int position) {
        // A mysc of "1" marks the goods as a favourite of the logged-in user.
        return "1".equals(((GoodsInfoBean) goods.getAdapter().getItem(position)).getMysc());
    }

    private boolean shown(Class<? extends Fragment> tab) {
        // Tab switches are fragment transactions on the main looper; idling lets them commit
        // before isHidden is read.
        shadowOf(main.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return !f.isHidden();
            }
        }
        // A tab fragment that was never added counts as not shown.
        return false;
    }

    @Test
    public void homeShowsItsPartsAndEachAdFollowsItsType() throws Exception {
        openHome();
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_item_homepager_head)).getChildAt(0);
        Wait.until(() -> banner.getChildCount() > 0);
        assertEquals(3, banner.getAdapter().getCount());
        Ui.click(banner.getChildAt(0));
        assertEquals("GoodsDetailsActivity goods_id=1001", Shop.opened(main, Constants.GOODS_ID));

        // Ten grid cells, eight a page: the second page's cells map past the first eight.
        ViewPager grid = main.findViewById(R.id.viewpager_item_homepager_head);
        Wait.until(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.ll_dot_item_homepager_head)).getChildCount());
        grid.setCurrentItem(1);
        ((GridView) grid.getChildAt(1)).performItemClick(null, 1, 1);
        assertEquals("GoodsListActivity cat_id=42", Shop.opened(main, Constants.CAT_ID));
        grid.setCurrentItem(0);
        GridView firstPage = (GridView) grid.getChildAt(0);
        // Cells 6 and 7 of the first page switch to the cart and mine tabs instead of starting a
        // screen.
        firstPage.performItemClick(null, 6, 6);
        assertTrue(shown(ShopCartFragment.class));
        firstPage.performItemClick(null, 7, 7);
        assertTrue(shown(MineFragment.class));

        GridView four = main.findViewById(R.id.gridView_item_homepager_head);
        Wait.until(() -> four.getCount() == 4);
        four.performItemClick(null, 3, 3);
        // The fourth image's ad is a web link served by the test server itself.
        String page = "http://127.0.0.1:" + server.getPort() + "/page/tea";
        assertEquals("WebViewActivity web_url=" + page, Shop.opened(main, Constants.HOME_AD_TYPE_WEB_URL));
        WebViewActivity web = Shop.open(WebViewActivity.class, Constants.HOME_AD_TYPE_WEB_URL, page);
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.webView_activity_webview)).getLastLoadedUrl());
        // Fetching the page directly checks that the link leads to real content, not just to a
        // started screen.
        assertTrue(new String(new URL(page).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("好茶推荐"));

        ImageView single = main.findViewById(R.id.iv_adver_item_homepager_head);
        Wait.until(() -> single.getVisibility() == View.VISIBLE);
        Ui.click(single);
        assertEquals("WebViewActivity web_url=http://127.0.0.1:" + server.getPort() + "/page/welcome",
                Shop.opened(main, Constants.HOME_AD_TYPE_WEB_URL));

        GridView phones = phones();
        // The first section holds 19 goods; aSectionShowsAllTwentyGoods adds one more and expects
        // 20.
        assertEquals(19, phones.getCount());
        Ui.click(((View) phones.getParent()).findViewById(R.id.iv_advert_item_recyclerview_homrecommend));
        assertEquals("GoodsListActivity cat_id=111", Shop.opened(main, Constants.CAT_ID));
        phones.performItemClick(null, 2, 2);
        assertEquals("GoodsDetailsActivity goods_id=1003", Shop.opened(main, Constants.GOODS_ID));
    }

    @Test
    public void loadingDialogClosesWhenTheServerCannotBeReached() {
        // Points server_url at port 1 on the local host, so the requests fail; the loading dialog
        // must still close.
        System.setProperty("server_url", "http://127.0.0.1:1/");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        Wait.until(() -> !loading.isShowing());
    }

    @Test
    public void adsWithoutALinkStillShow() {
        for (String slot : new String[] {"banner", "grid"}) {
            // The first banner and grid ads lose their type and value; they must still count, 3
            // and 2 pages.
            server.state().ads(slot).get(0).type = "";
            server.state().ads(slot).get(0).value = "";
        }
        openHome();
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_item_homepager_head)).getChildAt(0);
        ViewPager grid = main.findViewById(R.id.viewpager_item_homepager_head);
        Wait.until(() -> banner.getAdapter() != null && grid.getAdapter() != null);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void aSectionShowsAllTwentyGoods() {
        server.state().ads("section").get(0).goods.add(1020);
        openHome();
        assertEquals(20, phones().getCount());
    }

    @Test
    public void singleAdStaysHiddenWhenItsFlagIsOff() {
        server.state().ads("single").get(0).display = false;
        openHome();
        ImageView single = main.findViewById(R.id.iv_adver_item_homepager_head);
        // A tap opens the ad only once A008 has answered.
        Wait.until(() -> {
            // The hidden view still takes clicks, so the loop keeps clicking until a screen opens;
            // only its visibility must follow the flag.
            single.performClick();
            return Shop.opened(main, null) != null;
        });
        assertEquals(View.GONE, single.getVisibility());
    }

    @Test
    public void heartAsksForALoginThenTogglesAndSectionsFollowLoginAndLogout() {
        openHome();
        // The first user's favourites are the server-side set the hearts change.
        Set<Integer> favourites = server.state().users.get(0).favourites;
        // Anonymous, the heart only starts the login screen; neither the server's set nor the
        // grid's marks change.
        Ui.click(heart(phones(), 2));
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent toLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertFalse(favourites.contains(1003));
        assertFalse(collected(phones(), 0));

        // The login screen is built from the very intent the heart started; after login the
        // sections are refetched with the user's marks.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.edit_username_activity_login)).setText(TestServer.PHONE);
        ((EditText) login.findViewById(R.id.edit_password_activity_login)).setText(TestServer.PASSWORD);
        Ui.click(login.findViewById(R.id.tv_login_activity_login));
        Wait.until(() -> collected(phones(), 0));
        ImageView seeded = (ImageView) heart(phones(), 0);
        assertEquals(R.mipmap.ic_collection_check, shadowOf(seeded.getDrawable()).getCreatedFromResId());

        Ui.click(heart(phones(), 2));
        Wait.until(() -> "宝贝收藏成功啦".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(favourites.contains(1003));
        Ui.click(heart(phones(), 2));
        Wait.until(() -> "取消宝贝收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(favourites.contains(1003));

        PersonSettingActivity settings = Robolectric.buildActivity(PersonSettingActivity.class).setup().get();
        RecyclerView rows = Ui.layout((RecyclerView) settings.findViewById(R.id.recyclerView_activity_personsetting), 5000);
        // The tap on row 7 of the settings list must end in the sections reloading without the
        // favourite mark.
        Ui.click(rows.getChildAt(7));
        Wait.until(() -> !collected(phones(), 0));
    }
}
