/*
 * Shows an order-confirmation screen, loads order details from the server, lets the user pick a
 * payment method, delivery address and haimi use, then places the order and starts payment.
 * afterOnCreate builds a request from the intent extras and sends it; the callback passes the
 * reply to setShowUi, which fills the list, the footer views and the totals. The ids, codes and
 * totals saved there are later read by toPay. A new address arrives as an EventBus event, and the
 * payment outcome comes back through onActivityResult.
 */
package com.garrofen.zcyg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pingplusplus.android.Pingpp;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.application.MainApplication;
import com.garrofen.zcyg.base.BaseActivity;
import com.garrofen.zcyg.base.BaseParam;
import com.garrofen.zcyg.callback.CallBack;
import com.garrofen.zcyg.customview.NoScrollGridView;
import com.garrofen.zcyg.eventbus.GetUserAddressEvent;
import com.garrofen.zcyg.request.ShoppingCartRequest;
import com.garrofen.zcyg.ui.adapter.BalanceAdapter;
import com.garrofen.zcyg.ui.adapter.PaymentMethodAdapter;
import com.garrofen.zcyg.ui.bean.CityBean;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.ui.bean.OrderInfoBean;
import com.garrofen.zcyg.ui.bean.PayMode;
import com.garrofen.zcyg.ui.bean.ProvinceBean;
import com.garrofen.zcyg.ui.bean.ShoppingCartOrder;
import com.garrofen.zcyg.ui.bean.TownBean;
import com.garrofen.zcyg.ui.bean.UserAddress;
import com.garrofen.zcyg.utils.ConfigureUtils;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.PayUtils;
import com.garrofen.zcyg.utils.ProvinceJsonUtils;
import com.garrofen.zcyg.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Clicks come in two ways: ButterKnife binds the title-bar back button and the pay button to
 * OnClick, while views inside the inflated list footer are wired by hand to onClick through
 * View.OnClickListener.
 */
public class SubmitOrdeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back_item_title)
    ImageView ivBack;
    @BindView(R.id.tv_title_item_title)
    TextView tvTitle;
    @BindView(R.id.tv_goods_count_activity_submitorder)
    TextView tvGoodsCount;
    @BindView(R.id.ll_goods_totla_num_activity_submitorder)
    LinearLayout llGoodsTotlaNum;
    @BindView(R.id.recyclerView_goods_info_activity_submitorder)
    RecyclerView recyclerView;
    @BindView(R.id.tv_go_pay_activity_submitorder)
    TextView tvGoPay;

    /**
     * Region tree used only to turn the province, city and district ids of a picked address into
     * display names.
     */
    private List<ProvinceBean> province_list;
    private RecyclerView rvPaymentmethod;
    private BalanceAdapter goodsInfoAapter;

    private TextView tv_user_name;
    private TextView tv_user_address;
    private NoScrollGridView lv_pay;
    private TextView tv_haimi_balance;
    private TextView tv_use_haimi;
    private TextView tv_total_price;

    private TextView tv_used_haimi;
    private String total_price = "";
    private double total;
    /**
     * Haimi amount from the server reply, parsed to an int and set to 0 when the reply leaves it
     * empty.
     */
    private int haimipay;

    private PaymentMethodAdapter paymentMethodAdapter;
    private String token;
    private String buy_imm_form;
    private String inputCartId;
    private String address_id;
    private String inputPayId;
    /**
     * Sent as the use-haimi flag in the F002 request: "1" means use haimi, "0" means don't.
     */
    private String inputUseHaimi = "1";
    private String data;
    /**
     * Amount handed to the payment call; it stays the server's really_price whichever way the
     * haimi box is set.
     */
    private double total_really;
    private String total_haimi_really;

    private String paycode;
    private TextView tv_goods_dis;
    private TextView tv_freight;
    private TextView tv_last_price;
    private CheckBox cb_use_haimi;
    /**
     * Drives the haimi checkbox instead of its own checked state; onClick writes it into the box
     * and then flips it.
     */
    private boolean isSelect;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_submitorder;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        token = MainApplication.getInstance().getToken();
        // Must stay paired with the unregister in onDestroy so that address events stop reaching a
        // finished screen.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        buy_imm_form = b.getString(Constants.BUY_IMM_FORM);
        // A cart purchase carries a list of cart ids; every other source is treated as a
        // single-goods purchase and sends goods, spec and quantity instead.
        if (Constants.SHOPPINGCART_BUY.equals(buy_imm_form)) {
            List<String> cartid_list = b.getStringArrayList(Constants.CARTID_LIST);
            // For example, ids ["12","15"] become "12,15" before they are put into the F001
            // format.
            inputCartId = listToString(cartid_list);
            String inputData = String.format(ConfigureUtils.inputCartId_format_F001, inputCartId);
            data = BaseParam.baseParam(this, Constants.INPUTCODE_F001, token, inputData);
            getFormShopCartOrderInfo(data);
        } else {
            String inputgoodsid = b.getString(Constants.inputGoodsId);
            String inputSpecIds = b.getString(Constants.inputSpecIds);
            String inputGoodsNumber = b.getString(Constants.inputGoodsNumber);

            // The three extras are joined with no separator before being wrapped by BaseParam for
            // request C011.
            data = BaseParam.baseParam(SubmitOrdeActivity.this, Constants.INPUTCODE_C011, token, inputgoodsid + inputSpecIds + inputGoodsNumber);
            getFormGoodsOrderInfo(data);
        }

        // setShowUi writes into the adapters and footer views created here, so those must exist
        // before any reply is handled.
        initView();

        province_list = ProvinceJsonUtils.getProvinceJson(mContext);

    }

    private void getFormShopCartOrderInfo(String data) {
        ShoppingCartRequest.getFormShopCartOrderInfo(false, "", this, data, new CallBack<ShoppingCartOrder>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ShoppingCartOrder shoppingCartOrder) {
                SubmitOrdeActivity.this.setShowUi(shoppingCartOrder);
            }

            @Override
            public void onFailed(String code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    private void initView() {
        tvTitle.setText("确认订单");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        goodsInfoAapter = new BalanceAdapter(R.layout.item_balance, this);

        recyclerView.setAdapter(goodsInfoAapter);

        // The footer is inflated by hand, so its child views are not bound by ButterKnife and are
        // looked up with findViewById in initfootView.
        View footView = LayoutInflater.from(this).inflate(R.layout.layout_balance_bottom, null);
        goodsInfoAapter.addFooterView(footView);
        initfootView(footView);

    }

    private void initfootView(View footView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvPaymentmethod = footView.findViewById(R.id.recyclerView_paymentmethod);
        rvPaymentmethod.setLayoutManager(layoutManager);
        paymentMethodAdapter = new PaymentMethodAdapter(R.layout.item_recyclerview_paymentmethod, mContext);

        rvPaymentmethod.setAdapter(paymentMethodAdapter);

        LinearLayout ll_user_address = footView.findViewById(R.id.ll_user_address_balace_bottom);
        tv_user_name = footView.findViewById(R.id.tv_user_name_balace_bottom);
        tv_user_address = footView.findViewById(R.id.tv_address_detail_banlace_bottom);
        ll_user_address.setOnClickListener(this);

        //支付方式由RecyclerView展示，隐藏旧的列表
        lv_pay = footView.findViewById(R.id.lv_pay_balance);
        lv_pay.setVisibility(View.GONE);

        tv_haimi_balance = footView.findViewById(R.id.tv_haimi_balance_bottom);
        tv_use_haimi = footView.findViewById(R.id.tv_use_haimi_balace_bottom);
        cb_use_haimi = footView.findViewById(R.id.cb_haimi_balance_activity);
        cb_use_haimi.setOnClickListener(this);
        //合计
        tv_total_price = footView.findViewById(R.id.tv_goods_total_balance_bottom);
        tv_used_haimi = footView.findViewById(R.id.tv_used_haimi_balace_bottom);
        tv_goods_dis = footView.findViewById(R.id.tv_goods_dis_balance_bottom);
        tv_freight = footView.findViewById(R.id.tv_goods_freight_balace_bottom);
        tv_last_price = footView.findViewById(R.id.tv_last_price_balance_bottom);

        // Tapping a payment row marks it as selected and stores its id and pay code, which the pay
        // button later passes to toPay.
        paymentMethodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayMode payMode = paymentMethodAdapter.getItem(position);
                paymentMethodAdapter.setCurrentPosition(position);
                paymentMethodAdapter.notifyDataSetChanged();
                inputPayId = payMode.getId();
                 paycode = payMode.getPay_code();

            }
        });

    }

    private void getFormGoodsOrderInfo(String data) {
        ShoppingCartRequest.getFormGoodsOrderInfo(false, "", this, data, new CallBack<ShoppingCartOrder>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ShoppingCartOrder shoppingCartOrder) {
                SubmitOrdeActivity.this.setShowUi(shoppingCartOrder);
            }

            @Override
            public void onFailed(String code, String msg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    private void setShowUi(ShoppingCartOrder shoppingCartOrder) {
        // In a single-goods purchase there are no cart ids at the start, so the cart id returned
        // by the server is kept for the later F002 request.
        if (Constants.GOODSINFO_BUY.equals(buy_imm_form)) {
            inputCartId = shoppingCartOrder.getCart_id();
        }
        LogUtils.e("inputCartId =" + inputCartId);
        //订单商品列表
        List<GoodsInfoBean> goods = shoppingCartOrder.getGoods();
        if (goods != null && goods.size() > 0) {
            goodsInfoAapter.addData(goods);
        }
        //支付方式
        List<PayMode> pay_names = shoppingCartOrder.getPayMode();
        // The first payment method is preselected, so toPay can run without a tap as long as the
        // server sent at least one method.
        if (pay_names != null && pay_names.size() > 0) {
            paymentMethodAdapter.addData(pay_names);
            paymentMethodAdapter.setCurrentPosition(0);
            paymentMethodAdapter.notifyDataSetChanged();
            inputPayId = paymentMethodAdapter.getItem(0).getId();
            paycode = paymentMethodAdapter.getItem(0).getPay_code();
        }
        address_id = shoppingCartOrder.getAddress_id();
        String consignee = shoppingCartOrder.getConsignee();
        String mobile = shoppingCartOrder.getMobile();
        String address = shoppingCartOrder.getAddress();
        String detailed_address = shoppingCartOrder.getDetailed_address();

        // A mobile of "0" together with an empty consignee, address and detailed address means no
        // delivery address is set yet, so a prompt is shown instead.
        if ("0".equals(mobile) && TextUtils.isEmpty(consignee) && TextUtils.isEmpty(address)
                && TextUtils.isEmpty(detailed_address)) {
            tv_user_name.setText("请设置收货地址");
        } else {
            tv_user_name.setText(consignee + "\t" + mobile);

            tv_user_address.setText(address + detailed_address);

        }
        tv_haimi_balance.setText("海米余额：" + shoppingCartOrder.getHaimi_surplus());
        tv_use_haimi.setText(shoppingCartOrder.getHaimi_pay());
        tvGoodsCount.setText("共计" + shoppingCartOrder.getGoods_count() + "件商品");
        tv_goods_dis.setText("￥" + shoppingCartOrder.getDiscount());
        tv_freight.setText("￥" + shoppingCartOrder.getShipping_fee());
        tv_last_price.setText("￥" + shoppingCartOrder.getReally_price() + "+" + shoppingCartOrder.getHaimi_pay() + "海米");

        // Parsing fails if the haimi field is not a whole number.
        if (!TextUtils.isEmpty(shoppingCartOrder.getHaimi_pay())){
            haimipay = Integer.parseInt(shoppingCartOrder.getHaimi_pay());
        }else {
            haimipay = 0;
        }
        tv_used_haimi.setText(shoppingCartOrder.getHaimi_pay() + "海米");
        // Total with haimi counted as money: haimi_pay "50" and total_price "120.00" give 170.0,
        // which is shown as "￥170.0" when haimi is not used.
        total = haimipay + Double.parseDouble(shoppingCartOrder.getTotal_price());
        total_price = shoppingCartOrder.getTotal_price();

        // The pieces kept below let onClick swap between the with-haimi and without-haimi texts
        // without asking the server again.
        String total_price_temp = String.format(getString(R.string.show_price),total_price);
        tv_total_price.setText(total_price_temp);
        //这里处理"￥"+ 实付 +"+海米+xxx"+海米
        total_haimi_really = String.format(getString(R.string.show_price),shoppingCartOrder.getReally_price()) + "+" + shoppingCartOrder.getHaimi_pay() + "海米";
        total_really = Double.parseDouble(shoppingCartOrder.getReally_price());

    }


    /**
     * Handles only the two views bound by ButterKnife; footer views go through onClick.
     */
    @OnClick({R.id.iv_back_item_title, R.id.tv_go_pay_activity_submitorder})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_item_title:
                finish();
                break;
            case R.id.tv_go_pay_activity_submitorder:
                toPay(inputPayId,paycode);
                break;
            default:
                break;
        }
    }

    private void toPay(String payId,String paycode) {
        // Both the pay id and the pay code are needed, since the request uses the id and the
        // payment step uses the code; if either is empty, the order is not sent.
        if (TextUtils.isEmpty(payId)) {
            ToastUtil.showShort(mContext, "请选择支付方式");
            return;
        }
        if (TextUtils.isEmpty(paycode)) {
            ToastUtil.showShort(mContext, "请选择支付方式");
            return;
        }
        // Order request F002 joins the cart ids, the current address id, the pay id and the
        // use-haimi flag, each through its own format string.
        String inputdata = String.format(ConfigureUtils.inputCartId_format_F002, inputCartId)
                + String.format(ConfigureUtils.inputAddressId_format_F002, address_id)
                + String.format(ConfigureUtils.inputPayId_format_F002, payId)
                + String.format(ConfigureUtils.inputUseHaimi_format_F002, inputUseHaimi);
        String data = BaseParam.baseParam(SubmitOrdeActivity.this, Constants.INPUTCODE_F002, token, inputdata);
        ShoppingCartRequest.gotoPay(false, "", this, data, new CallBack<OrderInfoBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(OrderInfoBean orderInfoBean) {
                LogUtils.e("paycode =" + paycode);
                String order_id = orderInfoBean.getOrder_id();
                LogUtils.e("order_id=" + order_id);
                PayUtils payUtils = new PayUtils();
                // The server's order id and the stored really_price are handed to PayUtils; the
                // outcome is handled in onActivityResult when it comes back with
                // Pingpp.REQUEST_CODE_PAYMENT.
                payUtils.getPayPing(SubmitOrdeActivity.this,paycode,total_really,order_id);

            }

            @Override
            public void onFailed(String code, String msg) {
                LogUtils.e("onFailed code=" + code);
                LogUtils.e("onFailed msg=" + msg);
                ToastUtil.showShort(mContext, msg);
            }

            @Override
            public void onError() {
                ToastUtil.showShort(mContext, "网络连接失败");
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_user_address_balace_bottom:
                Map<String, String> map = new HashMap<>();
                map.put("from", "setaddress");
                openAnotherActivity(UserAddessListActivity.class, map);
                break;
            case R.id.cb_haimi_balance_activity:
                // The box is forced to isSelect and isSelect is then flipped, so clicks alternate
                // between the two cases. Starting from false, the first click clears the box and
                // sends "0" with the totals without haimi, and the next click checks it again and
                // sends "1".
                cb_use_haimi.setChecked(isSelect);
                if (cb_use_haimi.isChecked()) {
                    inputUseHaimi = "1";
                    tv_total_price.setText(String.format(getString(R.string.show_price),total_price));
                    tv_used_haimi.setText(haimipay + "海米");
                    //这里处理"￥"+ 实付 +"+海米+xxx"+海米
                    tv_last_price.setText(total_haimi_really);
                    isSelect = false;
                } else {
                    inputUseHaimi = "0";
                    // Shows the combined total from setShowUi, with haimi counted as money.
                    tv_total_price.setText("￥"+total);
                    tv_used_haimi.setText("0" + "海米");
                    tv_last_price.setText("￥" + total_really);
                    isSelect = true;
                }

                break;
        }
    }

    /**
     * Receives the address picked on the address list screen opened from the footer, and makes it
     * the address for the next order request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetUserAddressEvent event) {
        UserAddress userAddress = event.getmUserAddress();

        String consignee = userAddress.getConsignee();
        String mobile = userAddress.getMobile();
        String address = userAddress.getAddress();
        String province_id = userAddress.getProvinceId();
        String city_id = userAddress.getCityId();
        String district_id = userAddress.getDistrictId();
        String province_name = "";
        String city_name = "";
        String district_name = "";
        // Walks province, then city, then district, and stops at the first matching id on each
        // level; any level with no match leaves its name empty in the shown address.
        for (ProvinceBean provinceBean : province_list) {
            if (province_id.equals(provinceBean.getRegion_id())) {
                province_name = provinceBean.getRegion_name();
                List<CityBean> city_list = provinceBean.getCity();
                for (CityBean cityBean : city_list) {
                    if (city_id.equals(cityBean.getRegion_id())) {
                        city_name = cityBean.getRegion_name();
                        List<TownBean> town_list = cityBean.getTown();
                        for (TownBean townBean : town_list) {
                            if (district_id.equals(townBean.getRegion_id())) {
                                district_name = townBean.getRegion_name();
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }

        }
        String address_info = province_name + city_name + district_name;
        // Replacing address_id is what makes toPay send the newly picked address.
        address_id = userAddress.getAddress_id();
        tv_user_address.setText(address_info + address);
        tv_user_name.setText(consignee + "\t" + mobile);
    }

    /**
     * Joins with commas and no trailing comma: ["a","b","c"] gives "a,b,c"; a null or empty list
     * gives "".
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append(list.get(i) + ",");
                } else {
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }

    /**
     * 支付结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == RESULT_OK) {
                /**
                 * 处理返回值
                 * "success" - payment succeed
                 * "fail"    - payment failed
                 * "cancel"  - user canceld
                 * "invalid" - payment plugin not installed
                 */
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                LogUtils.d("result =" + result);
                LogUtils.d("errorMsg =" + errorMsg);
                LogUtils.d("extraMsg =" + extraMsg);
                // Only "success" leaves this screen for the pay-state screen; the other results
                // are only logged, so the user stays here and can press pay again.
                if ("success".equals(result)) {
                    openActivity(PayStateActivity.class);
                    this.finish();
                    LogUtils.d("支付成功");
                } else if ("fail".equals(result)) {
                    LogUtils.d("支付失败");
                } else if ("cancel".equals(result)) {
                    LogUtils.d("支付取消");
                } else if ("invalid".equals(result)) {
                    LogUtils.d("未安装微信");
                } else if ("unknown".equals(result)) {
                    LogUtils.d("app进程异常被杀死");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in afterOnCreate.
        EventBus.getDefault().unregister(this);

    }

}
