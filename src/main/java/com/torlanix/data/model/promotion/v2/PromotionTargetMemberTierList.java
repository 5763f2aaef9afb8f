/*
 * Holds a member tier name and a match flag, decoded by Gson and passed as a Parcelable. The flag
 * travels as one byte written with writeByte. The Parcel constructor reads the string first and
 * the byte second, matching writeToParcel.
 */
package com.torlanix.data.model.promotion.v2;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A member tier that a promotion is for, and whether the member is in it.
 */
public class PromotionTargetMemberTierList implements Parcelable {

    @SerializedName("CrmShopMemberCardName")
    private String mCrmShopMemberCardName;
    @SerializedName("IsMatch")
    private boolean mIsMatch;

    public String getCrmShopMemberCardName() {
        return mCrmShopMemberCardName;
    }

    public boolean isMatch() {
        return mIsMatch;
    }

    public PromotionTargetMemberTierList() {
    }

    protected PromotionTargetMemberTierList(Parcel in) {
        mCrmShopMemberCardName = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        mIsMatch = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCrmShopMemberCardName);
        // true becomes 1 and false becomes 0, the form the constructor above decodes.
        dest.writeByte((byte) (mIsMatch ? 1 : 0));
    }

    public static final Creator<PromotionTargetMemberTierList> CREATOR = new Creator<PromotionTargetMemberTierList>() {
        @Override
        public PromotionTargetMemberTierList createFromParcel(Parcel in) {
            return new PromotionTargetMemberTierList(in);
        }

        @Override
        public PromotionTargetMemberTierList[] newArray(int size) {
            return new PromotionTargetMemberTierList[size];
        }
    };
}
