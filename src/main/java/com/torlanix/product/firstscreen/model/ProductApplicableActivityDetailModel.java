/*
 * Turns a promotion, an e-coupon or a sale-page gift into one parcelable row with a title, label,
 * optional image and quantity, tagged with activityType and the source's id. Each source
 * constructor fills only the fields it has, so imageUrl stays null and quantity stays 0 except for
 * gifts. Parcelling writes the fields in a fixed order and stores activityType as a position in
 * ActivityType.VALUES, which the Parcel constructor maps back.
 */
package com.torlanix.product.firstscreen.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.salepage.SalePageGift;
import com.torlanix.data.model.salepagev2info.Promotion;

import app.ui.ShopApplication;
import app.ui.ECouponEventMarker;
import app.ui.ProductApplicableActivityDetailModelCreator;

public class ProductApplicableActivityDetailModel implements ECouponEventMarker, Parcelable {

    public int id;
    public String title;
    @NonNull
    public String label = "";
    @Nullable
    public String imageUrl;
    public int quantity = 0;
    @Nullable
    public @ActivityType
    int activityType = ActivityType.UNKNOWN;

    public ProductApplicableActivityDetailModel(Promotion promotion, @NonNull String label) {
        this.title = promotion.getName();
        this.label = label;

        this.activityType = ActivityType.PROMOTION;
        this.id  = promotion.getPromotionId();
    }

    public ProductApplicableActivityDetailModel(ECouponDetail eCouponDetail, @NonNull String label) {
        this.title = eCouponDetail.EcouponWording;
        this.label = label;

        this.activityType = ActivityType.ECOUPON;
        this.id = eCouponDetail.Id;
    }

    public ProductApplicableActivityDetailModel(SalePageGift gift) {
        this.title = gift.Title;
        ShopApplication.getInstance();
        this.label = "\u8cb7\u5c31\u9001";
        // Builds the image URL by putting "https:" in front of PicUrl as given.
        this.imageUrl = "https:" + gift.PicUrl;
        this.quantity = gift.SellingQty;

        this.activityType = ActivityType.GIFT;
        this.id = gift.SalePageId;
    }

    @IntDef({ActivityType.UNKNOWN, ActivityType.PROMOTION, ActivityType.GIFT, ActivityType.ECOUPON})
    public @interface ActivityType {
        // UNKNOWN is never stored as a position; the other three types sit in VALUES at their
        // value minus one.
        int
                UNKNOWN = 0,
                PROMOTION = 1,
                GIFT = 2,
                ECOUPON = 3;
        // Parcelled types, indexed by their written position
        int[] VALUES = {PROMOTION, GIFT, ECOUPON};
    }

    public static final Creator<ProductApplicableActivityDetailModel> CREATOR = new ProductApplicableActivityDetailModelCreator();

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.title);
        out.writeString(this.label);
        out.writeString(this.imageUrl);
        out.writeInt(this.quantity);
        // UNKNOWN is written as -1 and every other type as its value minus one; GIFT (2) is
        // written as 1.
        out.writeInt(this.activityType == 0 ? -1 : this.activityType - 1);
        out.writeInt(this.id);
    }

    public ProductApplicableActivityDetailModel(Parcel in) {
        // Fields are read in the same order writeToParcel writes them.
        this.title = in.readString();
        this.label = in.readString();
        this.imageUrl = in.readString();
        this.quantity = in.readInt();
        int tmpActivityType = in.readInt();
        // -1 maps back to UNKNOWN, and any other number indexes VALUES, so 1 becomes GIFT; a
        // number outside 0 to 2 throws an index exception.
        this.activityType = tmpActivityType == -1 ? 0 : ActivityType.VALUES[tmpActivityType];
        this.id = in.readInt();
    }
}
