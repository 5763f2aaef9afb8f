/*
 * Holds one activity's shop id and name, activity id, name and URL, and an official flag, mapped
 * from JSON keys and copied through a Parcel. Only the activity id, name and URL have getters; the
 * shop fields and the flag are touched only by the parcel code.
 */
package com.torlanix.data.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActivityDetailData implements Parcelable {

    @SerializedName("Activity_ShopId")
    private String  mShopId;
    @SerializedName("Activity_ShopName")
    private String  mShopName;
    @SerializedName("Activity_Id")
    private String  mActivityId;
    @SerializedName("Activity_Name")
    private String  mActivityName;
    @SerializedName("Activity_Url")
    private String  mActivityUrl;
    @SerializedName("IsOfficial")
    private boolean mIsOfficial;

    /**
     * Leaves every field null or false until something fills it.
     */
    public ActivityDetailData() {}

    public String getActivityId() {
        return mActivityId;
    }

    public String getActivityName() {
        return mActivityName;
    }

    public String getActivityUrl() {
        return mActivityUrl;
    }

    public ActivityDetailData( Parcel parcel ) {
        mShopId          =  parcel.readString();
        mShopName        =  parcel.readString();
        mActivityId      =  parcel.readString();
        mActivityName    =  parcel.readString();
        mActivityUrl     =  parcel.readString();
        // The boolean travels as an int: writeToParcel stores 1 for true and 0 for false, and any
        // value other than 1 reads back as false.
        mIsOfficial      =  parcel.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString(mShopId);
        dest.writeString(mShopName);
        dest.writeString(mActivityId);
        dest.writeString(mActivityName);
        dest.writeString(mActivityUrl);
        dest.writeInt(mIsOfficial ? 1 : 0);
    }

    public static final Creator<ActivityDetailData> CREATOR = new Creator<ActivityDetailData>() {
        @Override
        public ActivityDetailData createFromParcel( Parcel parcel ) {
            return new ActivityDetailData( parcel );
        }

        @Override
        public ActivityDetailData[] newArray( int size ) { return new ActivityDetailData[size]; }
    };

}
