/*
 * Holds one upgrade condition for a member card: a type, an int value and an upgrade type,
 * parceled as string, int, string.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberUpgradeCondition implements Parcelable {
    public String Type;
    /**
     * Unlike the renew condition's boxed value, this is a plain int, so a missing value reads as
     * 0.
     */
    public int Value;
    public String UpgradeType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Type);
        // The int sits between the two strings. The reader follows the same string, int, string
        // order, and swapping either side misreads every later field.
        dest.writeInt(this.Value);
        dest.writeString(this.UpgradeType);
    }

    public MemberUpgradeCondition() {
    }

    protected MemberUpgradeCondition(Parcel in) {
        this.Type = in.readString();
        this.Value = in.readInt();
        this.UpgradeType = in.readString();
    }

    public static final Parcelable.Creator<MemberUpgradeCondition> CREATOR = new Parcelable.Creator<MemberUpgradeCondition>() {
        @Override
        public final MemberUpgradeCondition createFromParcel(Parcel source) {
            return new MemberUpgradeCondition(source);
        }

        @Override
        public final MemberUpgradeCondition[] newArray(int size) {
            return new MemberUpgradeCondition[size];
        }
    };
}
