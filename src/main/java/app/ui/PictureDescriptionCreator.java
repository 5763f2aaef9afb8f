/*
 * Parcelable creator that rebuilds PictureDescription objects from a parcel and allocates typed
 * arrays of them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.product.LargePicturePagerActivity;

public final class PictureDescriptionCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // Returns a PictureDescription array, not Object[], so casts to the element array type
        // succeed.
        return new LargePicturePagerActivity.PictureDescription[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return new LargePicturePagerActivity.PictureDescription(source, (byte) 0);
    }
}
