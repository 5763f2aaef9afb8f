/*
 * Carries one gift sale page's id, title, picture URL and selling quantity, and writes and reads
 * them through a Parcel in one fixed order.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gift sale page given with a purchase.
 */
public class SalePageGift implements Parcelable {
    public int SalePageId;
    public String Title;
    public String PicUrl;
    public int SellingQty;

    public SalePageGift() {
    }

    /**
     * Reads int, string, string, int, the same order writeToParcel uses; a Title or PicUrl written
     * as null comes back as null.
     */
    protected SalePageGift(Parcel in) {
        this.SalePageId = in.readInt();
        this.Title = in.readString();
        this.PicUrl = in.readString();
        this.SellingQty = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.SalePageId);
        dest.writeString(this.Title);
        dest.writeString(this.PicUrl);
        dest.writeInt(this.SellingQty);
    }

    public static final Parcelable.Creator<SalePageGift> CREATOR = new Parcelable.Creator<SalePageGift>() {
        @Override
        public SalePageGift createFromParcel(Parcel source) {
            return new SalePageGift(source);
        }

        @Override
        public SalePageGift[] newArray(int size) {
            return new SalePageGift[size];
        }
    };
}
