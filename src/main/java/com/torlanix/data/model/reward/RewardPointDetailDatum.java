/*
 * Gson target for one reward point activity's detail: an id and texts, two pairs of dates, and
 * lists of gifts and stores. It is not Parcelable itself, but its two list element types are, so
 * gifts and stores can be passed on separately.
 */
package com.torlanix.data.model.reward;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;
import java.util.ArrayList;

/**
 * A reward point activity: its collect and exchange periods, gifts and stores.
 */
public class RewardPointDetailDatum {

    @SerializedName("Id")
    private int mId;
    @SerializedName("Name")
    private String mName;
    @SerializedName("Description")
    private String mDescription;
    @SerializedName("Note")
    private String mNote;
    /**
     * StartDate and EndDate form one period, and ExchangeStartDate and ExchangeEndDate a second,
     * separate pair. The code sets no order between the two periods.
     */
    @SerializedName("StartDate")
    private TorlanixDate mStartDate;
    @SerializedName("EndDate")
    private TorlanixDate mEndDate;
    @SerializedName("ExchangeStartDate")
    private TorlanixDate mExchangeStartDate;
    @SerializedName("ExchangeEndDate")
    private TorlanixDate mExchangeEndDate;
    /**
     * Either list is null when its key is absent from the reply.
     */
    @SerializedName("RewardPointGiftLists")
    private ArrayList<RewardPointGiftList> mRewardPointGiftLists;
    @SerializedName("RewardPointStoreLists")
    private ArrayList<RewardPointStoreList> mRewardPointStoreLists;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getNote() {
        return mNote;
    }

    public TorlanixDate getStartDate() {
        return mStartDate;
    }

    public TorlanixDate getEndDate() {
        return mEndDate;
    }

    public TorlanixDate getExchangeStartDate() {
        return mExchangeStartDate;
    }

    public TorlanixDate getExchangeEndDate() {
        return mExchangeEndDate;
    }

    public ArrayList<RewardPointGiftList> getRewardPointGiftLists() {
        return mRewardPointGiftLists;
    }

    public ArrayList<RewardPointStoreList> getRewardPointStoreLists() {
        return mRewardPointStoreLists;
    }
}
