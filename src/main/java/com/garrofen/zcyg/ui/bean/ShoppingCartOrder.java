/*
 * Gathers what the checkout preview needs from one reply. That is the delivery address split into
 * id, consignee, phone and text, the payment options as PayMode items, the goods as GoodsInfoBean
 * items, and the amounts. Every amount is a string, so nothing here adds, rounds or checks them,
 * and any sum must be parsed by the caller. All accessors read and write the fields directly.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;
import java.util.List;

/**
 * The order preview at checkout: delivery address, payment methods, goods and amounts.
 */
public class ShoppingCartOrder extends BaseBean {

    /**
     * Identifies the delivery address. It stays null until set, and nothing here checks it against
     * the consignee or address text.
     */
    private String address_id;
    private String consignee;
    private String mobile;
    private String address;
    private String detailed_address;
    /**
     * List of offered PayMode entries. The getter returns this list itself, so edits made through
     * it change the bean.
     */
    private List<PayMode> payMode;
    private String haimi_surplus;
    private List<GoodsInfoBean> goods;
    /**
     * The count is kept as text, so parse it before any arithmetic and expect null when it is
     * unset.
     */
    private String goods_count;
    private String haimi_pay;
    private String shipping_fee;
    /**
     * total_price, discount and really_price are separate strings. Nothing here derives one from
     * the others, so a caller showing a payable sum takes really_price as given or computes it
     * itself.
     */
    private String total_price;
    private String discount;
    private String really_price;
    /**
     * Stored with the preview and exposed only through its accessors; no other method here reads
     * it.
     */
    private String cart_id;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailed_address() {
        return detailed_address;
    }

    public void setDetailed_address(String detailed_address) {
        this.detailed_address = detailed_address;
    }

    public List<PayMode> getPayMode() {
        return payMode;
    }

    public void setPayMode(List<PayMode> payMode) {
        this.payMode = payMode;
    }

    public String getHaimi_surplus() {
        return haimi_surplus;
    }

    public void setHaimi_surplus(String haimi_surplus) {
        this.haimi_surplus = haimi_surplus;
    }

    public List<GoodsInfoBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsInfoBean> goods) {
        this.goods = goods;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public String getHaimi_pay() {
        return haimi_pay;
    }

    public void setHaimi_pay(String haimi_pay) {
        this.haimi_pay = haimi_pay;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getReally_price() {
        return really_price;
    }

    public void setReally_price(String really_price) {
        this.really_price = really_price;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }
}
