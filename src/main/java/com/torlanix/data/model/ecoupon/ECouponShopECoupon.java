package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * The e-coupons of one shop.
 */
public class ECouponShopECoupon implements Parcelable {

    public ArrayList<ECouponDetail> ECouponList;

    public ECouponShopECoupon() {
    }

    protected ECouponShopECoupon(Parcel in) {
        ECouponList = in.createTypedArrayList(ECouponDetail.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(ECouponList);
    }

    public static final Creator<ECouponShopECoupon> CREATOR = new Creator<ECouponShopECoupon>() {
        @Override
        public ECouponShopECoupon createFromParcel(Parcel in) {
            return new ECouponShopECoupon(in);
        }

        @Override
        public ECouponShopECoupon[] newArray(int size) {
            return new ECouponShopECoupon[size];
        }
    };
}
