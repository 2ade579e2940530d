/*
 * Binds cart goods into rows with name, attribute text, price, thumbnail, quantity and a checkbox
 * image taken from each item's check flag. Only the row whose layout position equals
 * currentPosition shows its delete panel, so the host opens one row at a time by setting that
 * index and refreshing. Clicks on delete, checkbox and attribute text are registered as child
 * clicks for the host to handle.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.GoodsInfoBean;
import com.garrofen.zcyg.ui.glideutils.CustomAppGlideModule;

public class ShopCartAdapter extends BaseQuickAdapter<GoodsInfoBean, BaseViewHolder> {

    private Context mContext;
    /**
     * -1 matches no layout position, so no delete panel is open; getCurrentPosition lets the host
     * read which row is open before changing it.
     */
    private int currentPosition = -1;

    public ShopCartAdapter(Context mContext, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoBean item) {
        String can_change = item.getOpen_haimi();  //商品是否可以转换海米、

        String showPrice;
        // open_haimi "1" shows haimi_price and anything else, including null, shop_price, each
        // after the rmb string.
        if ("1".equals(can_change)) {  //可以转换海米、
            showPrice = mContext.getResources().getString(R.string.rmb) + item.getHaimi_price();
        } else {
            showPrice = mContext.getResources().getString(R.string.rmb) + item.getShop_price();
        }

        helper.setText(R.id.tv_goods_name_item_recyclerview_shoppingcart, item.getName());


        String attr_text = item.getAttr_text();
        // A null or empty attribute text is shown as 默认, so the size field is never blank.
        if (TextUtils.isEmpty(attr_text)) {
            attr_text = "默认";
        }
        helper.setText(R.id.tv_size_item_recyclerview_shoppingcart, attr_text);
        helper.setText(R.id.tv_price_item_recyclerview_shoppingcart, showPrice);

        ImageView image_goods = helper.getView(R.id.iv_img_item_recyclerview_shoppingcart);
        CustomAppGlideModule.glideLoader(mContext, item.getThumb(), image_goods);

        // The quantity gets an x prefix, e.g. 3 becomes x3.
        helper.setText(R.id.tv_goods_num_item_recyclerview_shoppingcart, "x" + item.getGoods_number());
        ImageView ivCheck = helper.getView(R.id.check_item_recyclerview_shoppingcart);
        // The checkbox image follows the item's own check flag, so toggling selection means
        // changing the bean and rebinding the row.
        boolean isCheck = item.isCheck();
        if (isCheck) {
            ivCheck.setImageResource(R.mipmap.ic_cart_checked);
        } else {
            ivCheck.setImageResource(R.mipmap.ic_cart_unchecked);
        }

        int position = helper.getLayoutPosition();

        LinearLayout linearLayout = helper.getView(R.id.ll_delete_item_recyclerview_shoppingcart);
        if (currentPosition == position) {

            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.tv_delete_item_recyclerview_shoppingcart);
        helper.addOnClickListener(R.id.check_item_recyclerview_shoppingcart);
        helper.addOnClickListener(R.id.tv_size_item_recyclerview_shoppingcart);
    }

    /**
     * Stores the index only; rows update once they rebind.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
