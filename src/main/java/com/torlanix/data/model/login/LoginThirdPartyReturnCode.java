package com.torlanix.data.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the third-party member register status call; Data is present once the third-party login
 * has finished.
 */
public class LoginThirdPartyReturnCode {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    /**
     * Typed as Object, so Gson yields a map, list, string, double or boolean to match the JSON
     * shape. It is null when absent.
     */
    @SerializedName("Data")
    private Object mData;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public Object getData() {
        return mData;
    }
}
