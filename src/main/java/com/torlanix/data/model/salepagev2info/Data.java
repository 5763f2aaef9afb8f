/*
 * Holds one sale page's details as Gson decodes them from the JSON keys named in the annotations,
 * and lets the object travel between Android components inside a Parcel. writeToParcel writes
 * every field in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in exactly that order, so the two must always be edited together. Nullable numbers and
 * lists carry a leading presence byte, Booleans carry a three-state byte, and nested objects go
 * through writeValue and readValue. Most accessors return fields unchanged, a few unbox or derive
 * values, and status, price and suggested price are the only fields with setters.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepage.SalePageGift;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepage.SalePageMajor;
import com.torlanix.data.model.salepage.SalePageShippingType;
import com.torlanix.data.model.salepage.TradesOrderListUri;

import java.util.ArrayList;
import java.util.List;

public class Data implements Parcelable {

    /**
     * Sale page identifier. getSalePageId unboxes it to int, so it must be non-null before that
     * accessor is called.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("ShopId")
    @Expose
    private Integer shopId;
    @SerializedName("ShopName")
    @Expose
    private String shopName;
    @SerializedName("ShopCategoryId")
    @Expose
    private Integer shopCategoryId;
    @SerializedName("CategoryId")
    @Expose
    private Integer categoryId;
    @SerializedName("CategoryName")
    @Expose
    private String categoryName;
    /**
     * Nested object parcelled with writeValue, so its type must be one that Parcel.writeValue can
     * marshal, or writing throws at runtime.
     */
    @SerializedName("CategoryLevelName")
    @Expose
    private CategoryLevelName categoryLevelName;
    @SerializedName("SubTitle")
    @Expose
    private String subTitle;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("ShortDescription")
    @Expose
    private String shortDescription;
    @SerializedName("SubDescript")
    @Expose
    private String subDescript;
    /**
     * Both prices are nullable Doubles and get a presence byte in the Parcel, so a missing price
     * survives the round trip as null, not 0.0.
     */
    @SerializedName("SuggestPrice")
    @Expose
    private Double suggestPrice;
    @SerializedName("Price")
    @Expose
    private Double price;
    /**
     * The date fields use the app's own TorlanixDate type and are parcelled with writeValue and
     * readValue rather than as primitives.
     */
    @SerializedName("SellingStartDateTime")
    @Expose
    private TorlanixDate sellingStartDateTime;
    @SerializedName("CreateDateTime")
    @Expose
    private TorlanixDate createDateTime;
    /**
     * Sent separately from imageList and never compared with that list's size here.
     */
    @SerializedName("ImageCount")
    @Expose
    private Integer imageCount;
    /**
     * Null and empty stay distinct: a null list comes back from the Parcel as null, and an empty
     * list comes back as a new empty ArrayList.
     */
    @SerializedName("ImageList")
    @Expose
    private List<SalePageImage> imageList = null;
    @SerializedName("MainImageVideo")
    @Expose
    private MainImageVideo mainImageVideo;
    /**
     * Tri-state flag: true, false or absent (null). getHasSKU unboxes it, so an absent value makes
     * that accessor throw NullPointerException.
     */
    @SerializedName("HasSKU")
    @Expose
    private Boolean hasSKU;
    @SerializedName("StatusDef")
    @Expose
    private String statusDef;
    @SerializedName("SaleProductSKUIdList")
    @Expose
    private List<Integer> saleProductSKUIdList = null;
    @SerializedName("SKUPropertySetList")
    @Expose
    private List<SKUPropertySet> sKUPropertySetList = null;
    @SerializedName("IsLimit")
    @Expose
    private Boolean isLimit;
    @SerializedName("IsShareToBuy")
    @Expose
    private Boolean isShareToBuy;
    @SerializedName("IsAPPOnly")
    @Expose
    private Boolean isAPPOnly;
    @SerializedName("MajorList")
    @Expose
    private List<SalePageMajor> majorList = null;
    @SerializedName("SalePageGiftList")
    @Expose
    private List<SalePageGift> salePageGiftList = null;
    @SerializedName("UpdatedDateTime")
    @Expose
    private TorlanixDate updatedDateTime;
    @SerializedName("PayProfileTypeDefList")
    @Expose
    private List<String> payProfileTypeDefList = null;
    @SerializedName("ShippingTypeList")
    @Expose
    private List<SalePageShippingType> shippingTypeList = null;
    @SerializedName("InstallmentList")
    @Expose
    private List<InstallmentShopInstallmentList> installmentList = null;
    @SerializedName("SalePageShowShippingTypeLists")
    @Expose
    private SalePageShowShippingTypeLists salePageShowShippingTypeLists;
    @SerializedName("IsShowSoldQty")
    @Expose
    private Boolean isShowSoldQty;
    @SerializedName("SoldQty")
    @Expose
    private Integer soldQty;
    @SerializedName("IsShowTradesOrderList")
    @Expose
    private Boolean isShowTradesOrderList;
    @SerializedName("TradesOrderListUri")
    @Expose
    private TradesOrderListUri tradesOrderListUri;
    @SerializedName("IsExcludeECouponDiscount")
    @Expose
    private Boolean isExcludeECouponDiscount;
    @SerializedName("IsDisplayExcludeECouponDiscount")
    @Expose
    private Boolean isDisplayExcludeECouponDiscount;
    @SerializedName("Promotions")
    @Expose
    private List<Promotion> promotions = null;
    @SerializedName("ECoupons")
    @Expose
    private List<ECouponShopECoupon> eCoupons = null;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * Read only through freeShippingTag, which hides the label unless this object's flag is
     * exactly true.
     */
    @SerializedName("FreeShippingTypeTag")
    @Expose
    private FreeShippingTypeTag freeShippingTypeTag;

    /**
     * Rebuilds the object by reading fields in the same order writeToParcel wrote them. Adding,
     * removing or reordering a read without the matching write shifts every later field and
     * corrupts the result.
     */
    protected Data(Parcel in) {
        // Presence byte. For example, id 42 is written as 0x01 followed by 42, so this reads 42,
        // while a null id is written as the single byte 0x00 and reads back as null with no int
        // consumed.
        id = in.readByte() == 0x00 ? null : in.readInt();
        shopId = in.readByte() == 0x00 ? null : in.readInt();
        // Strings need no presence byte because writeString and readString carry null themselves.
        shopName = in.readString();
        shopCategoryId = in.readByte() == 0x00 ? null : in.readInt();
        categoryId = in.readByte() == 0x00 ? null : in.readInt();
        categoryName = in.readString();
        // The class loader of the target type is passed so that readValue can resolve the nested
        // Parcelable class.
        categoryLevelName = (CategoryLevelName) in.readValue(CategoryLevelName.class.getClassLoader());
        subTitle = in.readString();
        title = in.readString();
        shortDescription = in.readString();
        subDescript = in.readString();
        suggestPrice = in.readByte() == 0x00 ? null : in.readDouble();
        price = in.readByte() == 0x00 ? null : in.readDouble();
        sellingStartDateTime = (TorlanixDate) in.readValue(TorlanixDate.class.getClassLoader());
        createDateTime = (TorlanixDate) in.readValue(TorlanixDate.class.getClassLoader());
        imageCount = in.readByte() == 0x00 ? null : in.readInt();
        // A list is read only when the marker byte is 0x01; any other marker leaves the field null
        // and consumes nothing further.
        if (in.readByte() == 0x01) {
            imageList = new ArrayList<SalePageImage>();
            in.readList(imageList, SalePageImage.class.getClassLoader());
        } else {
            imageList = null;
        }
        mainImageVideo = (MainImageVideo) in.readValue(MainImageVideo.class.getClassLoader());
        byte HasSkuVal = in.readByte();
        // Decodes the three-state byte: 0x02 gives null, 0x00 gives false, and any other value
        // gives true. For example, a stored 0x01 becomes true.
        hasSKU = HasSkuVal == 0x02 ? null : HasSkuVal != 0x00;
        statusDef = in.readString();
        if (in.readByte() == 0x01) {
            saleProductSKUIdList = new ArrayList<Integer>();
            in.readList(saleProductSKUIdList, Integer.class.getClassLoader());
        } else {
            saleProductSKUIdList = null;
        }
        if (in.readByte() == 0x01) {
            sKUPropertySetList = new ArrayList<SKUPropertySet>();
            in.readList(sKUPropertySetList, SKUPropertySet.class.getClassLoader());
        } else {
            sKUPropertySetList = null;
        }
        byte isLimitVal = in.readByte();
        isLimit = isLimitVal == 0x02 ? null : isLimitVal != 0x00;
        byte isShareToBuyVal = in.readByte();
        isShareToBuy = isShareToBuyVal == 0x02 ? null : isShareToBuyVal != 0x00;
        byte isAppOnlyVal = in.readByte();
        isAPPOnly = isAppOnlyVal == 0x02 ? null : isAppOnlyVal != 0x00;
        if (in.readByte() == 0x01) {
            majorList = new ArrayList<SalePageMajor>();
            in.readList(majorList, SalePageMajor.class.getClassLoader());
        } else {
            majorList = null;
        }
        if (in.readByte() == 0x01) {
            salePageGiftList = new ArrayList<SalePageGift>();
            in.readList(salePageGiftList, SalePageGift.class.getClassLoader());
        } else {
            salePageGiftList = null;
        }
        updatedDateTime = (TorlanixDate) in.readValue(TorlanixDate.class.getClassLoader());
        if (in.readByte() == 0x01) {
            payProfileTypeDefList = new ArrayList<String>();
            in.readList(payProfileTypeDefList, String.class.getClassLoader());
        } else {
            payProfileTypeDefList = null;
        }
        if (in.readByte() == 0x01) {
            shippingTypeList = new ArrayList<SalePageShippingType>();
            in.readList(shippingTypeList, SalePageShippingType.class.getClassLoader());
        } else {
            shippingTypeList = null;
        }
        if (in.readByte() == 0x01) {
            installmentList = new ArrayList<InstallmentShopInstallmentList>();
            in.readList(installmentList, InstallmentShopInstallmentList.class.getClassLoader());
        } else {
            installmentList = null;
        }
        // Nested object read with readValue, so it must have been written with writeValue at the
        // matching position.
        salePageShowShippingTypeLists = (SalePageShowShippingTypeLists) in.readValue(SalePageShowShippingTypeLists.class.getClassLoader());
        byte IsShowSoldQtyVal = in.readByte();
        isShowSoldQty = IsShowSoldQtyVal == 0x02 ? null : IsShowSoldQtyVal != 0x00;
        soldQty = in.readByte() == 0x00 ? null : in.readInt();
        byte IsShowTradesOrderListVal = in.readByte();
        isShowTradesOrderList = IsShowTradesOrderListVal == 0x02 ? null : IsShowTradesOrderListVal != 0x00;
        tradesOrderListUri = (TradesOrderListUri) in.readValue(TradesOrderListUri.class.getClassLoader());
        byte IsExcludeECouponDiscountVal = in.readByte();
        isExcludeECouponDiscount = IsExcludeECouponDiscountVal == 0x02 ? null : IsExcludeECouponDiscountVal != 0x00;
        byte IsDisplayExcludeECouponDiscountVal = in.readByte();
        isDisplayExcludeECouponDiscount = IsDisplayExcludeECouponDiscountVal == 0x02 ? null : IsDisplayExcludeECouponDiscountVal != 0x00;
        if (in.readByte() == 0x01) {
            promotions = new ArrayList<Promotion>();
            in.readList(promotions, Promotion.class.getClassLoader());
        } else {
            promotions = null;
        }
        if (in.readByte() == 0x01) {
            eCoupons = new ArrayList<ECouponShopECoupon>();
            in.readList(eCoupons, ECouponShopECoupon.class.getClassLoader());
        } else {
            eCoupons = null;
        }
        description = in.readString();
        // Last field read. Any new field must be appended here and at the end of writeToParcel at
        // the same time.
        freeShippingTypeTag = (FreeShippingTypeTag) in.readValue(FreeShippingTypeTag.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id becomes the lone byte 0x00. Otherwise 0x01 is written, followed by the int.
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        if (shopId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(shopId);
        }
        dest.writeString(shopName);
        if (shopCategoryId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(shopCategoryId);
        }
        if (categoryId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(categoryId);
        }
        dest.writeString(categoryName);
        dest.writeValue(categoryLevelName);
        dest.writeString(subTitle);
        dest.writeString(title);
        dest.writeString(shortDescription);
        dest.writeString(subDescript);
        if (suggestPrice == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(suggestPrice);
        }
        if (price == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(price);
        }
        dest.writeValue(sellingStartDateTime);
        dest.writeValue(createDateTime);
        if (imageCount == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(imageCount);
        }
        // The 0x01 marker comes before writeList, so the reader knows whether a list body follows.
        if (imageList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(imageList);
        }
        dest.writeValue(mainImageVideo);
        // Null is stored as 0x02 so that it stays distinct from false (0x00) and true (0x01).
        if (hasSKU == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (hasSKU ? 0x01 : 0x00));
        }
        dest.writeString(statusDef);
        if (saleProductSKUIdList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(saleProductSKUIdList);
        }
        if (sKUPropertySetList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(sKUPropertySetList);
        }
        if (isLimit == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (isLimit ? 0x01 : 0x00));
        }
        if (isShareToBuy == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (isShareToBuy ? 0x01 : 0x00));
        }
        if (isAPPOnly == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (isAPPOnly ? 0x01 : 0x00));
        }
        if (majorList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(majorList);
        }
        if (salePageGiftList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(salePageGiftList);
        }
        dest.writeValue(updatedDateTime);
        if (payProfileTypeDefList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(payProfileTypeDefList);
        }
        if (shippingTypeList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(shippingTypeList);
        }
        if (installmentList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(installmentList);
        }
        dest.writeValue(salePageShowShippingTypeLists);
        if (isShowSoldQty == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (isShowSoldQty ? 0x01 : 0x00));
        }
        if (soldQty == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(soldQty);
        }
        if (isShowTradesOrderList == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (isShowTradesOrderList ? 0x01 : 0x00));
        }
        dest.writeValue(tradesOrderListUri);
        if (isExcludeECouponDiscount == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (isExcludeECouponDiscount ? 0x01 : 0x00));
        }
        if (isDisplayExcludeECouponDiscount == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (isDisplayExcludeECouponDiscount ? 0x01 : 0x00));
        }
        if (promotions == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(promotions);
        }
        if (eCoupons == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(eCoupons);
        }
        // Must remain second to last, matching the constructor's read of description before
        // freeShippingTypeTag.
        dest.writeString(description);
        dest.writeValue(freeShippingTypeTag);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild Data instances, and each Data
     * read from a Parcel goes through the protected constructor.
     */
    public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            // Returns an array of the requested size, with every slot null.
            return new Data[size];
        }
    };

    /**
     * Unboxes the Integer, so it throws NullPointerException when the shop category id was missing
     * from the JSON or the Parcel.
     */
    public int getShopCategoryId() {
        return shopCategoryId;
    }

    /**
     * Reads the id field under a different name. It unboxes, so a null id throws
     * NullPointerException.
     */
    public int getSalePageId() {
        return id;
    }

    public String getStatusDef() {
        return statusDef;
    }

    /**
     * The setters change the object in place. Any Parcel written afterwards carries the new value.
     */
    public void setStatusDef(String statusDef) {
        this.statusDef = statusDef;
    }

    public String getTitle() {
        return title;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getShopName() {
        return this.shopName;
    }

    /**
     * Returns the first image's PicUrl, or an empty string rather than null when the list is null
     * or has no elements.
     */
    public String getFirstImageUrl() {
        if ((this.imageList != null) && (this.imageList.size() > 0)) {
            // Reads the public PicUrl field of SalePageImage directly. It can still be null if
            // that image has no URL.
            return this.imageList.get(0).PicUrl;
        }
        return "";
    }

    public Double getSuggestPrice() {
        return suggestPrice;
    }

    public void setSuggestPrice(Double suggestPrice) {
        this.suggestPrice = suggestPrice;
    }

    public String getSubDescript() {
        return subDescript;
    }

    public List<SalePageGift> getSalePageGiftList() {
        return salePageGiftList;
    }

    public TradesOrderListUri getTradesOrderListUri() {
        return tradesOrderListUri;
    }

    public List<SalePageImage> getImageList() {
        return imageList;
    }

    public Integer getShopId() {
        return shopId;
    }

    /**
     * Unboxes hasSKU. An absent flag (null, or the 0x02 byte after a Parcel round trip) throws
     * NullPointerException.
     */
    public boolean getHasSKU() {
        return hasSKU;
    }

    public List<SalePageMajor> getMajorList() {
        return majorList;
    }

    public List<SKUPropertySet> getSKUPropertySetList() {
        return sKUPropertySetList;
    }

    public List<String> getPayProfileTypeDefList() {
        return payProfileTypeDefList;
    }

    public List<SalePageShippingType> getShippingTypeList() {
        return shippingTypeList;
    }

    public List<InstallmentShopInstallmentList> getInstallmentList() {
        return installmentList;
    }

    /**
     * Unboxes like getHasSKU, so a null flag throws NullPointerException.
     */
    public boolean getIsDisplayExcludeECouponDiscount() {
        return isDisplayExcludeECouponDiscount;
    }

    /**
     * Returns the Boolean boxed, so callers must handle null themselves.
     */
    public Boolean getIsShowSoldQty() {
        return isShowSoldQty;
    }

    public Integer getSoldQty() {
        return soldQty;
    }

    public Boolean getIsShowTradesOrderList() {
        return isShowTradesOrderList;
    }

    public TorlanixDate getSellingStartDateTime() {
        return sellingStartDateTime;
    }

    /**
     * Returns categoryName, not categoryLevelName.
     */
    public String getCategoryText() {
        return categoryName;
    }

    public Boolean getIsShareToBuy() {
        return isShareToBuy;
    }

    public List<Promotion> getPromotions() {
        return promotions;
    }

    public List<ECouponShopECoupon> getECoupons() {
        return eCoupons;
    }

    /**
     * Returns the best free-shipping label only when a tag object exists and its flag is exactly
     * Boolean.TRUE. Otherwise it returns null.
     */
    public String freeShippingTag() {
        // Boolean.TRUE.equals treats a null flag as false. For example, flag null or false with
        // label text present still returns null, and only flag true returns the label.
        if (freeShippingTypeTag != null && Boolean.TRUE.equals(freeShippingTypeTag.getHasFreeShippingTypeTag())) {
            return freeShippingTypeTag.getBestFreeShippingTypeTag();
        } else {
            return null;
        }
    }

    public MainImageVideo getMainImageVideo() {
        return mainImageVideo;
    }

    public String getShortDescription() {
        return shortDescription;
    }
}
