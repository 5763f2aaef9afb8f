/*
 * Holds one shop's cart as parsed from JSON: Gson fills each field from the key named in its
 * @SerializedName. It can also travel between Android components as a Parcelable. A Parcel carries
 * no field names, so the Parcel constructor and writeToParcel must handle the same fields in the
 * same order, with matching read and write calls. CREATOR is how Android rebuilds the object from
 * a Parcel. Only the selected e-coupon id and the coupon list have setters; everything else is
 * read through getters once parsed.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.ecoupon.ECouponCouponDetail;
import com.torlanix.data.model.promotion.v2.PromotionTargetMemberTierList;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartData implements Parcelable {

    @SerializedName("ShopId")
    @Expose
    private Integer ShopId;
    @SerializedName("ShopName")
    @Expose
    private String ShopName;
    @SerializedName("SoldoutSalePageList")
    @Expose
    private List<SalePageList> SoldoutSalePageList = new ArrayList<>();
    @SerializedName("UnMappingCheckoutSalePageList")
    @Expose
    private List<SalePageList> UnMappingCheckoutSalePageList = new ArrayList<>();
    @SerializedName("SalePageGroupList")
    @Expose
    private List<SalePageGroupList> salePageGroupList = new ArrayList<>();
    @SerializedName("CheckoutType")
    @Expose
    private CheckoutType CheckoutType;
    @SerializedName("InstallmentList")
    @Expose
    private List<InstallmentList> installmentList = new ArrayList<>();

    @SerializedName("SelectedCheckoutPayTypeGroup")
    @Expose
    private DisplayPayTypeList SelectedCheckoutPayTypeGroup;

    @SerializedName("SelectedCheckoutShippingTypeGroup")
    @Expose
    private DisplayShippingTypeList SelectedCheckoutShippingTypeGroup;

    /**
     * Declared as Object, so Gson fills it with its generic form of whatever JSON value arrives (a
     * map, list, string, number or boolean). No getter returns it, and the parcel code neither
     * writes nor reads it.
     */
    @SerializedName("SelectedInstallment")
    @Expose
    private Object SelectedInstallment;
    @SerializedName("PayShippingMappingList")
    @Expose
    private List<PayShippingMappingList> payShippingMappingList = new ArrayList<>();
    @SerializedName("TotalQty")
    @Expose
    private Integer TotalQty;
    @SerializedName("SalePageCount")
    @Expose
    private Integer SalePageCount;
    @SerializedName("TotalPrice")
    @Expose
    private Double TotalPrice;
    @SerializedName("TotalPayment")
    @Expose
    private Double TotalPayment;
    @SerializedName("TotalFee")
    @Expose
    private Double TotalFee;
    @SerializedName("SubTotalPayment")
    @Expose
    private Double subTotalPayment;

    @SerializedName("ECouponList")
    @Expose
    private List<ECouponCouponDetail> mECouponCouponDetailList;

    @SerializedName("HasActiveEcouponCode")
    @Expose
    private Boolean hasActiveEcouponCode;

    @SerializedName("PromotionDiscount")
    @Expose
    private Double promotionDiscount;

    @SerializedName("ECouponDiscount")
    @Expose
    private Double eCouponDiscount;

    @SerializedName("ReachQtyPromotionDiscount")
    @Expose
    private Double reachQtyPromotionDiscount;

    @Expose
    @SerializedName("SelectedECouponSlaveId")
    private Integer mSelectedECouponSlaveId;

    @Expose
    @SerializedName("PromotionList")
    private List<PromotionList> promotionList = new ArrayList<>();

    @Expose
    @SerializedName("ReachQtyPromotionList")
    private List<ReachQtyPromotionList> reachQtyPromotionList;

    @Expose
    @SerializedName("IsEnableECouponSelect")
    private boolean isEnableECouponSelect;

    @Expose
    @SerializedName("HasCrmShopContract")
    private boolean hasCrmShopContract;

    @Expose
    @SerializedName("CrmMemberTier")
    private PromotionTargetMemberTierList crmMemberTier;

    @Expose
    @SerializedName("MemberTierPromotionDiscount")
    private Double memberTierPromotionDiscount;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later read onto the wrong bytes.
     */
    protected ShoppingCartData(Parcel in) {
        // readValue returns null when null was written, which keeps the boxed numbers and Booleans
        // nullable across the round trip.
        ShopId = (Integer) in.readValue(Integer.class.getClassLoader());
        ShopName = in.readString();
        // Returns null when the written list was null, so a null list stays null rather than
        // becoming empty.
        SoldoutSalePageList = in.createTypedArrayList(SalePageList.CREATOR);
        UnMappingCheckoutSalePageList = in.createTypedArrayList(SalePageList.CREATOR);
        salePageGroupList = in.createTypedArrayList(SalePageGroupList.CREATOR);
        CheckoutType = in.readParcelable(CheckoutType.class.getClassLoader());
        installmentList = in.createTypedArrayList(InstallmentList.CREATOR);
        SelectedCheckoutPayTypeGroup = in.readParcelable(DisplayPayTypeList.class.getClassLoader());
        SelectedCheckoutShippingTypeGroup = in.readParcelable(DisplayShippingTypeList.class.getClassLoader());
        payShippingMappingList = in.createTypedArrayList(PayShippingMappingList.CREATOR);
        TotalQty = (Integer) in.readValue(Integer.class.getClassLoader());
        SalePageCount = (Integer) in.readValue(Integer.class.getClassLoader());
        TotalPrice = (Double) in.readValue(Double.class.getClassLoader());
        TotalPayment = (Double) in.readValue(Double.class.getClassLoader());
        TotalFee = (Double) in.readValue(Double.class.getClassLoader());
        subTotalPayment = (Double) in.readValue(Double.class.getClassLoader());
        mECouponCouponDetailList = in.createTypedArrayList(ECouponCouponDetail.CREATOR);
        hasActiveEcouponCode = (Boolean) in.readValue(Boolean.class.getClassLoader());
        promotionDiscount = (Double) in.readValue(Double.class.getClassLoader());
        eCouponDiscount = (Double) in.readValue(Double.class.getClassLoader());
        reachQtyPromotionDiscount = (Double) in.readValue(Double.class.getClassLoader());
        mSelectedECouponSlaveId = (Integer) in.readValue(Integer.class.getClassLoader());
        promotionList = in.createTypedArrayList(PromotionList.CREATOR);
        reachQtyPromotionList = in.createTypedArrayList(ReachQtyPromotionList.CREATOR);
        // Rebuilds the primitive flag from one byte: any non-zero byte means true, matching the 1
        // or 0 that writeToParcel stores.
        isEnableECouponSelect = in.readByte() != 0;
        hasCrmShopContract = in.readByte() != 0;
        crmMemberTier = in.readParcelable(PromotionTargetMemberTierList.class.getClassLoader());
        memberTierPromotionDiscount = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Returns the primitive flag, which is false whenever the JSON lacked the key.
     */
    public boolean getEnableECouponSelect() {
        return isEnableECouponSelect;
    }

    public List<ReachQtyPromotionList> getReachQtyPromotionList() {
        return reachQtyPromotionList;
    }

    /**
     * Replaces the selected coupon id in place. The new value is what a later writeToParcel
     * carries, and an id of null survives the round trip.
     */
    public void setSelectedECouponSlaveId(Integer id) {
        mSelectedECouponSlaveId = id;
    }

    /**
     * Stores the given list reference itself, so later changes made through that list show up in
     * this object.
     */
    public void setECouponCouponDetailList(List<ECouponCouponDetail> eCouponCouponDetailList) {
        mECouponCouponDetailList = eCouponCouponDetailList;
    }

    public Integer getSelectedECouponSlaveId() {
        return mSelectedECouponSlaveId;
    }

    public Integer getShopId() {
        return ShopId;
    }

    public String getShopName() {
        return ShopName;
    }

    /**
     * Returns the stored list itself, not a copy, so it may be null and edits to it change this
     * object.
     */
    public List<ECouponCouponDetail> getECouponCouponDetailList() {
        return mECouponCouponDetailList;
    }

    public List<SalePageList> getSoldoutSalePageList() {
        return SoldoutSalePageList;
    }

    public List<SalePageList> getUnMappingCheckoutSalePageList() {
        return UnMappingCheckoutSalePageList;
    }

    public List<SalePageGroupList> getSalePageGroupList() {
        return salePageGroupList;
    }

    public CheckoutType getCheckoutType() {
        return CheckoutType;
    }

    public DisplayPayTypeList getSelectedCheckoutPayTypeGroup() {
        return SelectedCheckoutPayTypeGroup;
    }

    public DisplayShippingTypeList getSelectedCheckoutShippingTypeGroup() {
        return SelectedCheckoutShippingTypeGroup;
    }

    public Integer getTotalQty() {
        return TotalQty;
    }

    public Integer getSalePageCount() {
        return SalePageCount;
    }

    public Double getTotalPrice() {
        return TotalPrice;
    }

    public Double getTotalPayment() {
        return TotalPayment;
    }

    public Double getTotalFee() {
        return TotalFee;
    }

    public Double getSubTotalPayment() {
        return subTotalPayment;
    }

    public Boolean getHasActiveEcouponCode() {
        return hasActiveEcouponCode;
    }

    public Double getPromotionDiscount() {
        return promotionDiscount;
    }

    public Double getECouponDiscount() {
        return eCouponDiscount;
    }

    public Double getReachQtyPromotionDiscount() {
        return reachQtyPromotionDiscount;
    }

    public List<PromotionList> getPromotionList() {
        return promotionList;
    }


    public boolean hasCrmShopContract() {
        return hasCrmShopContract;
    }

    public PromotionTargetMemberTierList getCrmMemberTier() {
        return crmMemberTier;
    }

    public Double getMemberTierPromotionDiscount() {
        return memberTierPromotionDiscount;
    }

    /**
     * Android calls createFromParcel to rebuild an instance through the protected Parcel
     * constructor, and newArray to size arrays of this type.
     */
    public static final Parcelable.Creator<ShoppingCartData> CREATOR = new Parcelable.Creator<ShoppingCartData>() {
        @Override
        public ShoppingCartData createFromParcel(Parcel source) {
            return new ShoppingCartData(source);
        }

        @Override
        public ShoppingCartData[] newArray(int size) {
            return new ShoppingCartData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are held in the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with the value, so a null Integer or Double is written as
        // null and read back as null.
        dest.writeValue(ShopId);
        dest.writeString(ShopName);
        // writeTypedList writes -1 for a null list, which createTypedArrayList turns back into
        // null.
        dest.writeTypedList(SoldoutSalePageList);
        dest.writeTypedList(UnMappingCheckoutSalePageList);
        dest.writeTypedList(salePageGroupList);
        // writeParcelable writes the class name before the contents, or a null marker, which
        // readParcelable uses with the given class loader.
        dest.writeParcelable(CheckoutType, flags);
        dest.writeTypedList(installmentList);
        dest.writeParcelable(SelectedCheckoutPayTypeGroup, flags);
        dest.writeParcelable(SelectedCheckoutShippingTypeGroup, flags);
        dest.writeTypedList(payShippingMappingList);
        dest.writeValue(TotalQty);
        dest.writeValue(SalePageCount);
        dest.writeValue(TotalPrice);
        dest.writeValue(TotalPayment);
        dest.writeValue(TotalFee);
        dest.writeValue(subTotalPayment);
        dest.writeTypedList(mECouponCouponDetailList);
        dest.writeValue(hasActiveEcouponCode);
        dest.writeValue(promotionDiscount);
        dest.writeValue(eCouponDiscount);
        dest.writeValue(reachQtyPromotionDiscount);
        dest.writeValue(mSelectedECouponSlaveId);
        dest.writeTypedList(promotionList);
        dest.writeTypedList(reachQtyPromotionList);
        // Primitive booleans go out as a single byte, 1 for true and 0 for false, read back with
        // readByte.
        dest.writeByte(isEnableECouponSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(hasCrmShopContract ? (byte) 1 : (byte) 0);
        dest.writeParcelable(crmMemberTier, flags);
        dest.writeValue(memberTierPromotionDiscount);
    }

    /**
     * Gson uses this no-arg constructor, so the field initializers run and the empty default lists
     * are in place before parsing.
     */
    public ShoppingCartData() {
    }
}
