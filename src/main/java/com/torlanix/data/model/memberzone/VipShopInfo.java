/*
 * Gson maps the shop info reply: ReturnCode, Message, and a Data object that holds only the label
 * of the location binding button.
 */
package com.torlanix.data.model.memberzone;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the VIP shop info call.
 */
public class VipShopInfo {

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

        /**
         * Null when the reply has no such key. getDatum itself is null when Data is missing.
         */
        @SerializedName("LocationBindingButtonName")
        private String mLocationBindingButtonName;

        public String getLocationBindingButtonName() {
            return mLocationBindingButtonName;
        }
    }
}
