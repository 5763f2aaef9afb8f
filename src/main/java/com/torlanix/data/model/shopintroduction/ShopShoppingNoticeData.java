/*
 * Carries the shop's shopping notice, made of an Integer shop id, payment, shipping and return
 * texts, and two custom title and content pairs, all filled by Gson from the @SerializedName keys.
 * It parcels the id first and then the seven strings in declaration order.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopShoppingNoticeData implements Parcelable {
    /**
     * A boxed Integer, so a ShopId missing from the JSON stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("ShopId")
    private Integer shopId;

    @Expose
    @SerializedName("PaymentContent")
    private String paymentContent;

    @Expose
    @SerializedName("ShippingContent")
    private String shippingContent;

    @Expose
    @SerializedName("ChangeReturnContent")
    private String changeReturnContent;

    @Expose
    @SerializedName("CustomTitle1")
    private String customTitle1;

    @Expose
    @SerializedName("CustomContent1")
    private String customContent1;

    @Expose
    @SerializedName("CustomTitle2")
    private String customTitle2;

    @Expose
    @SerializedName("CustomContent2")
    private String customContent2;

    public ShopShoppingNoticeData() {
    }

    public String getPaymentContent() {
        return paymentContent;
    }

    public String getShippingContent() {
        return shippingContent;
    }

    public String getChangeReturnContent() { return changeReturnContent; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because writeInt cannot carry null; it writes a type tag before the
        // value, or a null tag when shopId is null.
        dest.writeValue(this.shopId);
        // The strings follow the id in declaration order, which the Parcel constructor mirrors
        // position by position.
        dest.writeString(this.paymentContent);
        dest.writeString(this.shippingContent);
        dest.writeString(this.changeReturnContent);
        dest.writeString(this.customTitle1);
        dest.writeString(this.customContent1);
        dest.writeString(this.customTitle2);
        dest.writeString(this.customContent2);
    }

    protected ShopShoppingNoticeData(Parcel in) {
        // readValue returns the boxed value or null, and the cast to Integer holds because
        // writeToParcel writes either an Integer or null here.
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paymentContent = in.readString();
        this.shippingContent = in.readString();
        this.changeReturnContent = in.readString();
        this.customTitle1 = in.readString();
        this.customContent1 = in.readString();
        this.customTitle2 = in.readString();
        this.customContent2 = in.readString();
    }

    public static final Parcelable.Creator<ShopShoppingNoticeData> CREATOR = new Parcelable.Creator<ShopShoppingNoticeData>() {
        @Override
        public ShopShoppingNoticeData createFromParcel(Parcel source) {
            return new ShopShoppingNoticeData(source);
        }

        @Override
        public ShopShoppingNoticeData[] newArray(int size) {
            return new ShopShoppingNoticeData[size];
        }
    };
}
