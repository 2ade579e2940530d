/*
 * Carries a list of GoodsCommentBean entries together with total page, total number and favorable
 * rate, all kept as strings. toString prints every field, and prints the list through its entries'
 * own toString.
 */
package com.garrofen.zcyg.ui.bean;

import java.util.List;

public class GoodsCommentListBean {
    /**
     * The totals are strings, so callers must parse them before doing arithmetic; a non-numeric
     * value fails at that parse, not here.
     */
    private String total_page;
    private String total_number;
    private String favorable_rate;
    /**
     * Null until setList is called.
     */
    private List<GoodsCommentBean> list;

    public String getTotal_page() {
        return total_page;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

    public String getTotal_number() {
        return total_number;
    }

    public void setTotal_number(String total_number) {
        this.total_number = total_number;
    }

    public String getFavorable_rate() {
        return favorable_rate;
    }

    public void setFavorable_rate(String favorable_rate) {
        this.favorable_rate = favorable_rate;
    }

    public List<GoodsCommentBean> getList() {
        return list;
    }

    public void setList(List<GoodsCommentBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GoodsCommentListBean{" +
                "total_page='" + total_page + '\'' +
                ", total_number='" + total_number + '\'' +
                ", favorable_rate='" + favorable_rate + '\'' +
                ", list=" + list +
                '}';
    }
}
