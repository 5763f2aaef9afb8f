/*
 * Holds one promotion on a cart item as Gson reads it from JSON keys named in each
 * @SerializedName, and carries it between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order: the int, the three
 * strings, then the Boolean. CREATOR rebuilds the object from a Parcel through that constructor.
 * The getters only read the fields, and nothing here sets them after construction.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A promotion that applies to a cart item, and whether the cart meets its condition.
 */
public class SalePagePromotionList implements Parcelable {

    @Expose
    @SerializedName("PromotionId")
    private int promotionId;

    @Expose
    @SerializedName("Title")
    private String title;

    @Expose
    @SerializedName("PromotionConditionTypeDef")
    private String promotionConditionTypeDef;

    @Expose
    @SerializedName("PromotionConditionDiscountTypeDef")
    private String promotionConditionDiscountTypeDef;

    /**
     * A boxed Boolean, so it is null when the JSON has no such key, unlike the primitive
     * promotionId, which stays 0.
     */
    @Expose
    @SerializedName("IsConditionMatched")
    private Boolean isConditionMatched;

    public SalePagePromotionList() {
    }

    protected SalePagePromotionList(Parcel in) {
        promotionId = in.readInt();
        title = in.readString();
        promotionConditionTypeDef = in.readString();
        promotionConditionDiscountTypeDef = in.readString();
        // readValue with the Boolean class loader restores what writeValue stored, including null,
        // which readInt could not.
        isConditionMatched = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public int getPromotionId() {
        return promotionId;
    }

    public String getTitle() {
        return title;
    }

    public String getPromotionConditionTypeDef() {
        return promotionConditionTypeDef;
    }

    public String getPromotionConditionDiscountTypeDef() {
        return promotionConditionDiscountTypeDef;
    }

    public Boolean getIsConditionMatched() {
        return isConditionMatched;
    }

    @Override
    public int describeContents() {
        // 0 because only plain values are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(promotionId);
        dest.writeString(title);
        dest.writeString(promotionConditionTypeDef);
        dest.writeString(promotionConditionDiscountTypeDef);
        // writeValue tags the type, so a null isConditionMatched survives the round trip.
        dest.writeValue(isConditionMatched);
    }

    public static final Parcelable.Creator<SalePagePromotionList> CREATOR = new Parcelable.Creator<SalePagePromotionList>() {
        @Override
        public SalePagePromotionList createFromParcel(Parcel source) {
            return new SalePagePromotionList(source);
        }

        @Override
        public SalePagePromotionList[] newArray(int size) {
            return new SalePagePromotionList[size];
        }
    };
}
