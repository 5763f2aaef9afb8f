/*
 * Holds the "data" array, with each element parsed by Gson into an FBPhotoData, and is null when
 * that key is absent.
 */
package com.torlanix.data.model.fanpage;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A list of photo attachments.
 */
public class FBSubPhoto {

    @SerializedName("data")
    private List<FBPhotoData> mData;

    public List<FBPhotoData> getData() {
        return mData;
    }
}
