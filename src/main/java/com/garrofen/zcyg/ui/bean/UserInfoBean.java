/*
 * Holds the user profile as strings, filled through setters and read through getters. No value is
 * checked, parsed or formatted here.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;

/**
 * The logged-in user as the login reply gives it, with the phone the user logged in with.
 * Serializable (BaseBean), so UserLocalData can store it.
 */
public class UserInfoBean extends BaseBean {

    private String user_name;
    private String sex;
    private String birthday;
    private String user_money;
    private String frozen_money;
    private String imageurl;
    /**
     * Held as a plain string with the rest of the profile; nothing here checks whether it is
     * present or empty.
     */
    private String token;
    /**
     * Stays null until setPhone runs, and nothing ties it to the other fields.
     */
    private String phone;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public void setFrozen_money(String frozen_money) {
        this.frozen_money = frozen_money;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Prints all eight fields in declaration order, each quoted. A null field shows as the text
     * null, so an unset birthday prints as birthday='null'.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "user_name='" + user_name + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", user_money='" + user_money + '\'' +
                ", frozen_money='" + frozen_money + '\'' +
                ", imageurl='" + imageurl + '\'' +
                ", token='" + token + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
