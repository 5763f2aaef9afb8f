/*
 * Gson fills a city group's id, title, type and area list. Setters let the id, title and type be
 * changed after parsing, while the area list can only be read.
 */
package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * One city group of the store filter with its areas. Type: 0 nearby, 1 city, 2 area, 3 overseas.
 */
public class CityAreaListDataList {

    @SerializedName("Id")
    private int mId;
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("Type")
    private int mType;
    /**
     * Null when the key is missing. The getter returns this same list, so changes to it change
     * this group.
     */
    @SerializedName("CityAreaDataAreaLists")
    private ArrayList<CityAreaDataAreaList> mCityAreaDataAreaLists;

    public int getId() {
        return mId;
    }

    public void setId(int value) {
        this.mId = value;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String value) {
        this.mTitle = value;
    }

    public int getType() {
        return mType;
    }

    public void setType(int value) {
        this.mType = value;
    }

    public ArrayList<CityAreaDataAreaList> getCityAreaDataAreaLists() {
        return mCityAreaDataAreaLists;
    }
}
