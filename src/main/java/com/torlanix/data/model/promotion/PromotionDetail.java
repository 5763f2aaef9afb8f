/*
 * Holds the promotion detail reply and parcels it along with the promotion and its two sale page
 * lists. The two lists are nested Parcelables rebuilt through their own CREATORs, and read and
 * write order must match.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;
import com.torlanix.data.model.salepage.SalePageShort;
import java.util.ArrayList;

/**
 * Reply of the promotion detail call: the promotion with the sale pages it applies to, as a list
 * or by shop category.
 */
public class PromotionDetail implements Parcelable {

    /**
     * The field shares the class name; it holds the Promotion itself, and a null one parcels and
     * reads back as null.
     */
    public Promotion PromotionDetail;
    public ArrayList<ShopCategorySalePageListData> ShopCategorySalePageList;
    public ArrayList<SalePageShort> TargetSalePageList;

    public PromotionDetail() {
    }

    /**
     * Reads in the order writeToParcel writes: promotion, category lists, then target sale pages.
     */
    protected PromotionDetail(Parcel in) {
        PromotionDetail = in.readParcelable(Promotion.class.getClassLoader());
        ShopCategorySalePageList = in.createTypedArrayList(ShopCategorySalePageListData.CREATOR);
        TargetSalePageList = in.createTypedArrayList(SalePageShort.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(PromotionDetail, flags);
        dest.writeTypedList(ShopCategorySalePageList);
        dest.writeTypedList(TargetSalePageList);
    }

    public static final Creator<PromotionDetail> CREATOR = new Creator<PromotionDetail>() {
        @Override
        public PromotionDetail createFromParcel(Parcel in) {
            return new PromotionDetail(in);
        }

        @Override
        public PromotionDetail[] newArray(int size) {
            return new PromotionDetail[size];
        }
    };
}
