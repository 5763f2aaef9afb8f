/*
 * Holds one description string for a shop's member card setup and parcels it as a single string.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberCardSetting implements Parcelable {
    public String Description;

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps a null Description as null, and the reader takes it back with
        // readString as the only item.
        dest.writeString(this.Description);
    }

    public MemberCardSetting() {
    }

    protected MemberCardSetting(Parcel in) {
        this.Description = in.readString();
    }

    public static final Parcelable.Creator<MemberCardSetting> CREATOR = new Parcelable.Creator<MemberCardSetting>() {
        @Override
        public final MemberCardSetting createFromParcel(Parcel source) {
            return new MemberCardSetting(source);
        }

        @Override
        public final MemberCardSetting[] newArray(int size) {
            return new MemberCardSetting[size];
        }
    };
}
