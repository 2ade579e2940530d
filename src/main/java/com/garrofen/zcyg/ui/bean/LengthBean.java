/*
 * Stores a set of int values and int lists under names ending in len, count or list, with getters
 * and setters and no other logic. It neither extends BaseBean nor overrides toString, so its
 * string form is the default class name and hash.
 */
package com.garrofen.zcyg.ui.bean;

import java.util.List;

/**
 * Several names echo fields of other beans in this package, such as total_use_money in
 * AccountListBean and favorable_rate and total_number in GoodsCommentListBean. This class reads no
 * other bean, though; it only holds the numbers it is given.
 */
public class LengthBean {
    /**
     * Every int field starts at 0, so to a reader an unset value and a real zero look the same.
     */
    private int totalPage_len;
    private int itemCount;
    private int itemLen;
    /**
     * Each list starts null, and its setter keeps the caller's list reference, so later changes to
     * that list show through the getter.
     */
    private List<Integer> list_len;
    /**
     * The names pair this list with childItemCount and childItemLen, and the fields ending in 2
     * repeat that shape. Nothing here checks that a count agrees with its list's size.
     */
    private List<Integer> child_list_len;
    private int childItemCount;
    private int childItemLen;
    private List<Integer> child_list_len2;
    private int childItemCount2;
    private int childItemLen2;
    /**
     * other_len and other_list likewise sit side by side, and no link between them is enforced.
     */
    private int other_len;
    private List<Integer> other_list;
    private int hai_surplus_len;
    private int address_len;
    private int favorable_rate_len;
    private int total_number_len;
    private int total_haimi_len;
    private int back_status_len;
    private int total_use_money_len;

    public int getTotal_use_money_len() {
        return total_use_money_len;
    }

    public void setTotal_use_money_len(int total_use_money_len) {
        this.total_use_money_len = total_use_money_len;
    }

    public int getBack_status_len() {
        return back_status_len;
    }

    public void setBack_status_len(int back_status_len) {
        this.back_status_len = back_status_len;
    }

    public int getTotal_haimi_len() {
        return total_haimi_len;
    }

    public void setTotal_haimi_len(int total_haimi_len) {
        this.total_haimi_len = total_haimi_len;
    }

    public int getTotal_number_len() {
        return total_number_len;
    }

    public void setTotal_number_len(int total_number_len) {
        this.total_number_len = total_number_len;
    }

    public int getFavorable_rate_len() {
        return favorable_rate_len;
    }

    public void setFavorable_rate_len(int favorable_rate_len) {
        this.favorable_rate_len = favorable_rate_len;
    }

    public List<Integer> getOther_list() {
        return other_list;
    }

    public void setOther_list(List<Integer> other_list) {
        this.other_list = other_list;
    }

    /**
     * The getter for list_len sits apart from its setter further down; both act on the same field.
     */
    public List<Integer> getList_len() {
        return list_len;
    }

    public int getAddress_len() {
        return address_len;
    }

    public void setAddress_len(int address_len) {
        this.address_len = address_len;
    }

    public int getHai_surplus_len() {
        return hai_surplus_len;
    }

    public void setHai_surplus_len(int hai_surplus_len) {
        this.hai_surplus_len = hai_surplus_len;
    }

    public int getOther_len() {
        return other_len;
    }

    public void setOther_len(int other_len) {
        this.other_len = other_len;
    }

    public void setList_len(List<Integer> list_len) {
        this.list_len = list_len;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getItemLen() {
        return itemLen;
    }

    public void setItemLen(int itemLen) {
        this.itemLen = itemLen;
    }

    public List<Integer> getChild_list_len() {
        return child_list_len;
    }

    public void setChild_list_len(List<Integer> child_list_len) {
        this.child_list_len = child_list_len;
    }

    public int getChildItemCount() {
        return childItemCount;
    }

    public void setChildItemCount(int childItemCount) {
        this.childItemCount = childItemCount;
    }

    public int getChildItemLen() {
        return childItemLen;
    }

    public void setChildItemLen(int childItemLen) {
        this.childItemLen = childItemLen;
    }

    public int getTotalPage_len() {
        return totalPage_len;
    }

    public void setTotalPage_len(int totalPage_len) {
        this.totalPage_len = totalPage_len;
    }

    public List<Integer> getChild_list_len2() {
        return child_list_len2;
    }

    public void setChild_list_len2(List<Integer> child_list_len2) {
        this.child_list_len2 = child_list_len2;
    }

    public int getChildItemCount2() {
        return childItemCount2;
    }

    public void setChildItemCount2(int childItemCount2) {
        this.childItemCount2 = childItemCount2;
    }

    public int getChildItemLen2() {
        return childItemLen2;
    }

    public void setChildItemLen2(int childItemLen2) {
        this.childItemLen2 = childItemLen2;
    }
}
