/*
 * One page of cart goods and the page count, read and written through plain accessors.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;
import java.util.List;

/**
 * One page of the shopping cart with the number of pages.
 */
public class ShoppingCartList extends BaseBean {

    private List<GoodsInfoBean> cart_list;
    /**
     * An int, so it reads 0 until set rather than null.
     */
    private int total_page;

    public List<GoodsInfoBean> getCart_list() {
        return cart_list;
    }

    public void setCart_list(List<GoodsInfoBean> cart_list) {
        this.cart_list = cart_list;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
