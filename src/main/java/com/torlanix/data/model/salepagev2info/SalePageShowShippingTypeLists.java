package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The shipping types a sale page shows. Nothing in the app reads its content; it is kept so that
 * Data can be passed through a Parcel.
 */
public class SalePageShowShippingTypeLists implements Parcelable {

    public SalePageShowShippingTypeLists() {
    }

    /**
     * Consumes no bytes, so fields after it in an enclosing Parcel stay aligned.
     */
    protected SalePageShowShippingTypeLists(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing and the reader reads nothing; a field added later must go into both, in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<SalePageShowShippingTypeLists> CREATOR = new Creator<SalePageShowShippingTypeLists>() {
        @Override
        public SalePageShowShippingTypeLists createFromParcel(Parcel in) {
            return new SalePageShowShippingTypeLists(in);
        }

        @Override
        public SalePageShowShippingTypeLists[] newArray(int size) {
            return new SalePageShowShippingTypeLists[size];
        }
    };
}
