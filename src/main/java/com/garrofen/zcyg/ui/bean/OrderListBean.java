/*
 * Holds one order-list or after-sale reply in plain fields. The getters and setters only read and
 * write those fields and check no value. toString prints every field, quoting each string, so a
 * null state prints as back_status='null'.
 */
package com.garrofen.zcyg.ui.bean;

import com.garrofen.zcyg.base.BaseBean;
import java.util.List;

/**
 * One page of orders, or an after-sale request with its state, text and images.
 */
public class OrderListBean extends BaseBean {

    /**
     * The state is kept as text and is never compared or parsed here; callers decide what each
     * value means.
     */
    private String back_status;
    /**
     * Null until set. The getter returns this same list object, so changes made through it change
     * the bean.
     */
    private List<OrderInfoBean> order_list;
    private String content;
    private List<String> images;
    /**
     * The page count is a string here but an int in ShoppingCartList, so a caller paging through
     * orders must parse it itself and handle null or non-numeric text.
     */
    private String total_page;

    public String getBack_status() {
        return back_status;
    }

    public void setBack_status(String back_status) {
        this.back_status = back_status;
    }

    public List<OrderInfoBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderInfoBean> order_list) {
        this.order_list = order_list;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getTotal_page() {
        return total_page;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

    @Override
    public String toString() {
        return "OrderListBean{" +
                "back_status='" + back_status + '\'' +
                ", order_list=" + order_list +
                ", content='" + content + '\'' +
                ", images=" + images +
                ", total_page='" + total_page + '\'' +
                '}';
    }
}
