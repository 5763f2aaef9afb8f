/*
 * Parcelable creator that restores ViewDragLayout.SavedState from a Parcel, passing a zero byte
 * alongside it, and allocates typed arrays of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.product.ViewDragLayout;

public final class SavedStateCreator
        implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel paramParcel)
    {
        return new ViewDragLayout.SavedState(paramParcel, (byte)0);
    }

    @Override
    public final Object[] newArray(int paramInt)
    {
        return new ViewDragLayout.SavedState[paramInt];
    }
}
