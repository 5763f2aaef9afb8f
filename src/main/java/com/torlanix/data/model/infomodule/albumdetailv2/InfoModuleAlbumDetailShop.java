/*
 * Holds a shop id, name and header style taken by Gson from the "ShopId", "ShopName" and
 * "HeaderStyle" keys. It sits inside album detail data, which parcels it through writeParcelable.
 * Only the name has a getter. Reads in the Parcel constructor follow the write order: id, name,
 * style.
 */
package com.torlanix.data.model.infomodule.albumdetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoModuleAlbumDetailShop implements Parcelable {

    @Expose
    @SerializedName("ShopId")
    private Integer shopId;
    @Expose
    @SerializedName("ShopName")
    private String shopName;
    @Expose
    @SerializedName("HeaderStyle")
    private String headerStyle;

    public String getShopName() {
        return shopName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed id so that a null ShopId survives the round trip, where
        // writeInt would throw on auto-unboxing.
        dest.writeValue(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.headerStyle);
    }

    public InfoModuleAlbumDetailShop() {
    }

    protected InfoModuleAlbumDetailShop(Parcel in) {
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shopName = in.readString();
        this.headerStyle = in.readString();
    }

    public static final Parcelable.Creator<InfoModuleAlbumDetailShop> CREATOR = new Parcelable.Creator<InfoModuleAlbumDetailShop>() {
        @Override
        public InfoModuleAlbumDetailShop createFromParcel(Parcel source) {
            return new InfoModuleAlbumDetailShop(source);
        }

        @Override
        public InfoModuleAlbumDetailShop[] newArray(int size) {
            return new InfoModuleAlbumDetailShop[size];
        }
    };
}
