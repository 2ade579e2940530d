package com.garrofen.zcyg.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are public and cross a parcel as five strings.
 */
public class GoodsComments implements Parcelable {
    public String head_img;
    public String user_name;
    public String rank;
    public String content;
    public String content_imgs;

    /**
     * Reads in exactly the order writeToParcel writes. Reordering either side without the other
     * shifts every value into the wrong field.
     */
    protected GoodsComments(Parcel in) {
        head_img = in.readString();
        user_name = in.readString();
        rank = in.readString();
        content = in.readString();
        content_imgs = in.readString();
    }

    public static final Creator<GoodsComments> CREATOR = new Creator<GoodsComments>() {
        @Override
        public GoodsComments createFromParcel(Parcel in) {
            return new GoodsComments(in);
        }

        @Override
        public GoodsComments[] newArray(int size) {
            return new GoodsComments[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(head_img);
        parcel.writeString(user_name);
        parcel.writeString(rank);
        parcel.writeString(content);
        parcel.writeString(content_imgs);
    }
}
