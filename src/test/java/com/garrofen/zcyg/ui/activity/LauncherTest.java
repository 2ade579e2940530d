/*
 * Exercises the app's start-up screens in Robolectric: the launcher intent, GuideActivity's pager,
 * MainActivity's bottom tabs and back key, and a tab switch sent over EventBus while MainActivity
 * is stopped. Each test first resets the stub server, which also settles the requests and started
 * screens that earlier tests left behind. Started activities are not really launched: the tests
 * read each intent from the shadow's started-activity queue and build the next activity from it
 * themselves. assertShown checks the visible fragment after each step.
 */
package com.garrofen.zcyg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.eventbus.EventMessage;
import com.garrofen.zcyg.testutil.TestServer;
import com.garrofen.zcyg.testutil.Wait;
import com.garrofen.zcyg.ui.fragment.ClassifyFragment;
import com.garrofen.zcyg.ui.fragment.HomePageFragment;
import com.garrofen.zcyg.ui.fragment.MineFragment;
import com.garrofen.zcyg.ui.fragment.ShopCartFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/**
 * The start: the launcher intent opens the guide, its last page leads to MainActivity on the home tab,
 * the bottom tabs switch fragments, and back pressed twice within 2 s finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void guideLeadsToMainWhoseTabsSwitchAndBackTwiceFinishes() {
        TestServer.reset();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        ((ViewPager) guide.findViewById(R.id.vp_guide_activity)).setCurrentItem(2);
        // Wait.until runs the looper, so a finish the guide posts for later can still happen; the
        // test fails after 10 s.
        Wait.until(guide::isFinishing);
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertShown(main, HomePageFragment.class);
        // Starts on home and ends on home, so the loop checks that each tab shows its own fragment
        // and that going back to home works too.
        int[] tabs = {R.id.rb_classify_item_main_rg_bottom_tab, R.id.rb_shoppingcart_item_main_rg_bottom_tab,
                R.id.rb_mine_item_main_rg_bottom_tab, R.id.rb_homepage_item_main_rg_bottom_tab};
        Class<?>[] fragments = {ClassifyFragment.class, ShopCartFragment.class, MineFragment.class, HomePageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            ((RadioButton) main.findViewById(tabs[i])).performClick();
            // The fragment change after a click runs as posted work, so idling lets it complete
            // before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertShown(main, fragments[i]);
        }

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(app.getString(R.string.double_click_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything so this manager can be installed and later replaced;
        // checkExit turns System.exit into a SecurityException that the test catches.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } catch (SecurityException exitCalled) {
            // MainActivity finishes, then exits the process; the test stops the exit.
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void guideOpensMainOnceForTwoVisitsToTheLastPageAndNotAfterItIsLeft() {
        TestServer.reset();
        ViewPager pages = Robolectric.buildActivity(GuideActivity.class).setup().get().findViewById(R.id.vp_guide_activity);
        // Reaches page 2, leaves it and comes back; a second guide then reaches page 2 and is
        // destroyed. Only one MainActivity start may come from both guides together.
        pages.setCurrentItem(2);
        pages.setCurrentItem(1);
        pages.setCurrentItem(2);
        ActivityController<GuideActivity> left = Robolectric.buildActivity(GuideActivity.class).setup();
        ((ViewPager) left.get().findViewById(R.id.vp_guide_activity)).setCurrentItem(2);
        left.pause().stop().destroy();
        // Runs the looper for 3.5 s, so any delayed start is recorded before the count is taken.
        Wait.idleFor(3500);
        int opened = 0;
        // Drains the application's whole started-activity queue, counting only intents for
        // MainActivity.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened += new ComponentName(app, MainActivity.class).equals(next.getComponent()) ? 1 : 0;
        }
        assertEquals(1, opened);
    }

    @Test
    public void aTabEventWhileMainIsStoppedShowsThatTabOnReturn() {
        TestServer.reset();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The event is posted after state has been saved, the point at which a normal fragment
        // commit is no longer allowed; the restart must still end on the cart tab.
        main.pause().stop().saveInstanceState(new Bundle());
        EventBus.getDefault().post(new EventMessage(MainActivity.CART_ITEM));
        main.restart().resume();
        assertShown(main.get(), ShopCartFragment.class);
        // Its cart stops listening, so a later test's login finds no stale screen.
        main.pause().stop().destroy();
    }

    /**
     * Fails unless exactly one fragment is visible and it is of the given class; fragments that
     * are not visible are ignored.
     */
    private static void assertShown(MainActivity main, Class<?> type) {
        int shown = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals(type, f.getClass());
                shown++;
            }
        }
        assertEquals(1, shown);
    }
}
