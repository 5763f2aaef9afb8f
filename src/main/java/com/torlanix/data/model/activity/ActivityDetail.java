/*
 * Models a response holding a message, a return code and one ActivityDetailData payload. Gson maps
 * these from the SerializedName keys, and a Parcel carries them in the order message, return code,
 * payload.
 */
package com.torlanix.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActivityDetail implements Parcelable {

    public static final Creator<ActivityDetail> CREATOR = new Creator<ActivityDetail>() {
        @Override
        public ActivityDetail createFromParcel(Parcel in) {
            return new ActivityDetail(in);
        }

        @Override
        public ActivityDetail[] newArray(int size) {
            return new ActivityDetail[size];
        }
    };
    @SerializedName("Message")
    private String     mMessage;
    @SerializedName("ReturnCode")
    private String     mReturnCode;
    @SerializedName("Data")
    private ActivityDetailData mDatum;

    protected ActivityDetail(Parcel in) {
        mMessage    = in.readString();
        mReturnCode = in.readString();
        // readValue returns Object, so this cast must match what writeValue stored; a null payload
        // comes back as null.
        mDatum      = (ActivityDetailData) in.readValue(ActivityDetailData.class.getClassLoader());
    }

    public String getReturnCode() {

        return mReturnCode;

    }

    public ActivityDetailData getActivityDataDetail() {

        return this.mDatum;

    }
    @Override
    public int describeContents() {

        return 0;

    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString(mMessage);
        dest.writeString(mReturnCode);
        // writeValue stores a type tag with the Parcelable contents, and readValue needs that tag
        // to recreate the payload.
        dest.writeValue(mDatum);
    }
}
