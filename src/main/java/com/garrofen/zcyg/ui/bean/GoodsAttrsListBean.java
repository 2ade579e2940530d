/*
 * Names one attribute group and holds the GoodsAttrsBean options under it. GoodsInfoBean keeps a
 * list of these in list_attr.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;

import java.util.List;

public class GoodsAttrsListBean extends BaseBean {

    private String name;
    /**
     * Null until setList is called; the reference is stored as given.
     */
    private List<GoodsAttrsBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GoodsAttrsBean> getList() {
        return list;
    }

    public void setList(List<GoodsAttrsBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GoodsAttrsListBean{" +
                "name='" + name + '\'' +
                ", list=" + list +
                '}';
    }
}
