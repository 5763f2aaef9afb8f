/*
 * Holds one member-tier promotion as Gson decodes it from the keys named in @SerializedName, and
 * lets it pass between Android components as a Parcelable. Gson fills the private fields by
 * reflection, and the getters only return them, so a key missing from the reply leaves 0 or null.
 * A Parcel carries no field names, so writeToParcel and the Parcel constructor must handle the
 * eight fields in the same order and with matching types. CREATOR is the entry point Android uses
 * to rebuild the object. Each list element is rebuilt through its own type's CREATOR.
 */
package com.torlanix.data.model.promotion.discount;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.promotion.v2.PromotionTargetMemberTierList;
import java.util.ArrayList;

/**
 * A promotion for the member's tier.
 */
public class PromotionDiscountList implements Parcelable {

    @SerializedName("PromotionId")
    private int mPromotionId;
    @SerializedName("Name")
    private String mName;
    @SerializedName("TypeDef")
    private String mTypeDef;
    @SerializedName("DiscountTypeDef")
    private String mDiscountTypeDef;
    @SerializedName("StartDateTime")
    private TorlanixDate mStartDateTime;
    @SerializedName("EndDateTime")
    private TorlanixDate mEndDateTime;
    @SerializedName("MemberTierList")
    private ArrayList<PromotionTargetMemberTierList> mMemberTierList;
    @SerializedName("SalePageList")
    private ArrayList<PromotionDiscountSalePageList> mSalePageList;

    public int getPromotionId() {
        return mPromotionId;
    }

    public String getName() {
        return mName;
    }

    public String getTypeDef() {
        return mTypeDef;
    }

    public String getDiscountTypeDef() {
        return mDiscountTypeDef;
    }

    public TorlanixDate getStartDateTime() {
        return mStartDateTime;
    }

    public TorlanixDate getEndDateTime() {
        return mEndDateTime;
    }

    public ArrayList<PromotionTargetMemberTierList> getMemberTierList() {
        return mMemberTierList;
    }

    public ArrayList<PromotionDiscountSalePageList> getSalePageList() {
        return mSalePageList;
    }

    public PromotionDiscountList() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them: an int, three strings, two
     * parcelables, then two typed lists. A new field must go in at the same position in both
     * methods, or every later read is shifted.
     */
    protected PromotionDiscountList(Parcel in) {
        mPromotionId = in.readInt();
        mName = in.readString();
        mTypeDef = in.readString();
        mDiscountTypeDef = in.readString();
        // The TorlanixDate class loader lets the Parcel find that class when it rebuilds the
        // nested parcelable. A null date written by writeParcelable comes back as null.
        mStartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        mEndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list. A promotion
        // without tiers or sale pages therefore keeps a null list after the trip, not an empty
        // one.
        mMemberTierList = in.createTypedArrayList(PromotionTargetMemberTierList.CREATOR);
        mSalePageList = in.createTypedArrayList(PromotionDiscountSalePageList.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mPromotionId);
        dest.writeString(mName);
        dest.writeString(mTypeDef);
        dest.writeString(mDiscountTypeDef);
        dest.writeParcelable(mStartDateTime, flags);
        dest.writeParcelable(mEndDateTime, flags);
        dest.writeTypedList(mMemberTierList);
        dest.writeTypedList(mSalePageList);
    }

    public static final Creator<PromotionDiscountList> CREATOR = new Creator<PromotionDiscountList>() {
        @Override
        public PromotionDiscountList createFromParcel(Parcel in) {
            return new PromotionDiscountList(in);
        }

        @Override
        public PromotionDiscountList[] newArray(int size) {
            return new PromotionDiscountList[size];
        }
    };
}
