package com.torlanix.data.model.activity;

import com.google.gson.annotations.SerializedName;

public class ActivityListData {

    @SerializedName("ActivityId")
    private int mActivityId;
    @SerializedName("ActivityName")
    private String mActivityName;

    public int getActivityId() {
        return mActivityId;
    }

    public String getActivityName() {
        return mActivityName;
    }
}
