/*
 * Parcelable holder for three PresentStatus values, written and read back as three Parcelables in
 * a fixed order: first, second, third. All three share a type, so swapping lines in either
 * writeToParcel or the Parcel constructor would silently swap values rather than fail.
 */
package com.torlanix.memberzone.v2.viewholder;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.memberzone.PresentStatus;

import app.ui.PresentStatusWrapperCreator;

public class PresentStatusWrapper implements Parcelable {

    public PresentStatus presentStatus;
    public PresentStatus presentStatusSecond;
    public PresentStatus presentStatusThird;

    public static final Parcelable.Creator<PresentStatusWrapper> CREATOR = new PresentStatusWrapperCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.presentStatus, flags);
        dest.writeParcelable(this.presentStatusSecond, flags);
        dest.writeParcelable(this.presentStatusThird, flags);
    }

    /**
     * The fields stay null until assigned, and null values come back as null after a parcel round
     * trip.
     */
    public PresentStatusWrapper() {
    }

    public PresentStatusWrapper(Parcel in) {
        this.presentStatus = in.readParcelable(PresentStatus.class.getClassLoader());
        this.presentStatusSecond = in.readParcelable(PresentStatus.class.getClassLoader());
        this.presentStatusThird = in.readParcelable(PresentStatus.class.getClassLoader());
    }

}
