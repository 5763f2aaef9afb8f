/*
 * Holds one calculated step of a reach-quantity promotion as Gson reads it from the cart JSON. It
 * moves through a Parcel as four writeValue calls, which readValue undoes in the same order. Every
 * field is boxed, so a key missing from the JSON stays null, and writeValue records that null so
 * it survives the trip.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One step of a reach-quantity promotion: whether the cart meets it, and the quantity and
 * payment it gives. Id 0 is the step before the first condition.
 */
public class CalculatedCondition implements Parcelable {

    @Expose
    @SerializedName("Id")
    private Long id;

    @Expose
    @SerializedName("IsMatched")
    private Boolean isMatched;

    @Expose
    @SerializedName("SalePageTotalQty")
    private Integer salePageTotalQty;

    @Expose
    @SerializedName("TotalPayment")
    private Double totalPayment;

    public CalculatedCondition() {
    }

    protected CalculatedCondition(Parcel in) {
        // Reads must stay in the order of writeToParcel: swapping two lines would cast a value of
        // one type to another and throw ClassCastException.
        id = (Long) in.readValue(Long.class.getClassLoader());
        isMatched = (Boolean) in.readValue(Boolean.class.getClassLoader());
        salePageTotalQty = (Integer) in.readValue(Integer.class.getClassLoader());
        totalPayment = (Double) in.readValue(Double.class.getClassLoader());
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsMatched() {
        return isMatched;
    }

    public Integer getSalePageTotalQty() {
        return salePageTotalQty;
    }

    public Double getTotalPayment() {
        return totalPayment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(isMatched);
        dest.writeValue(salePageTotalQty);
        dest.writeValue(totalPayment);
    }

    public static final Parcelable.Creator<CalculatedCondition> CREATOR = new Parcelable.Creator<CalculatedCondition>() {
        @Override
        public CalculatedCondition createFromParcel(Parcel source) {
            return new CalculatedCondition(source);
        }

        @Override
        public CalculatedCondition[] newArray(int size) {
            return new CalculatedCondition[size];
        }
    };
}
