/*
 * Lists after-sale orders page by page. afterOnCreate wires the RecyclerView to an
 * AfterSaleAdapter, requests page 1 and then registers the listeners. getAfterSale sends the
 * current page number; its callback replaces or appends rows and sets the load-more state from the
 * server's total page count. The load-more listener reads that same count and advances page only
 * while it is below it, so page and totalPage are state shared between the listener and the
 * request callbacks. Tapping an order's after-sale button opens AfterSaleSubmitActivity with that
 * order's id.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.request.ShoppingCartRequest;
import com.garrofen.zcyg.ui.adapter.AfterSaleAdapter;
import com.garrofen.zcyg.ui.bean.OrderInfoBean;
import com.garrofen.zcyg.ui.bean.OrderListBean;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;

import java.util.List;

/**
 * @Description：售后页面
 */
public class AfterSaleActivity extends BaseActivity {

    @BindView(R.id.iv_back_item_title)
    ImageView iv_back;
    @BindView(R.id.tv_title_item_title)
    TextView tv_after_sale_title;
    @BindView(R.id.rl_after_sale)
    RecyclerView recyclerView;
    private AfterSaleAdapter afterSaleAdapter;
    private String token;
    /**
     * One-based number of the page last requested; it goes up before each later fetch and back
     * down when that fetch fails.
     */
    private int page = 1;
    /**
     * Stays 0 until the first success, and is set to 0 when the server sends a blank total page,
     * which ends load-more at once.
     */
    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        tv_after_sale_title.setText(R.string.order_shouhou);
        // Read once here; every page request made by this screen reuses it.
        token = MainApplication.getInstance().getToken();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        afterSaleAdapter = new AfterSaleAdapter(R.layout.item_order, this);
        recyclerView.setAdapter(afterSaleAdapter);
        getAfterSale();
        getListener();
    }

    private void getListener() {
        afterSaleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfoBean orderInfoBean = afterSaleAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_order_status_shouhou: {
                        Bundle bundle = new Bundle();
                        // AfterSaleSubmitActivity reads this key and parses the value with
                        // Integer.parseInt, so the order id must be a decimal integer string.
                        bundle.putString("extra:order_id",orderInfoBean.getOrder_id());
                        openActivity(AfterSaleSubmitActivity.class,bundle);
                        break;
                    }
                    case R.id.rl_after_sale_item: {
                        Bundle goodsBundle = new Bundle();
                        goodsBundle.putString(Constants.GOODS_ID,orderInfoBean.getGoods_id());
                        showToast("缺少goods_id 进详情页");
                    }
                }
            }
        });
        afterSaleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With totalPage 3: at page 1 or 2 the next page is fetched; at page 3 the adapter
                // shows the end of the list instead.
                if (page < totalPage) {
                    page++;
                    getAfterSale();
                } else {
                    afterSaleAdapter.loadMoreEnd();
                }
            }
        }, recyclerView);
    }

    private void getAfterSale() {
        // The current page number is formatted into the input_10 pattern, so the request asks for
        // exactly that page.
        String inputPage = String.format(ConfigureUtils.input_10, page);
        String data = BaseParam.baseParam(this, Constants.INPUTCODE_U012, token, inputPage);
        ShoppingCartRequest shoppingCartRequest = new ShoppingCartRequest();
        shoppingCartRequest.getAfterSaleOrder(false, "", this, data, new CallBack<OrderListBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(OrderListBean orderListBean) {
                // A blank total_page becomes 0 instead of letting Integer.parseInt throw on the
                // empty string.
                if (TextUtils.isEmpty(orderListBean.getTotal_page())) {
                    totalPage = 0;
                } else {
                    totalPage = Integer.parseInt(orderListBean.getTotal_page());
                }
                List<OrderInfoBean> list = orderListBean.getOrder_list();
                // An empty list leaves the rows as they are, but the load-more state below is
                // still updated.
                if (list.size() > 0) {
                    // Page 1 replaces all rows, so a fresh load drops old ones; later pages are
                    // appended after them.
                    if (page == 1) {
                        afterSaleAdapter.replaceData(list);
                    } else {
                        afterSaleAdapter.addData(list);
                    }
                }
                // With total_page "3": after page 2 load-more stays open; after page 3 it ends.
                if (page < totalPage) {
                    afterSaleAdapter.loadMoreComplete();
                } else {
                    afterSaleAdapter.loadMoreEnd();
                }
            }

            // When page 1 fails nothing changes: no rows are shown and the load-more state is left
            // alone.
            @Override
            public void onFailed(String code, String msg) {
                // A later page that failed is asked for again when the load-more row is tapped.
                if (page > 1) {
                    page--;
                    afterSaleAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError() {
                // An error is handled as a failure with empty code and message, so it gets the
                // same page rollback.
                onFailed("", "");
            }
        });
    }

    @OnClick({R.id.iv_back_item_title})
    public void onClick(View view) {
        // Only the title-bar back icon is bound to this handler.
        switch (view.getId()) {
            case R.id.iv_back_item_title: {
                finish();
                break;
            }
        }
    }
}
