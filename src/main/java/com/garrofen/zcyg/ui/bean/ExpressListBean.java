/*
 * Groups a shipping name and a shipping number with a list of ExpressInfoBean entries. Unlike
 * AccountBean and several other beans in this package, it does not extend BaseBean.
 */
package com.garrofen.zcyg.ui.bean;

import java.util.List;

public class ExpressListBean {
    private String shipping_name;
    private String shipping_sn;
    /**
     * Null until setList runs, and held by reference as set. toString prints it through the list's
     * own toString.
     */
    private List<ExpressInfoBean> list;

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

    public List<ExpressInfoBean> getList() {
        return list;
    }

    public void setList(List<ExpressInfoBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ExpressListBean{" +
                "shipping_name='" + shipping_name + '\'' +
                ", shipping_sn='" + shipping_sn + '\'' +
                ", list=" + list +
                '}';
    }
}
