/*
 * Holds one SKU's ids, property strings, visibility flag and quantities, and carries them through
 * an Android Parcel. writeToParcel and the Parcel constructor must handle the seven fields in the
 * same order and with the same types, because a Parcel stores no field names.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sellable SKU: its ids, property key ("1:Red;2:L"), visibility and quantities.
 * OnceQty 0 means no per-order limit.
 */
public class SKUPropertySet implements Parcelable {
    public int SaleProductSKUId;
    public int GoodsSKUId;
    public String PropertyNameSet;
    public String PropertySet;
    public boolean IsShow;
    public int OnceQty;
    public int SellingQty;

    public SKUPropertySet() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving or adding a field on one
     * side only shifts every later read onto the wrong value.
     */
    protected SKUPropertySet(Parcel in) {
        this.SaleProductSKUId = in.readInt();
        this.GoodsSKUId = in.readInt();
        this.PropertyNameSet = in.readString();
        this.PropertySet = in.readString();
        // IsShow travels as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        this.IsShow = in.readByte() != 0;
        this.OnceQty = in.readInt();
        this.SellingQty = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.SaleProductSKUId);
        dest.writeInt(this.GoodsSKUId);
        dest.writeString(this.PropertyNameSet);
        dest.writeString(this.PropertySet);
        dest.writeByte(this.IsShow ? (byte) 1 : (byte) 0);
        dest.writeInt(this.OnceQty);
        dest.writeInt(this.SellingQty);
    }

    public static final Parcelable.Creator<SKUPropertySet> CREATOR = new Parcelable.Creator<SKUPropertySet>() {
        @Override
        public SKUPropertySet createFromParcel(Parcel source) {
            return new SKUPropertySet(source);
        }

        @Override
        public SKUPropertySet[] newArray(int size) {
            return new SKUPropertySet[size];
        }
    };
}
