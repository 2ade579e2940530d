/*
 * Binds an order, an OrderInfoBean, into a row of the after-sale order list. The price is hidden
 * and the after-sale status button is shown. The order number, the goods name and the order time
 * are filled in. When gather is "1" the row shows a grid of several thumbnails instead of the
 * single image and name. Clicks on the status button and on the whole row are passed to the list's
 * item-child click listener.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.customview.NoScrollGridView;
import com.garrofen.zcyg.ui.bean.OrderInfoBean;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;
import com.garrofen.zcyg.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class AfterSaleAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {
    private Context context;

    /**
     * The context is kept so the image loader and the nested grid adapter can be created during
     * binding.
     */
    public AfterSaleAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean item) {
        helper.getView(R.id.tv_goodsprice_item_order).setVisibility(View.GONE);
        helper.getView(R.id.tv_order_status_shouhou).setVisibility(View.VISIBLE);   //处理后设置可见
        TextView tv_goods_name = helper.getView(R.id.tv_goodsname_item_order);
        helper.setText(R.id.tv_order_sn_aftersale, R.string.order_sn);
        // The order number is written into tv_order_status. The label set on the line above goes
        // into a separate view.
        helper.setText(R.id.tv_order_status, item.getOrder_sn());
        tv_goods_name.setText(item.getGoods_name());
        // order_time is read as epoch seconds; a null or non-numeric value throws
        // NumberFormatException.
        helper.setText(R.id.tv_order_time, StringUtils.getDateToString(Long.parseLong(item.getOrder_time()), "MM-dd HH:mm"));
        ImageView imageView = helper.getView(R.id.img_item_order);

        String imgs_goods = item.getGoods_thumb();
        NoScrollGridView gv_goods_img = helper.getView(R.id.gv_goods_img);
        // A null gather throws NullPointerException here. Any value other than "1" takes the
        // single-image branch.
        if (item.getGather().equals("1")) {
            imageView.setVisibility(View.GONE);
            tv_goods_name.setVisibility(View.GONE);
            gv_goods_img.setVisibility(View.VISIBLE);
            List<String> img_url_list = new ArrayList<>();
            // goods_thumb is a comma-separated list of image URLs: "a.jpg,b.jpg" gives two cells.
            // An empty string gives one empty entry, and a null value throws.
            String[] imgArr = imgs_goods.split(",");
            for (int i = 0; i < imgArr.length; i++) {
                img_url_list.add(imgArr[i]);
            }
            // A new grid adapter is made on every bind, so a recycled row never keeps the images
            // of its previous order.
            GoodsCommentImgsAdapter adapter = new GoodsCommentImgsAdapter(context, R.layout.item_gridview_goodscomment_img);
            adapter.addAll(img_url_list);
            gv_goods_img.setAdapter(adapter);


        } else {
            imageView.setVisibility(View.VISIBLE);
            tv_goods_name.setVisibility(View.VISIBLE);
            gv_goods_img.setVisibility(View.GONE);
            CustomAppGlideModule.glideLoader(context, imgs_goods, imageView);

        }
        // These two views only report clicks. The screen that registers the child-click listener
        // decides what happens.
        helper.addOnClickListener(R.id.tv_order_status_shouhou);
        helper.addOnClickListener(R.id.rl_after_sale_item);
    }

}
