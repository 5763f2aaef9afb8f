/*
 * Holds one promotion read from JSON by Gson and passes it through a Parcel, exposing it only
 * through getters. Its two enum fields have no Parcel call of their own, so writeToParcel stores
 * each as its constant name and the Parcel constructor turns the name back with valueOf; the dates
 * go as nested Parcelables.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;

import app.ui.PromotionConditionType;
import app.ui.PromotionDiscountType;

/**
 * A promotion that applies to a sale page, with its condition and discount types and its period.
 */
public class Promotion implements Parcelable {

    @Expose
    @SerializedName("PromotionId")
    private int promotionId;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("TypeDef")
    private PromotionConditionType typeDef;
    @Expose
    @SerializedName("DiscountTypeDef")
    private PromotionDiscountType discountTypeDef;
    @Expose
    @SerializedName("StartDateTime")
    private TorlanixDate startDateTime;
    @Expose
    @SerializedName("EndDateTime")
    private TorlanixDate endDateTime;

    public Promotion() {
    }

    /**
     * The enums travel by name; a null enum is written as a null string.
     */
    protected Promotion(Parcel in) {
        promotionId = in.readInt();
        name = in.readString();
        // Example: a null typeDef is written as a null string, readString returns null, and
        // typeDef comes back null without valueOf being called.
        String type = in.readString();
        // valueOf throws IllegalArgumentException if the name read is not a constant of the enum,
        // so the Parcel must hold a name written from the same enum.
        typeDef = type == null ? null : PromotionConditionType.valueOf(type);
        String discountType = in.readString();
        discountTypeDef = discountType == null ? null : PromotionDiscountType.valueOf(discountType);
        // Both dates use readParcelable with TorlanixDate's class loader and come back null if
        // null was written; they must stay after the two enum names, as in writeToParcel.
        startDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        endDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
    }

    public int getPromotionId() {
        return promotionId;
    }

    public String getName() {
        return name;
    }

    public PromotionConditionType getTypeDef() {
        return typeDef;
    }

    public PromotionDiscountType getDiscountTypeDef() {
        return discountTypeDef;
    }

    public TorlanixDate getStartDateTime() {
        return startDateTime;
    }

    public TorlanixDate getEndDateTime() {
        return endDateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(promotionId);
        dest.writeString(name);
        dest.writeString(typeDef == null ? null : typeDef.name());
        dest.writeString(discountTypeDef == null ? null : discountTypeDef.name());
        dest.writeParcelable(startDateTime, flags);
        dest.writeParcelable(endDateTime, flags);
    }

    public static final Parcelable.Creator<Promotion> CREATOR = new Parcelable.Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel source) {
            return new Promotion(source);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };
}
