/*
 * Holds the ReturnCode, Message and Data fields that Gson fills from the reply, and lets the whole
 * reply travel between Android components as a Parcel. The parcel constructor reads the three
 * fields in the same order that writeToParcel writes them, and the nested VipMemberData goes in
 * and out as a Parcelable of its own.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the VIP member data call.
 */
public class VipMemberDataRoot implements Parcelable {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private VipMemberData mDatum;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public VipMemberData getDatum() {
        return mDatum;
    }

    public VipMemberDataRoot() {
    }

    protected VipMemberDataRoot(Parcel in) {
        mReturnCode = in.readString();
        mMessage = in.readString();
        // VipMemberData's class loader is passed so the nested object can be rebuilt. A null Data
        // is written as null and read back as null.
        mDatum = in.readParcelable(VipMemberData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these three writes must match the three reads in the parcel constructor, or
        // every later field is read wrong.
        dest.writeString(mReturnCode);
        dest.writeString(mMessage);
        dest.writeParcelable(mDatum, flags);
    }

    public static final Creator<VipMemberDataRoot> CREATOR = new Creator<VipMemberDataRoot>() {
        @Override
        public VipMemberDataRoot createFromParcel(Parcel in) {
            return new VipMemberDataRoot(in);
        }

        @Override
        public VipMemberDataRoot[] newArray(int size) {
            return new VipMemberDataRoot[size];
        }
    };
}
