/*
 * Holds one recommended block of the home page: a title, an ad with its image and tap target, and
 * the goods listed under it.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;
import java.util.List;

/**
 * A recommended block of the home page: title, the ad it opens, and its goods.
 */
public class HomeRecommendGoodsBean extends BaseBean {

    private String title;
    /**
     * ad_type and ad_type_value form a pair like type and type_value in HomePageClassifyBean, with
     * ad_image_url as the picture for that ad.
     */
    private String ad_type;
    private String ad_type_value;
    private String ad_image_url;
    /**
     * Stored as given with no copy, so changes to the passed list show up here.
     */
    private List<GoodsInfoBean> goodsInfoBeanList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getAd_image_url() {
        return ad_image_url;
    }

    public void setAd_image_url(String ad_image_url) {
        this.ad_image_url = ad_image_url;
    }

    public List<GoodsInfoBean> getGoodsInfoBeanList() {
        return goodsInfoBeanList;
    }

    public void setGoodsInfoBeanList(List<GoodsInfoBean> goodsInfoBeanList) {
        this.goodsInfoBeanList = goodsInfoBeanList;
    }
}
