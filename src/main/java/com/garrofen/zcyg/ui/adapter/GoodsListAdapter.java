/*
 * Binds product rows for a goods list, showing name, price, total sales, review count and
 * thumbnail. Missing counts show as "0", and the open_haimi flag decides which price field is
 * shown. clearData empties the backing list in place and redraws the list.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsInfoBean, BaseViewHolder> {

    private Context context;

    public GoodsListAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoBean item) {

        helper.setText(R.id.tv_name_item_recycleview_goodslist, item.getName());
        // Null or empty counts become "0", so a row reads "累计销售:0" rather than showing null.
        String sales_volume = TextUtils.isEmpty(item.getSales_count()) ? "0" : item.getSales_count();
        String comment_count = TextUtils.isEmpty(item.getComment_count())
                ? "0" : item.getComment_count();
        String price = "";
        String open_haimi = item.getOpen_haimi();
        // "1":海米价格 其他:商品价格
        if ("1".equals(open_haimi)) {
            // Both branches prefix the rmb string resource to the raw price string, so a haimi
            // price of "12.50" shows as that prefix followed by "12.50".
            price = mContext.getResources().getString(R.string.rmb)
                    + item.getHaimi_price();
        } else {
            price = mContext.getResources().getString(R.string.rmb)
                    + item.getShop_price();
        }
        helper.setText(R.id.tv_price_item_recycleview_goodslist, price);
        helper.setText(R.id.tv_sales_volume_item_recycleview_goodslist,
                "累计销售:" + sales_volume);
        helper.setText(R.id.tv_comment_count_item_recycleview_goodslist,
                comment_count + "条评价");
        ImageView iv = helper.getView(R.id.iv_img_item_recycleview_goodslist);
        CustomAppGlideModule.glideLoader(context, item.getThumb(), iv, R.mipmap.ic_place,
                R.mipmap.ic_place);
    }
    /**
     * 清空列表数据
     */
    public void clearData() {
        // The list from getData() is cleared in place, and notifyDataSetChanged is needed because
        // otherwise the RecyclerView keeps drawing the removed rows.
        getData().clear();
        notifyDataSetChanged();
    }
}
