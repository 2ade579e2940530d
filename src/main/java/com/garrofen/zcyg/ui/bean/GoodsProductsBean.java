/*
 * Holds one goods_attr_ids string, a product number and an attribute price, all kept as strings
 * exactly as set. toString prints the three fields in that order.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;

/**
 * Extends BaseBean and adds nothing beyond getters, setters and toString; no value is parsed or
 * checked.
 */
public class GoodsProductsBean extends BaseBean {

    private String goods_attr_ids;
    private String product_number;
    private String attr_price;

    public String getAttr_price() {
        return attr_price;
    }

    public void setAttr_price(String attr_price) {
        this.attr_price = attr_price;
    }

    public String getGoods_attr_ids() {
        return goods_attr_ids;
    }

    public void setGoods_attr_ids(String goods_attr_ids) {
        this.goods_attr_ids = goods_attr_ids;
    }

    public String getProduct_number() {
        return product_number;
    }

    public void setProduct_number(String product_number) {
        this.product_number = product_number;
    }

    @Override
    public String toString() {
        return "GoodsProductsBean{" +
                "goods_attr_ids='" + goods_attr_ids + '\'' +
                ", product_number='" + product_number + '\'' +
                ", attr_price='" + attr_price + '\'' +
                '}';
    }
}
