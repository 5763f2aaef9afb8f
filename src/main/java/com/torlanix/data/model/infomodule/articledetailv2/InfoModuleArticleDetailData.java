/*
 * Models the body of an article detail: id, type, title, subtitle, uuid, image URL, published
 * date, introduction, a list of items and the owning shop, all filled by Gson from the matching
 * JSON keys. Parcelling writes the eight scalar fields first, then the item list, then the shop,
 * and the Parcel constructor must read them back in exactly that order because a Parcel carries no
 * field names.
 */
package com.torlanix.data.model.infomodule.articledetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleArticleDetailData implements Parcelable {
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
    @SerializedName("PublishedDate")
    private String publishedDate;
    @Expose
    @SerializedName("Introduction")
    private String introduction;
    /**
     * Elements are typed as InfoModuleCommonDetailDataItemList from the parent package.
     */
    @Expose
    @SerializedName("ItemList")
    private List<InfoModuleCommonDetailDataItemList> itemList;
    @Expose
    @SerializedName("Shop")
    private InfoModuleArticleDetailDataShop shop;

    /**
     * Only the item list gets a default: when Gson builds an instance through this constructor, a
     * response lacking ItemList leaves an empty list, while the shop and text fields stay null.
     */
    public InfoModuleArticleDetailData() {
        this.itemList = new ArrayList();
    }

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

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<InfoModuleCommonDetailDataItemList> getItemList() {
        return itemList;
    }

    public InfoModuleArticleDetailDataShop getShop() {
        return shop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is a nullable Integer, so writeValue stores a type tag with it and a null id survives
        // the round trip.
        dest.writeValue(this.id);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.uuid);
        dest.writeString(this.imageUrl);
        dest.writeString(this.publishedDate);
        dest.writeString(this.introduction);
        // writeList writes the size followed by each element, each tagged by its type.
        dest.writeList(this.itemList);
        dest.writeParcelable(this.shop, flags);
    }

    protected InfoModuleArticleDetailData(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.uuid = in.readString();
        this.imageUrl = in.readString();
        this.publishedDate = in.readString();
        this.introduction = in.readString();
        // The list is created before readList because readList adds into the list it is given
        // rather than returning a new one.
        this.itemList = new ArrayList<>();
        in.readList(this.itemList, InfoModuleArticleDetailDataItemList.class.getClassLoader());
        this.shop = in.readParcelable(InfoModuleArticleDetailDataShop.class.getClassLoader());
    }

    public static final Creator<InfoModuleArticleDetailData> CREATOR = new Creator<InfoModuleArticleDetailData>() {
        @Override
        public InfoModuleArticleDetailData createFromParcel(Parcel source) {
            return new InfoModuleArticleDetailData(source);
        }

        @Override
        public InfoModuleArticleDetailData[] newArray(int size) {
            return new InfoModuleArticleDetailData[size];
        }
    };
}
