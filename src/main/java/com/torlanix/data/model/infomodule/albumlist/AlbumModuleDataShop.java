/*
 * Holds the shop attached to an album list response: id, name and header style from the ShopId,
 * ShopName and HeaderStyle keys. It is parcelled as id, name, header style, and the Parcel
 * constructor reads back in that same order.
 */
package com.torlanix.data.model.infomodule.albumlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlbumModuleDataShop implements Parcelable {
    @Expose
    @SerializedName("ShopId")
    private Integer shopId;
    @Expose
    @SerializedName("ShopName")
    private String shopName;
    @Expose
    @SerializedName("HeaderStyle")
    private String headerStyle;

    public AlbumModuleDataShop() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The shop id is a boxed Integer, so writeValue keeps a null id null after unparcelling.
        dest.writeValue(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.headerStyle);
    }

    /**
     * Reads the three fields in exactly the order writeToParcel wrote them.
     */
    protected AlbumModuleDataShop(Parcel in) {
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shopName = in.readString();
        this.headerStyle = in.readString();
    }

    public static final Creator<AlbumModuleDataShop> CREATOR = new Creator<AlbumModuleDataShop>() {
        @Override
        public AlbumModuleDataShop createFromParcel(Parcel source) {
            return new AlbumModuleDataShop(source);
        }

        @Override
        public AlbumModuleDataShop[] newArray(int size) {
            return new AlbumModuleDataShop[size];
        }
    };
}
