/*
 * Holds one attribute option of a goods item; id and name can be read back, while image can only
 * be set.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;

/**
 * One option (id, name, image) of a goods attribute group.
 */
public class GoodsAttrsBean extends BaseBean {

    private String id;
    private String name;
    private String image;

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

    public void setImage(String image) {
        this.image = image;
    }
}
