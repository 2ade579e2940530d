/*
 * Shows the activity_paystate layout through BaseActivity and does nothing further once created.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.base.BaseActivity;

public class PayStateActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_paystate;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }
}
