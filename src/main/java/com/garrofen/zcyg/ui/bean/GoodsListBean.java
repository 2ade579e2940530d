/*
 * Holds one page of goods and the total page count from a goods list reply.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;
import java.util.List;

/**
 * One page of goods with the number of pages.
 */
public class GoodsListBean extends BaseBean {

    /**
     * An int, so a reply without it reads as 0.
     */
    private int totalPage;
    private List<GoodsInfoBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<GoodsInfoBean> getList() {
        return list;
    }

    public void setList(List<GoodsInfoBean> list) {
        this.list = list;
    }
}
