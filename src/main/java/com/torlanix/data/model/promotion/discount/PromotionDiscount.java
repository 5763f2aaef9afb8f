/*
 * Gson target for the member promotion reply that can also be passed as a Parcel, with a return
 * code, a message and a nested PromotionDiscountData. Both levels keep the Parcel rule: the
 * constructor reads fields in the order writeToParcel writes them. The inner list is rebuilt
 * through PromotionDiscountList.CREATOR, so that type must stay Parcelable as well.
 */
package com.torlanix.data.model.promotion.discount;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Reply of the member promotion call.
 */
public class PromotionDiscount implements Parcelable {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private PromotionDiscountData mData;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public PromotionDiscountData getData() {
        return mData;
    }

    public PromotionDiscount() {
    }

    /**
     * Reads in the order writeToParcel writes: return code, message, then data.
     */
    protected PromotionDiscount(Parcel in) {
        mReturnCode = in.readString();
        mMessage = in.readString();
        // A null mData written by writeParcelable reads back as null, and the class loader locates
        // the nested CREATOR.
        mData = in.readParcelable(PromotionDiscountData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mReturnCode);
        dest.writeString(mMessage);
        dest.writeParcelable(mData, flags);
    }

    public static final Creator<PromotionDiscount> CREATOR = new Creator<PromotionDiscount>() {
        @Override
        public PromotionDiscount createFromParcel(Parcel in) {
            return new PromotionDiscount(in);
        }

        @Override
        public PromotionDiscount[] newArray(int size) {
            return new PromotionDiscount[size];
        }
    };

    /**
     * Holds the promotion count and list from the reply's Data object.
     */
    public static class PromotionDiscountData implements Parcelable {

        /**
         * Taken from the server as a separate number; nothing here checks it against the size of
         * mPromotionList.
         */
        @SerializedName("PromotionCount")
        private int mPromotionCount;
        @SerializedName("PromotionList")
        private ArrayList<PromotionDiscountList> mPromotionList;

        public int getPromotionCount() {
            return mPromotionCount;
        }

        public ArrayList<PromotionDiscountList> getPromotionList() {
            return mPromotionList;
        }

        public PromotionDiscountData() {
        }

        /**
         * Reads the count, then the list, matching the write order below.
         */
        protected PromotionDiscountData(Parcel in) {
            mPromotionCount = in.readInt();
            mPromotionList = in.createTypedArrayList(PromotionDiscountList.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mPromotionCount);
            // Each item is written through its own writeToParcel, and a null list reads back as
            // null through createTypedArrayList.
            dest.writeTypedList(mPromotionList);
        }

        public static final Creator<PromotionDiscountData> CREATOR = new Creator<PromotionDiscountData>() {
            @Override
            public PromotionDiscountData createFromParcel(Parcel in) {
                return new PromotionDiscountData(in);
            }

            @Override
            public PromotionDiscountData[] newArray(int size) {
                return new PromotionDiscountData[size];
            }
        };
    }
}
