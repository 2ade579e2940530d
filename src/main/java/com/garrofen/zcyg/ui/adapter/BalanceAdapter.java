/*
 * Lists the goods on the order-confirmation screen. Each row shows the thumbnail, the name, the
 * attribute text, the quantity as "×n", and the price as cash plus 海米.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;

/**
 * 确认订单
 * 加载商品信息
 */
public class BalanceAdapter extends BaseQuickAdapter<GoodsInfoBean, BaseViewHolder> {
    private Context mContext;

    public BalanceAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoBean item) {
        ImageView imageView = helper.getView(R.id.img_goods_item_balance);
        // ic_place is passed for both trailing image arguments of the Glide helper.
        CustomAppGlideModule.glideLoader(mContext, item.getThumb(), imageView, R.mipmap.ic_place, R.mipmap.ic_place);
        helper.setText(R.id.tv_goods_name_item_balance, item.getName());
        helper.setText(R.id.tv_goods_detail_balance, item.getAttr_text());
        helper.setText(R.id.tv_goods_count_balance, "×" + item.getGoods_number());

        // The price goes through Double.parseDouble, so "12.50" with haimi_num 3 shows as
        // "￥12.5+3海米", and "12" shows as "12.0". A null or non-numeric price throws.
        helper.setText(R.id.tv_price_item_balance, "￥" + Double.parseDouble(item.getShop_price()) + "+" + item.getHaimi_num() + "海米");
    }


}
