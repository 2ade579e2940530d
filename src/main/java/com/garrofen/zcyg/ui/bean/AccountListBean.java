/*
 * Pairs a total amount string with a list of AccountBean records. toString prints the total and
 * the list, and the list prints each record through AccountBean's own toString.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;

import java.util.List;

public class AccountListBean extends BaseBean {
    private String total_use_money;
    /**
     * Stays null until setAccountBeanList is called; the setter keeps the given list reference, so
     * later changes to that list show through the getter.
     */
    private List<AccountBean> accountBeanList;

    public String getTotal_use_money() {
        return total_use_money;
    }

    public void setTotal_use_money(String total_use_money) {
        this.total_use_money = total_use_money;
    }

    public List<AccountBean> getAccountBeanList() {
        return accountBeanList;
    }

    public void setAccountBeanList(List<AccountBean> accountBeanList) {
        this.accountBeanList = accountBeanList;
    }

    @Override
    public String toString() {
        return "AccountListBean{" +
                "total_use_money='" + total_use_money + '\'' +
                ", accountBeanList=" + accountBeanList +
                '}';
    }
}
