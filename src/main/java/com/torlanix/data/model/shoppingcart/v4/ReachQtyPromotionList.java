/*
 * Holds one reach-quantity promotion from the cart JSON: its id, the sale page ids it covers, its
 * calculated steps, and its total quantity and payment. The steps are parcelled through
 * CalculatedCondition's CREATOR and the ids through writeList, all in one fixed order that the
 * Parcel constructor repeats.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A reach-quantity promotion in the cart: the sale pages it covers and its calculated steps.
 */
public class ReachQtyPromotionList implements Parcelable {

    /**
     * Primitive, so a missing PromotionId reads as 0.
     */
    @Expose
    @SerializedName("PromotionId")
    private int promotionId;

    /**
     * Sale page ids are Long here, so comparing them with Integer ids needs a conversion:
     * Integer.equals on a Long is false.
     */
    @Expose
    @SerializedName("SalePageIdList")
    private List<Long> salePageIdList;

    @Expose
    @SerializedName("CalculatedConditions")
    private List<CalculatedCondition> calculatedConditions;

    @Expose
    @SerializedName("TotalQty")
    private Integer totalQty;

    @Expose
    @SerializedName("TotalPayment")
    private Double totalPayment;

    public ReachQtyPromotionList() {
    }

    protected ReachQtyPromotionList(Parcel in) {
        promotionId = in.readInt();
        salePageIdList = new ArrayList<>();
        // A null id list written by writeList comes back as an empty list, because readList fills
        // the list created on the line above.
        in.readList(salePageIdList, Long.class.getClassLoader());
        // Unlike the id list, a null steps list stays null across a Parcel.
        calculatedConditions = in.createTypedArrayList(CalculatedCondition.CREATOR);
        totalQty = (Integer) in.readValue(Integer.class.getClassLoader());
        totalPayment = (Double) in.readValue(Double.class.getClassLoader());
    }

    public int getPromotionId() {
        return promotionId;
    }

    public List<Long> getSalePageIdList() {
        return salePageIdList;
    }

    public List<CalculatedCondition> getCalculatedConditions() {
        return calculatedConditions;
    }

    public Integer getTotalQty() {
        return totalQty;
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
        dest.writeInt(promotionId);
        dest.writeList(salePageIdList);
        dest.writeTypedList(calculatedConditions);
        dest.writeValue(totalQty);
        dest.writeValue(totalPayment);
    }

    public static final Parcelable.Creator<ReachQtyPromotionList> CREATOR = new Parcelable.Creator<ReachQtyPromotionList>() {
        @Override
        public ReachQtyPromotionList createFromParcel(Parcel source) {
            return new ReachQtyPromotionList(source);
        }

        @Override
        public ReachQtyPromotionList[] newArray(int size) {
            return new ReachQtyPromotionList[size];
        }
    };
}
