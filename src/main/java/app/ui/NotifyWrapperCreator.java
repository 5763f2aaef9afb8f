/*
 * Parcelable creator that rebuilds a NotifyWrapper from a Parcel and makes NotifyWrapper arrays of
 * the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.notify.NotifyWrapper;

public final class NotifyWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new NotifyWrapper(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NotifyWrapper[size];
    }
}
