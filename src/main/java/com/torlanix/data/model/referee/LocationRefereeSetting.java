package com.torlanix.data.model.referee;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the referee setting call: whether the employee list is shown and whether login is
 * needed.
 */
public class LocationRefereeSetting {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    /**
     * These are top-level keys, not nested under "Data" as in the other referee replies. Each is
     * false when absent.
     */
    @SerializedName("IsEmployeeColumnVisible")
    private boolean mIsEmployeeColumnVisible;
    @SerializedName("IsRequireLogin")
    private boolean mIsRequireLogin;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * Gson reads the field, not this getter, so the getter name has no effect on parsing.
     */
    public boolean getIsEmployeeColumnVisible() {
        return mIsEmployeeColumnVisible;
    }

    public boolean getIsRequireLogin() {
        return mIsRequireLogin;
    }
}
