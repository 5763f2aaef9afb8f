/*
 * Parcelable creator that rebuilds SalePageWrapper from a Parcel through its Parcel constructor
 * and allocates typed arrays of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.product.SalePageWrapper;

public final class SalePageWrapperCreator
        implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel paramParcel)
    {
        return new SalePageWrapper(paramParcel);
    }

    @Override
    public final Object[] newArray(int paramInt)
    {
        return new SalePageWrapper[paramInt];
    }
}
