/*
 * Maps four JSON keys for a sale page's extra product description via Gson. It has fields only,
 * with no accessors, and it is not Parcelable.
 */
package com.torlanix.data.model.salepagev2info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoreInfo {

    @SerializedName("SalePage_Id")
    @Expose
    private String salePageId;
    @SerializedName("SaleProductDesc_Content")
    @Expose
    private String saleProductDescContent;
    @SerializedName("SaleProduct_Id")
    @Expose
    private Integer saleProductId;
    @SerializedName("SaleProduct_Title")
    @Expose
    private String saleProductTitle;

}
