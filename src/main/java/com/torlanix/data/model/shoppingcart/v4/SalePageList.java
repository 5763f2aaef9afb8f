/*
 * Holds one cart line as Gson reads it: ids, title, picture URL, SKU property text, quantity and
 * limit, payment and discount totals, a coupon exclusion flag, a shipping type, and nested gifts
 * and promotions. Quantity is the only field with a setter, and writeToParcel carries all sixteen
 * fields, so a changed quantity reaches the copy made from a Parcel. The Parcel constructor reads
 * the fields back in exactly the order they are written, with the nested lists rebuilt by the
 * CREATORs of SalePageGiftList and SalePagePromotionList.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One item (a sale page and SKU) in the cart.
 */
public class SalePageList implements Parcelable {

    /**
     * All numeric fields are boxed, so any key missing from the JSON stays null and must be
     * checked before unboxing; a number beyond int range makes Gson parsing fail.
     */
    @Expose
    @SerializedName("SalePageId")
    private Integer salePageId;

    @Expose
    @SerializedName("SaleProductSKUId")
    private Integer saleProductSKUId;

    @Expose
    @SerializedName("SalePageGroupSeq")
    private Integer salePageGroupSeq;

    @Expose
    @SerializedName("SourceShopCategoryId")
    private Integer sourceShopCategoryId;

    @Expose
    @SerializedName("Title")
    private String title;

    @Expose
    @SerializedName("PicUrl")
    private String picUrl;

    @Expose
    @SerializedName("SKUPropertyDisplay")
    private String sKUPropertyDisplay;

    /**
     * Changed through setQty; nothing in this class checks it against qtyLimit.
     */
    @Expose
    @SerializedName("Qty")
    private Integer qty;

    @Expose
    @SerializedName("QtyLimit")
    private Integer qtyLimit;

    /**
     * These are server totals: setQty does not recompute totalPayment, totalDiscount or
     * averagePayment, so after a quantity change they still reflect the quantity the server
     * priced.
     */
    @Expose
    @SerializedName("TotalPayment")
    private Double totalPayment;

    @Expose
    @SerializedName("TotalDiscount")
    private Double totalDiscount;

    @Expose
    @SerializedName("AveragePayment")
    private Double averagePayment;

    /**
     * Boxed flag; null is distinct from false and survives parcelling.
     */
    @Expose
    @SerializedName("IsExcludeECouponDiscount")
    private Boolean isExcludeECouponDiscount;

    @Expose
    @SerializedName("SaleProductShippingTypeDef")
    private String saleProductShippingTypeDef;

    @Expose
    @SerializedName("SalePageGiftList")
    private List<SalePageGiftList> salePageGiftList;

    /**
     * Entries are SalePagePromotionList objects, not PromotionList, and they are parcelled through
     * SalePagePromotionList.CREATOR.
     */
    @Expose
    @SerializedName("PromotionList")
    private List<SalePagePromotionList> promotionList;

    public SalePageList() {
    }

    /**
     * There are sixteen reads in the order of writeToParcel; adding a field to one method but not
     * the other shifts every later read and breaks the casts or string reads.
     */
    protected SalePageList(Parcel in) {
        salePageId = (Integer) in.readValue(Integer.class.getClassLoader());
        saleProductSKUId = (Integer) in.readValue(Integer.class.getClassLoader());
        salePageGroupSeq = (Integer) in.readValue(Integer.class.getClassLoader());
        sourceShopCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        picUrl = in.readString();
        sKUPropertyDisplay = in.readString();
        qty = (Integer) in.readValue(Integer.class.getClassLoader());
        qtyLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        totalPayment = (Double) in.readValue(Double.class.getClassLoader());
        totalDiscount = (Double) in.readValue(Double.class.getClassLoader());
        averagePayment = (Double) in.readValue(Double.class.getClassLoader());
        isExcludeECouponDiscount = (Boolean) in.readValue(Boolean.class.getClassLoader());
        saleProductShippingTypeDef = in.readString();
        // createTypedArrayList returns null for a list written as null, so the gift and promotion
        // lists can be null after a Parcel trip as well as after Gson.
        salePageGiftList = in.createTypedArrayList(SalePageGiftList.CREATOR);
        promotionList = in.createTypedArrayList(SalePagePromotionList.CREATOR);
    }

    public Integer getSalePageId() {
        return salePageId;
    }

    public Integer getSaleProductSKUId() {
        return saleProductSKUId;
    }

    public Integer getSalePageGroupSeq() {
        return salePageGroupSeq;
    }

    public Integer getSourceShopCategoryId() {
        return sourceShopCategoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSKUPropertyDisplay() {
        return sKUPropertyDisplay;
    }

    public Integer getQty() {
        return qty;
    }

    public Integer getQtyLimit() {
        return qtyLimit;
    }

    public Double getTotalPayment() {
        return totalPayment;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    public Double getAveragePayment() {
        return averagePayment;
    }

    public Boolean getIsExcludeECouponDiscount() {
        return isExcludeECouponDiscount;
    }

    public String getSaleProductShippingTypeDef() {
        return saleProductShippingTypeDef;
    }

    public List<SalePageGiftList> getSalePageGiftList() {
        return salePageGiftList;
    }

    public List<SalePagePromotionList> getPromotionList() {
        return promotionList;
    }

    /**
     * Accepts null; a null quantity is parcelled as null by writeValue and read back as null.
     */
    public void setQty(Integer value) {
        qty = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(salePageId);
        dest.writeValue(saleProductSKUId);
        dest.writeValue(salePageGroupSeq);
        dest.writeValue(sourceShopCategoryId);
        dest.writeString(title);
        dest.writeString(picUrl);
        dest.writeString(sKUPropertyDisplay);
        dest.writeValue(qty);
        dest.writeValue(qtyLimit);
        dest.writeValue(totalPayment);
        dest.writeValue(totalDiscount);
        dest.writeValue(averagePayment);
        dest.writeValue(isExcludeECouponDiscount);
        dest.writeString(saleProductShippingTypeDef);
        dest.writeTypedList(salePageGiftList);
        dest.writeTypedList(promotionList);
    }

    public static final Parcelable.Creator<SalePageList> CREATOR = new Parcelable.Creator<SalePageList>() {
        @Override
        public SalePageList createFromParcel(Parcel source) {
            return new SalePageList(source);
        }

        @Override
        public SalePageList[] newArray(int size) {
            return new SalePageList[size];
        }
    };
}
