/*
 * Gson maps only ReturnCode and Message from the update reply. There is no Data, so the outcome is
 * read from these two strings.
 */
package com.torlanix.data.model.notify;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the e-mail notification update call.
 */
public class UpdateEmailNotification {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessagae() {
        return mMessage;
    }
}
