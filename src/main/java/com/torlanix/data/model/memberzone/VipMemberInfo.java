/*
 * Carries the member's full name and gender as Gson fills them from the reply, and moves them
 * through a Parcel in a fixed order: the name as a string, then the gender as a long.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The member's personal data.
 */
public class VipMemberInfo implements Parcelable {

    @SerializedName("FullName")
    private String mFullName;
    @SerializedName("Gender")
    private long mGender;

    public String getFullName() {
        return mFullName;
    }

    /**
     * Gender stays the raw number from the reply, and nothing here maps it to a label.
     */
    public long getGender() {
        return mGender;
    }

    public VipMemberInfo() {
    }

    protected VipMemberInfo(Parcel in) {
        mFullName = in.readString();
        // This read must follow the string read, because writeToParcel writes the name first.
        mGender = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFullName);
        dest.writeLong(mGender);
    }

    public static final Creator<VipMemberInfo> CREATOR = new Creator<VipMemberInfo>() {
        @Override
        public VipMemberInfo createFromParcel(Parcel in) {
            return new VipMemberInfo(in);
        }

        @Override
        public VipMemberInfo[] newArray(int size) {
            return new VipMemberInfo[size];
        }
    };
}
