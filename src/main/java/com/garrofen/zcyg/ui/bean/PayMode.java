/*
 * Plain holder for one payment option, filled through its setters and read through its getters,
 * with no check on any value.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;

/**
 * A payment method offered at checkout.
 */
public class PayMode extends BaseBean {

    private String id;
    private String name;
    private String fee;
    /**
     * Kept apart from id; nothing here ties the two together or checks either one.
     */
    private String pay_code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }
}
