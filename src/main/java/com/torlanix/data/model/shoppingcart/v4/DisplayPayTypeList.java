/*
 * Holds one payment choice as Gson reads it: a statistics type, a display name and an optional
 * installment plan object, all copied through a Parcel in the order writeToParcel writes them.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;

/**
 * A payment type offered at checkout; for credit card installments it carries the installment plan.
 */
public class DisplayPayTypeList implements Parcelable {

    /**
     * Stored as a string code, not an enum, so unknown values from the server are kept as they
     * are.
     */
    @Expose
    @SerializedName("StatisticsTypeDef")
    private String statisticsTypeDef;

    @Expose
    @SerializedName("DisplayName")
    private String displayName;

    /**
     * This is null when the JSON has no InstallmentType key; writeParcelable writes a null marker
     * for it and readParcelable returns null.
     */
    @Expose
    @SerializedName("InstallmentType")
    private InstallmentShopInstallmentList installmentType;

    public DisplayPayTypeList() {
    }

    protected DisplayPayTypeList(Parcel in) {
        statisticsTypeDef = in.readString();
        displayName = in.readString();
        // writeParcelable stores the class name before the object, so the reader needs a class
        // loader that can find InstallmentShopInstallmentList and its CREATOR.
        installmentType = in.readParcelable(InstallmentShopInstallmentList.class.getClassLoader());
    }

    public String getStatisticsTypeDef() {
        return statisticsTypeDef;
    }

    public String getDisplayName() {
        return displayName;
    }

    public InstallmentShopInstallmentList getInstallmentType() {
        return installmentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(statisticsTypeDef);
        dest.writeString(displayName);
        dest.writeParcelable(installmentType, flags);
    }

    public static final Parcelable.Creator<DisplayPayTypeList> CREATOR = new Parcelable.Creator<DisplayPayTypeList>() {
        @Override
        public DisplayPayTypeList createFromParcel(Parcel source) {
            return new DisplayPayTypeList(source);
        }

        @Override
        public DisplayPayTypeList[] newArray(int size) {
            return new DisplayPayTypeList[size];
        }
    };
}
