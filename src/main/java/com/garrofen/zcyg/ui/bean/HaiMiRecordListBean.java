/*
 * Holds one page of haimi order records, the page count and the haimi total, which is kept as
 * text.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;
import java.util.List;

/**
 * One page of haimi records (orders paid with haimi), the number of pages and the haimi total.
 */
public class HaiMiRecordListBean extends BaseBean {

    /**
     * Defaults to 0 when the reply leaves it out.
     */
    private int total_page;
    private List<OrderInfoBean> list;
    private String total_haimi;

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<OrderInfoBean> getList() {
        return list;
    }

    public void setList(List<OrderInfoBean> list) {
        this.list = list;
    }

    public void setTotal_haimi(String total_haimi) {
        this.total_haimi = total_haimi;
    }
}
