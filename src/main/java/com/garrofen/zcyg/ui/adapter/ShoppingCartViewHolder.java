/*
 * Holds the child views of one shopping cart row so that an adapter can bind goods data to them
 * without looking them up again. The constructor finds each view once by id inside the inflated
 * row and stores it in a public field.
 */
package com.garrofen.zcyg.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrofen.zcyg.R;

public class ShoppingCartViewHolder extends RecyclerView.ViewHolder {
    public CheckBox cb_select;
    public TextView tv_goods_name;
    public TextView tv_goods_price;
    public TextView tv_goods_detail;
    public ImageView iv_goods_img;
    public RelativeLayout rl_goods;
    public LinearLayout ll_layout;
    public TextView tv_delete;
    public TextView tv_goods_num;
    public ShoppingCartViewHolder(View itemView) {
        super(itemView);
        // Each lookup relies on the row layout defining that id. If an id is missing from the
        // layout, the matching field stays null, and binding code that touches it will throw.
        cb_select = itemView.findViewById(R.id.iv_check_item_recyclerview_shoppingcart);
        tv_goods_name = itemView.findViewById(R.id.tv_goods_name_item_recyclerview_shoppingcart);
        tv_goods_price = itemView.findViewById(R.id.tv_price_item_recyclerview_shoppingcart);
        tv_goods_detail = itemView.findViewById(R.id.tv_size_item_recyclerview_shoppingcart);
        iv_goods_img = itemView.findViewById(R.id.iv_img_item_recyclerview_shoppingcart);
        rl_goods = itemView.findViewById(R.id.rl_item_shoppingcart_adapter);
        ll_layout = itemView.findViewById(R.id.ll_layout_shopping_cart);
        tv_delete = itemView.findViewById(R.id.tv_delete_goods_item_shopingcart);
        tv_goods_num = itemView.findViewById(R.id.tv_goods_num_item_recyclerview_shoppingcart);
    }

}
