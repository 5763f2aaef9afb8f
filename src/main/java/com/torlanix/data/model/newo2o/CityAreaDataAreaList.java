/*
 * Gson fills one area's id, title and type from the reply. Only the type can be changed after
 * parsing, through setType.
 */
package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.SerializedName;

/**
 * One area inside a city group of the store filter.
 */
public class CityAreaDataAreaList {

    @SerializedName("Id")
    private int mId;
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("Type")
    private int mType;

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getType() {
        return mType;
    }

    /**
     * The only setter here, so the area's type can be changed in place while the id and title stay
     * as received.
     */
    public void setType(int value) {
        this.mType = value;
    }
}
