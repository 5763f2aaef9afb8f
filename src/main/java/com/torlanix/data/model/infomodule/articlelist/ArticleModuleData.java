/*
 * Wraps the "List" array of the article reply. It is declared as ArrayList, so Gson builds an
 * ArrayList directly.
 */
package com.torlanix.data.model.infomodule.articlelist;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class ArticleModuleData {

    @SerializedName("List")
    private ArrayList<ArticleModuleDataList> mList;

    public ArrayList<ArticleModuleDataList> getList() {
        return mList;
    }
}
