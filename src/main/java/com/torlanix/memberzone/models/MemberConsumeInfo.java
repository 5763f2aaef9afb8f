/*
 * Parcelable record of a name, a code, a description and a confirmed flag. writeToParcel and the
 * Parcel constructor must keep the same order: three strings, then the flag stored as an int.
 */
package com.torlanix.memberzone.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.MemberConsumeInfoCreator;

public class MemberConsumeInfo implements Parcelable {
    public static final Creator<MemberConsumeInfo> CREATOR = new MemberConsumeInfoCreator();
    public String name;
    public String code;
    public String description;
    public boolean isConfirmed;

    public MemberConsumeInfo() {

    }

    public MemberConsumeInfo(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.description = in.readString();
        // Only 1 reads back as true, and any other int reads as false; writeToParcel only ever
        // writes 1 or 0.
        this.isConfirmed = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.description);
        dest.writeInt(this.isConfirmed ? 1 : 0);
    }

}
