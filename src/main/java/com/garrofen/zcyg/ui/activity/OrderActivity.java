/*
 * Shows the user's orders as a tabbed pager. Four tab titles are read from string resources and
 * handed, with a start index, to OrderTypeAdapter. The SlidingTabLayout is then tied to the pager
 * at that same index. The start tab comes from the "extra:order" intent extra and defaults to 0,
 * the first title.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.customview.NoScrollViewPager;
import com.garrofen.zcyg.customview.SlidingTabLayout;
import com.garrofen.zcyg.ui.adapter.OrderTypeAdapter;

/**
 * 全部订单
 */
public class OrderActivity extends BaseActivity {
    @BindView(R.id.iv_back_item_title)
    ImageView iv_back;
    @BindView(R.id.tv_title_item_title)
    TextView tv_title;
    @BindView(R.id.tab_titles)
    SlidingTabLayout tab_titles;
    @BindView(R.id.vp_order)
    NoScrollViewPager vp_titls;
    private int position;
    private int Page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_title.setText(getString(R.string.order_all));
        String[] titles = new String[]{getString(R.string.order_all_detail), getString(R.string.order_pay), getString(R.string.order_daishou), getString(R.string.order_comment)};
        // The same index goes to both the adapter and the tab strip, so the pages and tabs start
        // together. Following the titles array order, 1 opens the second title.
        position = getIntent().getIntExtra("extra:order", 0);

        FragmentManager fragmentManager = getSupportFragmentManager();
        vp_titls.setAdapter(new OrderTypeAdapter(fragmentManager, titles, position));
        tab_titles.setViewPager(vp_titls, position);
    }


}
