/*
 * Shows one product across three tabbed pages: an info page, a web detail page and a comment page.
 * afterOnCreate reads the goods id from the launching intent, gives it to each page fragment in
 * one shared Bundle, and attaches them in that order to a pager whose tabs come from a
 * PagerSlidingTabStrip. The order of fragmentList must match the three tab titles, and
 * openCommentFragment relies on the comment page sitting at index 2.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.customview.NoScrollViewPager;
import com.garrofen.zcyg.customview.PagerSlidingTabStrip;
import com.garrofen.zcyg.ui.adapter.OrderTypeAdapter;
import com.garrofen.zcyg.ui.fragment.GoodsCommentFragment;
import com.garrofen.zcyg.ui.fragment.GoodsDetailWebFragment;
import com.garrofen.zcyg.ui.fragment.GoodsInfoFragment;
import com.garrofen.zcyg.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/*
商品详情
 */
public class GoodsDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back_item_title_goodsdetails)
    ImageView ivBack;
    @BindView(R.id.psts_tabs_item_title_goodsdetails)
    public PagerSlidingTabStrip pstsTabs;
    @BindView(R.id.tv_title_item_title_goodsdetails)
    public TextView tvTitle;
    @BindView(R.id.iv_msg_item_title_goodsdetails)
    ImageView ivMsg;
    @BindView(R.id.vp_content_activity_goodsdetails)
    public NoScrollViewPager vpContent;

    private List<Fragment> fragmentList = new ArrayList<>();

    private String goods_id;
    private GoodsInfoFragment goodsInfoFragment;
    private GoodsDetailWebFragment goodsDetailFragment;
    private GoodsCommentFragment goodsCommentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goodsdetails;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Null if the launcher supplied no Constants.GOODS_ID extra; the value is passed on
        // unchanged to every page.
        goods_id = getIntent().getStringExtra(Constants.GOODS_ID);
        Log.d(TAG, "afterOnCreate: " + goods_id);

        Bundle bundle = new Bundle();
        bundle.putString(Constants.GOODS_ID, goods_id);

        goodsInfoFragment = new GoodsInfoFragment();
        goodsInfoFragment.setArguments(bundle);
        goodsDetailFragment = new GoodsDetailWebFragment();
        goodsDetailFragment.setArguments(bundle);
        goodsCommentFragment = new GoodsCommentFragment();
        goodsCommentFragment.setArguments(bundle);

        fragmentList.add(goodsInfoFragment);
        fragmentList.add(goodsDetailFragment);
        fragmentList.add(goodsCommentFragment);

        // Titles are listed in the same order as fragmentList: goods, details, comment.
        vpContent.setAdapter(new OrderTypeAdapter(getSupportFragmentManager(), fragmentList,
                new String[]{getResources().getString(R.string.goods), getResources().getString(R.string.details)
                        , getResources().getString(R.string.comment)}));
        // With three pages and a limit of 3, the pager keeps all of them alive, so switching tabs
        // does not destroy and recreate a page.
        vpContent.setOffscreenPageLimit(3);
        pstsTabs.setViewPager(vpContent);
    }

    /**
     * Only the back icon's id has a case; it finishes the activity.
     */
    @OnClick({R.id.iv_back_item_title_goodsdetails, R.id.iv_msg_item_title_goodsdetails})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back_item_title_goodsdetails:
                finish();
                break;
        }
    }

    /**
     * Index 2 is the comment fragment, the third entry added to fragmentList.
     */
    public void openCommentFragment() {
        vpContent.setCurrentItem(2);
    }
}
