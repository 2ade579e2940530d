/*
 * Plain holder of three strings for sharing, set and read through paired accessors with no checks.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;

/**
 * What the share page shows and shares: title, footer text and image.
 */
public class ShareBean extends BaseBean {

    private String title;
    private String footer;
    /**
     * The image address is held as a string; nothing here checks that it is non-null or well
     * formed.
     */
    private String image_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
