/*
 * Describes one member card tier: id, name, level, image path, lists of upgrade and renew
 * conditions, an expire day count and a description. writeToParcel and the Parcel constructor keep
 * the same order for all eight fields, and each condition list is carried as a typed list.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MemberCardInfo implements Parcelable {
    public int Id;
    public String Name;
    public int Level;
    public String ImagePath;
    public ArrayList<MemberUpgradeCondition> UpgradeConditionList;
    public ArrayList<MemberRenewCondition> RenewConditionList;
    /**
     * A plain int, so an absent value parcels as 0.
     */
    public int ExpireDay;
    public String Description;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.Name);
        dest.writeInt(this.Level);
        dest.writeString(this.ImagePath);
        // Typed lists carry no per-item class names, so the reader must use each condition type's
        // CREATOR in this same upgrade-then-renew order; a null list comes back as null.
        dest.writeTypedList(this.UpgradeConditionList);
        dest.writeTypedList(this.RenewConditionList);
        dest.writeInt(this.ExpireDay);
        dest.writeString(this.Description);
    }

    public MemberCardInfo() {
    }

    protected MemberCardInfo(Parcel in) {
        this.Id = in.readInt();
        this.Name = in.readString();
        this.Level = in.readInt();
        this.ImagePath = in.readString();
        this.UpgradeConditionList = in.createTypedArrayList(MemberUpgradeCondition.CREATOR);
        this.RenewConditionList = in.createTypedArrayList(MemberRenewCondition.CREATOR);
        this.ExpireDay = in.readInt();
        this.Description = in.readString();
    }

    public static final Parcelable.Creator<MemberCardInfo> CREATOR = new Parcelable.Creator<MemberCardInfo>() {
        @Override
        public final MemberCardInfo createFromParcel(Parcel source) {
            return new MemberCardInfo(source);
        }

        @Override
        public final MemberCardInfo[] newArray(int size) {
            return new MemberCardInfo[size];
        }
    };
}
