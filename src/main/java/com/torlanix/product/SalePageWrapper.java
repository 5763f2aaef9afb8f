/*
 * Flattens a sale page into one Parcelable snapshot, built from either of two source models:
 * SalePageV2 through its getters, or SalePageData through its public fields. The SalePageData path
 * has no start time, promotions, shipping tag or videos, so it fills those with null or an empty
 * list. writeToParcel and the Parcel constructor form the wire format, and both must list the
 * fields in the same order with matching write and read calls. Lists are stored as the references
 * the source returns, except notKeyPropertyList on the SalePageV2 path, which is copied.
 */
package com.torlanix.product;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepage.SalePageData;
import com.torlanix.data.model.salepage.SalePageGift;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepage.SalePageMajor;
import com.torlanix.data.model.salepage.SalePageNotKeyProperty;
import com.torlanix.data.model.salepage.SalePageShippingType;
import com.torlanix.data.model.salepagev2info.MainImageVideo;
import com.torlanix.data.model.salepagev2info.Promotion;
import com.torlanix.data.model.salepagev2info.SalePageV2;

import java.util.ArrayList;
import java.util.List;

import app.ui.SalePageWrapperCreator;

public class SalePageWrapper implements Parcelable {

    public double price;
    public double suggestPrice;
    public int shopId;
    public int shopCategoryId;
    public int salePageId;
    public String title;
    public ArrayList<SalePageImage> imageList;
    @Nullable public String firstImageUrl;
    public String shopName;
    @Nullable public ArrayList<SalePageMajor> majorList;
    public boolean hasSku;
    public ArrayList<SKUPropertySet> skuPropertySetList;
    /**
     * These three lists are final, so every constructor must assign them exactly once.
     */
    public final ArrayList<String> payProfileTypeDefList;
    public final ArrayList<SalePageShippingType> shippingTypeList;
    public final ArrayList<InstallmentShopInstallmentList> installmentList;
    public String statusDef;
    public boolean displayExcludeECouponDiscount;
    public boolean showSoldQty;
    public int soldQty;
    public boolean showTradesOrderList;
    public String buyerListUrl;
    public TorlanixDate sellingStartDateTime;
    public boolean shareToBuy;
    public List<Promotion> promotions;
    public List<SalePageGift> giftList;
    public List<ECouponShopECoupon> eCoupons;
    @Nullable public String freeShippingTypeTag;
    @Nullable public ArrayList<SalePageNotKeyProperty> notKeyPropertyList;
    @Nullable public String videoUrl;
    @Nullable public String mainVideoUrl;
    /**
     * Filled only from SalePageV2's second-screen video; null on the SalePageData path.
     */
    @Nullable public String secondScreenVideoUrl;

    public SalePageWrapper(SalePageV2 salePage) {
        price = salePage.getPrice();
        suggestPrice = salePage.getSuggestPrice();
        shopId = salePage.getShopId();
        shopCategoryId = salePage.getShopCategoryId();
        salePageId = salePage.getSalePageId();
        title = salePage.getTitle();
        // Lists from the source are assigned directly, with no copy made here.
        imageList = salePage.getImageList();
        firstImageUrl = salePage.getFirstImageUrl();
        shopName = salePage.getShopName();
        hasSku = salePage.hasSKU();
        majorList = salePage.getMajorList();
        skuPropertySetList = salePage.getSKUPropertySetList();
        payProfileTypeDefList = salePage.getPayProfileTypeDefList();
        shippingTypeList = salePage.getShippingTypeList();
        installmentList = salePage.getInstallmentList();
        statusDef = salePage.getStatusDef();
        displayExcludeECouponDiscount = salePage.getIsDisplayExcludeECouponDiscount();
        showSoldQty = salePage.getIsShowSoldQty();
        soldQty = salePage.getSoldQty();
        showTradesOrderList = salePage.getIsShowTradesOrderList();
        buyerListUrl = salePage.getBuyerListUrl();
        sellingStartDateTime = salePage.getSellingStartDateTime();
        shareToBuy = salePage.getIsShareToBuy();
        promotions = salePage.getPromotions();
        giftList = salePage.getGiftList();
        eCoupons = salePage.getECoupons();
        freeShippingTypeTag = salePage.getFreeShippingTypeTag();
        // This is the one list copied on this path. The ArrayList copy constructor throws
        // NullPointerException on null, so getNotKeyPropertyList must return a non-null
        // collection.
        notKeyPropertyList = new ArrayList<>(salePage.getNotKeyPropertyList());

        MainImageVideo mainImageVideo = salePage.getMainImageVideo();
        // With no main video, both main-video URLs are cleared.
        if (mainImageVideo == null) {
            mainVideoUrl = null;
            videoUrl = null;
        } else {
            // The position type decides which field gets the URL: 0 fills videoUrl, 1 fills
            // mainVideoUrl, and any other value fills neither. The field that is not chosen is
            // never assigned and keeps the default null; for example, type 1 with URL u gives
            // videoUrl null and mainVideoUrl u.
            switch (mainImageVideo.getSalePageVideoPositionType()) {
                case 0:
                    videoUrl = mainImageVideo.getVideoUrl();
                    break;
                case 1:
                    mainVideoUrl = mainImageVideo.getVideoUrl();
                    break;
                default:
                    break;
            }
        }
        MainImageVideo secondScreenMainVideo = salePage.getSecondScreenMainVideo();
        if (secondScreenMainVideo != null) {
            secondScreenVideoUrl = secondScreenMainVideo.getVideoUrl();
        } else {
            secondScreenVideoUrl = null;
        }
    }

    /**
     * Builds the snapshot from SalePageData's public fields. ImageList must be non-empty and
     * TradesOrderListUri must be non-null, because the first image's PicUrl and the URI's Path are
     * read without checks; an empty list throws IndexOutOfBoundsException.
     */
    public SalePageWrapper(SalePageData salePage) {
        price = salePage.Price;
        suggestPrice = salePage.SuggestPrice;
        shopId = salePage.ShopId;
        shopCategoryId = salePage.ShopCategoryId;
        salePageId = salePage.Id;
        title = salePage.Title;
        imageList = salePage.ImageList;
        firstImageUrl = salePage.ImageList.get(0).PicUrl;
        shopName = salePage.ShopName;
        hasSku = salePage.HasSKU;
        majorList = salePage.MajorList;
        skuPropertySetList = salePage.SKUPropertySetList;
        payProfileTypeDefList = salePage.PayProfileTypeDefList;
        shippingTypeList = salePage.ShippingTypeList;
        installmentList = salePage.InstallmentList;
        statusDef = salePage.StatusDef;
        displayExcludeECouponDiscount = salePage.IsDisplayExcludeECouponDiscount;
        showSoldQty = salePage.IsShowSoldQty;
        soldQty = salePage.SoldQty;
        showTradesOrderList = salePage.IsShowTradesOrderList;
        buyerListUrl = salePage.TradesOrderListUri.Path;
        // Fields with no counterpart in SalePageData get fixed values: no selling start time, an
        // empty but non-null promotions list, and no free-shipping tag.
        sellingStartDateTime = null;
        shareToBuy = salePage.IsShareToBuy;
        // An empty list, not null, so the parcel holds a length of 0 and the reader gets an empty
        // list back.
        promotions = new ArrayList<>();
        giftList = salePage.SalePageGiftList;
        eCoupons = salePage.ECoupons;
        freeShippingTypeTag = null;
        // Unlike the SalePageV2 path, this list is taken as-is without copying.
        notKeyPropertyList = salePage.NotKeyPropertyList;

        // SalePageData supplies no video data, so all three URLs are null.
        videoUrl = null;
        mainVideoUrl = null;
        secondScreenVideoUrl = null;
    }

    public static final Parcelable.Creator<SalePageWrapper> CREATOR = new SalePageWrapperCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each line here pairs with the line at the same position in SalePageWrapper(Parcel).
        // Booleans are stored as a single byte, 1 or 0, and read back as != 0.
        dest.writeDouble(this.price);
        dest.writeDouble(this.suggestPrice);
        dest.writeInt(this.shopId);
        dest.writeInt(this.shopCategoryId);
        dest.writeInt(this.salePageId);
        dest.writeString(this.title);
        // For a null list, writeTypedList writes a length of -1, so null lists come back as null
        // while empty lists come back empty.
        dest.writeTypedList(this.imageList);
        dest.writeString(this.firstImageUrl);
        dest.writeString(this.shopName);
        dest.writeTypedList(this.majorList);
        dest.writeByte(this.hasSku ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.skuPropertySetList);
        dest.writeStringList(this.payProfileTypeDefList);
        dest.writeTypedList(this.shippingTypeList);
        dest.writeTypedList(this.installmentList);
        dest.writeString(this.statusDef);
        dest.writeByte(this.displayExcludeECouponDiscount ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showSoldQty ? (byte) 1 : (byte) 0);
        dest.writeInt(this.soldQty);
        dest.writeByte(this.showTradesOrderList ? (byte) 1 : (byte) 0);
        dest.writeString(this.buyerListUrl);
        // Written as a Parcelable, so the null set on the SalePageData path survives the round
        // trip.
        dest.writeParcelable(this.sellingStartDateTime, flags);
        dest.writeByte(this.shareToBuy ? (byte) 1 : (byte) 0);
        // promotions, giftList and eCoupons are declared as List, so on reading they always come
        // back as ArrayList, whatever list type was written.
        dest.writeTypedList(this.promotions);
        dest.writeTypedList(this.giftList);
        dest.writeTypedList(this.eCoupons);
        dest.writeString(this.freeShippingTypeTag);
        dest.writeTypedList(this.notKeyPropertyList);
        dest.writeString(this.videoUrl);
        dest.writeString(this.mainVideoUrl);
        dest.writeString(this.secondScreenVideoUrl);
    }

    /**
     * Reads in write order. Each typed list uses its element type's CREATOR, which must match the
     * type written at that position, or the parcel is misread from that point on.
     */
    public SalePageWrapper(Parcel in) {
        this.price = in.readDouble();
        this.suggestPrice = in.readDouble();
        this.shopId = in.readInt();
        this.shopCategoryId = in.readInt();
        this.salePageId = in.readInt();
        this.title = in.readString();
        this.imageList = in.createTypedArrayList(SalePageImage.CREATOR);
        this.firstImageUrl = in.readString();
        this.shopName = in.readString();
        this.majorList = in.createTypedArrayList(SalePageMajor.CREATOR);
        this.hasSku = in.readByte() != 0;
        this.skuPropertySetList = in.createTypedArrayList(SKUPropertySet.CREATOR);
        this.payProfileTypeDefList = in.createStringArrayList();
        this.shippingTypeList = in.createTypedArrayList(SalePageShippingType.CREATOR);
        this.installmentList = in.createTypedArrayList(InstallmentShopInstallmentList.CREATOR);
        this.statusDef = in.readString();
        this.displayExcludeECouponDiscount = in.readByte() != 0;
        this.showSoldQty = in.readByte() != 0;
        this.soldQty = in.readInt();
        this.showTradesOrderList = in.readByte() != 0;
        this.buyerListUrl = in.readString();
        // The TorlanixDate loader resolves the written class name; a null written above comes back
        // as null.
        this.sellingStartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.shareToBuy = in.readByte() != 0;
        this.promotions = in.createTypedArrayList(Promotion.CREATOR);
        this.giftList = in.createTypedArrayList(SalePageGift.CREATOR);
        this.eCoupons = in.createTypedArrayList(ECouponShopECoupon.CREATOR);
        this.freeShippingTypeTag = in.readString();
        this.notKeyPropertyList = in.createTypedArrayList(SalePageNotKeyProperty.CREATOR);
        // The three video URLs close the layout. A new field added at the end here must also be
        // added at the same position in writeToParcel.
        this.videoUrl = in.readString();
        this.mainVideoUrl = in.readString();
        this.secondScreenVideoUrl = in.readString();
    }
}
