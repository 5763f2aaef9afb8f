/*
 * Holds the shop introduction, namely a summary, the supplier name and the supplier company's
 * phone, city, district and address, all strings filled by Gson from the keys in @SerializedName.
 * Getters expose each value, and the six are parceled in the order they are declared.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopIntroduceData implements Parcelable{
    @Expose
    @SerializedName("ShopSummary")
    private String shopSummary;

    @Expose
    @SerializedName("SupplierName")
    private String supplierName;

    @Expose
    @SerializedName("SupplierCompanyPhone")
    private String supplierCompanyPhone;

    @Expose
    @SerializedName("SupplierCompanyCity")
    private String supplierCompanyCity;

    @Expose
    @SerializedName("SupplierCompanyDistrict")
    private String supplierCompanyDistrict;

    @Expose
    @SerializedName("SupplierCompanyAddress")
    private String supplierCompanyAddress;

    /**
     * No-argument constructor for building without a Parcel; Gson fills the fields after creating
     * the object.
     */
    public ShopIntroduceData() {
    }

    public String getShopSummary() {
        return shopSummary;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierCompanyPhone() {
        return supplierCompanyPhone;
    }

    public String getSupplierCompanyCity() {
        return supplierCompanyCity;
    }

    public String getSupplierCompanyDistrict() {
        return supplierCompanyDistrict;
    }

    public String getSupplierCompanyAddress() {
        return supplierCompanyAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence must match the Parcel constructor, which reads by position; with six string
        // fields a dropped write shifts later values, for example leaving out the city would read
        // the district into supplierCompanyCity and the address into supplierCompanyDistrict.
        dest.writeString(this.shopSummary);
        dest.writeString(this.supplierName);
        dest.writeString(this.supplierCompanyPhone);
        dest.writeString(this.supplierCompanyCity);
        dest.writeString(this.supplierCompanyDistrict);
        dest.writeString(this.supplierCompanyAddress);
    }

    protected ShopIntroduceData(Parcel in) {
        this.shopSummary = in.readString();
        this.supplierName = in.readString();
        this.supplierCompanyPhone = in.readString();
        this.supplierCompanyCity = in.readString();
        this.supplierCompanyDistrict = in.readString();
        this.supplierCompanyAddress = in.readString();
    }

    public static final Parcelable.Creator<ShopIntroduceData> CREATOR = new Parcelable.Creator<ShopIntroduceData>() {
        @Override
        public ShopIntroduceData createFromParcel(Parcel source) {
            return new ShopIntroduceData(source);
        }

        @Override
        public ShopIntroduceData[] newArray(int size) {
            return new ShopIntroduceData[size];
        }
    };
}
