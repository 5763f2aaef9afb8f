/*
 * Parcelable creator that rebuilds a ProductApplicableActivityDetailModel through its Parcel
 * constructor and allocates typed arrays of the requested size during unparcelling.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

public final class ProductApplicableActivityDetailModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new ProductApplicableActivityDetailModel(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProductApplicableActivityDetailModel[size];
    }
}
