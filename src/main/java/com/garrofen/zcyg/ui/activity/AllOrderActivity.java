/*
 * Shows the user's orders under four tabs. Each tab is backed by its own OrderAllFragment, which
 * receives a different OrderType index under the "extra:order" argument key. On creation the
 * activity reads the starting tab from the intent, drops any pages a recreation left in the
 * container, builds the four fragments and the tab indicator, then selects the starting tab. A tab
 * click moves the indicator through FragmentContainerHelper and swaps the visible page with
 * switchPages. The same index picks a title from mDataList and a page from mFragments, so the two
 * lists must stay in the same order.
 */
package com.garrofen.zcyg.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.ui.constans.OrderType;
import com.garrofen.zcyg.ui.fragment.OrderAllFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Desciption: 全部订单Activity
 */

public class AllOrderActivity extends BaseActivity {

    /**
     * 顶部指示器的标题
     */
    private static final String[] CHANNELS = new String[]{"所有订单", "待付款", "待收货", "待评价"};
    @BindView(R.id.iv_back_item_title)
    ImageView ivBack;
    @BindView(R.id.tv_title_item_title)
    TextView tvTitle;
    @BindView(R.id.magicIndicator_activity_allorder)
    MagicIndicator magicIndicator;
    private OrderAllFragment allOrderFragment;
    private OrderAllFragment waitPayfragment;
    private OrderAllFragment waitReceivedfragment;
    private OrderAllFragment waitCommentfragment;
    /**
     * Indexed by tab position in the order initFragments appends: 0 all orders, 1 awaiting
     * payment, 2 awaiting receipt, 3 awaiting review.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Keeps the indicator's highlighted title and underline in step with the page shown. It must
     * be attached to the indicator before handlePageSelected is called.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Starting tab. It must be 0 to 3, because switchPages looks it up in mFragments and any other
     * value throws IndexOutOfBoundsException.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allorder;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        tvTitle.setText("全部订单");
        // Defaults to 0, the all-orders tab, when the caller passes no "extra:order" extra.
        position = getIntent().getIntExtra("extra:order", 0);
        // After a recreation the fragment manager has put the old pages back into the container;
        // they make way for the new ones added below.
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.fl_activity_allorder) {
                    restored.remove(fragment);
                }
            }
            // commitNow runs the removal synchronously, so the old pages are already gone when
            // switchPages adds the new instances to the same container.
            restored.commitNow();
        }
        initFragments();
        initMagicIndicator();
        // Runs after initMagicIndicator so the helper already has the indicator attached when it
        // marks the starting tab.
        mFragmentContainerHelper.handlePageSelected(position, true);
        switchPages(position);
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // The TextView inflated here is captured by the listener below so it can be
                // recoloured as the selection changes.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.item_all_order_top, null);
                final TextView titleText = customLayout.findViewById(R.id.title_text_item_all_order_top);
                titleText.setText(mDataList.get(index));
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected titles take the same txt_price colour as the underline from
                        // getIndicator. Deselected titles fall back to the hint colour.
                        titleText.setTextColor(getResources().getColor(R.color.txt_price));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.color_goodslist_search_text_hint));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is this title's adapter position, so the click selects the
                        // matching entry of mFragments.
                        mFragmentContainerHelper.handlePageSelected(index);
                        switchPages(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.txt_price));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * Shows the page at index and hides every other page that has already been added. Pages are
     * added to fl_activity_allorder lazily, on the first visit to their tab. Example: starting on
     * tab 2 adds only fragment 2. Tapping tab 0 then hides 2 and adds 0, and a later tap on 2 just
     * shows it again with its state kept.
     */
    private void switchPages(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        int j = mFragments.size();
        for (int i = 0; i < j; i++) {
            if (i != index) {
                Fragment fragment = mFragments.get(i);
                if (fragment.isAdded()) {
                    fragmentTransaction.hide(fragment);
                }
            }
        }
        Fragment fragment = mFragments.get(index);
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.fl_activity_allorder, fragment);
        }
        // Allowing state loss lets a tap that lands after the state was saved commit without
        // throwing IllegalStateException. The cost is that this switch may not survive a
        // recreation.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Each page gets its own Bundle so the filters stay separate. The append order fixes which tab
     * shows which filter.
     */
    private void initFragments() {
        allOrderFragment = new OrderAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra:order", OrderType.ORDER_ALL.getIndex());
        allOrderFragment.setArguments(bundle);
        waitPayfragment = new OrderAllFragment();
        Bundle bundle_waitPay = new Bundle();
        bundle_waitPay.putString("extra:order", OrderType.ORDER_DAIFU.getIndex());
        waitPayfragment.setArguments(bundle_waitPay);
        waitReceivedfragment = new OrderAllFragment();
        Bundle bundle_waitReceived = new Bundle();
        bundle_waitReceived.putString("extra:order", OrderType.ORDER_DAISHOU.getIndex());
        waitReceivedfragment.setArguments(bundle_waitReceived);
        waitCommentfragment = new OrderAllFragment();
        Bundle bundle_waitComment = new Bundle();
        bundle_waitComment.putString("extra:order", OrderType.ORDER_COMMENT.getIndex());
        waitCommentfragment.setArguments(bundle_waitComment);
        mFragments.add(allOrderFragment);
        mFragments.add(waitPayfragment);
        mFragments.add(waitReceivedfragment);
        mFragments.add(waitCommentfragment);
    }

    /**
     * Only the back icon is bound to this method; tapping it closes the screen.
     */
    @OnClick(R.id.iv_back_item_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_item_title:
                finish();
                break;
        }
    }
}
