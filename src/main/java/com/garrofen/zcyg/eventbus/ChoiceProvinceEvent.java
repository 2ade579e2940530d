package com.garrofen.zcyg.eventbus;

/**
 * Event carrying the province, city and area (name and id of each) picked in the region picker.
 */
public class ChoiceProvinceEvent {
    private String province_name;
    private String province_id;
    private String city_name;
    private String city_id;
    private String area_name;
    private String area_id;

    public ChoiceProvinceEvent(String province_name, String province_id, String city_name, String city_id, String area_name, String area_id) {
        this.province_name = province_name;
        this.province_id = province_id;
        this.city_name = city_name;
        this.city_id = city_id;
        this.area_name = area_name;
        this.area_id = area_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getArea_id() {
        return area_id;
    }
}
