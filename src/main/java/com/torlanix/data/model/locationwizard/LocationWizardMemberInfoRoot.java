/*
 * Gson model of the member info reply: ReturnCode and Message beside a nested CrmMemberInfo object
 * that carries the member code and the cell phone. Each value is read through a getter and is null
 * when its key is missing.
 */
package com.torlanix.data.model.locationwizard;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the member info call.
 */
public class LocationWizardMemberInfoRoot {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("CrmMemberInfo")
    private CrmMemberInfo mCrmMemberInfo;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public CrmMemberInfo getCrmMemberInfo() {
        return mCrmMemberInfo;
    }

    /**
     * Both values are kept as strings, so a phone number's leading zeros survive parsing.
     */
    public static class CrmMemberInfo {

        @SerializedName("MemberCode")
        private String mMemberCode;
        @SerializedName("MemberCellPhone")
        private String mMemberCellPhone;

        public String getMemberCode() {
            return mMemberCode;
        }

        public String getMemberCellPhone() {
            return mMemberCellPhone;
        }
    }
}
