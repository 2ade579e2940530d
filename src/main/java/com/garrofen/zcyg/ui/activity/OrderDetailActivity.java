/*
 * Shows one order's details. afterOnCreate reads the "extra:order_id" extra and requests the order
 * with input code U008. On success, setOrder fills the goods rows, status line, action buttons,
 * consignee, payment, shipping and amount fields. The goods are also copied into goods_list so the
 * comment button can pass them to OrderCommtentActivity. Click handlers forward the order id to
 * the after-sale and express screens, and the pay button passes the stored pay name and total
 * price to PayUtils.
 */
package com.garrofen.zcyg.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.garrofen.zcyg.ui.adapter.BalanceAdapter;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.ui.bean.OrderInfoBean;
import com.garrofen.zcyg.utils.Constants;
import com.garrofen.zcyg.utils.PayUtils;
import com.garrofen.zcyg.utils.StringUtils;

import java.util.ArrayList;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    private String token;
    @BindView(R.id.iv_back_item_title)
    ImageView iv_back;
    @BindView(R.id.tv_title_item_title)
    TextView tv_order_detail;
    @BindView(R.id.rl_order_detail)//订单详情
    RecyclerView rl_order_detail;
    private BalanceAdapter balanceAdapter;

    private String order_id;

    //订单状态
    // 待付款 未支付
    @BindView(R.id.tv_order_status_pay)
    TextView tv_pay_order_status;
    @BindView(R.id.tv_order_status_cancle)
    TextView tv_pay_cancle;
    //申请售后
    @BindView(R.id.tv_order_status_apply)
    TextView tv_apply_shouhou;
    //待收货
    @BindView(R.id.tv_order_status_follow)
    TextView tv_order_follow;
    @BindView(R.id.tv_order_status_confirm)
    TextView tv_order_confirm;
    //待评论
    @BindView(R.id.tv_order_status_comment)
    TextView tv_order_comment;


    //订单详情
    //收货人信息
    @BindView(R.id.tv_address_consignee_goods_detail)
    TextView tv_consignee;
    @BindView(R.id.tv_address_mobile_goods_detail)//收货人电话
            TextView tv_mobile;
    @BindView(R.id.tv_address_detail_goods_detail)//收货人地址
            TextView tv_address_detail;
    //订单信息
    @BindView(R.id.tv_order_sn_order_detail)//订单编号
            TextView tv_order_sn;
    @BindView(R.id.tv_order_time_order_detail)//订单时间
            TextView tv_order_time;
    @BindView(R.id.tv_pay_name_order_detail)//支付方式
            TextView tv_payname;
    //支付状态信息
    @BindView(R.id.tv_pay_time_order_detail)//支付时间
            TextView tv_paytime;

    @BindView(R.id.tv_shiping_name_order_detail)//配送方式
            TextView tv_shiping_name;
    @BindView(R.id.tv_shipping_sn_order_detail)
    TextView tv_shiping_sn;
    //金额信息
    @BindView(R.id.tv_goods_count_order_detail)
    TextView tv_goods_count;
    //实际付款
    @BindView(R.id.tv_really_price_order_detail)
    TextView tv_really_price;
    @BindView(R.id.tv_used_haimi_order_detail)//支付海米
            TextView tv_haimi_pay;

    //配送信息
    @BindView(R.id.ll_shipping_order_detail)
    LinearLayout ll_shipping;
    @BindView(R.id.tv_paystatu_item_goodsdetail)
    TextView tv_pay_status;


    //订单总金额
    @BindView(R.id.tv_goods_total_order_detail)
    TextView tv_goods_total;
    @BindView(R.id.tv_goods_fee_order_detail)
    TextView tv_goods_fee;
    @BindView(R.id.tv_goods_dis_order_detail)
    TextView tv_discount;


    private double total_price;
    private String pay_name;
    private ArrayList<GoodsInfoBean> goods_list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_order;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The token comes from the application instance here, while the comment screen reads it
        // from UserLocalData.
        token = MainApplication.getInstance().getToken();

        tv_order_detail.setText(R.string.order_detail);
        // getStringExtra yields null when the extra is absent. The value is sent as the request
        // input and reused in every button bundle.
        order_id = getIntent().getStringExtra("extra:order_id");


        //（二）设置LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rl_order_detail.setLayoutManager(linearLayoutManager);
        //（四）设置适配器
        balanceAdapter = new BalanceAdapter(R.layout.item_balance, this);

        //剥离的网络请求
        getData(order_id);

        // Rows are added to this adapter later, in setOrder, when the response callback runs.
        rl_order_detail.setAdapter(balanceAdapter);
        //设置监听器
        getListener();
    }

    private void getListener() {
        balanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are GoodsInfoBean because setOrder fills the adapter with the order's
                // goods. The goods id then opens that item's detail page.
                GoodsInfoBean goodsInfoBean = (GoodsInfoBean) adapter.getItem(position);
                Log.d(TAG, "onItemClick: " + goodsInfoBean.getGoods_id());
                Bundle bundle = new Bundle();
                bundle.putString(Constants.GOODS_ID, goodsInfoBean.getGoods_id());
                openActivity(GoodsDetailsActivity.class, bundle);
            }
        });
    }

    private void getData(String order_id) {
        //组织请求数据 ，调用请求方法
        String data = BaseParam.baseParam(this, Constants.INPUTCODE_U008, token, order_id);
        ShoppingCartRequest shoppingCartRequest = new ShoppingCartRequest();
        shoppingCartRequest.getOrderDetaiMod(false, "", this, data, new CallBack<OrderInfoBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(OrderInfoBean orderInfoBean) {

                //（一）设置goods_list信息
                setOrder(orderInfoBean);
                // goods_list is cleared before refilling, so a repeated response replaces, rather
                // than appends to, the goods passed to the comment screen.
                if (goods_list.size() != 0) {
                    goods_list.clear();
                }
                goods_list.addAll(orderInfoBean.getGoods());
            }

            @Override
            public void onFailed(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onError() {

            }
        });


    }

    private void setOrder(OrderInfoBean orderInfoBean) {


        balanceAdapter.addData(orderInfoBean.getGoods());

        // The count is parsed to int and rebuilt as text, so "3" shows as 共计3件商品. A non-numeric
        // count throws NumberFormatException.
        tv_goods_count.setText("共计" + Integer.parseInt(orderInfoBean.getGoods_count()) + "件商品");

        //（二）根据订单状态,设置按钮显示
        orderInfoBean.getOrder_status();
        String pay_staus = orderInfoBean.getPay_status();
        String shipping_staus = orderInfoBean.getShipping_status();
        // pay_status "2" means paid. Then shipping_status "0" shows no buttons, "2" shows the
        // comment button, and any other value shows after-sale, confirm and follow. Any pay_status
        // other than "2" shows pay and cancel. Buttons are only ever made visible here.
        if (pay_staus.equals("2")) {//已付款
            if (shipping_staus.equals("0")) {//未发货
                tv_pay_status.setText(R.string.order_pay2unfahuo);
            } else if (shipping_staus.equals("2")) {//已收货
                tv_pay_status.setText(R.string.order_pay2fahuo_comfirm);

                tv_order_comment.setVisibility(View.VISIBLE);

            } else {//待收货
                tv_pay_status.setText(R.string.order_pay2fahuo);//待收货

                tv_apply_shouhou.setVisibility(View.VISIBLE);
                tv_order_confirm.setVisibility(View.VISIBLE);
                tv_order_follow.setVisibility(View.VISIBLE);
            }

        } else {//待付款
            tv_pay_order_status.setVisibility(View.VISIBLE);
            tv_pay_cancle.setVisibility(View.VISIBLE);
            tv_pay_status.setText(R.string.order_pay_un);
        }

        //（三）设置支付信息:收货人信息
        pay_name = orderInfoBean.getPay_name();
        tv_payname.setText(pay_name);

        tv_consignee.setText(orderInfoBean.getConsignee());
        tv_mobile.setText(orderInfoBean.getMobile());
        // The address is trimmed first, then a single space and the detailed address are appended.
        tv_address_detail.setText(orderInfoBean.getAddress().trim() + " " + orderInfoBean.getDetailed_address());

        //（四）设置订单信息:订单编号、下单时间
        tv_order_sn.setText("" + Long.parseLong(orderInfoBean.getOrder_sn()));

        // The order time is parsed as a long and formatted as yyyy-MM-dd HH:mm by
        // StringUtils.getDateToString.
        long timelong_order = Long.parseLong(orderInfoBean.getOrder_time());
        String order_time = StringUtils.getDateToString(timelong_order, "yyyy-MM-dd HH:mm");
        tv_order_time.setText(order_time);
        //（三）设置配送信息

        tv_shiping_name.setText(orderInfoBean.getShipping_name());
        tv_shiping_sn.setText(orderInfoBean.getShipping_sn());

        //（五）支付状态信息
        String pay_time = StringUtils.getDateToString(Long.parseLong(orderInfoBean.getPay_time()), "yyyy-MM-dd HH:mm");
        // total_price is kept in a field because the pay button passes it to PayUtils. Double's
        // text form decides what is shown, so "12" shows as ￥12.0.
        total_price = Double.parseDouble(orderInfoBean.getTotal_price());

        tv_paytime.setText(pay_time);
        tv_goods_total.setText("￥" + total_price);
        tv_haimi_pay.setText(orderInfoBean.getHaimi_pay() + "海米");
        tv_discount.setText("￥" + orderInfoBean.getDiscount());
        tv_goods_fee.setText("￥" + orderInfoBean.getShipping_fee());
        // The paid amount shows cash plus haimi. For example, really_price "10" with haimi_pay "5"
        // gives ￥10+5海米.
        tv_really_price.setText("￥" + orderInfoBean.getReally_price() + "+" + orderInfoBean.getHaimi_pay() + "海米");
    }

    @OnClick({R.id.iv_back_item_title, R.id.ll_shipping_order_detail, R.id.tv_order_status_apply,
            R.id.tv_order_status_follow, R.id.tv_order_status_confirm, R.id.tv_order_status_comment, R.id.tv_order_status_cancle, R.id.tv_order_status_pay})
    public void onClick(View view) {
        // Every branch uses this bundle with the order id, except the comment branch, which builds
        // its own bundle holding the goods list.
        Bundle bundle = new Bundle();
        bundle.putString("extra:order_id", order_id);
        switch (view.getId()) {


            case R.id.iv_back_item_title:
                finish();
                break;
            case R.id.tv_order_status_cancle://取消订单

                break;

            case R.id.tv_order_status_apply:
                openActivity(AfterSaleSubmitActivity.class, bundle);
                break;

            // The shipping row and the follow button open the same express screen with the order
            // id.
            case R.id.ll_shipping_order_detail://配送详情
            case R.id.tv_order_status_follow://订单跟踪
                openActivity(ExpressInfoActivity.class, bundle);
                break;
            case R.id.tv_order_status_confirm://确认收货

                break;
            case R.id.tv_order_status_comment://去评论
                Bundle goods_listbundle = new Bundle();
                // The comment button is shown only from setOrder, and goods_list is refilled in
                // the same callback, so it holds this order's goods when tapped.
                goods_listbundle.putParcelableArrayList("extra:order_goods", goods_list);
                openActivity(OrderCommtentActivity.class, goods_listbundle);
                break;
            case R.id.tv_order_status_pay://去支付
                PayUtils payUtils = new PayUtils();
                // The pay button is shown only in the unpaid branch of setOrder, so pay_name and
                // total_price are already set from the response by the time it can be tapped.
                payUtils.getPayPing(OrderDetailActivity.this, pay_name, total_price, order_id);

                break;

        }
    }


}
