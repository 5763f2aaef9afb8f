/*
 * Parcelable creator that rebuilds CipherData through its Parcel constructor and allocates
 * CipherData arrays of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.aes.CipherData;

public final class CipherDataCreator implements Parcelable.Creator {
    @Override public final Object createFromParcel(final Parcel source) {
        return new CipherData(source);
    }

    @Override public final Object[] newArray(final int size) {
        return new CipherData[size];
    }
}
