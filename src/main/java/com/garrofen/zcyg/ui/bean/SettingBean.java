/*
 * Holds one row of a settings list: a title, content text, avatar URL and an int type code.
 * Callers either use the no-arg constructor and then setters, or pass every value to the
 * four-argument constructor.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;

public class SettingBean extends BaseBean{
    /**
     * The type codes are 0 to 3. The type field takes any int, because neither the constructor nor
     * setType checks it against these constants.
     */
    public static final int TYPE_AVATER    = 0;
    public static final int TYPE_TITLE     = 1;
    public static final int TYPE_SIGINOUT  = 2;
    public static final int TYPE_USERNAME  = 3;

    private String title;
    private String content;
    private String avaterUrl;
    private int type;

    public SettingBean(){
        super();
    }

    /**
     * Takes type first, although the fields are declared in a different order. Any argument may be
     * null, and it is stored as given.
     */
    public SettingBean(int type, String title, String content, String avaterUrl){
        super();
        this.title = title;
        this.content = content;
        this.avaterUrl = avaterUrl;

        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvaterUrl() {
        return avaterUrl;
    }

    public void setAvaterUrl(String avaterUrl) {
        this.avaterUrl = avaterUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
