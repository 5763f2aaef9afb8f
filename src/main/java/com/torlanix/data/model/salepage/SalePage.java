package com.torlanix.data.model.salepage;

import com.google.gson.annotations.SerializedName;

/**
 * Response of GetSalePage: the sale page data under "Data".
 */
public class SalePage {
    public String ReturnCode;
    public String Message;
    /**
     * The JSON key is "Data"; without the annotation Gson would look for "data".
     */
    @SerializedName("Data")
    public SalePageData data;
}
