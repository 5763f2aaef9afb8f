/*
 * Gson maps the reply's ReturnCode, Message and Data. Data is parsed into the three e-mail
 * switches of EmailNotificationData.
 */
package com.torlanix.data.model.notify;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the e-mail notification settings call.
 */
public class EmailNotification {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    /**
     * Null when the reply has no Data.
     */
    @SerializedName("Data")
    private EmailNotificationData mData;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessagae() {
        return mMessage;
    }

    public EmailNotificationData getData() {
        return mData;
    }
}
