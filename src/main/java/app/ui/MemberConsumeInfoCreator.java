/*
 * Parcelable creator that rebuilds MemberConsumeInfo objects from a parcel and allocates typed
 * arrays of them when unparcelling.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.memberzone.models.MemberConsumeInfo;

public final class MemberConsumeInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        return new MemberConsumeInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {

        return new MemberConsumeInfo[size];
    }
}
