package com.torlanix.data.model.ranking;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Hot sale ranking of the shop.
 */
public class SaleRanking {
    /**
     * These two fields have no annotations, so Gson matches them by field name and renaming them
     * breaks parsing.
     */
    public String ReturnCode;
    public String Message;
    @SerializedName("Data")
    public ArrayList<SaleRankingData> data;
}
