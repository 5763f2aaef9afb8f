package com.torlanix.data.model.category;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the category sale page list.
 */
public class SalePageListReturnCode {

    @SerializedName("ReturnCode")
    private String returnCode;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private SalePageListData data;

    public String getReturnCode() {
        return returnCode;
    }

    public SalePageListData getData() {
        return data;
    }
}
