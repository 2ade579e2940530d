/*
 * Its values are set once through the constructor and then only read, since the class has no
 * setters.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;
import java.util.List;

/**
 * A province of the region tree read from province.json, with its cities; Serializable, as
 * the region picker passes it in a Bundle.
 */
public class ProvinceBean extends BaseBean {

    private String region_id;
    private String region_name;
    private List<CityBean> city;

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to it show
     * through getCity(); a null list stays null.
     */
    public ProvinceBean(String region_id, String region_name, List<CityBean> city) {
        this.region_id = region_id;
        this.region_name = region_name;
        this.city = city;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public List<CityBean> getCity() {
        return city;
    }
}
