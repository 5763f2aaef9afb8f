package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The city groups that have stores, and whether any store is overseas.
 */
public class CityAreaListData {

    /**
     * A missing key reads as false. Lists is null, not empty, when its key is missing.
     */
    @SerializedName("IsOverseaLocationExist")
    private boolean mOverseaLocationExist;
    @SerializedName("Lists")
    private ArrayList<CityAreaListDataList> mLists;

    public boolean isOverseaLocationExist() {
        return mOverseaLocationExist;
    }

    public ArrayList<CityAreaListDataList> getLists() {
        return mLists;
    }
}
