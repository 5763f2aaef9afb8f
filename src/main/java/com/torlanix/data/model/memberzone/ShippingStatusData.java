/*
 * Holds three order counts and a partial-shipment flag as public fields. It implements Parcelable
 * so the counts can pass between Android components, with writeToParcel and the parcel constructor
 * using the same field order.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Counts of the member's orders by shipping state.
 */
public class ShippingStatusData implements Parcelable {

    /**
     * Plain ints, so any count that is never set stays 0.
     */
    public int WaitingToShippingCount;
    public int ShippingFinishCount;
    public int ShippingArrivedCount;
    public boolean HasPartialShippingFinish;

    public ShippingStatusData() {
    }

    /**
     * Reads the three ints in write order. Because all are ints, swapping two count lines would
     * swap their values with no error.
     */
    protected ShippingStatusData(Parcel in) {
        WaitingToShippingCount = in.readInt();
        ShippingFinishCount = in.readInt();
        ShippingArrivedCount = in.readInt();
        // Decodes the boolean from one byte: any non-zero value is true, and writeToParcel writes
        // 1 or 0.
        HasPartialShippingFinish = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(WaitingToShippingCount);
        dest.writeInt(ShippingFinishCount);
        dest.writeInt(ShippingArrivedCount);
        dest.writeByte((byte) (HasPartialShippingFinish ? 1 : 0));
    }

    public static final Creator<ShippingStatusData> CREATOR = new Creator<ShippingStatusData>() {
        @Override
        public ShippingStatusData createFromParcel(Parcel in) {
            return new ShippingStatusData(in);
        }

        @Override
        public ShippingStatusData[] newArray(int size) {
            return new ShippingStatusData[size];
        }
    };
}
