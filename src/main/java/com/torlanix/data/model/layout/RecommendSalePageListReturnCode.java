/*
 * Wraps a list of short sale-page entries with a return code and a message, all in public fields,
 * and copies them through a Parcel in code, list, message order.
 */
package com.torlanix.data.model.layout;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.salepage.SalePageShort;

import java.util.List;

public class RecommendSalePageListReturnCode implements Parcelable {
    public String ReturnCode;
    public List<SalePageShort> Data;
    public String Message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // writeTypedList writes a count and then each SalePageShort without its class name; a null
        // list is written as -1.
        dest.writeTypedList(this.Data);
        dest.writeString(this.Message);
    }

    public RecommendSalePageListReturnCode() {
    }

    protected RecommendSalePageListReturnCode(Parcel in) {
        this.ReturnCode = in.readString();
        // createTypedArrayList rebuilds the entries with SalePageShort.CREATOR and returns an
        // ArrayList, or null when the stored count is -1.
        this.Data = in.createTypedArrayList(SalePageShort.CREATOR);
        this.Message = in.readString();
    }

    public static final Parcelable.Creator<RecommendSalePageListReturnCode> CREATOR = new Parcelable.Creator<RecommendSalePageListReturnCode>() {
        @Override
        public final RecommendSalePageListReturnCode createFromParcel(Parcel source) {
            return new RecommendSalePageListReturnCode(source);
        }

        @Override
        public final RecommendSalePageListReturnCode[] newArray(int size) {
            return new RecommendSalePageListReturnCode[size];
        }
    };
}
