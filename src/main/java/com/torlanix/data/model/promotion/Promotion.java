/*
 * Describes one promotion as received from the server and passes it between components as a
 * Parcel, with nested StartTime, EndTime and FreeGift objects parceled through their own CREATORs.
 * The Parcel constructor must read fields in the same order writeToParcel writes them, because a
 * Parcel has no field names. For example, swapping Title and Detail on one side only would swap
 * their values on arrival.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;
import com.torlanix.data.model.gson.TorlanixDate;
import java.util.ArrayList;

/**
 * A promotion of the shop: its period, its condition and discount kinds (PromotionConditionType,
 * PromotionConditionDiscountType), the rule texts, the sale pages it targets and its free gifts.
 */
public class Promotion implements Parcelable {

    public int Id;
    public String Title;
    public String Detail;
    public TorlanixDate StartTime;
    public TorlanixDate EndTime;
    public String PromotionConditionType;
    public String PromotionConditionDiscountType;
    public String[] Rules;
    public ArrayList<Long> PromotionTargetList;
    public ArrayList<FreeGift> FreeGifts;

    public Promotion() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected Promotion(Parcel in) {
        Id = in.readInt();
        Title = in.readString();
        Detail = in.readString();
        // A null StartTime or EndTime written by writeParcelable reads back as null. The class
        // loader lets the Parcel find the TorlanixDate CREATOR.
        StartTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        EndTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        PromotionConditionType = in.readString();
        PromotionConditionDiscountType = in.readString();
        // A null Rules array survives the round trip as null, and an empty one as empty.
        Rules = in.createStringArray();
        // The list is created before readList fills it. A null PromotionTargetList on the writing
        // side therefore arrives as an empty list, not null.
        PromotionTargetList = new ArrayList<>();
        in.readList(PromotionTargetList, Long.class.getClassLoader());
        // Rebuilt through FreeGift.CREATOR; a null FreeGifts list reads back as null.
        FreeGifts = in.createTypedArrayList(FreeGift.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Title);
        dest.writeString(Detail);
        dest.writeParcelable(StartTime, flags);
        dest.writeParcelable(EndTime, flags);
        dest.writeString(PromotionConditionType);
        dest.writeString(PromotionConditionDiscountType);
        dest.writeStringArray(Rules);
        dest.writeList(PromotionTargetList);
        dest.writeTypedList(FreeGifts);
    }

    public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel in) {
            return new Promotion(in);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };
}
