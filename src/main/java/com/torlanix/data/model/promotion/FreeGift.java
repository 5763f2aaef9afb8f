/*
 * Holds one free gift of a promotion and carries it between Android components as a Parcel. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so adding or
 * moving a field means changing both in step.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A free gift of a promotion: the gift's sale page and the spend (TotalPrice) that earns it.
 */
public class FreeGift implements Parcelable {

    public int Id;
    public int SalePageId;
    public String PicUrl;
    public double TotalPrice;
    public boolean IsSoldOut;

    public FreeGift() {
    }

    protected FreeGift(Parcel in) {
        Id = in.readInt();
        SalePageId = in.readInt();
        PicUrl = in.readString();
        TotalPrice = in.readDouble();
        // The boolean travels as one byte, written as 1 or 0; any non-zero byte reads back as
        // true.
        IsSoldOut = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeInt(SalePageId);
        dest.writeString(PicUrl);
        dest.writeDouble(TotalPrice);
        dest.writeByte((byte) (IsSoldOut ? 1 : 0));
    }

    /**
     * Parcelable requires this static CREATOR; Promotion uses it to rebuild its FreeGifts list.
     */
    public static final Creator<FreeGift> CREATOR = new Creator<FreeGift>() {
        @Override
        public FreeGift createFromParcel(Parcel in) {
            return new FreeGift(in);
        }

        @Override
        public FreeGift[] newArray(int size) {
            return new FreeGift[size];
        }
    };
}
