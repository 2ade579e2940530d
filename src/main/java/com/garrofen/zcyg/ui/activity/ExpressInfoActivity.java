/*
 * Shows the shipping details of a single order. afterOnCreate sets up the list and reads the order
 * ID from the intent extra "extra:order_id". It then sends one U009 request with the token through
 * OrderRequest.getOrderExpress. On success the response fills in the courier name and tracking
 * number, and any tracking entries are appended to ExpressInfoAdapter in the RecyclerView.
 * Failures only show a toast, and nothing retries the request.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.request.OrderRequest;
import com.garrofen.zcyg.ui.adapter.ExpressInfoAdapter;
import com.garrofen.zcyg.ui.bean.ExpressInfoBean;
import com.garrofen.zcyg.ui.bean.ExpressListBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;

import java.util.List;

public class ExpressInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back_item_title)
    ImageView ivBack;

    @BindView(R.id.tv_title_item_title)
    TextView tvTitle;

    @BindView(R.id.tv_express_num_activity_expressinfo)
    TextView tvExpressNum;

    @BindView(R.id.tv_express_name_activity_expressinfo)
    TextView tvExpressName;

    @BindView(R.id.recyclerView_activity_expressinfo)
    RecyclerView recyclerView;

    /**
     * The adapter is built with the row layout only and gets its data later. addData appends rows,
     * so loading a second time would add duplicate rows.
     */
    private ExpressInfoAdapter adapter;

    private String token="";

    private String orderId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expressinfo;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        tvTitle.setText("配送信息");
        token = MainApplication.getInstance().getToken();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExpressInfoAdapter(R.layout.item_recyclerview_expressinfo);
        recyclerView.setAdapter(adapter);

        // The caller must supply the order ID under this exact extra key. The ID is passed on
        // without any check.
        orderId = getIntent().getStringExtra("extra:order_id");
        getOrderExpress(orderId);
    }

    private void getOrderExpress(final String orderId) {
        String inputOrderId = String.format(ConfigureUtils.inputOrderId_format, orderId);
        // BaseParam.baseParam combines input code U009, the login token and the formatted order ID
        // into one request string.
        String data2AES = BaseParam.baseParam(this, Constants.INPUTCODE_U009, token, inputOrderId);
        OrderRequest.getOrderExpress(false, "", mContext, data2AES, new CallBack<ExpressListBean>() {
            @Override
            public void onStart() { }

            @Override
            public void onSuccess(ExpressListBean expressListBean) {
                tvExpressName.setText("配送快递：" + expressListBean.getShipping_name());
                tvExpressNum.setText("快递单号：" + expressListBean.getShipping_sn());
                List<ExpressInfoBean> list = expressListBean.getList();
                // A null or empty list leaves the adapter unchanged, so the list area stays blank
                // while the name and number are still shown.
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                }
            }
            @Override
            public void onFailed(String code, String msg) {
                // A server-side failure shows the server's own message. onError below covers a
                // request that never completed and shows a fixed network-failure text.
                showToast(msg);
            }
            @Override
            public void onError() {
                showToast("网络连接失败");
            }
        });
    }

    /**
     * Closing is the only action on this screen. Clicks reach it through the binding class.
     */
    @OnClick(R.id.iv_back_item_title)
    void click() {
        finish();
    }
}
