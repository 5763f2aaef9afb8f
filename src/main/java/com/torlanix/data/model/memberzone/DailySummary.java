/*
 * Holds a trade sum and an update date string, parceled as a boxed Double followed by a string.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

public class DailySummary implements Parcelable {
    public Double TradesSum;
    public String UpdatedDate;

    public DailySummary() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value's type, so a null TradesSum stays null after the round trip
        // instead of becoming 0.0.
        dest.writeValue(this.TradesSum);
        dest.writeString(this.UpdatedDate);
    }

    protected DailySummary(Parcel in) {
        // readValue returns either a Double or null, hence the cast.
        this.TradesSum = (Double) in.readValue(Double.class.getClassLoader());
        this.UpdatedDate = in.readString();
    }

    public static final Parcelable.Creator<DailySummary> CREATOR = new Parcelable.Creator<DailySummary>() {
        @Override
        public final DailySummary createFromParcel(Parcel source) {
            return new DailySummary(source);
        }

        @Override
        public final DailySummary[] newArray(int size) {
            return new DailySummary[size];
        }
    };
}
