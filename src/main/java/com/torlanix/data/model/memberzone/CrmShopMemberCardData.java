/*
 * Groups a shop's member card setting with its list of member cards, and parcels the setting first
 * and then the list.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CrmShopMemberCardData implements Parcelable {
    public MemberCardSetting MemberCardSetting;
    public ArrayList<MemberCardInfo> MemberCardList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.MemberCardSetting, flags);
        // writeTypedList omits per-item class names, so the reader must name
        // MemberCardInfo.CREATOR; a null list is written as -1 and read back as null.
        dest.writeTypedList(this.MemberCardList);
    }

    public CrmShopMemberCardData() {
    }

    protected CrmShopMemberCardData(Parcel in) {
        // The field MemberCardSetting shares its type's name, so the class is written in full when
        // taking its class loader.
        this.MemberCardSetting = in.readParcelable(com.torlanix.data.model.memberzone.MemberCardSetting.class.getClassLoader());
        this.MemberCardList = in.createTypedArrayList(MemberCardInfo.CREATOR);
    }

    public static final Parcelable.Creator<CrmShopMemberCardData> CREATOR = new Parcelable.Creator<CrmShopMemberCardData>() {
        @Override
        public final CrmShopMemberCardData createFromParcel(Parcel source) {
            return new CrmShopMemberCardData(source);
        }

        @Override
        public final CrmShopMemberCardData[] newArray(int size) {
            return new CrmShopMemberCardData[size];
        }
    };
}
