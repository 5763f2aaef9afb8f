/*
 * Describes one sale item (ids, titles, prices, sort key, shop, start time, tag and picture
 * lists), read by Gson from capitalised JSON keys and carried between components in a Parcel. The
 * Parcel constructor reads eleven values in exactly the order writeToParcel writes them. Inserting
 * or reordering a field in one without the other shifts every later read. Only some fields have
 * getters.
 */
package com.torlanix.data.model.infomodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleCommonDetailDataItemList implements Parcelable {

    @Expose
    @SerializedName("SalePageId")
    private Integer salePageId;
    @Expose
    @SerializedName("SubTitle")
    private String subTitle;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("SuggestPrice")
    private Double suggestPrice;
    @Expose
    @SerializedName("Price")
    private Double price;
    @Expose
    @SerializedName("Sort")
    private Integer sort;
    @Expose
    @SerializedName("ShopId")
    private Integer shopId;
    @Expose
    @SerializedName("SellingStartDateTime")
    private String sellingStartDateTime;
    /**
     * The empty default survives only when the key is absent from the JSON; an explicit JSON null,
     * or a null list read back from a Parcel, replaces it with null.
     */
    @Expose
    @SerializedName("Tags")
    private List<String> tags = new ArrayList<>();
    @Expose
    @SerializedName("PicList")
    private List<String> picList = new ArrayList<>();
    @Expose
    @SerializedName("PicUrl")
    private String picUrl;

    public InfoModuleCommonDetailDataItemList() {
    }

    public Integer getSalePageId() {
        return salePageId;
    }

    public String getTitle() {
        return title;
    }

    public Double getSuggestPrice() {
        return suggestPrice;
    }

    public Double getPrice() {
        return price;
    }

    public String getPicUrl() {
        return picUrl;
    }

    protected InfoModuleCommonDetailDataItemList(Parcel in) {
        // readValue pairs with writeValue, which writes a type tag before the number, so a null
        // Integer or Double round-trips as null; for example, a missing price stays null instead
        // of becoming 0.0.
        salePageId = (Integer) in.readValue(Integer.class.getClassLoader());
        subTitle = in.readString();
        title = in.readString();
        suggestPrice = (Double) in.readValue(Double.class.getClassLoader());
        price = (Double) in.readValue(Double.class.getClassLoader());
        sort = (Integer) in.readValue(Integer.class.getClassLoader());
        shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        sellingStartDateTime = in.readString();
        tags = in.createStringArrayList();
        picList = in.createStringArrayList();
        picUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(salePageId);
        dest.writeString(subTitle);
        dest.writeString(title);
        dest.writeValue(suggestPrice);
        dest.writeValue(price);
        dest.writeValue(sort);
        dest.writeValue(shopId);
        dest.writeString(sellingStartDateTime);
        dest.writeStringList(tags);
        dest.writeStringList(picList);
        dest.writeString(picUrl);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<InfoModuleCommonDetailDataItemList> CREATOR = new Parcelable.Creator<InfoModuleCommonDetailDataItemList>() {
        @Override
        public InfoModuleCommonDetailDataItemList createFromParcel(Parcel in) {
            return new InfoModuleCommonDetailDataItemList(in);
        }

        @Override
        public InfoModuleCommonDetailDataItemList[] newArray(int size) {
            return new InfoModuleCommonDetailDataItemList[size];
        }
    };

}
