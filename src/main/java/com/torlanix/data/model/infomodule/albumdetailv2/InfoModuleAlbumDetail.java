/*
 * Wraps an album detail response: a return code and message alongside a nested data object, all
 * filled by Gson from the "ReturnCode", "Data" and "Message" keys. When parcelled, the nested
 * object is written through its own writeToParcel between the two strings. The three reads in the
 * Parcel constructor must therefore stay in that order.
 */
package com.torlanix.data.model.infomodule.albumdetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoModuleAlbumDetail implements Parcelable {

    @Expose
    @SerializedName("ReturnCode")
    private String returnCode;
    @Expose
    @SerializedName("Data")
    private InfoModuleAlbumDetailData data;
    @Expose
    @SerializedName("Message")
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public InfoModuleAlbumDetailData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCode);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
    }

    public InfoModuleAlbumDetail() {
    }

    protected InfoModuleAlbumDetail(Parcel in) {
        this.returnCode = in.readString();
        // The class loader lets readParcelable find the nested type's CREATOR; a null data object
        // was written as a null marker and comes back as null.
        this.data = in.readParcelable(InfoModuleAlbumDetailData.class.getClassLoader());
        this.message = in.readString();
    }

    public static final Parcelable.Creator<InfoModuleAlbumDetail> CREATOR = new Parcelable.Creator<InfoModuleAlbumDetail>() {
        @Override
        public InfoModuleAlbumDetail createFromParcel(Parcel source) {
            return new InfoModuleAlbumDetail(source);
        }

        @Override
        public InfoModuleAlbumDetail[] newArray(int size) {
            return new InfoModuleAlbumDetail[size];
        }
    };
}
