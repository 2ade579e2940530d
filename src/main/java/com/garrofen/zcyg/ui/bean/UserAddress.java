/*
 * Holds one address record as eight string fields, each with a plain getter and setter, plus a
 * toString for debugging. Every value, including ids and the default flag, is kept as text exactly
 * as it was set. No field is validated or converted, and none has a default value, so unset fields
 * read back as null.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;

public class UserAddress extends BaseBean{

    /**
     * The ids are strings, not numbers. Compare them with equals, not ==.
     */
    private String address_id;
    private String consignee;
    private String provinceId;
    private String cityId;
    private String districtId;
    private String address;
    private String mobile;
    /**
     * This class never interprets the flag's text, so callers must agree on what values mean
     * default.
     */
    private String is_default;


    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }


    public String getIs_default() {
        return is_default;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getCityId() {
        return cityId;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvinceId() {
        return provinceId;
    }

    /**
     * Each field is wrapped in single quotes. String concatenation turns a null field into the
     * text null, so an unset consignee prints as consignee='null' rather than throwing.
     */
    @Override
    public String toString() {
        return "UserAddress{" +
                "address_id='" + address_id + '\'' +
                ", consignee='" + consignee + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", districtId='" + districtId + '\'' +
                ", address='" + address + '\'' +
                ", mobile='" + mobile + '\'' +
                ", is_default='" + is_default + '\'' +
                '}';
    }
}
