/*
 * Gson target for one entry of the reward point activity list: id, name, image URL, start and end
 * dates, and an exchange end date. Unlike RewardPointDetailDatum, it carries no exchange start
 * date and is not Parcelable.
 */
package com.torlanix.data.model.reward;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;

/**
 * One reward point activity of the list.
 */
public class RewardPointList {

    @SerializedName("Id")
    private int mId;
    @SerializedName("Name")
    private String mName;
    @SerializedName("ImageUrl")
    private String mImageUrl;
    @SerializedName("StartDate")
    private TorlanixDate mStartDate;
    @SerializedName("EndDate")
    private TorlanixDate mEndDate;
    @SerializedName("ExchangeEndDate")
    private TorlanixDate mExchangeEndDate;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public TorlanixDate getStartDate() {
        return mStartDate;
    }

    public TorlanixDate getEndDate() {
        return mEndDate;
    }

    public TorlanixDate getExchangeEndDate() {
        return mExchangeEndDate;
    }
}
