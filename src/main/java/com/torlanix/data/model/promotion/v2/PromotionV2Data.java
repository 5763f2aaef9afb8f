/*
 * Holds the detail of one promotion as Gson decodes it from the v2 detail reply, and lets it cross
 * component boundaries as a Parcelable. Its sixteen fields cover names and description, three kind
 * strings, start and end dates, three flags, an image URL, tier, condition and category lists, and
 * a sale page total. writeToParcel and the Parcel constructor walk these fields in one shared
 * order. PromotionTargetMemberTierList, PromotionConditionList and Category each supply the
 * CREATOR used to rebuild their list.
 */
package com.torlanix.data.model.promotion.v2;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.category.Category;
import com.torlanix.data.model.gson.TorlanixDate;
import java.util.ArrayList;

/**
 * A promotion: its kind, period, member tiers, steps and the categories of its sale pages.
 */
public class PromotionV2Data implements Parcelable {

    @SerializedName("Id")
    private int mId;
    @SerializedName("Name")
    private String mName;
    @SerializedName("Description")
    private String mDescription;
    @SerializedName("TypeDef")
    private String mTypeDef;
    @SerializedName("DiscountTypeDef")
    private String mDiscountTypeDef;
    @SerializedName("TargetTypeDef")
    private String mTargetTypeDef;
    @SerializedName("StartDateTime")
    private TorlanixDate mStartDateTime;
    @SerializedName("EndDateTime")
    private TorlanixDate mEndDateTime;
    @SerializedName("IsRegular")
    private boolean mIsRegular;
    @SerializedName("HasExcludedSalePage")
    private boolean mHasExcludedSalePage;
    @SerializedName("HasPromotionImage")
    private boolean mHasPromotionImage;
    @SerializedName("PromotionImageUrl")
    private String mPromotionImageUrl;
    @SerializedName("PromotionTargetMemberTierList")
    private ArrayList<PromotionTargetMemberTierList> mPromotionTargetMemberTierList;
    @SerializedName("ConditionList")
    private ArrayList<PromotionConditionList> mConditionList;
    @SerializedName("Category")
    private ArrayList<Category> mCategory;
    /**
     * A single count over all categories, kept apart from the Category list and parcelled last.
     */
    @SerializedName("TotalSalePageCountForAllCategory")
    private int mTotalSalePageCountForAllCategory;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getTypeDef() {
        return mTypeDef;
    }

    public String getDiscountTypeDef() {
        return mDiscountTypeDef;
    }

    public String getTargetTypeDef() {
        return mTargetTypeDef;
    }

    public TorlanixDate getStartDateTime() {
        return mStartDateTime;
    }

    public TorlanixDate getEndDateTime() {
        return mEndDateTime;
    }

    public boolean isRegular() {
        return mIsRegular;
    }

    public boolean isHasExcludedSalePage() {
        return mHasExcludedSalePage;
    }

    public boolean isHasPromotionImage() {
        return mHasPromotionImage;
    }

    public String getPromotionImageUrl() {
        return mPromotionImageUrl;
    }

    public ArrayList<PromotionTargetMemberTierList> getPromotionTargetMemberTierList() {
        return mPromotionTargetMemberTierList;
    }

    public ArrayList<PromotionConditionList> getConditionList() {
        return mConditionList;
    }

    public ArrayList<Category> getCategory() {
        return mCategory;
    }

    public int getTotalSalePageCountForAllCategory() {
        return mTotalSalePageCountForAllCategory;
    }

    public PromotionV2Data() {
    }

    /**
     * The sixteen reads follow writeToParcel exactly: an int, five strings, two dates, three flag
     * bytes, a string, three typed lists and a final int. A field inserted in one method but not
     * the other shifts every later read.
     */
    protected PromotionV2Data(Parcel in) {
        mId = in.readInt();
        mName = in.readString();
        mDescription = in.readString();
        mTypeDef = in.readString();
        mDiscountTypeDef = in.readString();
        mTargetTypeDef = in.readString();
        mStartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        mEndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        // Each flag was written as a byte of 1 or 0, and any non-zero value reads as true.
        mIsRegular = in.readByte() != 0;
        mHasExcludedSalePage = in.readByte() != 0;
        mHasPromotionImage = in.readByte() != 0;
        mPromotionImageUrl = in.readString();
        // A null list written by writeTypedList comes back null, not empty, so callers of the list
        // getters still need a null check.
        mPromotionTargetMemberTierList = in.createTypedArrayList(PromotionTargetMemberTierList.CREATOR);
        mConditionList = in.createTypedArrayList(PromotionConditionList.CREATOR);
        mCategory = in.createTypedArrayList(Category.CREATOR);
        mTotalSalePageCountForAllCategory = in.readInt();
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor reads by, so the two methods
        // must change together.
        dest.writeInt(mId);
        dest.writeString(mName);
        dest.writeString(mDescription);
        dest.writeString(mTypeDef);
        dest.writeString(mDiscountTypeDef);
        dest.writeString(mTargetTypeDef);
        // writeParcelable records the class of each date so readParcelable can rebuild it with the
        // TorlanixDate class loader. A null date is written as null and read back as null.
        dest.writeParcelable(mStartDateTime, flags);
        dest.writeParcelable(mEndDateTime, flags);
        dest.writeByte((byte) (mIsRegular ? 1 : 0));
        dest.writeByte((byte) (mHasExcludedSalePage ? 1 : 0));
        dest.writeByte((byte) (mHasPromotionImage ? 1 : 0));
        dest.writeString(mPromotionImageUrl);
        dest.writeTypedList(mPromotionTargetMemberTierList);
        dest.writeTypedList(mConditionList);
        dest.writeTypedList(mCategory);
        dest.writeInt(mTotalSalePageCountForAllCategory);
    }

    public static final Creator<PromotionV2Data> CREATOR = new Creator<PromotionV2Data>() {
        @Override
        public PromotionV2Data createFromParcel(Parcel in) {
            return new PromotionV2Data(in);
        }

        @Override
        public PromotionV2Data[] newArray(int size) {
            return new PromotionV2Data[size];
        }
    };
}
