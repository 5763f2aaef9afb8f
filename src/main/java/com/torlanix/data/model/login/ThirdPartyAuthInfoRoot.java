/*
 * Gson envelope of ReturnCode, Message and one nested ThirdPartyAuthInfo object, whose boolean
 * flag and two strings describe the third-party login. Getters expose all of them read-only.
 */
package com.torlanix.data.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the third-party auth info call: whether the shop logs in through a third party, and
 * how.
 */
public class ThirdPartyAuthInfoRoot {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    /**
     * getData() returns null when the reply has no "Data" key, so callers must check it before
     * reading the flag.
     */
    @SerializedName("Data")
    private ThirdPartyAuthInfo mData;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public ThirdPartyAuthInfo getData() {
        return mData;
    }

    public static class ThirdPartyAuthInfo {

        /**
         * Primitive boolean, so an absent key reads as false.
         */
        @SerializedName("IsThirdPartyAuthNumber")
        private boolean mIsThirdPartyAuthNumber;
        /**
         * Taken as sent; this class does no validation of the address.
         */
        @SerializedName("ThirdPartyAuthUrl")
        private String mThirdPartyAuthUrl;
        @SerializedName("ThirdPartyBtnContent")
        private String mThirdPartyBtnContent;

        public boolean isThirdPartyAuthNumber() {
            return mIsThirdPartyAuthNumber;
        }

        public String getThirdPartyAuthUrl() {
            return mThirdPartyAuthUrl;
        }

        public String getThirdPartyBtnContent() {
            return mThirdPartyBtnContent;
        }
    }
}
