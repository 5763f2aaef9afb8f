/*
 * Holds the shop of an article detail: id, name and header style from JSON, with only the name
 * exposed through a getter. It travels as a Parcelable written in the order id, name, header
 * style, and the Parcel constructor reads in the same order so each value lands in its own field.
 */
package com.torlanix.data.model.infomodule.articledetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoModuleArticleDetailDataShop implements Parcelable {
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

    /**
     * Gson builds instances through this no-arg constructor and then sets the fields from JSON.
     */
    public InfoModuleArticleDetailDataShop() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue rather than writeInt lets a missing shop id stay null after unparcelling.
        dest.writeValue(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.headerStyle);
    }

    protected InfoModuleArticleDetailDataShop(Parcel in) {
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shopName = in.readString();
        this.headerStyle = in.readString();
    }

    public static final Creator<InfoModuleArticleDetailDataShop> CREATOR = new Creator<InfoModuleArticleDetailDataShop>() {
        @Override
        public InfoModuleArticleDetailDataShop createFromParcel(Parcel source) {
            return new InfoModuleArticleDetailDataShop(source);
        }

        @Override
        public InfoModuleArticleDetailDataShop[] newArray(int size) {
            return new InfoModuleArticleDetailDataShop[size];
        }
    };
}
