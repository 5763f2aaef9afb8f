/*
 * Parcelable creator that rebuilds a MemberWrapper through its Parcel constructor and makes arrays
 * of the requested length with empty slots.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.memberzone.v2.MemberWrapper;

public final class MemberWrapperCreator implements Parcelable.Creator<MemberWrapper> {
    @Override
    public final MemberWrapper createFromParcel(Parcel in) {
        return new MemberWrapper(in);
    }

    @Override
    public final MemberWrapper[] newArray(int size) {
        return new MemberWrapper[size];
    }
}
