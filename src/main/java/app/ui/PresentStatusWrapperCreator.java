/*
 * Parcelable creator that rebuilds a PresentStatusWrapper through its Parcel constructor and
 * allocates typed arrays of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.memberzone.v2.viewholder.PresentStatusWrapper;

public final class PresentStatusWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new PresentStatusWrapper(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PresentStatusWrapper[size];
    }
}
