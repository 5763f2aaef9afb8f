/*
 * Gson maps the reply's ReturnCode, Message and Data. Data nests two lists: the form fields as
 * VipMemberItemCommon and the city areas as CityArea.
 */
package com.torlanix.data.model.memberzone;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of the VIP member item call: the form fields and the city areas.
 */
public class VipMemberItemData {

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
         * Either list is null when the reply leaves out its key, since Gson sets no default for a
         * missing list.
         */
        @SerializedName("Members")
        private List<VipMemberItemCommon> mMembers;
        @SerializedName("CityAreas")
        private List<CityArea> mCityAreas;

        /**
         * Returns the held list itself, so changes to it also change this reply.
         */
        public List<VipMemberItemCommon> getMembers() {
            return mMembers;
        }

        public List<CityArea> getCityAreas() {
            return mCityAreas;
        }
    }
}
