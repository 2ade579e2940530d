/*
 * Holds one account record with its amount, time and description all kept as strings exactly as
 * set, and prints all three fields in toString.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;

public class AccountBean extends BaseBean {
    private String account_money;
    private String account_time;
    private String account_desc;

    public String getAccount_money() {
        return account_money;
    }

    public void setAccount_money(String account_money) {
        this.account_money = account_money;
    }

    public String getAccount_time() {
        return account_time;
    }

    public void setAccount_time(String account_time) {
        this.account_time = account_time;
    }

    public String getAccount_desc() {
        return account_desc;
    }

    public void setAccount_desc(String account_desc) {
        this.account_desc = account_desc;
    }

    /**
     * Values are printed as stored, so an unset field appears as null and the amount is not
     * formatted as a number.
     */
    @Override
    public String toString() {
        return "AccountBean{" +
                "account_money='" + account_money + '\'' +
                ", account_time='" + account_time + '\'' +
                ", account_desc='" + account_desc + '\'' +
                '}';
    }
}
