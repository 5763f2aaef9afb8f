/*
 * Holds the top-level album list response: a return code, a message and a nested data payload,
 * mapped from JSON keys by Gson and passed between Android components as a Parcelable. The nested
 * AlbumModuleData is written and read as its own Parcelable, so the parcel layout is return code,
 * then data, then message, and the Parcel constructor must read in that same order.
 */
package com.torlanix.data.model.infomodule.albumlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlbumModule implements Parcelable {

    @Expose
    @SerializedName("ReturnCode")
    private String returnCode;
    @Expose
    @SerializedName("Data")
    private AlbumModuleData data;
    @Expose
    @SerializedName("Message")
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public AlbumModuleData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public AlbumModule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCode);
        // writeParcelable writes a null marker when data is null, so the reading side gets null
        // back instead of failing.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
    }

    protected AlbumModule(Parcel in) {
        this.returnCode = in.readString();
        this.data = in.readParcelable(AlbumModuleData.class.getClassLoader());
        this.message = in.readString();
    }

    public static final Creator<AlbumModule> CREATOR = new Creator<AlbumModule>() {
        @Override
        public AlbumModule createFromParcel(Parcel source) {
            return new AlbumModule(source);
        }

        @Override
        public AlbumModule[] newArray(int size) {
            return new AlbumModule[size];
        }
    };
}
