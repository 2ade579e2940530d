package com.garrofen.zcyg.ui.constans;

/**
 * Integer positions; OrderType uses the same names with string codes "0" to "3".
 */
public interface OrderStatu {
    //全部
    int ORDER_ALL = 0;
    //待付款
    int ORDER_DAIFU = 1;
    //待收货
    int ORDER_DAISHOU = 2;
    //已完成待评论
    int ORDER_COMMENT = 3;


}
