/*
 * Gson model whose fields each take the value of the capitalised JSON key of the same name. It is
 * read only through getters and arrives as an element of InfoModuleRecommandation's list.
 */
package com.torlanix.data.model.infomodule;

import com.google.gson.annotations.SerializedName;

/**
 * One recommended info module entry.
 */
public class InfoModuleData {

    /**
     * Primitive int, so a missing "PubContentId" key reads as 0, and callers cannot tell an absent
     * id from id 0.
     */
    @SerializedName("PubContentId")
    private int mPubContentId;
    @SerializedName("Type")
    private String mType;
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("Subtitle")
    private String mSubtitle;
    /**
     * Kept as the raw string from the reply; no date parsing happens here.
     */
    @SerializedName("PublishedDate")
    private String mPublishedDate;
    @SerializedName("FirmUrl")
    private String mFirmUrl;
    @SerializedName("CoverImageUrl")
    private String mCoverImageUrl;

    public int getPubContentId() {
        return mPubContentId;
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

    public String getPublishedDate() {
        return mPublishedDate;
    }

    public String getFirmUrl() {
        return mFirmUrl;
    }

    public String getCoverImageUrl() {
        return mCoverImageUrl;
    }
}
