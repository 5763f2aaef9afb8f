package com.torlanix.data.model.activity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of the activity list call: the activities that the side bar lists.
 */
public class ActivityList {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private List<ActivityListData> mActivityListData;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public List<ActivityListData> getActivityListData() {
        return mActivityListData;
    }
}
