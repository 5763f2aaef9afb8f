/*
 * Holds a shop's name, note, CRM code, category id and its lists of e-coupons and promotions, and
 * passes them through a Parcel. Promotion here is the class from the promotion package, not the
 * one in salepagev2info, so its CREATOR is the one used to read the list.
 */
package com.torlanix.data.model.shopinfo;

import android.os.Parcel;
import android.os.Parcelable;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.promotion.Promotion;
import java.util.ArrayList;

/**
 * The shop: its name, note, CRM code, root category and current e-coupons and promotions.
 */
public class ShopIntroduceEntity implements Parcelable {

    public String ShopName;
    public String ShopNote;
    public String OnlineCRMCode;
    public int CategoryId;
    public ArrayList<ECouponDetail> ECouponList;
    public ArrayList<Promotion> PromotionList;

    public ShopIntroduceEntity() {
    }

    protected ShopIntroduceEntity(Parcel in) {
        ShopName = in.readString();
        ShopNote = in.readString();
        OnlineCRMCode = in.readString();
        CategoryId = in.readInt();
        // The two lists are read with their own CREATORs in the order they were written; a null
        // list comes back null and an empty one comes back empty.
        ECouponList = in.createTypedArrayList(ECouponDetail.CREATOR);
        PromotionList = in.createTypedArrayList(Promotion.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ShopName);
        dest.writeString(ShopNote);
        dest.writeString(OnlineCRMCode);
        dest.writeInt(CategoryId);
        dest.writeTypedList(ECouponList);
        dest.writeTypedList(PromotionList);
    }

    public static final Creator<ShopIntroduceEntity> CREATOR = new Creator<ShopIntroduceEntity>() {
        @Override
        public ShopIntroduceEntity createFromParcel(Parcel in) {
            return new ShopIntroduceEntity(in);
        }

        @Override
        public ShopIntroduceEntity[] newArray(int size) {
            return new ShopIntroduceEntity[size];
        }
    };
}
