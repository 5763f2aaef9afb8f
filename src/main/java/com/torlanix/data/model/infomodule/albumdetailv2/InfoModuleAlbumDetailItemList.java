/*
 * Models a sale item with the same JSON keys, field types and parcel layout as the common item
 * class, filled by Gson or rebuilt from a Parcel. Its eleven values are written and read in one
 * fixed order, so the constructor and writeToParcel must change together. It declares no getters;
 * its values are read back through the Parcel constructor or by Gson.
 */
package com.torlanix.data.model.infomodule.albumdetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleAlbumDetailItemList implements Parcelable {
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
     * Lists start empty for Gson objects whose JSON lacks the key. createStringArrayList returns
     * null when a null list was written, so after a round trip tags or picList can be null.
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

    public InfoModuleAlbumDetailItemList() {
    }

    protected InfoModuleAlbumDetailItemList(Parcel in) {
        // Boxed numbers go through readValue with a class loader so null survives: a parcelled
        // null sort comes back null, while a sort of 5 comes back as Integer 5.
        this.salePageId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.subTitle = in.readString();
        this.title = in.readString();
        this.suggestPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sellingStartDateTime = in.readString();
        this.tags = in.createStringArrayList();
        this.picList = in.createStringArrayList();
        this.picUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.salePageId);
        dest.writeString(this.subTitle);
        dest.writeString(this.title);
        dest.writeValue(this.suggestPrice);
        dest.writeValue(this.price);
        dest.writeValue(this.sort);
        dest.writeValue(this.shopId);
        dest.writeString(this.sellingStartDateTime);
        dest.writeStringList(this.tags);
        dest.writeStringList(this.picList);
        dest.writeString(this.picUrl);
    }

    /**
     * Android looks up the CREATOR reflectively by name when unparcelling, so it must stay public
     * static final and keep the name CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<InfoModuleAlbumDetailItemList> CREATOR = new Parcelable.Creator<InfoModuleAlbumDetailItemList>() {
        @Override
        public InfoModuleAlbumDetailItemList createFromParcel(Parcel in) {
            return new InfoModuleAlbumDetailItemList(in);
        }

        @Override
        public InfoModuleAlbumDetailItemList[] newArray(int size) {
            return new InfoModuleAlbumDetailItemList[size];
        }
    };
}
