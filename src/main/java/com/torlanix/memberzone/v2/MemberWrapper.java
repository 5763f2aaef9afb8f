/*
 * Bundles ten member-zone model objects into one Parcelable so they can travel as a single value.
 * The fields are public and start as null from the no-argument constructor. writeToParcel writes
 * each one with writeParcelable, and the Parcel constructor reads them back in exactly the same
 * order, each using its own class's loader. The three PresentStatus fields share a type, so only
 * their position in the stream tells them apart.
 */
package com.torlanix.memberzone.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.login.VipMemberBenefitsModel;
import com.torlanix.data.model.memberzone.CrmMemberTierData;
import com.torlanix.data.model.memberzone.CrmShopMemberCard;
import com.torlanix.data.model.memberzone.PresentStatus;
import com.torlanix.data.model.memberzone.ShippingStatus;
import com.torlanix.data.model.memberzone.ThirdPartyTradeOrderRoot;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;

import app.ui.MemberWrapperCreator;

public class MemberWrapper implements Parcelable {

    public VipMemberBenefitsModel benefitsModel;
    public VipMemberDataRoot memberData;
    public CrmMemberTierData memberTierData;
    public ThirdPartyTradeOrderRoot thirdPartyTradeOrder;
    public PresentStatus presentStatus;
    public PresentStatus presentStatusSecond;
    public PresentStatus presentStatusThird;
    public CrmShopMemberCard shopMemberCard;
    public PromotionDiscount promotionDiscount;
    public ShippingStatus shippingStatus;

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel, so it must keep that name and stay non-null.
     */
    public static final Parcelable.Creator<MemberWrapper> CREATOR = new MemberWrapperCreator();

    public MemberWrapper() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. Adding, removing or moving a field here must be mirrored
        // in MemberWrapper(Parcel), or every later field is read into the wrong slot. A null field
        // is written as a null marker and comes back as null.
        dest.writeParcelable(this.benefitsModel, flags);
        dest.writeParcelable(this.memberData, flags);
        dest.writeParcelable(this.memberTierData, flags);
        dest.writeParcelable(this.thirdPartyTradeOrder, flags);
        dest.writeParcelable(this.presentStatus, flags);
        dest.writeParcelable(this.presentStatusSecond, flags);
        dest.writeParcelable(this.presentStatusThird, flags);
        dest.writeParcelable(this.shopMemberCard, flags);
        dest.writeParcelable(this.promotionDiscount, flags);
        dest.writeParcelable(this.shippingStatus, flags);
    }

    public MemberWrapper(Parcel in) {
        // Each read passes the declared class's loader so the written class name can be resolved.
        // The sequence mirrors writeToParcel line for line.
        this.benefitsModel = in.readParcelable(VipMemberBenefitsModel.class.getClassLoader());
        this.memberData = in.readParcelable(VipMemberDataRoot.class.getClassLoader());
        this.memberTierData = in.readParcelable(CrmMemberTierData.class.getClassLoader());
        this.thirdPartyTradeOrder = in.readParcelable(ThirdPartyTradeOrderRoot.class.getClassLoader());
        this.presentStatus = in.readParcelable(PresentStatus.class.getClassLoader());
        // The second and third present statuses are told apart only by where they sit in the
        // stream. Swapping these two lines would swap their values without raising any error.
        this.presentStatusSecond = in.readParcelable(PresentStatus.class.getClassLoader());
        this.presentStatusThird = in.readParcelable(PresentStatus.class.getClassLoader());
        this.shopMemberCard = in.readParcelable(CrmShopMemberCard.class.getClassLoader());
        this.promotionDiscount = in.readParcelable(PromotionDiscount.class.getClassLoader());
        this.shippingStatus = in.readParcelable(ShippingStatus.class.getClassLoader());
    }
}
