/*
 * Holds the location name of a store where an activity's gifts are redeemed. Gson decodes it from
 * LocationName, and it travels through a Parcel as a single string. CREATOR rebuilds each store
 * from that string.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A store where the gifts of an activity are redeemed.
 */
public class RewardPointStoreList implements Parcelable {

    @SerializedName("LocationName")
    private String mLocationName;

    public String getLocationName() {
        return mLocationName;
    }

    public RewardPointStoreList() {
    }

    /**
     * The only read is one string, matching the single writeString in writeToParcel. A null name
     * is written and read back as null.
     */
    protected RewardPointStoreList(Parcel in) {
        mLocationName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mLocationName);
    }

    public static final Creator<RewardPointStoreList> CREATOR = new Creator<RewardPointStoreList>() {
        @Override
        public RewardPointStoreList createFromParcel(Parcel in) {
            return new RewardPointStoreList(in);
        }

        @Override
        public RewardPointStoreList[] newArray(int size) {
            return new RewardPointStoreList[size];
        }
    };
}
