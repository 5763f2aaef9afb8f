/*
 * Holds the shop record attached to the video list: a shop id, name and header style from the JSON
 * keys ShopId, ShopName and HeaderStyle. The class has no accessors; its fields are set by Gson
 * and carried across a Parcel in id, name, style order.
 */
package com.torlanix.data.model.infomodule.videolist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoModuleDataShop implements Parcelable {

    @SerializedName("ShopId")
    @Expose
    private Integer shopId;
    @SerializedName("ShopName")
    @Expose
    private String shopName;
    @SerializedName("HeaderStyle")
    @Expose
    private String headerStyle;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the boxed id, so a missing ShopId is restored as null rather than 0.
        dest.writeValue(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.headerStyle);
    }



    public VideoModuleDataShop() {
    }

    protected VideoModuleDataShop(Parcel in) {
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shopName = in.readString();
        this.headerStyle = in.readString();
    }

    public static final Creator<VideoModuleDataShop> CREATOR = new Creator<VideoModuleDataShop>() {
        @Override
        public final VideoModuleDataShop createFromParcel(Parcel source) {
            return new VideoModuleDataShop(source);
        }

        @Override
        public final VideoModuleDataShop[] newArray(int size) {
            return new VideoModuleDataShop[size];
        }
    };
}
