/*
 * Binds one order to a list row: it turns the numeric order status into a label, formats the order
 * time, shows the action buttons that fit the pay and shipping state, and builds the price text. A
 * row for a gathered order shows a grid of its thumbnails and an item count, while a single-item
 * row shows one image and the goods name. Each button is registered as a child click, so the host
 * that owns the adapter handles pay, cancel, follow, confirm and comment. Because rows are
 * recycled, each bind sets the visibility of every view it toggles.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.customview.NoScrollGridView;
import com.garrofen.zcyg.ui.bean.OrderInfoBean;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;
import com.garrofen.zcyg.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderBeanAdpter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {

    /**
     * Context used for image loading and for the thumbnail grid adapter; the price text reads
     * resources through the base class's mContext.
     */
    private Context context;

    public OrderBeanAdpter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean item) {
        String pay_status = item.getPay_status();
        String shipping_status = item.getShipping_status();
        // The status must be a decimal integer string; parseInt throws NumberFormatException on
        // null or other text, which ends the bind.
        int order_status = Integer.parseInt(item.getOrder_status());
        String order_status_text="";
        // Statuses 5 and 6 show the same label as 1; any value outside 0 to 6 matches no case and
        // leaves the label empty.
        switch (order_status){
            case 0: //未确认
                order_status_text="未确认";
                break;
            case 1: //已确认
                order_status_text="已确认";
                break;
            case 2: //已取消
                order_status_text="已取消";
                break;
            case 3: //无效订单
                order_status_text="无效订单";
                break;
            case 4: //已退货
                order_status_text="退货";
                break;
            case 5:
                order_status_text="已确认";
                break;
            case 6:
                order_status_text="已确认";
                break;

        }
        helper.setText(R.id.tv_order_status,order_status_text);

        // The order time is a numeric string parsed as a long and formatted with TimeUtils
        // pattern_1.
        long timelong = Long.parseLong(item.getOrder_time());
        String order_time = TimeUtils.getDateToString(timelong, TimeUtils.pattern_1);

        TextView tv_pay_status =  helper.getView(R.id.tv_order_status_pay);
        TextView tv_cancle =  helper.getView(R.id.tv_order_status_cancle);
        TextView tv_follow =  helper.getView(R.id.tv_order_status_follow);
        TextView tv_confirm =  helper.getView(R.id.tv_order_status_confirm);
        TextView tv_comment =  helper.getView(R.id.tv_order_status_comment);
        TextView tv_goodsname = helper.getView(R.id.tv_goodsname_item_order); //商品名称

        // A recycled row may have shown another order's buttons: all start hidden.
        tv_pay_status.setVisibility(View.GONE);
        tv_cancle.setVisibility(View.GONE);
        tv_follow.setVisibility(View.GONE);
        tv_confirm.setVisibility(View.GONE);
        tv_comment.setVisibility(View.GONE);
        //shipping_status送货状态0未发货；1已发货；2已送达
        if (pay_status.equals("2")) { //已支付  显示 确认收货 ，查看物流
            if (shipping_status.equals("0")){ //未发货  无操作

            }else if (shipping_status.equals("2")){ //已送达 显示 评价
                tv_comment.setVisibility(View.VISIBLE);
            }else {
                tv_confirm.setVisibility(View.VISIBLE);
                tv_follow.setVisibility(View.VISIBLE);
            }
        }else {
            tv_cancle.setVisibility(View.VISIBLE);
            tv_pay_status.setVisibility(View.VISIBLE);
        }


        helper.setText(R.id.tv_order_time, order_time);
        helper.setText(R.id.tv_goodsname_item_order,item.getGoods_name());//商品名
        String price;
        // A null or empty haimi gives the rmb string plus the price; otherwise the haimi amount is
        // appended, e.g. price "99" and haimi "20" give the rmb string followed by "99+20海米".
        if (TextUtils.isEmpty(item.getHaimi())){
            price=mContext.getResources().getString(R.string.rmb)+item.getPrice();
        }else {
            price=mContext.getResources().getString(R.string.rmb)+item.getPrice()+"+"+item.getHaimi()+"海米";
        }
        helper.setText(R.id.tv_goodsprice_item_order,price);

        String imgs_goods = item.getGoods_thumb();
        ImageView imageView = helper.getView(R.id.img_item_order);
        TextView tv_count = helper.getView(R.id.tv_goods_count_item_order); //商品数量
        NoScrollGridView gv_gather_img = helper.getView(R.id.gv_goods_img); //图片
        String gather = item.getGather(); //是否是集合   1  是  0   否

        // gather must be non-null. For "1", goods_thumb is split on commas into a list handed to a
        // new grid adapter on each bind, e.g. "a.jpg,b.jpg" gives a list of two; any other value
        // loads goods_thumb as a single image.
        if (gather.equals("1")){
            imageView.setVisibility(View.GONE);
            tv_goodsname.setVisibility(View.GONE);
            gv_gather_img.setVisibility(View.VISIBLE);
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText("共计"+item.getGather_count()+"件商品");
            helper.setText(R.id.tv_goodsprice_item_order,price);
            String[] arr_imgs = imgs_goods.split(",");
            List<String> img_list =new ArrayList<>();
            for (int j=0;j<arr_imgs.length;j++){
                img_list.add(arr_imgs[j]);
            }
            GoodsCommentImgsAdapter adapter = new GoodsCommentImgsAdapter(context, R.layout.item_gridview_goodscomment_img);
            adapter.addAll(img_list);
            gv_gather_img.setAdapter(adapter);
        }else {

            imageView.setVisibility(View.VISIBLE);
            tv_goodsname.setVisibility(View.VISIBLE);
            gv_gather_img.setVisibility(View.GONE);//图片
            tv_count.setVisibility(View.GONE);//商品数量

            CustomAppGlideModule.glideLoader(context,imgs_goods,imageView);

        }

        // Registered on every bind; clicks on these views reach the item-child click listener set
        // on this adapter, not the item click listener.
        helper.addOnClickListener(R.id.tv_order_status_pay);
        helper.addOnClickListener(R.id.tv_order_status_cancle);
        helper.addOnClickListener(R.id.tv_order_status_follow);
        helper.addOnClickListener(R.id.tv_order_status_confirm);
        helper.addOnClickListener(R.id.tv_order_status_comment);
    }
}
