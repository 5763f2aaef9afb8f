/*
 * Wraps a CrmMemberTier with a return code and a message as a response envelope, and carries all
 * three through a Parcel in code, tier, message order.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

public class CrmMemberTierData implements Parcelable {
    public String ReturnCode;
    public CrmMemberTier Data;
    public String Message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // A null tier is written as a null marker and readParcelable returns null for it, so Data
        // may still be null after a round trip.
        dest.writeParcelable(this.Data, flags);
        dest.writeString(this.Message);
    }

    public CrmMemberTierData() {
    }

    protected CrmMemberTierData(Parcel in) {
        this.ReturnCode = in.readString();
        // The class loader of CrmMemberTier lets the Parcel find the nested object's class by its
        // stored name.
        this.Data = in.readParcelable(com.torlanix.data.model.memberzone.CrmMemberTier.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Parcelable.Creator<CrmMemberTierData> CREATOR = new Parcelable.Creator<CrmMemberTierData>() {
        @Override
        public final CrmMemberTierData createFromParcel(Parcel source) {
            return new CrmMemberTierData(source);
        }

        @Override
        public final CrmMemberTierData[] newArray(int size) {
            return new CrmMemberTierData[size];
        }
    };
}
