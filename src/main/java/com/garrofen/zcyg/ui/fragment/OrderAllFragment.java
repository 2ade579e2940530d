/*
 * Lists the current user's orders for one status filter in a paged RecyclerView, and lets each row
 * pay, track shipping, confirm receipt or open its details. The filter comes from the extra:order
 * argument. Each list request sends the formatted page number followed by that filter, under
 * request code U002, with the token read when the view is created. The first page replaces the
 * adapter data and later pages are appended, while page and total_page decide whether the adapter
 * offers more rows or shows the end. Row buttons start payment through PayUtils, open
 * ExpressInfoActivity, or confirm receipt under code F003 after a dialog.
 */
package com.garrofen.zcyg.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseFragment;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.request.ShoppingCartRequest;
import com.garrofen.zcyg.ui.activity.ExpressInfoActivity;
import com.garrofen.zcyg.ui.activity.OrderDetailActivity;
import com.garrofen.zcyg.ui.adapter.OrderBeanAdpter;
import com.garrofen.zcyg.ui.bean.OrderInfoBean;
import com.garrofen.zcyg.ui.bean.OrderListBean;
import com.garrofen.zcyg.ui.constans.OrderType;
import com.garrofen.zcyg.ui.dialog.ConfirmDialog;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.PayUtils;
import com.garrofen.zcyg.utils.StringUtils;
import com.garrofen.zcyg.utils.ToastUtil;

import java.util.List;

public class OrderAllFragment extends BaseFragment {
    @BindView(R.id.recyclerView_fragment_order_all)
    RecyclerView recyclerView;
    private View notDataView;
    private OrderBeanAdpter orderBeanAdpter;
    private Context mContext;
    /**
     * Holds the 1-based index of the page last requested. The load-more listener raises it before
     * a request, and it is lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Holds the page count from the last reply. It is 0 until a reply arrives or when the reply
     * has no count, and then any load-more request ends at once.
     */
    private int total_page = 0;
    private String position;
    /**
     * Read once in initView, so a later login or logout does not change the token this fragment
     * sends.
     */
    private String token;
    private ConfirmDialog confirmDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_all;
    }

    @Override
    protected void initView(View mRootView) {
        mContext = getActivity();
        token = MainApplication.getInstance().getToken();
        // getArguments must not be null here, or this line throws. getString returns the ORDER_ALL
        // index when the key is missing or holds a value that is not a String.
        position = getArguments().getString("extra:order", OrderType.ORDER_ALL.getIndex());
        LogUtils.e("position =" + position);
        RecyclerView.LayoutManager linearManaager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearManaager);
        orderBeanAdpter = new OrderBeanAdpter(getActivity(), R.layout.item_order);
        recyclerView.setAdapter(orderBeanAdpter);
        // Inflated against the RecyclerView's parent only for its layout params and not attached
        // there; it is shown only when the first page comes back empty.
        notDataView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);
        getorderList();
        getItemListener();
    }

    private void getItemListener() {
        orderBeanAdpter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total_page 3, a request at page 1 or 2 raises page and loads the
                // next one, and at page 3 the adapter is told there is nothing more.
                if (total_page > page) {
                    page++;
                    getorderList();
                } else {
                    orderBeanAdpter.loadMoreEnd();
                }
            }

        }, recyclerView);

        orderBeanAdpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfoBean mOrderBean = orderBeanAdpter.getItem(position);
                String orderId = mOrderBean.getOrder_id();
                LogUtils.e("orderId =" + orderId);
                // Only the tracking button uses this bundle; the pay and confirm buttons pass
                // orderId directly.
                Bundle bundle = new Bundle();
                bundle.putString("extra:order_id", orderId);
                switch (view.getId()) {
                    case R.id.tv_order_status_pay:
                        PayUtils payUtils = new PayUtils();
                        // The price is parsed with Double.parseDouble, so a null price throws
                        // NullPointerException and a non-numeric one throws NumberFormatException.
                        payUtils.getPayNames(getActivity(), token, Double.parseDouble(mOrderBean.getPrice()), orderId);
                        break;
                    case R.id.tv_order_status_follow:
                        openActivity(ExpressInfoActivity.class, bundle);
                        break;
                    case R.id.tv_order_status_confirm:
                        showConfirmDialog(orderId);
                        break;

                }

            }
        });


        orderBeanAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfoBean mOrderBean = orderBeanAdpter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("extra:order_id", mOrderBean.getOrder_id());
                openActivity(OrderDetailActivity.class, bundle);
            }
        });
    }

    private void showConfirmDialog(String orderId) {
        // A new dialog is made for each tap and stored in the field that both listeners dismiss
        // through.
        confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.show();
        confirmDialog.setMessage(getString(R.string.sure_receivedthis_item));
        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void setOnConfirmClick() {
                // The request is sent before the dialog is dismissed, and the dialog does not wait
                // for the reply.
                confirmReceived(orderId);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setOnCancleListener(new ConfirmDialog.OnCancleListener() {
            @Override
            public void setOnCancleClick() {
                confirmDialog.dismiss();
            }
        });
    }

    private void confirmReceived(String orderId) {
        // orderId must parse as an int, so a non-numeric or out-of-range id throws
        // NumberFormatException before anything is sent; the parsed id then goes to
        // autoGenericCode with the F003 length from ConfigureUtils.
        String inputOrderId = StringUtils.autoGenericCode(Integer.parseInt(orderId), ConfigureUtils.inputOrderId_len_F003);
        String data = BaseParam.baseParam(getActivity(), Constants.INPUTCODE_F003, token, inputOrderId);
        ShoppingCartRequest.confirmReceived(false, "", getActivity(), data, new CallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String message) {
                // On success the reply is only logged; the list is not reloaded here.
                LogUtils.e("message =" + message);
            }

            @Override
            public void onFailed(String code, String msg) {
                ToastUtil.showShort(mContext, msg);
            }

            @Override
            public void onError() {
                ToastUtil.showShort(mContext, "网络连接失败");
            }
        });
    }

    private void getorderList() {
        // The page is formatted with a template from ConfigureUtils, and the status filter is
        // appended directly after it, so both reach the server as one string.
        String inputPage = String.format(ConfigureUtils.input_10, page);
        String data = BaseParam.baseParam(getActivity(), Constants.INPUTCODE_U002, token, inputPage + position);
        ShoppingCartRequest.getOrderList(false, "", getActivity(), data, new CallBack<OrderListBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(OrderListBean orderListBean) {
                // A null or empty total_page counts as 0, while a non-numeric value throws from
                // parseInt.
                if (TextUtils.isEmpty(orderListBean.getTotal_page())) {
                    total_page = 0;
                } else {
                    total_page = Integer.parseInt(orderListBean.getTotal_page());
                }
                List<OrderInfoBean> list = orderListBean.getOrder_list();
                // getOrder_list must not return null here, or size throws.
                if (list.size() > 0) {
                    if (page == 1) {
                        orderBeanAdpter.replaceData(list);
                    } else {
                        orderBeanAdpter.addData(list);
                    }

                } else {
                    // An empty later page leaves the rows already shown as they are.
                    if (page == 1) {
                        orderBeanAdpter.setEmptyView(notDataView);
                    }
                }

                // Example: total_page 2 with page 1 keeps load-more active, and page 2 of 2 ends
                // it.
                if (total_page > page) {
                    orderBeanAdpter.loadMoreComplete();

                } else {
                    orderBeanAdpter.loadMoreEnd();
                }

            }

            @Override
            public void onFailed(String code, String msg) {
                // A later page that failed is asked for again when the load-more row is tapped.
                if (page > 1) {
                    page--;
                    orderBeanAdpter.loadMoreFail();
                }
            }

            @Override
            public void onError() {
                // Network errors take the same path as server failures, so they also step page
                // back.
                onFailed("", "");
            }
        });
    }
}
