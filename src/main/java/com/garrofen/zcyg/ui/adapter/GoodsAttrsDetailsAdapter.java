/*
 * Shows the values of one attribute group as tags. Exactly one index, currPosition, gets the
 * checked background and text colour, and every other row gets the normal style. setCurrPosition
 * changes that index and redraws the whole list.
 */
package com.garrofen.zcyg.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.garrofen.commonadapter.BaseAdapterHelper;
import com.garrofen.commonadapter.CommonRecyclerAdapter;
import com.garrofen.zcyg.R;
import com.garrofen.zcyg.ui.bean.GoodsAttrsBean;

/**
 * 商品详情界面的商品属性(细节信息)
 */

public class GoodsAttrsDetailsAdapter extends CommonRecyclerAdapter<GoodsAttrsBean> {
    /**
     * Starts at 0, so the first value appears selected before any tap.
     */
    int currPosition = 0;

    public GoodsAttrsDetailsAdapter(@NonNull Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, GoodsAttrsBean item, int position) {
        // An index outside the data range, such as -1, matches no row and leaves every tag in the
        // normal style.
        if (currPosition == position) {
            helper.setBackgroundRes(R.id.tv_name_item_recyclerview_goodsattrs_details, R.drawable.bg_shape_goodsattr_check);
            helper.setTextColorRes(R.id.tv_name_item_recyclerview_goodsattrs_details, R.color.color_goods_attrs_text_check);
        } else {
            helper.setBackgroundRes(R.id.tv_name_item_recyclerview_goodsattrs_details, R.drawable.bg_shape_goodsattr_nor);
            helper.setTextColorRes(R.id.tv_name_item_recyclerview_goodsattrs_details, R.color.color_goods_attrs_text_nor);
        }
        helper.setText(R.id.tv_name_item_recyclerview_goodsattrs_details, item.getName());
    }

    public void setCurrPosition(int position) {
        this.currPosition = position;
        // The full refresh is needed because both the old and the new selected rows must be
        // redrawn.
        notifyDataSetChanged();
    }
}
