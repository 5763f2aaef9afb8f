/*
 * Holds one promotion of the cart as Gson reads it: its id, four display titles, the condition and
 * discount type codes, a match flag, and the member tiers it targets. writeToParcel writes the
 * nine fields in a fixed order, and the Parcel constructor reads them back in that same order. The
 * tier list goes through writeList and readList rather than a typed list.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.promotion.v2.PromotionTargetMemberTierList;

import java.util.ArrayList;
import java.util.List;

/**
 * A promotion of the cart with its titles, its condition and discount types, and whether the
 * cart meets its condition; member-tier promotions list the tiers they target.
 */
public class PromotionList implements Parcelable {

    /**
     * Primitive int, so a missing Id key reads as 0, and a number beyond int range makes Gson
     * parsing fail.
     */
    @Expose
    @SerializedName("Id")
    private int id;

    @Expose
    @SerializedName("Title")
    private String title;

    @Expose
    @SerializedName("PromotionTypeTitle")
    private String promotionTypeTitle;

    @Expose
    @SerializedName("PromotionConditionTitle")
    private String promotionConditionTitle;

    @Expose
    @SerializedName("PromotionDiscountTitle")
    private String promotionDiscountTitle;

    /**
     * Kept as raw strings, so the server's codes are stored without being checked against any
     * enum.
     */
    @Expose
    @SerializedName("PromotionConditionTypeDef")
    private String promotionConditionTypeDef;

    @Expose
    @SerializedName("PromotionConditionDiscountTypeDef")
    private String promotionConditionDiscountTypeDef;

    @Expose
    @SerializedName("IsPromotionMatchCondition")
    private Boolean isPromotionMatchCondition;

    @Expose
    @SerializedName("PromotionTargetMemberTierList")
    private List<PromotionTargetMemberTierList> promotionTargetMemberTierList;

    public PromotionList() {
    }

    protected PromotionList(Parcel in) {
        id = in.readInt();
        title = in.readString();
        promotionTypeTitle = in.readString();
        promotionConditionTitle = in.readString();
        promotionDiscountTitle = in.readString();
        promotionConditionTypeDef = in.readString();
        promotionConditionDiscountTypeDef = in.readString();
        // Boxed so a missing match flag stays null; readValue returns the Boolean that writeValue
        // stored.
        isPromotionMatchCondition = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // readList fills the list it is given and leaves it empty when writeList was handed null,
        // so a null tier list comes back as an empty list.
        promotionTargetMemberTierList = new ArrayList<>();
        in.readList(promotionTargetMemberTierList, PromotionTargetMemberTierList.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPromotionTypeTitle() {
        return promotionTypeTitle;
    }

    public String getPromotionConditionTitle() {
        return promotionConditionTitle;
    }

    public String getPromotionDiscountTitle() {
        return promotionDiscountTitle;
    }

    public String getPromotionConditionTypeDef() {
        return promotionConditionTypeDef;
    }

    public String getPromotionConditionDiscountTypeDef() {
        return promotionConditionDiscountTypeDef;
    }

    public Boolean getIsPromotionMatchCondition() {
        return isPromotionMatchCondition;
    }

    public List<PromotionTargetMemberTierList> getPromotionTargetMemberTierList() {
        return promotionTargetMemberTierList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(promotionTypeTitle);
        dest.writeString(promotionConditionTitle);
        dest.writeString(promotionDiscountTitle);
        dest.writeString(promotionConditionTypeDef);
        dest.writeString(promotionConditionDiscountTypeDef);
        dest.writeValue(isPromotionMatchCondition);
        // writeList sends each element through writeValue, which throws for a type a Parcel cannot
        // write, so tier entries must be Parcelable or another type writeValue supports.
        dest.writeList(promotionTargetMemberTierList);
    }

    public static final Parcelable.Creator<PromotionList> CREATOR = new Parcelable.Creator<PromotionList>() {
        @Override
        public PromotionList createFromParcel(Parcel source) {
            return new PromotionList(source);
        }

        @Override
        public PromotionList[] newArray(int size) {
            return new PromotionList[size];
        }
    };
}
