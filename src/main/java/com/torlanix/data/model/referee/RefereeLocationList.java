/*
 * Gson target for the referee store list reply. Data maps to a nested Datum whose public
 * LocationList field has no SerializedName, so it must keep that exact name to receive the JSON
 * array.
 */
package com.torlanix.data.model.referee;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Reply of the referee store list call.
 */
public class RefereeLocationList {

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

        public ArrayList<RefereeLocationListInfo> LocationList;
    }
}
