/*
 * Holds one entry of the home category grid. GridViewAdapter shows name as the label and loads pic
 * as the image.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;

/**
 * A category shortcut of the home page grid: name, picture, and what a tap opens (type and its
 * value).
 */
public class HomePageClassifyBean extends BaseBean {

    private String name;
    private String pic;
    /**
     * type says what kind of target a tap opens and type_value carries that target, so the two are
     * read together.
     */
    private String type;
    private String type_value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_value() {
        return type_value;
    }

    public void setType_value(String type_value) {
        this.type_value = type_value;
    }
}
