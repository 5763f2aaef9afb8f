/*
 * Holds one shipping choice from the cart JSON: its profile type, a recommendation flag, a total
 * fee and the nested delivery options. Each option is parcelled through DeliveryTypeList's
 * CREATOR, and writes and reads go in the same fixed order.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A shipping type offered at checkout, with its delivery options and total fee.
 */
public class DisplayShippingTypeList implements Parcelable {

    @Expose
    @SerializedName("ShippingProfileTypeDef")
    private String shippingProfileTypeDef;

    /**
     * Boxed Boolean, so callers must check for null before using it in a condition.
     */
    @Expose
    @SerializedName("IsRecommand")
    private Boolean isRecommand;

    @Expose
    @SerializedName("TotalFee")
    private Double totalFee;

    /**
     * There is no initializer, so the list is null when the JSON has no DeliveryTypeList key;
     * writeTypedList and createTypedArrayList carry that null through a Parcel.
     */
    @Expose
    @SerializedName("DeliveryTypeList")
    private List<DeliveryTypeList> deliveryTypeLists;

    public DisplayShippingTypeList() {
    }

    protected DisplayShippingTypeList(Parcel in) {
        shippingProfileTypeDef = in.readString();
        isRecommand = (Boolean) in.readValue(Boolean.class.getClassLoader());
        totalFee = (Double) in.readValue(Double.class.getClassLoader());
        // Builds a new list of new DeliveryTypeList objects, so a selection changed on the source
        // objects appears here only if it was made before writeToParcel ran.
        deliveryTypeLists = in.createTypedArrayList(DeliveryTypeList.CREATOR);
    }

    public String getShippingProfileTypeDef() {
        return shippingProfileTypeDef;
    }

    public Boolean getIsRecommand() {
        return isRecommand;
    }

    public Double getTotalFee() {
        return totalFee;
    }

    public List<DeliveryTypeList> getDeliveryTypeLists() {
        return deliveryTypeLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shippingProfileTypeDef);
        dest.writeValue(isRecommand);
        dest.writeValue(totalFee);
        dest.writeTypedList(deliveryTypeLists);
    }

    public static final Parcelable.Creator<DisplayShippingTypeList> CREATOR = new Parcelable.Creator<DisplayShippingTypeList>() {
        @Override
        public DisplayShippingTypeList createFromParcel(Parcel source) {
            return new DisplayShippingTypeList(source);
        }

        @Override
        public DisplayShippingTypeList[] newArray(int size) {
            return new DisplayShippingTypeList[size];
        }
    };
}
