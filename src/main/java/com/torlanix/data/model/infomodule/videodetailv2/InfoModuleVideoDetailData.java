/*
 * Gson model of one video reply body, read through getters: scalar text fields, a nested Shop
 * object and a list of InfoModuleCommonDetailDataItemList blocks. The nested object and the list
 * are null when their keys are absent.
 */
package com.torlanix.data.model.infomodule.videodetailv2;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;
import java.util.List;

/**
 * One video with its text blocks and the shop that posted it.
 */
public class InfoModuleVideoDetailData {

    /**
     * Primitive int, so a missing "Id" reads as 0.
     */
    @SerializedName("Id")
    private int mId;
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("Subtitle")
    private String mSubtitle;
    @SerializedName("Introduction")
    private String mIntroduction;
    /**
     * Kept as the string from the reply; nothing here checks or builds the link.
     */
    @SerializedName("ClipLink")
    private String mClipLink;
    @SerializedName("PublishedDate")
    private String mPublishedDate;
    @SerializedName("Shop")
    private Shop mShop;
    /**
     * The list is null when "ItemList" is missing, so callers must check before iterating.
     */
    @SerializedName("ItemList")
    private List<InfoModuleCommonDetailDataItemList> mItemList;

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getIntroduction() {
        return mIntroduction;
    }

    public String getClipLink() {
        return mClipLink;
    }

    public String getPublishedDate() {
        return mPublishedDate;
    }

    public Shop getShop() {
        return mShop;
    }

    public List<InfoModuleCommonDetailDataItemList> getItemList() {
        return mItemList;
    }

    /**
     * Nested object parsed from the "Shop" key; getShopName() returns null when "ShopName" is
     * absent.
     */
    public static class Shop {

        @SerializedName("ShopId")
        private int mShopId;
        @SerializedName("ShopName")
        private String mShopName;

        public String getShopName() {
            return mShopName;
        }
    }
}
