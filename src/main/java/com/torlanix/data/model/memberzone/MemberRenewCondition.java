/*
 * Holds one renew condition for a member card: a type, an upgrade type and a numeric value,
 * parceled as two strings followed by a boxed Double.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberRenewCondition implements Parcelable {
    public String Type;
    public String UpgradeType;
    /**
     * Boxed, so a condition with no Value is kept as null rather than 0.
     */
    public Double Value;

    public MemberRenewCondition() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Type);
        dest.writeString(this.UpgradeType);
        // writeValue tags the Double, and the reader must take it last, after both strings, to
        // match this order.
        dest.writeValue(this.Value);
    }

    protected MemberRenewCondition(Parcel in) {
        this.Type = in.readString();
        this.UpgradeType = in.readString();
        this.Value = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<MemberRenewCondition> CREATOR = new Parcelable.Creator<MemberRenewCondition>() {
        @Override
        public final MemberRenewCondition createFromParcel(Parcel source) {
            return new MemberRenewCondition(source);
        }

        @Override
        public final MemberRenewCondition[] newArray(int size) {
            return new MemberRenewCondition[size];
        }
    };
}
