/*
 * Gson target for a store's employee list reply. The Data key maps to mDatum, whose public
 * EmployeeList field has no SerializedName, so it must keep that exact name to receive the JSON
 * array.
 */
package com.torlanix.data.model.referee;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Reply of the employee list call of a store.
 */
public class RefereeEmployeeList {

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

        public ArrayList<RefereeEmployeeListInfo> EmployeeList;
    }
}
