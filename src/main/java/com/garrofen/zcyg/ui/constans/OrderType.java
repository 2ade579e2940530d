/*
 * Maps string order-category codes to display string resources. getIndex(String) resolves a code
 * and falls back to UNKMOW when no code matches.
 */
package com.garrofen.zcyg.ui.constans;

import com.garrofen.zcyg.R;

public enum OrderType {
    ORDER_ALL ("0",R.string.order_all),
    ORDER_DAIFU("1",R.string.order_pay),
    ORDER_DAISHOU("2",R.string.order_daishou),
    ORDER_COMMENT("3",R.string.order_comment),
    /**
     * UNKMOW is both a real entry, code "11", and the fallback for any code that does not match.
     */
    UNKMOW("11",R.string.order_shouhou),;


    private String index;
    /**
     * Holds an Android string resource id, not the text itself. The caller resolves it through a
     * Context.
     */
    private int desc;
    OrderType(String index,int desc){
        this.index =index;
        this.desc = desc;

    }

    /**
     * Scans values() in declaration order and calls equals on the stored code. For example, "2"
     * returns ORDER_DAISHOU, while "7" or null returns UNKMOW.
     */
    public static OrderType getIndex(String index) {
        for (OrderType status : OrderType.values()) {
            if (status.getIndex().equals(index))
                return status;
        }
        return UNKMOW;
    }

    public int getDesc(){
        return desc;
    }

    public String getIndex(){
        return index;
    }
}
