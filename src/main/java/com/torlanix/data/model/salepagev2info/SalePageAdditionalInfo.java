/*
 * Holds a sale page's HTML description, its descriptive properties and a video object, read from
 * JSON by Gson and passed through a Parcel in the order string, typed list, nested Parcelable.
 * Getters are the only way to read the fields.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.salepage.SalePageNotKeyProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Second-screen content of a sale page: the HTML description, the descriptive properties and the
 * second-screen video.
 */
public class SalePageAdditionalInfo implements Parcelable {

    @Expose
    @SerializedName("SaleProductDesc_Content")
    private String saleProductDescContent;
    /**
     * Starts as an empty list, so an object made by the no-argument constructor and given no
     * NotKeyPropertyList key returns an empty list rather than null.
     */
    @Expose
    @SerializedName("NotKeyPropertyList")
    private List<SalePageNotKeyProperty> notKeyPropertyList = new ArrayList<>();
    @Expose
    @SerializedName("MainImageVideo")
    private MainImageVideo mainImageVideo;

    public SalePageAdditionalInfo() {
    }

    protected SalePageAdditionalInfo(Parcel in) {
        saleProductDescContent = in.readString();
        // This replaces the empty default: a list written as null reads back as null here, so
        // after a Parcel round trip the getter can return null.
        notKeyPropertyList = in.createTypedArrayList(SalePageNotKeyProperty.CREATOR);
        mainImageVideo = in.readParcelable(MainImageVideo.class.getClassLoader());
    }

    /**
     * Returns the description HTML as received; nothing in this class parses or alters it.
     */
    public String getSaleProductDesc_Content() {
        return saleProductDescContent;
    }

    public List<SalePageNotKeyProperty> getNotKeyPropertyList() {
        return notKeyPropertyList;
    }

    public MainImageVideo getMainImageVideo() {
        return mainImageVideo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(saleProductDescContent);
        dest.writeTypedList(notKeyPropertyList);
        dest.writeParcelable(mainImageVideo, flags);
    }

    public static final Parcelable.Creator<SalePageAdditionalInfo> CREATOR = new Parcelable.Creator<SalePageAdditionalInfo>() {
        @Override
        public SalePageAdditionalInfo createFromParcel(Parcel source) {
            return new SalePageAdditionalInfo(source);
        }

        @Override
        public SalePageAdditionalInfo[] newArray(int size) {
            return new SalePageAdditionalInfo[size];
        }
    };
}
