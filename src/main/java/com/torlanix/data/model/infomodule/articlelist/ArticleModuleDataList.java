/*
 * Gson model of one entry in ArticleModuleData's list, exposed read-only through getters. Each
 * field maps the capitalised JSON key of the same name.
 */
package com.torlanix.data.model.infomodule.articlelist;

import com.google.gson.annotations.SerializedName;

/**
 * One article entry of the article list.
 */
public class ArticleModuleDataList {

    /**
     * An int, so a missing "Id" key leaves 0 rather than null.
     */
    @SerializedName("Id")
    private int mId;
    @SerializedName("Type")
    private String mType;
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("Subtitle")
    private String mSubtitle;
    @SerializedName("ImageUrl")
    private String mImageUrl;
    /**
     * Stored as the reply's string with no parsing.
     */
    @SerializedName("PublishedDate")
    private String mPublishedDate;

    public int getId() {
        return mId;
    }

    public String getType() {
        return mType;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getPublishedDate() {
        return mPublishedDate;
    }
}
