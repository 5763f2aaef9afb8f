package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;
import com.torlanix.data.model.gson.TorlanixDate;

/**
 * One e-coupon of a shop: its kind (TypeDef), value, stock, take period and use period.
 */
public class ECouponDetail implements Parcelable {

    public int Id;
    public String TypeDef;
    public String ShopName;
    public String EcouponWording;
    public double DiscountPrice;
    public int CouponTotalCount;
    public String TakeEndTimeWarningText;
    public String ImgUrl;
    public TorlanixDate StartDateTime;
    public TorlanixDate EndDateTime;
    public TorlanixDate UsingStartDateTime;
    public TorlanixDate UsingEndDateTime;

    public ECouponDetail() {
    }

    protected ECouponDetail(Parcel in) {
        Id = in.readInt();
        TypeDef = in.readString();
        ShopName = in.readString();
        EcouponWording = in.readString();
        DiscountPrice = in.readDouble();
        CouponTotalCount = in.readInt();
        TakeEndTimeWarningText = in.readString();
        ImgUrl = in.readString();
        StartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        EndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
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
        dest.writeString(TypeDef);
        dest.writeString(ShopName);
        dest.writeString(EcouponWording);
        dest.writeDouble(DiscountPrice);
        dest.writeInt(CouponTotalCount);
        dest.writeString(TakeEndTimeWarningText);
        dest.writeString(ImgUrl);
        dest.writeParcelable(StartDateTime, flags);
        dest.writeParcelable(EndDateTime, flags);
        dest.writeParcelable(UsingStartDateTime, flags);
        dest.writeParcelable(UsingEndDateTime, flags);
    }

    public static final Creator<ECouponDetail> CREATOR = new Creator<ECouponDetail>() {
        @Override
        public ECouponDetail createFromParcel(Parcel in) {
            return new ECouponDetail(in);
        }

        @Override
        public ECouponDetail[] newArray(int size) {
            return new ECouponDetail[size];
        }
    };
}
