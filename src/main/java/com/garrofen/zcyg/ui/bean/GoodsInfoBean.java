/*
 * Describes one goods item, with prices, counts, cart ids and attribute fields kept as strings,
 * and lets it pass between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel move a fixed subset of the fields in one shared order, so the two must change
 * together. Fields outside that subset keep their defaults on the receiving side. The two booleans
 * hold the item's selection state and whether an attribute has been chosen, and only isSelclet
 * survives parcelling.
 */
package com.garrofen.zcyg.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsInfoBean implements Parcelable {

    private String id;
    private String name;
    private String thumb;
    private String market_price;
    private String shop_price;
    private String open_haimi;
    private String haimi_num;
    private String haimi_price;
    private String mysc;
    private String sales_count;
    private String comment_count;
    //属性列表
    private List<GoodsAttrsListBean> list_attr;
    //商品是否选择，默认是不选择的false
    private boolean isCheck;
    /**
     * These four strings, together with goods_id below, are among the fields written to the
     * parcel.
     */
    private String cart_id;
    private String goods_attr_id;
    private String attr_text;
    private boolean isSelclet;//商品属性是否选择了，默认false
    private String goods_number;
    private String goods_id;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getHaimi_num() {
        return haimi_num;
    }

    public void setHaimi_num(String haimi_num) {
        this.haimi_num = haimi_num;
    }

    public String getHaimi_price() {
        return haimi_price;
    }

    public void setHaimi_price(String haimi_price) {
        this.haimi_price = haimi_price;
    }

    public List<GoodsAttrsListBean> getList_attr() {
        return list_attr;
    }

    public void setList_attr(List<GoodsAttrsListBean> list_attr) {
        this.list_attr = list_attr;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getOpen_haimi() {
        return open_haimi;
    }

    public void setOpen_haimi(String open_haimi) {
        this.open_haimi = open_haimi;
    }

    public String getMysc() {
        return mysc;
    }

    public void setMysc(String mysc) {
        this.mysc = mysc;
    }

    public String getSales_count() {
        return sales_count;
    }

    public void setSales_count(String sales_count) {
        this.sales_count = sales_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getGoods_attr_id() {
        return goods_attr_id;
    }

    public void setGoods_attr_id(String goods_attr_id) {
        this.goods_attr_id = goods_attr_id;
    }

    public String getAttr_text() {
        return attr_text;
    }

    public void setAttr_text(String attr_text) {
        this.attr_text = attr_text;
    }

    public boolean isSelclet() {
        return isSelclet;
    }

    public void setSelclet(boolean selclet) {
        isSelclet = selclet;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A no-argument constructor is needed alongside the Parcel one, so the bean can be created
     * empty and filled through setters.
     */
    public GoodsInfoBean() {
    }

    /**
     * Prints every field, including those that writeToParcel leaves out.
     */
    @Override
    public String toString() {
        return "GoodsInfoBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", thumb='" + thumb + '\'' +
                ", market_price='" + market_price + '\'' +
                ", shop_price='" + shop_price + '\'' +
                ", open_haimi='" + open_haimi + '\'' +
                ", haimi_num='" + haimi_num + '\'' +
                ", haimi_price='" + haimi_price + '\'' +
                ", mysc='" + mysc + '\'' +
                ", sales_count='" + sales_count + '\'' +
                ", comment_count='" + comment_count + '\'' +
                ", list_attr=" + list_attr +
                ", isCheck=" + isCheck +
                ", cart_id='" + cart_id + '\'' +
                ", goods_attr_id='" + goods_attr_id + '\'' +
                ", attr_text='" + attr_text + '\'' +
                ", isSelclet=" + isSelclet +
                ", goods_number='" + goods_number + '\'' +
                ", goods_id='" + goods_id + '\'' +
                '}';
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them: twelve strings and one
     * byte. Moving, adding or dropping a read without the matching write shifts every later value
     * into the wrong field. market_price, mysc, sales_count, comment_count, list_attr and isCheck
     * are not read, so they are null or false in the rebuilt object.
     */
    protected GoodsInfoBean(Parcel in) {
        cart_id = in.readString();
        name = in.readString();
        goods_attr_id = in.readString();
        shop_price = in.readString();
        thumb = in.readString();
        attr_text = in.readString();
        // The byte written as 1 for true and 0 for false becomes the boolean again; any non-zero
        // byte reads as true.
        isSelclet = in.readByte() != 0;
        id = in.readString();
        goods_number = in.readString();
        open_haimi = in.readString();
        haimi_price = in.readString();
        haimi_num = in.readString();
        goods_id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cart_id);
        parcel.writeString(name);
        parcel.writeString(goods_attr_id);
        parcel.writeString(shop_price);
        parcel.writeString(thumb);
        parcel.writeString(attr_text);
        parcel.writeByte((byte) (isSelclet ? 1 : 0));
        parcel.writeString(id);
        parcel.writeString(goods_number);
        parcel.writeString(open_haimi);
        parcel.writeString(haimi_price);
        parcel.writeString(haimi_num);
        parcel.writeString(goods_id);
    }

    /**
     * Parcelable requires this public static CREATOR field. The framework calls createFromParcel
     * to rebuild an item and newArray to allocate arrays of them.
     */
    public static final Creator<GoodsInfoBean> CREATOR = new Creator<GoodsInfoBean>() {
        @Override
        public GoodsInfoBean createFromParcel(Parcel in) {
            return new GoodsInfoBean(in);
        }

        @Override
        public GoodsInfoBean[] newArray(int size) {
            // Returns an array of the given length filled with nulls, which the caller then fills.
            return new GoodsInfoBean[size];
        }
    };
}
