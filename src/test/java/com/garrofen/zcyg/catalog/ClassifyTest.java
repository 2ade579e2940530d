/*
 * Opens the categories tab of MainActivity against the stub server and reads the category lists as
 * row texts joined by bars. The top list comes from A007 and the child list from A011. As the
 * expected strings show, the child list puts each second level before its third levels. The last
 * test holds the server's lock so the category answer arrives only after both screens were left,
 * then checks that nothing crashes and that the stopped screen shows categories on its return.
 */
package com.garrofen.zcyg.catalog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.testutil.TestServer;
import com.garrofen.zcyg.testutil.Ui;
import com.garrofen.zcyg.testutil.Wait;
import com.garrofen.zcyg.ui.activity.MainActivity;
import com.garrofen.zcyg.utils.Constants;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** The categories tab: top level A007, its second and third levels A011, a third level opens the goods list. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {

    @Test
    public void pickingATopCategoryShowsItsLevelsAndAThirdLevelOpensItsGoods() {
        TestServer.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main.findViewById(R.id.rb_classify_item_main_rg_bottom_tab));
        RecyclerView top = main.findViewById(R.id.recyclerView_fragment_classify);
        // All four top categories must be in the adapter before the list is laid out.
        Wait.until(() -> top.getAdapter().getItemCount() == 4);
        assertEquals("数码|服饰|食品|家居|", Ui.texts(Ui.layout(top, 2000)));
        // The first top category opens by itself.
        Wait.until(() -> main.findViewById(R.id.recyclerView_frgament_classifychild) != null);
        RecyclerView levels = main.findViewById(R.id.recyclerView_frgament_classifychild);
        Wait.until(() -> Ui.texts(Ui.layout(levels, 3000)).equals("手机通讯|手机|手机配件|电脑办公|笔记本|键鼠|"));

        // Tapping the third top category replaces the first category's levels with its own.
        Ui.click(top.getChildAt(2).findViewById(R.id.ll_item_recyclerview_oneclassify));
        Wait.until(() -> Ui.texts(Ui.layout(levels, 3000)).equals("休闲零食|坚果|饼干|茶饮|绿茶|"));
        RecyclerView snacks = levels.getChildAt(0).findViewById(R.id.recycleview_item_recyclerview_classifychild);
        // The second entry in the first second level's inner list opens the goods list with cat_id
        // 312.
        Ui.click(Ui.layout(snacks, 500).getChildAt(1));
        assertEquals("GoodsListActivity cat_id=312", Shop.opened(main, Constants.CAT_ID));
    }

    @Test
    public void aThirdLevelWithoutAnImageStillShows() {
        // Category 112 gets an empty image, and the expected text is the same as with an image.
        TestServer.reset().state().category(112).image = "";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main.findViewById(R.id.rb_classify_item_main_rg_bottom_tab));
        Wait.until(() -> main.findViewById(R.id.recyclerView_frgament_classifychild) != null);
        RecyclerView levels = main.findViewById(R.id.recyclerView_frgament_classifychild);
        Wait.until(() -> Ui.texts(Ui.layout(levels, 3000)).equals("手机通讯|手机|手机配件|电脑办公|笔记本|键鼠|"));
    }

    @Test
    public void categoriesArrivingAfterTheTabWasLeftCrashNothingAndShowOnReturn() {
        ShopServer server = TestServer.reset();
        // True once OkGo's OkHttp client has no call in flight.
        BooleanSupplier answered = () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0;
        ActivityController<MainActivity> stopped = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the startup requests finish, so the later wait covers only the category requests.
        Wait.until(answered);
        // The server answers under its lock: held here, A007 is answered only once both screens were left.
        synchronized (server) {
            Ui.click(stopped.get().findViewById(R.id.rb_classify_item_main_rg_bottom_tab));
            Ui.click(closed.get().findViewById(R.id.rb_classify_item_main_rg_bottom_tab));
            // One screen is stopped with its state saved and the other is destroyed, both before
            // the server can answer.
            stopped.pause().stop().saveInstanceState(new Bundle());
            closed.pause().stop().destroy();
        }
        Wait.until(answered);
        // Runs the callbacks posted for the answers while both screens are away.
        shadowOf(Looper.getMainLooper()).idle();
        // On return the child categories must show.
        stopped.restart().resume();
        Wait.until(() -> stopped.get().findViewById(R.id.recyclerView_frgament_classifychild) != null);
        stopped.pause().stop().destroy();
    }
}
