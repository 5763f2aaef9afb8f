/*
 * Plain holder for a v1 sale page, reached through SalePage.data. No field has @SerializedName, so
 * Gson matches each JSON key to the field of the same name unless the Gson instance sets a naming
 * policy.
 */
package com.torlanix.data.model.salepage;

import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;

import java.util.ArrayList;

/**
 * Full data of a sale page (v1 API).
 */
public class SalePageData {
    public int Id;
    public int ShopId;
    public String ShopName;
    public int ShopCategoryId;
    public String Title;
    /**
     * Price and SuggestPrice are primitive doubles, so a value that is missing or null in the
     * response leaves 0 rather than null.
     */
    public double Price;
    public double SuggestPrice;
    public ArrayList<SalePageImage> ImageList;
    public boolean HasSKU;
    public ArrayList<SalePageMajor> MajorList;
    public ArrayList<SKUPropertySet> SKUPropertySetList;
    public ArrayList<String> PayProfileTypeDefList;
    public ArrayList<SalePageShippingType> ShippingTypeList;
    public ArrayList<InstallmentShopInstallmentList> InstallmentList;
    public String StatusDef;
    public boolean IsDisplayExcludeECouponDiscount;
    public boolean IsShowSoldQty;
    public int SoldQty;
    public boolean IsShowTradesOrderList;
    public TradesOrderListUri TradesOrderListUri;
    public boolean IsShareToBuy;
    public ArrayList<SalePageGift> SalePageGiftList;
    public ArrayList<ECouponShopECoupon> ECoupons;
    public ArrayList<SalePageNotKeyProperty> NotKeyPropertyList;
}
