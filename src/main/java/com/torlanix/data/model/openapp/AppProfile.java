package com.torlanix.data.model.openapp;

import com.google.gson.annotations.SerializedName;

/**
 * App profile of the shop; its data names the CDN domain the app should use.
 */
public class AppProfile {

    @SerializedName("ReturnCode")
    private String returnCode;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private AppProfileData data;

    public String getReturnCode() {
        return returnCode;
    }

    /**
     * Null when the reply has no Data object, so check it before reading the domain.
     */
    public AppProfileData getAppProfileData() {
        return data;
    }

    public static class AppProfileData {

        @SerializedName("CDNDomain")
        private String cdnDomain;

        public String getCDNDomain() {
            return cdnDomain;
        }
    }
}
