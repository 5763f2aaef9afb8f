/*
 * Wraps a sale page search response made of a return code, a SalePageBySearch payload holding the
 * results, and a message. The three fields go through the Parcel in one fixed order. The payload
 * is nested by writeParcelable and restored through SalePageBySearch's class loader.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopSalePageBySearch implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // Forwards flags to the payload, which passes them on again to its price range.
        dest.writeParcelable(this.Data, flags);
        dest.writeString(this.Message);
    }

    public ShopSalePageBySearch() {
    }

    protected ShopSalePageBySearch(Parcel in) {
        this.ReturnCode = in.readString();
        // Read second to match writeToParcel; a read in any other position would misalign the
        // message string.
        this.Data = in.readParcelable(SalePageBySearch.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Parcelable.Creator<ShopSalePageBySearch> CREATOR
            = new Parcelable.Creator<ShopSalePageBySearch>() {

        @Override
        public ShopSalePageBySearch createFromParcel(Parcel source) {
            return new ShopSalePageBySearch(source);
        }

        @Override
        public ShopSalePageBySearch[] newArray(int size) {
            return new ShopSalePageBySearch[size];
        }
    };

    public String ReturnCode;
    public SalePageBySearch Data;
    public String Message;
}
