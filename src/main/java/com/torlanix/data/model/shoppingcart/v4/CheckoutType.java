/*
 * Describes the checkout choices of a cart as Gson reads them: two lists of payment and shipping
 * options, a message, two over-limit flags and two price limits. writeToParcel writes the seven
 * fields in a fixed order, and the Parcel constructor reads them back in that order, with each
 * list entry rebuilt by its own class's CREATOR.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The checkout options of a cart: the payment and shipping types offered, the message shown with
 * them, and whether the cart total is over a payment or shipping limit.
 */
public class CheckoutType implements Parcelable {

    /**
     * The list starts empty when Gson builds the object with the no-arg constructor and finds no
     * key; an explicit JSON null still replaces it with null.
     */
    @Expose
    @SerializedName("DisplayPayTypeList")
    private List<DisplayPayTypeList> displayPayTypeList = new ArrayList<>();

    @Expose
    @SerializedName("DisplayShippingTypeList")
    private List<DisplayShippingTypeList> displayShippingTypeList = new ArrayList<>();

    @Expose
    @SerializedName("DisplayMessage")
    private String displayMessage;

    /**
     * Primitive, so a missing key reads as false rather than null.
     */
    @Expose
    @SerializedName("IsTotalPriceOverPayTypeLimit")
    private boolean isTotalPriceOverPayTypeLimit;

    @Expose
    @SerializedName("IsTotalPriceOverShippingLimit")
    private boolean isTotalPriceOverShippingLimit;

    /**
     * Boxed, unlike the two flags, so an absent price limit stays null and callers must check it
     * before unboxing.
     */
    @Expose
    @SerializedName("MaxOverLimitPayTypePrice")
    private Double maxOverLimitPayTypePrice;

    @Expose
    @SerializedName("ShippingMaxPriceLimit")
    private Double shippingMaxPriceLimit;

    public CheckoutType() {
    }

    protected CheckoutType(Parcel in) {
        // createTypedArrayList returns null when writeTypedList was given null, so after a Parcel
        // trip these lists can be null even though the field initializers make them empty.
        displayPayTypeList = in.createTypedArrayList(DisplayPayTypeList.CREATOR);
        displayShippingTypeList = in.createTypedArrayList(DisplayShippingTypeList.CREATOR);
        displayMessage = in.readString();
        // Any nonzero byte reads back as true; writeToParcel stores 1 or 0.
        isTotalPriceOverPayTypeLimit = in.readByte() != 0;
        isTotalPriceOverShippingLimit = in.readByte() != 0;
        maxOverLimitPayTypePrice = (Double) in.readValue(Double.class.getClassLoader());
        shippingMaxPriceLimit = (Double) in.readValue(Double.class.getClassLoader());
    }

    public List<DisplayPayTypeList> getDisplayPayTypeList() {
        return displayPayTypeList;
    }

    public List<DisplayShippingTypeList> getDisplayShippingTypeList() {
        return displayShippingTypeList;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public boolean getIsTotalPriceOverPayTypeLimit() {
        return isTotalPriceOverPayTypeLimit;
    }

    public boolean getIsTotalPriceOverShippingLimit() {
        return isTotalPriceOverShippingLimit;
    }

    public Double getMaxOverLimitPayTypePrice() {
        return maxOverLimitPayTypePrice;
    }

    public Double getShippingMaxPriceLimit() {
        return shippingMaxPriceLimit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(displayPayTypeList);
        dest.writeTypedList(displayShippingTypeList);
        dest.writeString(displayMessage);
        dest.writeByte((byte) (isTotalPriceOverPayTypeLimit ? 1 : 0));
        dest.writeByte((byte) (isTotalPriceOverShippingLimit ? 1 : 0));
        dest.writeValue(maxOverLimitPayTypePrice);
        dest.writeValue(shippingMaxPriceLimit);
    }

    public static final Parcelable.Creator<CheckoutType> CREATOR = new Parcelable.Creator<CheckoutType>() {
        @Override
        public CheckoutType createFromParcel(Parcel source) {
            return new CheckoutType(source);
        }

        @Override
        public CheckoutType[] newArray(int size) {
            return new CheckoutType[size];
        }
    };
}
