/*
 * Holds one delivery option as Gson reads it, with a setter for the selection flag so the app can
 * change which option is chosen. All nine fields are written to a Parcel in a fixed order and read
 * back in the same order, so a changed selection is carried along when the object is parcelled.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A delivery option of one temperature group: its fee rule (FeeTypeDef: Fixed, Free or
 * OverPrice, where the fee is waived from OverPrice up) and whether it is selected.
 */
public class DeliveryTypeList implements Parcelable {

    @Expose
    @SerializedName("Id")
    private Long id;

    @Expose
    @SerializedName("TypeName")
    private String typeName;

    @Expose
    @SerializedName("ShippingProfileTypeDef")
    private String shippingProfileTypeDef;

    @Expose
    @SerializedName("TemperatureTypeDef")
    private String temperatureTypeDef;

    /**
     * Kept as the raw JSON string rather than a FeeTypeDef, so any value the server sends is
     * stored unchanged and no enum lookup can fail here.
     */
    @Expose
    @SerializedName("FeeTypeDef")
    private String feeTypeDef;

    @Expose
    @SerializedName("Fee")
    private Double fee;

    /**
     * This is a nullable price threshold; writeValue and readValue keep a null as null across a
     * Parcel.
     */
    @Expose
    @SerializedName("OverPrice")
    private Double overPrice;

    @Expose
    @SerializedName("IsReachFreeFee")
    private Boolean isReachFreeFee;

    @Expose
    @SerializedName("IsSelected")
    private Boolean isSelected;

    public DeliveryTypeList() {
    }

    protected DeliveryTypeList(Parcel in) {
        // The order must match writeToParcel: readValue returns whatever type was stored at that
        // position, and a mismatch throws ClassCastException on the cast.
        id = (Long) in.readValue(Long.class.getClassLoader());
        typeName = in.readString();
        shippingProfileTypeDef = in.readString();
        temperatureTypeDef = in.readString();
        feeTypeDef = in.readString();
        fee = (Double) in.readValue(Double.class.getClassLoader());
        overPrice = (Double) in.readValue(Double.class.getClassLoader());
        // IsReachFreeFee comes from the server; nothing in this class derives it from fee or
        // overPrice.
        isReachFreeFee = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public Long getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getShippingProfileTypeDef() {
        return shippingProfileTypeDef;
    }

    public String getTemperatureTypeDef() {
        return temperatureTypeDef;
    }

    public String getFeeTypeDef() {
        return feeTypeDef;
    }

    public Double getFee() {
        return fee;
    }

    public Double getOverPrice() {
        return overPrice;
    }

    public Boolean getIsReachFreeFee() {
        return isReachFreeFee;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    /**
     * This is the only setter in the class; a null value is allowed and is parcelled as null by
     * writeValue.
     */
    public void setIsSelected(Boolean value) {
        isSelected = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(typeName);
        dest.writeString(shippingProfileTypeDef);
        dest.writeString(temperatureTypeDef);
        dest.writeString(feeTypeDef);
        dest.writeValue(fee);
        dest.writeValue(overPrice);
        dest.writeValue(isReachFreeFee);
        dest.writeValue(isSelected);
    }

    public static final Parcelable.Creator<DeliveryTypeList> CREATOR = new Parcelable.Creator<DeliveryTypeList>() {
        @Override
        public DeliveryTypeList createFromParcel(Parcel source) {
            return new DeliveryTypeList(source);
        }

        @Override
        public DeliveryTypeList[] newArray(int size) {
            return new DeliveryTypeList[size];
        }
    };
}
