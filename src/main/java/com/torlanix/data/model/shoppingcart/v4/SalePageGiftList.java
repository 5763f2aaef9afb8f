/*
 * Holds one gift attached to a cart item, a title and a boxed quantity read by Gson, and passes
 * both through a Parcel in the order title, then quantity.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A gift that comes with a cart item, with the quantity still available.
 */
public class SalePageGiftList implements Parcelable {

    @Expose
    @SerializedName("Title")
    private String title;

    /**
     * Boxed, so a missing SellingQty stays null; callers that unbox it to int must check it first.
     */
    @Expose
    @SerializedName("SellingQty")
    private Integer sellingQty;

    public SalePageGiftList() {
    }

    protected SalePageGiftList(Parcel in) {
        title = in.readString();
        // readValue returns the Integer that writeValue stored, or null if the quantity was null;
        // the cast fails only if the write order changes.
        sellingQty = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public String getTitle() {
        return title;
    }

    public Integer getSellingQty() {
        return sellingQty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeValue(sellingQty);
    }

    public static final Parcelable.Creator<SalePageGiftList> CREATOR = new Parcelable.Creator<SalePageGiftList>() {
        @Override
        public SalePageGiftList createFromParcel(Parcel source) {
            return new SalePageGiftList(source);
        }

        @Override
        public SalePageGiftList[] newArray(int size) {
            return new SalePageGiftList[size];
        }
    };
}
