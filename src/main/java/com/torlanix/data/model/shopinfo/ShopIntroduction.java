/*
 * Carries the reply of the shop introduction call: Gson fills the three public fields from JSON,
 * and the Parcelable methods copy them into and out of a Parcel, reading back in the same order
 * they were written.
 */
package com.torlanix.data.model.shopinfo;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the shop introduction call.
 */
public class ShopIntroduction implements Parcelable {

    public String ReturnCode;
    public String Message;
    /**
     * Gson reads the JSON key ShopIntroduceEntity into this field, because the annotation links
     * that key to a field with a different name.
     */
    @SerializedName("ShopIntroduceEntity")
    public ShopIntroduceEntity ShopIntroduceEntity_2;

    public ShopIntroduction() {
    }

    protected ShopIntroduction(Parcel in) {
        ReturnCode = in.readString();
        Message = in.readString();
        // A null entity passed to writeParcelable comes back null here, and the entity class's
        // loader lets the Parcel find that class and its CREATOR.
        ShopIntroduceEntity_2 = in.readParcelable(ShopIntroduceEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReturnCode);
        dest.writeString(Message);
        dest.writeParcelable(ShopIntroduceEntity_2, flags);
    }

    public static final Creator<ShopIntroduction> CREATOR = new Creator<ShopIntroduction>() {
        @Override
        public ShopIntroduction createFromParcel(Parcel in) {
            return new ShopIntroduction(in);
        }

        @Override
        public ShopIntroduction[] newArray(int size) {
            return new ShopIntroduction[size];
        }
    };
}
