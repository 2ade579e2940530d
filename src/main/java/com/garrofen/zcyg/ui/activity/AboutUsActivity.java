/*
 * Shows a static about-us screen: BaseActivity inflates the layout named by getLayoutId, then
 * afterOnCreate sets the shared title bar's text, and tapping the title-bar back icon finishes the
 * activity.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseActivity;

/**
 * @Description：关于我们的页面
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_title_item_title)
    TextView tvTitle;
    @BindView(R.id.iv_back_item_title)
    ImageView icBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        tvTitle.setText("关于我们");

    }


    @OnClick({R.id.iv_back_item_title})
    public void onBackClick() {
        finish();
    }









}
