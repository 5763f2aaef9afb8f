/*
 * Carries a date as three strings (a raw form, a numeric time and a timezone) and passes them
 * through a Parcel. The getters turn missing values into defaults: a null or empty time reads as 0
 * and a null or empty timezone as "+0800". The stored fields themselves stay untouched and are
 * parcelled as they are.
 */
package com.torlanix.data.model.gson;

import android.os.Parcel;
import android.os.Parcelable;

public class TorlanixDate implements Parcelable {

    private String raw;
    private String time;
    private String timezone;

    public String getRaw() {
        return raw;
    }

    public String getTime() {
        return time;
    }

    /**
     * Long.valueOf throws NumberFormatException for non-digit text such as "12a", so only null or
     * empty input is turned into 0; "1700" yields 1700.
     */
    public long getTimeLong() {
        if (time == null || "".equals(time)) {
            return 0;
        }
        return Long.valueOf(time);
    }

    public String getTimezone() {
        if (timezone == null || "".equals(timezone)) {
            return "+0800";
        }
        return timezone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.raw);
        dest.writeString(this.time);
        dest.writeString(this.timezone);
    }

    public TorlanixDate(String raw, String time, String timezone) {
        this.raw = raw;
        this.time = time;
        this.timezone = timezone;
    }

    private TorlanixDate(Parcel in) {
        this.raw = in.readString();
        this.time = in.readString();
        this.timezone = in.readString();
    }

    public static final Creator<TorlanixDate> CREATOR = new Creator<TorlanixDate>() {
        @Override
        public TorlanixDate createFromParcel(Parcel source) {
            return new TorlanixDate(source);
        }

        @Override
        public TorlanixDate[] newArray(int size) {
            return new TorlanixDate[size];
        }
    };
}
