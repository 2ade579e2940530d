/*
 * Wraps one page of an address listing: the total page count as text and the list of UserAddress
 * records.
 */
package com.garrofen.zcyg.ui.bean;

import java.util.List;

public class UserListAddress {
    /**
     * Stored as a string, so callers must parse it before doing any paging arithmetic.
     */
    private String total_page;
    private List<UserAddress> address_list;


    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

    public String getTotal_page() {
        return total_page;
    }


    public void setAddress_list(List<UserAddress> address_list) {
        this.address_list = address_list;
    }

    public List<UserAddress> getAddress_list() {
        return address_list;
    }

    /**
     * Prints the list through its own toString, so each element appears in UserAddress form. A
     * null list prints as null.
     */
    @Override
    public String toString() {
        return "UserListAddress{" +
                "total_page='" + total_page + '\'' +
                ", address_list=" + address_list +
                '}';
    }
}
