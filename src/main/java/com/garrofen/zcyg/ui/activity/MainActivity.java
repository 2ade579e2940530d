/*
 * Hosts the four bottom tabs of the main screen, each a fragment created once in initFragment and
 * kept in a field. afterOnCreate first puts the home fragment into the container with a replace.
 * After that, the radio group listener swaps tabs by hiding the fragment held in nowShowFragment
 * and adding or showing the chosen one, so every visited tab stays attached with its state.
 * EventBus messages and a relaunch through onNewIntent drive the same tab switch, and two back
 * presses within two seconds end the process.
 */
package com.garrofen.zcyg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.eventbus.EventMessage;
import com.garrofen.zcyg.ui.fragment.ClassifyFragment;
import com.garrofen.zcyg.ui.fragment.HomePageFragment;
import com.garrofen.zcyg.ui.fragment.MineFragment;
import com.garrofen.zcyg.ui.fragment.ShopCartFragment;
import com.garrofen.zcyg.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Event types compared against EventMessage.getType() in onEventMainThread; only CART_ITEM is
     * tested, so USER_ITEM and any other value open the mine tab.
     */
    public static final int CART_ITEM = 1;
    public static final int USER_ITEM = 2;

    //首页的fragment
    private HomePageFragment homePageFragment;
    //分类的fragment
    private ClassifyFragment classifyFragment;
    //购物车的fragment
    private ShopCartFragment shopCartFragment;
    //我的fragment
    private MineFragment mineFragment;
    //现在显示的fragment
    private Fragment nowShowFragment;

    @BindView(R.id.rb_homepage_item_main_rg_bottom_tab)
    RadioButton rbHomepage;
    @BindView(R.id.rb_classify_item_main_rg_bottom_tab)
    RadioButton rbClassify;
    @BindView(R.id.rb_shoppingcart_item_main_rg_bottom_tab)
    RadioButton rbShoppingcart;
    @BindView(R.id.rb_mine_item_main_rg_bottom_tab)
    RadioButton rbMine;
    @BindView(R.id.radioGroup_item_main_rg_bottom_tab)
    RadioGroup radioGroup;

    //用于记录第一次按下返回键的时间
    private long firstTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The fragments must exist before setNowShowFragment and the listener below run, or they
        // would be handed null fields.
        initFragment();
        EventBus.getDefault().register(this);
        //展示首页
        setNowShowFragment(homePageFragment, "");
        // Each checked change hides whatever nowShowFragment holds, so tabs can be chosen in any
        // order.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    //1、首页
                    case R.id.rb_homepage_item_main_rg_bottom_tab:
                        switchShowFragment(homePageFragment);
                        break;
                    //2、分类
                    case R.id.rb_classify_item_main_rg_bottom_tab:
                        switchShowFragment(classifyFragment);
                        break;
                    //3、购物车
                    case R.id.rb_shoppingcart_item_main_rg_bottom_tab:
                        switchShowFragment(shopCartFragment);
                        break;
                    //4、我的
                    case R.id.rb_mine_item_main_rg_bottom_tab:
                        switchShowFragment(mineFragment);
                        break;
                }
            }
        });
    }

    /**
     * 参数化显示切换不同的Fragment；
     * 思路为：先判断即将显示的Fragment是否已经被添加过；<br/>
     * 如果没有被添加过，则先隐藏将要隐藏的Fragment；再添加即将显示的Fragment。<br/>
     * 如果已经被添加过，则先隐藏将要隐藏的Fragment；再显示即将显示的Fragment。<br/>
     * 最后将即将显示的Fragment赋值给nowShowFragment对象，方便下次切换调用
     *
     * @param fromFragment 将要隐藏的Fragment
     * @param toFragment   即将显示的Fragment
     */
    private void switchShowFragment(Fragment fromFragment, Fragment toFragment) {
        // Choosing the tab already shown does nothing. This guard also makes the extra
        // switchShowFragment calls in onNewIntent and onEventMainThread no-ops when checking a
        // radio button has already fired the listener.
        if (nowShowFragment != toFragment) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // A fragment's first display adds it to the container; afterwards it is only shown, so
            // its views and state survive while hidden. Example: home to cart adds cart; cart back
            // to home shows home again.
            if (!toFragment.isAdded()) {
                transaction.hide(fromFragment).add(R.id.fl_activity_main, toFragment).commitAllowingStateLoss();
            } else {
                // commitAllowingStateLoss, in both branches, does not throw when called after
                // state is saved (an event may switch the tab while this screen is stopped).
                transaction.hide(fromFragment).show(toFragment).commitAllowingStateLoss();
            }
            // Recorded so the next single-argument switch knows which fragment to hide.
            nowShowFragment = toFragment;
        }
    }

    /**
     * 显示一个新的fragment，当前显示的nowShowFragment被隐藏
     *
     * @param toFragment 即将显示的Fragment
     */
    private void switchShowFragment(Fragment toFragment) {
        switchShowFragment(nowShowFragment, toFragment);
    }

    /**
     * 用replace方式设置当前显示的Fragment
     *
     * @param fragment 需要设置显示的Fragment
     * @param tag      Fragment的标签
     */
    private void setNowShowFragment(Fragment fragment, String tag) {
        // A null fragment is ignored and nowShowFragment stays unchanged.
        if (fragment != null) {
            nowShowFragment = fragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes anything already in fl_activity_main, which fits the first display;
            // later tab changes use hide and show so that earlier fragments are kept.
            fragmentTransaction.replace(R.id.fl_activity_main, fragment, tag);
            // Unlike switchShowFragment this uses commit(), which throws if called after the
            // activity state has been saved; here it runs only from afterOnCreate.
            fragmentTransaction.commit();
        }
    }

    /**
     * 初始化各个Fragment
     */
    private void initFragment() {
        homePageFragment = new HomePageFragment();
        classifyFragment = new ClassifyFragment();
        shopCartFragment = new ShopCartFragment();
        mineFragment = new MineFragment();
        // A placeholder that is never added; it keeps nowShowFragment non-null until
        // setNowShowFragment replaces it with the home fragment.
        nowShowFragment = new Fragment();
    }

    /**
     * 重新进入时恢复主页面初始状态，显示首页
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Checking home fires the group listener when another tab was checked; the explicit switch
        // covers the case where home was already checked and no change event fires.
        rbHomepage.setChecked(true);
        switchShowFragment(homePageFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // firstTime starts at 0, so the first press always lands here. Example: a press at t
            // shows the toast and stores t; a press at t+1500 exits, while one at t+2500 shows the
            // toast again and restarts the window.
            if (System.currentTimeMillis() - firstTime > 2000) {
                Toast.makeText(this, R.string.double_click_exit_app, Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            } else { // 短时间内点击2次返回键，退出应用
                finish();
                // After finish, System.exit ends the whole process, not just this activity.
                System.exit(0);
            }
            // Returning true consumes the back key, so the superclass never handles it.
            flag = true;
        } else { // 其他按键交给父类处理
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    //接收跳转事件,type==1表示跳转到购物车，否则跳转到我的
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        LogUtils.d(TAG, "onEventMainThread: " + eventMessage.getType());
        // setChecked(true) makes the radio group call its listener, which performs the switch; the
        // explicit call that follows then meets the nowShowFragment guard.
        if (eventMessage.getType() == CART_ITEM) {
            rbShoppingcart.setChecked(true);
            rbHomepage.setChecked(false);
            switchShowFragment(shopCartFragment);
        } else {
            rbMine.setChecked(true);
            rbHomepage.setChecked(false);
            switchShowFragment(mineFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in afterOnCreate so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
