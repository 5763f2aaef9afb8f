package com.torlanix.data.model.category;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

/**
 * One page of a category's sale pages, with the category's name, status
 * ("Hide" for a hidden category), list mode and sort order.
 */
public class SalePageListData {
    @SerializedName("SalePageList")
    public ArrayList<SalePageShort> salePageList;
    @SerializedName("ShopCategoryName")
    public String shopCategoryName;
    @SerializedName("StatusDef")
    public String statusDef;
    @SerializedName("ListModeDef")
    public String listModeDef;
    @SerializedName("OrderByDef")
    public String orderByDef;
}
