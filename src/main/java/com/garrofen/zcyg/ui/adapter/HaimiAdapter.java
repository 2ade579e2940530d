/*
 * Binds one haimi bill row per order: the formatted order time, a status label derived from
 * payment and shipping status, the haimi amount spent, and either one product image with its name
 * or, for combined orders, a grid of several thumbnails. The gather flag decides which layout is
 * shown. Both branches set the visibility of every affected view because a recycled row may
 * previously have shown the other layout.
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
import com.garrofen.zcyg.utils.LogUtils;
import com.garrofen.zcyg.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

//界面-海米账单列表适配器
public class HaimiAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {
    private Context mContext;

    public HaimiAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean item) {
        // The order time is parsed as a long before formatting, so the field must hold only
        // digits; any other value throws NumberFormatException.
        long timelong = Long.parseLong(item.getOrder_time());
        String order_time = TimeUtils.getDateToString(timelong, TimeUtils.pattern_1);
        helper.setText(R.id.tv_order_time_haimi_item, order_time);

        String pay_status = item.getPay_status();
        String shipping_status = item.getShipping_status();
        String order_status = item.getOrder_status();
        String gather = item.getGather();
        String goods_thumb = item.getGoods_thumb();

        // Only pay_status "2" reaches the shipping checks, and every other value shows the
        // order_pay label. Inside, shipping "0" and "2" have their own labels, and any other
        // value, for example "1", shows order_pay2fahuo.
        if (pay_status.equals("2"))//已支付 状态流程
        {
            if (shipping_status.equals("0")) {
                helper.setText(R.id.tv_order_status_haimi_item, R.string.order_pay2unfahuo);
            } else if (shipping_status.equals("2")) {
                helper.setText(R.id.tv_order_status_haimi_item, R.string.order_pay2fahuo_comfirm);
            } else {
                helper.setText(R.id.tv_order_status_haimi_item, R.string.order_pay2fahuo);
            }
        } else {
            helper.setText(R.id.tv_order_status_haimi_item, R.string.order_pay);
        }
        TextView tv_goodsname = helper.getView(R.id.tv_goodsname_haimi_item);
        tv_goodsname.setText(item.getGoods_name());
        helper.setText(R.id.tv_goodsprice_haimi_item, item.getUse_haimi() + "海米");
        ImageView img_goods = helper.getView(R.id.img_item_order_haimi_item);
        TextView tv_count = helper.getView(R.id.tv_goods_count__haimi_item);
        // The grid gets a new adapter on every bind, so a recycled row never keeps another order's
        // thumbnails.
        NoScrollGridView gv_gather_img = helper.getView(R.id.gv_goods_img_haimi_item);
        GoodsCommentImgsAdapter adapter = new GoodsCommentImgsAdapter(mContext, R.layout.item_gridview_goodscomment_img);
        gv_gather_img.setAdapter(adapter);
        LogUtils.e("gather =" + gather);
        if (gather.equals("1"))//集合订单
        {
            img_goods.setVisibility(View.GONE);
            tv_goodsname.setVisibility(View.GONE);
            tv_count.setVisibility(View.VISIBLE);
            gv_gather_img.setVisibility(View.VISIBLE);

            LogUtils.d("convert: " + goods_thumb);
            String[] arr_imgs = goods_thumb.split(",");//将集合订单的商品图片切割为图片地址数组

            // For example, "a.jpg,b.jpg" gives two grid cells. Trailing commas add no empty
            // entries because String.split drops trailing empty strings.
            List<String> img_list = new ArrayList<>();
            for (int i = 0; i < arr_imgs.length; i++) {
                img_list.add(arr_imgs[i]);
            }
            if (img_list.size() != 0) {
                adapter.addAll(img_list);
            }
        } else {
            // Single-item orders load goods_thumb straight into the one image view, and the grid
            // and count are hidden.
            CustomAppGlideModule.glideLoader(mContext, goods_thumb, img_goods);

            img_goods.setVisibility(View.VISIBLE);
            tv_goodsname.setVisibility(View.VISIBLE);
            tv_count.setVisibility(View.GONE);
            gv_gather_img.setVisibility(View.GONE);
        }
    }

}
