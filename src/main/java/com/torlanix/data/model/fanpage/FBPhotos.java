package com.torlanix.data.model.fanpage;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The attachments of a photo post.
 */
public class FBPhotos {

    /**
     * Holds FBAttachment entries. It is null, not an empty list, when the reply has no "data"
     * array.
     */
    @SerializedName("data")
    private List<FBAttachment> mData;

    public List<FBAttachment> getData() {
        return mData;
    }
}
