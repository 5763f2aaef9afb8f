/*
 * Carries the video list payload: a list of clip entries and one shop record, read from the JSON
 * keys List and Shop. Both travel through a Parcel, the list first and then the shop.
 */
package com.torlanix.data.model.infomodule.videolist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoModuleData implements Parcelable {

    @SerializedName("List")
    @Expose
    private ArrayList<VideoModuleDataList> list = new ArrayList<>();
    @SerializedName("Shop")
    @Expose
    private VideoModuleDataShop shop;

    public ArrayList<VideoModuleDataList> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each entry through writeValue, so every element's class name travels
        // with it.
        dest.writeList(this.list);
        dest.writeParcelable(this.shop, flags);
    }

    public VideoModuleData() {
    }

    protected VideoModuleData(Parcel in) {
        // A fresh list is filled in place by readList. A list written as null carries a count of
        // -1, readList then adds nothing, and the field comes back empty rather than null.
        this.list = new ArrayList<>();
        in.readList(this.list, VideoModuleDataList.class.getClassLoader());
        this.shop = in.readParcelable(VideoModuleDataShop.class.getClassLoader());
    }

    public static final Creator<VideoModuleData> CREATOR = new Creator<VideoModuleData>() {
        @Override
        public final VideoModuleData createFromParcel(Parcel source) {
            return new VideoModuleData(source);
        }

        @Override
        public final VideoModuleData[] newArray(int size) {
            return new VideoModuleData[size];
        }
    };
}
