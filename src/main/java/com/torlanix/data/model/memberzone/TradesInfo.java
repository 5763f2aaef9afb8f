/*
 * Gson model of the two spending totals and the time they were last updated. It implements
 * Parcelable so VipMemberData can carry it inside a parcel. Gson fills the private fields by key,
 * and writeToParcel and the parcel constructor move the two doubles and the string in one fixed
 * order.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The member's spending in stores and in the app.
 */
public class TradesInfo implements Parcelable {

    /**
     * Primitive double, so a missing key reads as 0.0, and an absent total looks the same as a
     * zero total.
     */
    @SerializedName("LocationTradesSum")
    private double mLocationTradesSum;
    @SerializedName("MobileTradesSum")
    private double mMobileTradesSum;
    /**
     * Stored as received; this class does no date parsing.
     */
    @SerializedName("LastTradesDataUpdatedDateTime")
    private String mLastTradesDataUpdatedDateTime;

    public double getLocationTradesSum() {
        return mLocationTradesSum;
    }

    public double getMobileTradesSum() {
        return mMobileTradesSum;
    }

    public String getLastTradesDataUpdatedDateTime() {
        return mLastTradesDataUpdatedDateTime;
    }

    public TradesInfo() {
    }

    /**
     * The order must match writeToParcel: two doubles, then a string. Swapping the two double
     * reads would silently swap the store and app totals.
     */
    protected TradesInfo(Parcel in) {
        mLocationTradesSum = in.readDouble();
        mMobileTradesSum = in.readDouble();
        mLastTradesDataUpdatedDateTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(mLocationTradesSum);
        dest.writeDouble(mMobileTradesSum);
        dest.writeString(mLastTradesDataUpdatedDateTime);
    }

    public static final Creator<TradesInfo> CREATOR = new Creator<TradesInfo>() {
        @Override
        public TradesInfo createFromParcel(Parcel in) {
            return new TradesInfo(in);
        }

        @Override
        public TradesInfo[] newArray(int size) {
            return new TradesInfo[size];
        }
    };
}
