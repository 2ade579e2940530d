/*
 * Holds one shipment tracking step as two strings, both kept exactly as received.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;

/**
 * One tracking entry of a shipment: what happened and when.
 */
public class ExpressInfoBean extends BaseBean {

    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
