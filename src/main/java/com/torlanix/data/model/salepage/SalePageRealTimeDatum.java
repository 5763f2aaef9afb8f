/*
 * Holds a sale page's live status and two prices, read from JSON by Gson and passed through a
 * Parcel. It has getters only, so the fields are filled by those two paths.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Real-time status and prices of a sale page, which override the cached sale page data.
 */
public class SalePageRealTimeDatum implements Parcelable {

    @Expose
    @SerializedName("StatusDef")
    private String statusDef;
    /**
     * Price and SuggestPrice are boxed, so a value absent from the response stays null and is
     * distinct from 0.
     */
    @Expose
    @SerializedName("Price")
    private Double price;
    @Expose
    @SerializedName("SuggestPrice")
    private Double suggestPrice;

    public SalePageRealTimeDatum() {
    }

    protected SalePageRealTimeDatum(Parcel in) {
        statusDef = in.readString();
        // readValue returns the Double that writeValue wrote, or null when null was written, so a
        // missing price survives the Parcel.
        price = (Double) in.readValue(Double.class.getClassLoader());
        suggestPrice = (Double) in.readValue(Double.class.getClassLoader());
    }

    public String getStatusDef() {
        return statusDef;
    }

    public Double getPrice() {
        return price;
    }

    public Double getSuggestPrice() {
        return suggestPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(statusDef);
        dest.writeValue(price);
        dest.writeValue(suggestPrice);
    }

    public static final Parcelable.Creator<SalePageRealTimeDatum> CREATOR = new Parcelable.Creator<SalePageRealTimeDatum>() {
        @Override
        public SalePageRealTimeDatum createFromParcel(Parcel source) {
            return new SalePageRealTimeDatum(source);
        }

        @Override
        public SalePageRealTimeDatum[] newArray(int size) {
            return new SalePageRealTimeDatum[size];
        }
    };
}
