package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;
import com.torlanix.data.model.gson.TorlanixDate;

/**
 * One e-coupon that the member holds (Id is the member coupon id, ECouponId the coupon it came
 * from).
 */
public class ECouponCouponDetail implements Parcelable {

    public int Id;
    public int ECouponId;
    public String ECouponTypeDef;
    public double DiscountPrice;
    public String UseEndTimeWarningText;
    public TorlanixDate UsingStartDateTime;
    public TorlanixDate UsingEndDateTime;

    public ECouponCouponDetail() {
    }

    protected ECouponCouponDetail(Parcel in) {
        Id = in.readInt();
        ECouponId = in.readInt();
        ECouponTypeDef = in.readString();
        DiscountPrice = in.readDouble();
        UseEndTimeWarningText = in.readString();
        UsingStartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        UsingEndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeInt(ECouponId);
        dest.writeString(ECouponTypeDef);
        dest.writeDouble(DiscountPrice);
        dest.writeString(UseEndTimeWarningText);
        dest.writeParcelable(UsingStartDateTime, flags);
        dest.writeParcelable(UsingEndDateTime, flags);
    }

    public static final Creator<ECouponCouponDetail> CREATOR = new Creator<ECouponCouponDetail>() {
        @Override
        public ECouponCouponDetail createFromParcel(Parcel in) {
            return new ECouponCouponDetail(in);
        }

        @Override
        public ECouponCouponDetail[] newArray(int size) {
            return new ECouponCouponDetail[size];
        }
    };
}
