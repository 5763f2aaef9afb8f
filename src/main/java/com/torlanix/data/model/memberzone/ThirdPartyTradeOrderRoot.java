/*
 * Gson reply model with ReturnCode and Message that also implements Parcelable. Gson fills the
 * private fields through their @SerializedName keys. When the object crosses Android component
 * boundaries, writeToParcel and the parcel constructor copy the same two fields in the same order.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the third-party trades order configuration call.
 */
public class ThirdPartyTradeOrderRoot implements Parcelable {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * No-argument constructor that Gson can use before it sets the fields reflectively; both
     * fields stay null until then.
     */
    public ThirdPartyTradeOrderRoot() {
    }

    /**
     * Reads mReturnCode and then mMessage, the order in which writeToParcel writes them.
     */
    protected ThirdPartyTradeOrderRoot(Parcel in) {
        mReturnCode = in.readString();
        mMessage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mReturnCode);
        dest.writeString(mMessage);
    }

    public static final Creator<ThirdPartyTradeOrderRoot> CREATOR = new Creator<ThirdPartyTradeOrderRoot>() {
        @Override
        public ThirdPartyTradeOrderRoot createFromParcel(Parcel in) {
            return new ThirdPartyTradeOrderRoot(in);
        }

        @Override
        public ThirdPartyTradeOrderRoot[] newArray(int size) {
            return new ThirdPartyTradeOrderRoot[size];
        }
    };
}
