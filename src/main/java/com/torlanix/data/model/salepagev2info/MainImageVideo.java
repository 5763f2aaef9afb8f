/*
 * Describes a sale page's main video, with a video type, a position type and a URL, decoded by
 * Gson and carried through a Parcel. The two nullable Integers each get a presence byte followed
 * by the value, and the URL string follows, with writeToParcel and the constructor using the same
 * order.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainImageVideo implements Parcelable {

    @SerializedName("SalePageVideoType")
    @Expose
    private Integer salePageVideoType;
    @SerializedName("SalePageVideoPositionType")
    @Expose
    private Integer salePageVideoPositionType;
    @SerializedName("VideoUrl")
    @Expose
    private String videoUrl;

    protected MainImageVideo(Parcel in) {
        // A 0x00 presence byte leaves the field null. Any other byte means an int follows and is
        // read.
        salePageVideoType = in.readByte() == 0x00 ? null : in.readInt();
        salePageVideoPositionType = in.readByte() == 0x00 ? null : in.readInt();
        videoUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type becomes the lone byte 0x00. Otherwise 0x01 is written, followed by the int,
        // so the constructor can tell the two cases apart.
        if (salePageVideoType == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(salePageVideoType);
        }
        if (salePageVideoPositionType == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(salePageVideoPositionType);
        }
        dest.writeString(videoUrl);
    }

    public static final Creator<MainImageVideo> CREATOR = new Creator<MainImageVideo>() {
        @Override
        public MainImageVideo createFromParcel(Parcel in) {
            return new MainImageVideo(in);
        }

        @Override
        public MainImageVideo[] newArray(int size) {
            return new MainImageVideo[size];
        }
    };

    /**
     * Both accessors return the stored values unchanged. salePageVideoType is parcelled but has no
     * accessor here.
     */
    public Integer getSalePageVideoPositionType() {
        return salePageVideoPositionType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

}
