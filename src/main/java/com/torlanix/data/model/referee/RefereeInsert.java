/*
 * Gson target for the referee insert reply. Data maps to a nested Datum whose public Name and
 * LocationName fields match JSON keys by their own names, so renaming either field would break
 * decoding.
 */
package com.torlanix.data.model.referee;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the referee insert call: the referee that was recorded.
 */
public class RefereeInsert {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private Datum mDatum;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public Datum getDatum() {
        return mDatum;
    }

    public static class Datum {

        public String Name;
        public String LocationName;
    }
}
