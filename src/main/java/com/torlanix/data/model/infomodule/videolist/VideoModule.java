/*
 * Holds one video list response: a return code, a message and a VideoModuleData payload, filled
 * from the JSON keys ReturnCode, Data and Message. The object is copied through an Android Parcel,
 * and writeToParcel and the Parcel constructor must handle the fields in the same order: string,
 * parcelable, string.
 */
package com.torlanix.data.model.infomodule.videolist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoModule implements Parcelable{


    /**
     * SerializedName maps each field to its JSON key; Expose takes effect only if the Gson
     * instance is built to require it.
     */
    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("Data")
    @Expose
    private VideoModuleData data;
    @SerializedName("Message")
    @Expose
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public VideoModuleData getData() {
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
        // A null payload is written as a null marker and comes back as null from readParcelable.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
    }

    public VideoModule() {
    }

    protected VideoModule(Parcel in) {
        this.returnCode = in.readString();
        // The class loader of VideoModuleData lets the Parcel resolve the class name stored for
        // the nested object.
        this.data = in.readParcelable(VideoModuleData.class.getClassLoader());
        this.message = in.readString();
    }

    public static final Parcelable.Creator<VideoModule> CREATOR = new Parcelable.Creator<VideoModule>() {
        @Override
        public final VideoModule createFromParcel(Parcel source) {
            return new VideoModule(source);
        }

        @Override
        public final VideoModule[] newArray(int size) {
            return new VideoModule[size];
        }
    };

}
