/*
 * Groups shared string constants: order state codes, extra keys, and shipping state codes. The
 * numeric codes overlap across groups, for example "1" and "2", so a value only makes sense
 * against the field it belongs to.
 */
package com.garrofen.zcyg.ui.constans;

public interface ExtraConstants {
    //订单操作的状态
    String ORADER_PAY = "2";
    String ORDER_UNPAY = "0";
    //订单位置
    String ORDER_POSITION = "extra:order";
    //订单SN
    String ORDER_GOODS_NAME = "extra:order_name";
    /**
     * The extra keys share the extra: prefix, which keeps them distinct from the short numeric
     * codes.
     */
    String ORDER_GOODS = "extra:order_goods";
    String ORDER_ID = "extra:order_id";
    //订单状态正常发货后
    String ORDER_STATUS_FINISH = "1";
    String ORDER_STATUS_BACK = "4";
    //订单配送状态
    String ORDER_SHIPPING_UN_FAHUO = "0";
    String ORDER_SHIPPING_FAHUO = "1";
    String ORDER_SHIPPING_CONFIRM = "2";
    String ORDER_SHIPPING_PEIHUO ="3";
    String ORDER_SHIPPING_FAHUO_PART ="4";



}
