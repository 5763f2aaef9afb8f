/*
 * Holds the body of an album detail: ids, titles, images, a gallery, a list of sale items using
 * the common item type, a shop object and a published date, all mapped by Gson from capitalised
 * keys. Parcelling is nested. writeToParcel writes its own scalars and lists, then hands each item
 * and the shop to their own writers. The Parcel constructor mirrors that sequence using the item
 * CREATOR and the shop class loader. Getters return the stored lists directly, so callers that
 * modify them change this object.
 */
package com.torlanix.data.model.infomodule.albumdetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleAlbumDetailData implements Parcelable {

    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("Type")
    private String type;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Subtitle")
    private String subtitle;
    @Expose
    @SerializedName("Uuid")
    private String uuid;
    @Expose
    @SerializedName("ImageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("BackgroundColor")
    private Integer backgroundColor;
    @Expose
    @SerializedName("Gallery")
    private String gallery;
    /**
     * Defaults to empty, so a response without "GalleryList" or "ItemList" gives an empty list,
     * but a Parcel holding a null list restores null.
     */
    @Expose
    @SerializedName("GalleryList")
    private List<String> galleryList = new ArrayList<>();
    @Expose
    @SerializedName("ItemList")
    private List<InfoModuleCommonDetailDataItemList> itemList = new ArrayList<>();
    @Expose
    @SerializedName("Shop")
    private InfoModuleAlbumDetailShop shop;
    @Expose
    @SerializedName("PublishedDate")
    private String publishedDate;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUuid() {
        return uuid;
    }

    public List<String> getGalleryList() {
        return galleryList;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public List<InfoModuleCommonDetailDataItemList> getItemList() {
        return itemList;
    }

    public InfoModuleAlbumDetailShop getShop() {
        return shop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.uuid);
        dest.writeString(this.imageUrl);
        dest.writeValue(this.backgroundColor);
        dest.writeString(this.gallery);
        dest.writeStringList(this.galleryList);
        // publishedDate is written before itemList, unlike the field declaration order, and the
        // constructor reads it at the same position; the write and read sequences must match each
        // other, not the declarations.
        dest.writeString(this.publishedDate);
        // writeTypedList stores the count and then, for each element, a null flag and its fields
        // without a class name, which is why the reader must pass
        // InfoModuleCommonDetailDataItemList.CREATOR; a list of 3 items writes 3 and then three
        // such entries.
        dest.writeTypedList(this.itemList);
        dest.writeParcelable(this.shop, flags);
    }

    public InfoModuleAlbumDetailData() {
    }

    protected InfoModuleAlbumDetailData(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.uuid = in.readString();
        this.imageUrl = in.readString();
        this.backgroundColor = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gallery = in.readString();
        this.galleryList = in.createStringArrayList();
        this.publishedDate = in.readString();
        this.itemList = in.createTypedArrayList(InfoModuleCommonDetailDataItemList.CREATOR);
        this.shop = in.readParcelable(InfoModuleAlbumDetailShop.class.getClassLoader());
    }

    public static final Parcelable.Creator<InfoModuleAlbumDetailData> CREATOR = new Parcelable.Creator<InfoModuleAlbumDetailData>() {
        @Override
        public InfoModuleAlbumDetailData createFromParcel(Parcel source) {
            return new InfoModuleAlbumDetailData(source);
        }

        @Override
        public InfoModuleAlbumDetailData[] newArray(int size) {
            return new InfoModuleAlbumDetailData[size];
        }
    };
}
