/*
 * Wraps a shop category search response made of a return code, a SearchShopCategoryData payload
 * and a message. The payload is nested with writeParcelable. The Parcel constructor reads the
 * three fields back in the same order and resolves the payload with SearchShopCategoryData's class
 * loader.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopCategoryListBySearch implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // Forwards flags to the payload's own writeToParcel.
        dest.writeParcelable(this.Data, flags);
        dest.writeString(this.Message);
    }

    public ShopCategoryListBySearch() {
    }

    protected ShopCategoryListBySearch(Parcel in) {
        this.ReturnCode = in.readString();
        // readParcelable looks up the class name that writeParcelable stored, so this loader must
        // be able to see SearchShopCategoryData; reading it anywhere but second would break the
        // message read.
        this.Data = in.readParcelable(SearchShopCategoryData.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Parcelable.Creator<ShopCategoryListBySearch> CREATOR
            = new Parcelable.Creator<ShopCategoryListBySearch>() {

        @Override
        public ShopCategoryListBySearch createFromParcel(Parcel source) {
            return new ShopCategoryListBySearch(source);
        }

        @Override
        public ShopCategoryListBySearch[] newArray(int size) {
            return new ShopCategoryListBySearch[size];
        }
    };

    public String ReturnCode;
    public SearchShopCategoryData Data;
    public String Message;
}
