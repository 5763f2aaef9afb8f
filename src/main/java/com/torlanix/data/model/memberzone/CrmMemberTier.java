/*
 * Holds a member's card tier for a shop: card id, name, level and image, a start and end date, and
 * a daily summary, all as public fields. The Parcel writer and reader handle the nine fields in
 * the same order. The two dates and the summary go as nested parcelables, each restored with its
 * own class loader.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

public class CrmMemberTier implements Parcelable {
    public int ShopId;
    public int MemberId;
    public int MemberCardId;
    public String MemberCardName;
    public int MemberCardLevel;
    public String MemberCardImagePath;
    /**
     * TorlanixDate is passed to writeParcelable, so it must itself implement Parcelable; a null
     * date reads back as null.
     */
    public TorlanixDate StartDateTime;
    public TorlanixDate EndDateTime;
    public DailySummary DailySummary;

    public CrmMemberTier() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ShopId);
        dest.writeInt(this.MemberId);
        dest.writeInt(this.MemberCardId);
        dest.writeString(this.MemberCardName);
        dest.writeInt(this.MemberCardLevel);
        dest.writeString(this.MemberCardImagePath);
        dest.writeParcelable(this.StartDateTime, flags);
        dest.writeParcelable(this.EndDateTime, flags);
        dest.writeParcelable(this.DailySummary, flags);
    }

    protected CrmMemberTier(Parcel in) {
        this.ShopId = in.readInt();
        this.MemberId = in.readInt();
        this.MemberCardId = in.readInt();
        this.MemberCardName = in.readString();
        this.MemberCardLevel = in.readInt();
        this.MemberCardImagePath = in.readString();
        this.StartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.EndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        // The field DailySummary shares its type's name, so the class is written in full to make
        // plain that the type is meant.
        this.DailySummary = in.readParcelable(com.torlanix.data.model.memberzone.DailySummary.class.getClassLoader());
    }

    public static final Parcelable.Creator<CrmMemberTier> CREATOR = new Parcelable.Creator<CrmMemberTier>() {
        @Override
        public final CrmMemberTier createFromParcel(Parcel source) {
            return new CrmMemberTier(source);
        }

        @Override
        public final CrmMemberTier[] newArray(int size) {
            return new CrmMemberTier[size];
        }
    };
}
