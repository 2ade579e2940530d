/*
 * Checks SearchActivity against a reset server. A blank keyword is refused with a toast, and any
 * other keyword starts the goods list with it as search_content. The search history, kept with
 * SPUtils under SEARCH_HISTORY, is newest first, holds twenty, moves a repeat to the front and can
 * be cleared. search builds a new search screen on each call, so every call starts from the
 * history the previous one saved. history lays out the history list and joins its texts with "|".
 */
package com.garrofen.zcyg.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.testutil.TestServer;
import com.garrofen.zcyg.testutil.Ui;
import com.garrofen.zcyg.testutil.Wait;
import com.garrofen.zcyg.ui.activity.GoodsListActivity;
import com.garrofen.zcyg.ui.activity.MainActivity;
import com.garrofen.zcyg.ui.activity.SearchActivity;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Search (SearchActivity): the search opens the goods list; the local history's rules. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.reset();
    }

    /** Opens the search screen, types the keyword and taps search; the screen opened, or null. */
    private static String search(String keyword) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_search_item_title_goodslist)).setText(keyword);
        Ui.click(search.findViewById(R.id.tv_search_item_title_goodslist));
        // Returns Shop.opened's "Screen extra=value" summary of the screen started, or null when
        // nothing started.
        return Shop.opened(search, Constants.SEARCH_CONTENT);
    }

    private static String history(SearchActivity search) {
        return Ui.texts(Ui.layout((RecyclerView) search.findViewById(R.id.rv_search_history_activity_search), 5000));
    }

    @Test
    public void searchFromHomeOpensTheGoodsListOfTheKeyword() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main.findViewById(R.id.ll_search_item_fragment_homepage_search));
        assertEquals("SearchActivity", Shop.opened(main, null));

        // A single space counts as blank: nothing opens and the prompt toast shows.
        assertNull(search(" "));
        assertEquals(app.getString(R.string.please_input_search_for), ShadowToast.getTextOfLatestToast());
        assertEquals("GoodsListActivity search_content=T恤", search("T恤"));
        GoodsListActivity list = Shop.open(GoodsListActivity.class, Constants.SEARCH_CONTENT, "T恤");
        RecyclerView goods = list.findViewById(R.id.recyclerView_activity_goodslist);
        Wait.until(() -> goods.getAdapter().getItemCount() > 1);
        // Both T-shirts are listed, and the list ends in the no-more-data row.
        assertTrue(Ui.texts(Ui.layout(goods, 5000)).matches("纯棉圆领T恤\\|.*条纹短袖T恤\\|.*没有更多数据了\\|"));

        // The field keeps a keyword within A015's 100 bytes.
        String longest = "茶".repeat(33);
        assertEquals("GoodsListActivity search_content=" + longest, search(longest + "茶"));
        // The goods list must open with the longest keyword.
        Shop.open(GoodsListActivity.class, Constants.SEARCH_CONTENT, longest);
    }

    @Test
    public void historyIsNewestFirstHoldsTwentyMovesARepeatToTheFrontAndClears() {
        StringBuilder twenty = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            twenty.append('k').append(i).append(',');
        }
        // The history is stored comma-separated with a trailing comma; k1 to k20 already fill all
        // twenty places.
        SPUtils.putString(app, Constants.SEARCH_HISTORY, twenty.toString());
        // "新" goes in front, and the oldest, k20, drops out to keep twenty.
        search("新");
        // A repeat of k5 moves it to the front instead of adding a second entry, so k19 stays.
        search("k5");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals("k5|新|k1|k2|k3|k4|k6|k7|k8|k9|k10|k11|k12|k13|k14|k15|k16|k17|k18|k19|", history(search));

        EditText field = search.findViewById(R.id.edit_search_item_title_goodslist);
        // Child 1 is "新"; tapping a history entry puts it into the field.
        Ui.click(Ui.layout((RecyclerView) search.findViewById(R.id.rv_search_history_activity_search), 5000).getChildAt(1));
        assertEquals("新", field.getText().toString());
        Ui.click(search.findViewById(R.id.iv_del_item_title_goodslist));
        assertEquals("", field.getText().toString());

        Ui.click(search.findViewById(R.id.tv_clear_activity_search));
        // Clearing hides the history block, and a new screen shows no entries, so the stored
        // history is removed as well.
        assertEquals(View.INVISIBLE, search.findViewById(R.id.ll_search_history_activity_search).getVisibility());
        assertEquals("", history(Robolectric.buildActivity(SearchActivity.class).setup().get()));
    }
}
