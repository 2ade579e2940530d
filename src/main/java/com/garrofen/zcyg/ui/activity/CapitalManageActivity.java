/*
 * Shows the user's fund balance and account list, fetched once when the screen opens.
 * afterOnCreate reads the stored token and sets up the list before getBalanceData runs, because
 * the success callback writes into tvBalance and the adapter.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.request.CapitalManageRequest;
import com.garrofen.zcyg.ui.adapter.AccountManageAdapter;
import com.garrofen.zcyg.ui.bean.AccountBean;
import com.garrofen.zcyg.ui.bean.AccountListBean;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.LogUtils;

import java.util.List;

/**
 * Desciption: 资金管理主Activity
 */

public class CapitalManageActivity extends BaseActivity {
    @BindView(R.id.iv_back_item_title)
    ImageView ivBack;
    @BindView(R.id.tv_title_item_title)
    TextView tvTitle;
    @BindView(R.id.tv_balance_activity_capitalmanage)
    TextView tvBalance;
    @BindView(R.id.recyclerView_activity_capitalmanage)
    RecyclerView recyclerView;
    /**
     * Read once at creation, so a login that happens later is not seen by this screen.
     */
    private String token;
    private AccountManageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capitalmanage;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        tvTitle.setText("资金管理");
        token = MainApplication.getInstance().getToken();
        adapter = new AccountManageAdapter(R.layout.item_recyclerview_accountmanage);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getBalanceData();
    }

    private void getBalanceData() {
        // Uses request code INPUTCODE_U004 with the token and an empty payload string.
        String data = BaseParam.baseParam(this, Constants.INPUTCODE_U004, token, "");
        CapitalManageRequest.getBalanceData(false, "", mContext, data, new CallBack<AccountListBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(AccountListBean bean) {
                String total_use_money = bean.getTotal_use_money();
                // A null or empty total leaves whatever the layout already shows, instead of
                // blanking the balance.
                if (!TextUtils.isEmpty(total_use_money)) {
                    tvBalance.setText(total_use_money);
                }
                List<AccountBean> accountBeanList = bean.getAccountBeanList();
                LogUtils.e("accountBeanList =" + accountBeanList.toString());
                // addData appends. The fetch runs once per creation and the list starts empty, so
                // this becomes the list's whole content.
                adapter.addData(accountBeanList);
            }

            // Failures and errors leave the balance and the list unchanged and show the user no
            // message.
            @Override
            public void onFailed(String code, String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    @OnClick(R.id.iv_back_item_title)
    void click() {
        finish();
    }
}
