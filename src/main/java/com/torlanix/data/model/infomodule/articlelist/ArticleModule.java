/*
 * Gson envelope pairing ReturnCode and Message with one ArticleModuleData object, which in turn
 * holds the list of ArticleModuleDataList entries. Each field stays null when its key is absent.
 */
package com.torlanix.data.model.infomodule.articlelist;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the article list call.
 */
public class ArticleModule {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Data")
    private ArticleModuleData mData;
    @SerializedName("Message")
    private String mMessage;

    public String getReturnCode() {
        return mReturnCode;
    }

    public ArticleModuleData getData() {
        return mData;
    }

    public String getMessage() {
        return mMessage;
    }
}
