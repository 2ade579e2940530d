/*
 * All three values are set once in the constructor and have no setters; the town list is kept as
 * passed in, not copied.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;
import java.util.List;

/**
 * A city of the region tree, with its towns (districts); Serializable, as the region picker
 * passes it in a Bundle.
 */
public class CityBean extends BaseBean {

    private String region_id;
    private String region_name;
    private List<TownBean> town;

    public CityBean(String region_id, String region_name, List<TownBean> town) {
        this.region_id = region_id;
        this.region_name = region_name;
        this.town = town;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public List<TownBean> getTown() {
        return town;
    }
}
