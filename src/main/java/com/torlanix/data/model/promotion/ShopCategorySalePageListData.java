/*
 * Holds one shop category's share of a promotion's sale pages and parcels it as part of
 * PromotionDetail. Gson fills the private fields by the names in @SerializedName, and the Parcel
 * constructor and writeToParcel copy the same four fields in one fixed order.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.salepage.SalePageShort;
import java.util.ArrayList;

/**
 * The sale pages of a promotion in one shop category, with the category's list mode.
 */
public class ShopCategorySalePageListData implements Parcelable {

    @SerializedName("ParentCategoryId")
    private int mParentCategoryId;
    @SerializedName("Name")
    private String mName;
    /**
     * The JSON key is spelled "Listmode" with a lower-case m; the serialized name must match the
     * server's spelling exactly.
     */
    @SerializedName("Listmode")
    private String mListmode;
    @SerializedName("Data")
    private ArrayList<SalePageShort> mData;

    public int getParentCategoryId() {
        return mParentCategoryId;
    }

    public String getName() {
        return mName;
    }

    public String getListmode() {
        return mListmode;
    }

    public ArrayList<SalePageShort> getData() {
        return mData;
    }

    /**
     * Gson uses this no-argument constructor, after which it sets the fields directly.
     */
    public ShopCategorySalePageListData() {
    }

    /**
     * Reads in the order writeToParcel writes: id, name, list mode, then sale pages.
     */
    protected ShopCategorySalePageListData(Parcel in) {
        mParentCategoryId = in.readInt();
        mName = in.readString();
        mListmode = in.readString();
        // Rebuilt through SalePageShort.CREATOR; a null list written by writeTypedList reads back
        // as null.
        mData = in.createTypedArrayList(SalePageShort.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mParentCategoryId);
        dest.writeString(mName);
        dest.writeString(mListmode);
        dest.writeTypedList(mData);
    }

    public static final Creator<ShopCategorySalePageListData> CREATOR = new Creator<ShopCategorySalePageListData>() {
        @Override
        public ShopCategorySalePageListData createFromParcel(Parcel in) {
            return new ShopCategorySalePageListData(in);
        }

        @Override
        public ShopCategorySalePageListData[] newArray(int size) {
            return new ShopCategorySalePageListData[size];
        }
    };
}
