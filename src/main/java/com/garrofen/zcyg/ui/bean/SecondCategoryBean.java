/*
 * Pairs a name with a list of ThirdCategoryBean entries. toString prints both, and prints the list
 * through each entry's own toString.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;

import java.util.List;

public class SecondCategoryBean extends BaseBean{

    private String name;
    /**
     * Null until setList is called; the setter keeps the given reference.
     */
    private List<ThirdCategoryBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ThirdCategoryBean> getList() {
        return list;
    }

    public void setList(List<ThirdCategoryBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "SecondCategoryBean{" +
                "name='" + name + '\'' +
                ", list=" + list +
                '}';
    }
}
