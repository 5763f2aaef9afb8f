/*
 * Gson fills one store's name, city, address, phone numbers, image link, coordinates, distance and
 * Domestic flag from the reply. The store can then be passed between Android components as a
 * Parcel. The parcel constructor reads the twelve fields in exactly the order writeToParcel writes
 * them: ints for Id and Domestic, strings for the rest.
 */
package com.torlanix.data.model.newo2o;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One store of the store list. Domestic is 1 for a store at home and 0 for one overseas; Distance
 * comes from the server as text.
 */
public class LocationListDataList implements Parcelable {

    @SerializedName("Id")
    private int mId;
    @SerializedName("Name")
    private String mName;
    @SerializedName("CityName")
    private String mCityName;
    @SerializedName("Address")
    private String mAddress;
    /**
     * Kept as a separate string from Tel and Mobile, and nothing here joins them.
     */
    @SerializedName("TelPrepend")
    private String mTelPrepend;
    @SerializedName("Tel")
    private String mTel;
    @SerializedName("Mobile")
    private String mMobile;
    @SerializedName("ImageUrl")
    private String mImageUrl;
    /**
     * The coordinates are strings. Any use as numbers needs parsing by the caller, which must
     * allow for null when the reply leaves a key out.
     */
    @SerializedName("Latitude")
    private String mLatitude;
    @SerializedName("Longitude")
    private String mLongitude;
    @SerializedName("Distance")
    private String mDistance;
    /**
     * Gson leaves this at 0 when the key is missing, which reads as overseas under the rule above.
     */
    @SerializedName("Domestic")
    private int mDomestic;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getCityName() {
        return mCityName;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getTelPrepend() {
        return mTelPrepend;
    }

    public String getTel() {
        return mTel;
    }

    public String getMobile() {
        return mMobile;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public String getDistance() {
        return mDistance;
    }

    public int getDomestic() {
        return mDomestic;
    }

    public LocationListDataList() {
    }

    /**
     * To add a field, insert its read at the same position here as its write in writeToParcel.
     * Otherwise every later read takes the value meant for another field.
     */
    protected LocationListDataList(Parcel in) {
        mId = in.readInt();
        mName = in.readString();
        mCityName = in.readString();
        mAddress = in.readString();
        mTelPrepend = in.readString();
        mTel = in.readString();
        mMobile = in.readString();
        mImageUrl = in.readString();
        mLatitude = in.readString();
        mLongitude = in.readString();
        mDistance = in.readString();
        // The last read, matching the final writeInt. Strings written as null come back as null in
        // the reads before it.
        mDomestic = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Starts with the int id, because the parcel constructor's first call is readInt.
        dest.writeInt(mId);
        dest.writeString(mName);
        dest.writeString(mCityName);
        dest.writeString(mAddress);
        dest.writeString(mTelPrepend);
        dest.writeString(mTel);
        dest.writeString(mMobile);
        dest.writeString(mImageUrl);
        dest.writeString(mLatitude);
        dest.writeString(mLongitude);
        dest.writeString(mDistance);
        dest.writeInt(mDomestic);
    }

    /**
     * Android looks up this static field by name to rebuild stores and arrays of stores from a
     * parcel.
     */
    public static final Creator<LocationListDataList> CREATOR = new Creator<LocationListDataList>() {
        @Override
        public LocationListDataList createFromParcel(Parcel in) {
            return new LocationListDataList(in);
        }

        @Override
        public LocationListDataList[] newArray(int size) {
            return new LocationListDataList[size];
        }
    };
}
