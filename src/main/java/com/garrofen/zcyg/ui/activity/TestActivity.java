/*
 * Shows the activity_test layout without any setup, and calls dispose when it is destroyed.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseActivity;

public class TestActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose();
    }
}
