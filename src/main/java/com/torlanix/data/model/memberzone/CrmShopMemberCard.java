/*
 * Wraps a shop's member card data with a return code and a message, carried through a Parcel as a
 * string, a nested parcelable and a string, in that order.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

public class CrmShopMemberCard implements Parcelable {
    public String ReturnCode;
    public CrmShopMemberCardData Data;
    public String Message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // writeParcelable stores the class name before the contents, and a null Data comes back as
        // null.
        dest.writeParcelable(this.Data, flags);
        dest.writeString(this.Message);
    }

    public CrmShopMemberCard() {
    }

    protected CrmShopMemberCard(Parcel in) {
        this.ReturnCode = in.readString();
        // The class loader of CrmShopMemberCardData resolves that stored class name when reading.
        this.Data = in.readParcelable(com.torlanix.data.model.memberzone.CrmShopMemberCardData.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Parcelable.Creator<CrmShopMemberCard> CREATOR = new Parcelable.Creator<CrmShopMemberCard>() {
        @Override
        public final CrmShopMemberCard createFromParcel(Parcel source) {
            return new CrmShopMemberCard(source);
        }

        @Override
        public final CrmShopMemberCard[] newArray(int size) {
            return new CrmShopMemberCard[size];
        }
    };
}
