/*
 * Holds the list form of a sale page and passes it through a Parcel. writeToParcel and the Parcel
 * constructor walk the eighteen fields in one fixed order, and each read uses the call that
 * matches its write, since a Parcel holds only the values.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Short form of a sale page, as shown in lists. PicUrl is protocol-relative.
 */
public class SalePageShort implements Parcelable {
    public int SalePageId;
    public int ShopId;
    public String Title;
    public String SubTitle;
    /**
     * Price and SuggestPrice are boxed Doubles and may be null; they travel with writeValue and
     * readValue, which keep a null as null.
     */
    public Double Price;
    public Double SuggestPrice;
    public String PicUrl;
    public ArrayList<String> PicList;
    public int ImageCount;
    /**
     * SellingStartDateTime stays the raw string from the response; no parsing happens in this
     * class.
     */
    public String SellingStartDateTime;
    public int Sort;
    public int PV;
    public boolean IsFav;
    public boolean IsFreeFee;
    public boolean IsHasStoreDelivery;
    public boolean IsInstallment;
    public boolean IsSoldOut;
    public ArrayList<String> Tags;

    public SalePageShort() {
    }

    protected SalePageShort(Parcel in) {
        this.SalePageId = in.readInt();
        this.ShopId = in.readInt();
        this.Title = in.readString();
        this.SubTitle = in.readString();
        // The cast relies on writeToParcel putting a Double or null at this slot; any other value
        // there throws ClassCastException.
        this.Price = (Double) in.readValue(Double.class.getClassLoader());
        this.SuggestPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.PicUrl = in.readString();
        // PicList and Tags come back null when written as null, not as empty lists.
        this.PicList = in.createStringArrayList();
        this.ImageCount = in.readInt();
        this.SellingStartDateTime = in.readString();
        this.Sort = in.readInt();
        this.PV = in.readInt();
        // Each flag is one byte and reads as true for any nonzero value; the five flags must keep
        // the same order on both sides because nothing in the Parcel labels them.
        this.IsFav = in.readByte() != 0;
        this.IsFreeFee = in.readByte() != 0;
        this.IsHasStoreDelivery = in.readByte() != 0;
        this.IsInstallment = in.readByte() != 0;
        this.IsSoldOut = in.readByte() != 0;
        this.Tags = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.SalePageId);
        dest.writeInt(this.ShopId);
        dest.writeString(this.Title);
        dest.writeString(this.SubTitle);
        dest.writeValue(this.Price);
        dest.writeValue(this.SuggestPrice);
        dest.writeString(this.PicUrl);
        dest.writeStringList(this.PicList);
        dest.writeInt(this.ImageCount);
        dest.writeString(this.SellingStartDateTime);
        dest.writeInt(this.Sort);
        dest.writeInt(this.PV);
        dest.writeByte(this.IsFav ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsFreeFee ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHasStoreDelivery ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsInstallment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsSoldOut ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.Tags);
    }

    public static final Parcelable.Creator<SalePageShort> CREATOR = new Parcelable.Creator<SalePageShort>() {
        @Override
        public SalePageShort createFromParcel(Parcel source) {
            return new SalePageShort(source);
        }

        @Override
        public SalePageShort[] newArray(int size) {
            return new SalePageShort[size];
        }
    };
}
