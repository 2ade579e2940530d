/*
 * Holds the fields of an order as received: status codes, one goods summary and a goods list,
 * delivery and shipping details, payment details and money amounts. Every field has a getter and a
 * setter and starts as null, so any field a reply does not carry stays null.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;
import java.util.List;

/**
 * An order as the order list, order detail, after-sale and haimi replies give it; every value is
 * kept as text (times are epoch seconds).
 */
public class OrderInfoBean extends BaseBean {

    private String order_id;
    /**
     * The three status codes are strings, so they must be compared with equals, not ==.
     */
    private String order_status;
    private String shipping_status;
    private String pay_status;
    /**
     * Seconds must be multiplied by 1000 before use as Java milliseconds, for example "60" becomes
     * 60000.
     */
    private String order_time;
    /**
     * These goods_* fields form a single goods summary, alongside the full goods list below.
     */
    private String goods_thumb;
    private String goods_name;
    /**
     * Amounts such as use_haimi are text, so sums or comparisons need parsing first; compared as
     * strings, "10.5" sorts before "9".
     */
    private String use_haimi;
    private String gather;
    private String goods_count;
    private String goods_id;
    private String goods_attr;
    private String back_type;
    private String order_sn;
    /**
     * Stored as passed, not copied; null when the reply carries no goods list.
     */
    private List<GoodsInfoBean> goods;
    /**
     * Consignee, mobile, address and detailed_address are separate strings, and no combined
     * address is built here.
     */
    private String consignee;
    private String mobile;
    private String address;
    private String detailed_address;
    private String shipping_name;
    /**
     * Kept as text, so leading zeros in the code survive.
     */
    private String shipping_sn;
    private String pay_name;
    /**
     * Like order_time, this is epoch seconds held as text.
     */
    private String pay_time;
    /**
     * total_price, haimi_pay, shipping_fee, discount, really_price, price and haimi are text
     * amounts; parse them before any arithmetic.
     */
    private String total_price;
    private String haimi_pay;
    private String shipping_fee;
    private String discount;
    private String really_price;
    private String price;
    private String haimi;
    private String gather_count;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getShipping_status() {
        return shipping_status;
    }

    public void setShipping_status(String shipping_status) {
        this.shipping_status = shipping_status;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getUse_haimi() {
        return use_haimi;
    }

    public void setUse_haimi(String use_haimi) {
        this.use_haimi = use_haimi;
    }

    public String getGather() {
        return gather;
    }

    public void setGather(String gather) {
        this.gather = gather;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_attr() {
        return goods_attr;
    }

    public void setGoods_attr(String goods_attr) {
        this.goods_attr = goods_attr;
    }

    public String getBack_type() {
        return back_type;
    }

    public void setBack_type(String back_type) {
        this.back_type = back_type;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public List<GoodsInfoBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsInfoBean> goods) {
        this.goods = goods;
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

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public String getShipping_sn() {
        return shipping_sn;
    }

    public void setShipping_sn(String shipping_sn) {
        this.shipping_sn = shipping_sn;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHaimi() {
        return haimi;
    }

    public void setHaimi(String haimi) {
        this.haimi = haimi;
    }

    public String getGather_count() {
        return gather_count;
    }

    public void setGather_count(String gather_count) {
        this.gather_count = gather_count;
    }
}
