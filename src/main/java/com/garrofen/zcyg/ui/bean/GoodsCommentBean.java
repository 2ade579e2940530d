/*
 * Holds one goods review and lets it travel in an Intent or Bundle as a Parcelable. writeToParcel
 * flattens it, and CREATOR rebuilds it through the Parcel constructor.
 */
package com.garrofen.zcyg.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Fields are public and cross a parcel as five strings and the list of comment images.
 */
public class GoodsCommentBean implements Parcelable {
    public String head_img;
    public String user_name;
    public String rank;
    public String content;
    public String content_imgs;
    public List<String> list_comment_img;

    /**
     * Leaves every field null, to be filled through setters or direct field writes.
     */
    public GoodsCommentBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Reordering either side without the other
     * shifts every value into the wrong field.
     */
    protected GoodsCommentBean(Parcel in) {
        head_img = in.readString();
        user_name = in.readString();
        rank = in.readString();
        content = in.readString();
        content_imgs = in.readString();
        list_comment_img = in.createStringArrayList();
    }

    /**
     * Android locates this field by its exact public static name when reading a GoodsCommentBean
     * back from a parcel.
     */
    public static final Creator<GoodsCommentBean> CREATOR = new Creator<GoodsCommentBean>() {
        @Override
        public GoodsCommentBean createFromParcel(Parcel in) {
            return new GoodsCommentBean(in);
        }

        @Override
        public GoodsCommentBean[] newArray(int size) {
            // Returns an array of nulls that the caller fills.
            return new GoodsCommentBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the object writes no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(head_img);
        parcel.writeString(user_name);
        parcel.writeString(rank);
        parcel.writeString(content);
        parcel.writeString(content_imgs);
        // writeStringList marks a null list so createStringArrayList returns null again, while an
        // empty list comes back empty.
        parcel.writeStringList(list_comment_img);
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_imgs(String content_imgs) {
        this.content_imgs = content_imgs;
    }

    public List<String> getList_comment_img() {
        return list_comment_img;
    }

    public void setList_comment_img(List<String> list_comment_img) {
        this.list_comment_img = list_comment_img;
    }
}
