/*
 * Holds one region's id and name as strings; the constructor sets both and two getters read them
 * back, with no setters.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;

/**
 * A town (district) of the region tree.
 */
public class TownBean extends BaseBean {

    private String region_id;
    private String region_name;

    public TownBean(String region_id, String region_name) {
        this.region_id = region_id;
        this.region_name = region_name;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }
}
