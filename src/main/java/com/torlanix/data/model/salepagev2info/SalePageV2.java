/*
 * Combines a main sale page response with a separate block of additional info and flattens both
 * into plain getters for callers. Almost every getter first runs salePageNotNull on the main
 * response and then reaches into its data object. When the response or its data is missing, the
 * getter returns a fixed fallback (0, false, "", null or a new empty list) instead of throwing.
 * Only the product description, the non-key property list and the second screen video come from
 * the additional info, which has its own null check. Both parts travel through a Parcel together,
 * and syncWithRealTimeData overwrites status and prices in the held response in place, so later
 * getters see the synced values.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepage.SalePageGift;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepage.SalePageMajor;
import com.torlanix.data.model.salepage.SalePageNotKeyProperty;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.data.model.salepage.SalePageShippingType;

import java.util.ArrayList;
import java.util.List;

public class SalePageV2 implements Parcelable {

    /**
     * Main response; may be null, in which case every getter that reads it returns its fallback
     * value.
     */
    public SalePageV2Info mSalePageInfo;
    /**
     * Additional info, read only by getSaleProductDesc_Content, getNotKeyPropertyList and
     * getSecondScreenMainVideo; may be null.
     */
    public SalePageAdditionalInfo mSalePageAdditionalInfo;

    /**
     * Stores both references as given, with no null check, so either part may be null and the
     * getters will fall back.
     */
    public SalePageV2(SalePageV2Info salePageInfo, SalePageAdditionalInfo salePageAdditionalInfo) {
        mSalePageInfo = salePageInfo;
        mSalePageAdditionalInfo = salePageAdditionalInfo;
    }

    /**
     * Reads the two parts in the same order writeToParcel writes them, each through its own class
     * loader; swapping the reads would cast the wrong object and fail.
     */
    protected SalePageV2(Parcel in) {
        mSalePageInfo = (SalePageV2Info) in.readValue(SalePageV2Info.class.getClassLoader());
        mSalePageAdditionalInfo = (SalePageAdditionalInfo) in.readValue(SalePageAdditionalInfo.class.getClassLoader());
    }

    /**
     * 0 means the parcelled content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, so a null part survives the round trip and comes
     * back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mSalePageInfo);
        dest.writeValue(mSalePageAdditionalInfo);
    }

    /**
     * Android looks up this static field by name to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<SalePageV2> CREATOR = new Parcelable.Creator<SalePageV2>() {
        @Override
        public SalePageV2 createFromParcel(Parcel in) {
            return new SalePageV2(in);
        }

        @Override
        public SalePageV2[] newArray(int size) {
            return new SalePageV2[size];
        }
    };

    /**
     * Like the other number getters, returns 0 when the response or its data is missing, so 0 also
     * stands for no data.
     */
    public int getShopCategoryId() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getShopCategoryId();
        }
        return 0;
    }

    public int getSalePageId() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getSalePageId();
        }
        return 0;
    }

    /**
     * Returns "" when data is missing; getShopCategoryText, getShortDescription and a few others
     * below return null instead, so callers must handle the two groups differently.
     */
    public String getStatusDef() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getStatusDef();
        }
        return "";
    }

    public String getTitle() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getTitle();
        }
        return "";
    }

    /**
     * Falls back to 0.0, autoboxed into a Double.
     */
    public Double getPrice() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getPrice();
        }
        return 0.0;
    }

    public Double getSuggestPrice() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getSuggestPrice();
        }
        return 0.0;
    }

    public String getShopName() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getShopName();
        }
        return "";
    }

    public String getFirstImageUrl() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getFirstImageUrl();
        }
        return "";
    }

    public String getSubDescript() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getSubDescript();
        }
        return "";
    }

    /**
     * Reads the additional info rather than the main response, so it can return text even when
     * mSalePageInfo is null.
     */
    public String getSaleProductDesc_Content() {
        if (mSalePageAdditionalInfo != null) {
            return mSalePageAdditionalInfo.getSaleProductDesc_Content();
        }
        return "";
    }

    /**
     * Delegates to SalePageV2Info, which checks data again, and passes the list on without
     * wrapping it.
     */
    public List<SalePageGift> getGiftList() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getSalePageGiftList();
        }
        return new ArrayList<>();
    }

    /**
     * The Path of the trades order list URI, or "" when the response, its data or the URI is
     * missing.
     */
    public String getBuyerListUrl() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getBuyerListUrl();
        }
        return "";
    }

    /**
     * Wraps the data's list in a new ArrayList, so adding or removing items on the result leaves
     * the held list as it was; the other ArrayList getters below do the same.
     */
    public ArrayList<SalePageImage> getImageList() {
        if (salePageNotNull(mSalePageInfo)) {
            return new ArrayList<>(mSalePageInfo.getData().getImageList());
        }
        return new ArrayList<>();
    }

    /**
     * True only when both the response and its data object exist; every main-response getter runs
     * this guard before calling getData().
     */
    private boolean salePageNotNull(SalePageV2Info info) {
        return info != null && info.getData() != null;
    }

    public int getShopId() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getShopId();
        }
        return 0;
    }

    public boolean hasSKU() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getHasSKU();
        }
        return false;
    }

    public ArrayList<SalePageMajor> getMajorList() {
        if (salePageNotNull(mSalePageInfo)) {
            return new ArrayList<>(mSalePageInfo.getData().getMajorList());
        }
        return new ArrayList<>();
    }

    public ArrayList<SKUPropertySet> getSKUPropertySetList() {
        if (salePageNotNull(mSalePageInfo)) {
            return new ArrayList<>(mSalePageInfo.getData().getSKUPropertySetList());
        }
        return new ArrayList<>();
    }

    public ArrayList<String> getPayProfileTypeDefList() {
        if (salePageNotNull(mSalePageInfo)) {
            return new ArrayList<>(mSalePageInfo.getData().getPayProfileTypeDefList());
        }
        return new ArrayList<>();
    }

    public ArrayList<SalePageShippingType> getShippingTypeList() {
        if (salePageNotNull(mSalePageInfo)) {
            return new ArrayList<>(mSalePageInfo.getData().getShippingTypeList());
        }
        return new ArrayList<>();
    }

    public ArrayList<InstallmentShopInstallmentList> getInstallmentList() {
        if (salePageNotNull(mSalePageInfo)) {
            return new ArrayList<>(mSalePageInfo.getData().getInstallmentList());
        }
        return new ArrayList<>();
    }

    public boolean getIsDisplayExcludeECouponDiscount() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getIsDisplayExcludeECouponDiscount();
        }
        return false;
    }

    public boolean getIsShowSoldQty() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getIsShowSoldQty();
        }
        return false;
    }

    public int getSoldQty() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getSoldQty();
        }
        return 0;
    }

    public boolean getIsShowTradesOrderList() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getIsShowTradesOrderList();
        }
        return false;
    }

    /**
     * Falls back to null, unlike the 0 and "" fallbacks above.
     */
    public TorlanixDate getSellingStartDateTime() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getSellingStartDateTime();
        }
        return null;
    }

    /**
     * Reads getCategoryText from data and falls back to null rather than "".
     */
    public String getShopCategoryText() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getCategoryText();
        }
        return null;
    }

    public boolean getIsShareToBuy() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getIsShareToBuy();
        }
        return false;
    }

    /**
     * Passes the data's list on without a new ArrayList; when there is no data the caller gets a
     * fresh empty list.
     */
    public List<Promotion> getPromotions() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getPromotions();
        }
        return new ArrayList<>();
    }

    /**
     * Same pattern as getPromotions: the data's list as returned, or a fresh empty list.
     */
    public List<ECouponShopECoupon> getECoupons() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getECoupons();
        }
        return new ArrayList<>();
    }

    /**
     * Calls freeShippingTag on data; null when data is missing.
     */
    public String getFreeShippingTypeTag() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().freeShippingTag();
        }
        return null;
    }

    public MainImageVideo getMainImageVideo() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getMainImageVideo();
        }
        return null;
    }

    public String getShortDescription() {
        if (salePageNotNull(mSalePageInfo)) {
            return mSalePageInfo.getData().getShortDescription();
        }
        return null;
    }

    /**
     * Comes from the additional info; a fresh empty list when that info is null.
     */
    public List<SalePageNotKeyProperty> getNotKeyPropertyList() {
        if (mSalePageAdditionalInfo != null) {
            return mSalePageAdditionalInfo.getNotKeyPropertyList();
        }
        return new ArrayList<>();
    }

    /**
     * The video held in the additional info, separate from getMainImageVideo, which reads the main
     * response's data.
     */
    public MainImageVideo getSecondScreenMainVideo() {
        if (mSalePageAdditionalInfo != null) {
            return mSalePageAdditionalInfo.getMainImageVideo();
        }
        return null;
    }

    /**
     * Copies status, price and suggested price from the real-time data into the held response, so
     * later getStatusDef, getPrice and getSuggestPrice return the new values. Does nothing when
     * the response or its data is missing. The argument is read only after that check passes, and
     * must then be non-null.
     */
    public void syncWithRealTimeData(SalePageRealTimeDatum salePageRTD) {
        if (salePageNotNull(mSalePageInfo)) {
            // These setters are package-private on SalePageV2Info, and each checks data again
            // before writing.
            mSalePageInfo.setStatusDef(salePageRTD.getStatusDef());
            mSalePageInfo.setPrice(salePageRTD.getPrice());
            mSalePageInfo.setSuggestPrice(salePageRTD.getSuggestPrice());
        }
    }

}
