/*
 * Holds one banner entry as four strings: image URL, type, type value and display value. toString
 * lists all four.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;

/**
 * No field is checked or converted here, so a value that was never set stays null for whoever
 * reads it.
 */
public class HomeBannerBean extends BaseBean {
    private String ad_image_url;
    private String ad_type;
    private String ad_type_value;
    private String ad_display;

    public String getAd_display() {
        return ad_display;
    }

    public void setAd_display(String ad_display) {
        this.ad_display = ad_display;
    }

    public String getAd_image_url() {
        return ad_image_url;
    }

    public void setAd_image_url(String ad_image_url) {
        this.ad_image_url = ad_image_url;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAd_type_value() {
        return ad_type_value;
    }

    public void setAd_type_value(String ad_type_value) {
        this.ad_type_value = ad_type_value;
    }

    @Override
    public String toString() {
        return "HomeBannerBean{" +
                "ad_image_url='" + ad_image_url + '\'' +
                ", ad_type='" + ad_type + '\'' +
                ", ad_type_value='" + ad_type_value + '\'' +
                ", ad_display='" + ad_display + '\'' +
                '}';
    }
}
